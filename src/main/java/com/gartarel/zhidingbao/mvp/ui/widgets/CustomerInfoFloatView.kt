/*
 * Horizontal tab strip of customer menu entries, with a separate button for the 360 view. The
 * constructor inflates and binds the layout, then initViews builds the adapter. A tapped item
 * becomes the checked one, is reported through menuChangeListener, is saved in currentPosition and
 * is scrolled into view. Outer code reports the same change back with setTabChecked, which does
 * not fire the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerInfoMenuAdapter
import kotlinx.android.synthetic.main.layout_customer_info_float.view.*

class CustomerInfoFloatView @JvmOverloads constructor(private val mContext: Context,
                                                      attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    private var currentPosition = 0

    private var mAdapter: CustomerInfoMenuAdapter? = null

    var menuChangeListener:((Int)->Unit)? = null
    var to360ClickListener:(()->Unit)? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_customer_info_float, this, true)
        ButterKnife.bind(view)
        initViews()
    }



    private fun initViews() {
        // Always reports horizontal scrolling as possible. With the HORIZONTAL orientation set
        // next, the items are laid out in one row.
        val layoutManager = object : LinearLayoutManager(mContext){
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rl_recycler.layoutManager = layoutManager
        rl_recycler.adapter = CustomerInfoMenuAdapter().let {
            mAdapter = it
            it
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.setCheckedItem(position)
            menuChangeListener?.invoke(position)
            currentPosition = position
            setPreOrNext()
            rl_recycler.scrollToPosition(position)
        }


    }

    // Bound by ButterKnife.bind in the constructor. Does nothing when to360ClickListener is null.
    @OnClick(R.id.layout_to_360)
    fun onClickViews(v:View){
        when(v.id){
            R.id.layout_to_360->{
                to360ClickListener?.invoke()
            }
        }
    }

    private fun setPreOrNext(){
    }

    // Replaces the whole menu list; the checked item and currentPosition are not reset here.
    fun setData(data: List<SaleCustomerBean.MenuBean>){
        mAdapter?.setNewData(data)
    }

    // Updates the checked tab and scroll position without calling menuChangeListener, so a caller
    // syncing from its own state is not notified back.
    fun setTabChecked(position:Int){
        mAdapter?.setCheckedItem(position)
        currentPosition = position
        rl_recycler.scrollToPosition(position)
        setPreOrNext()
    }




}
