/*
 * Shows a list of customer credit items in a RecyclerView whose rows scroll sideways in step with
 * a header scroll view. initViews, run from the constructor, creates the adapter and wires two
 * scroll listeners that share the isDisableContentScroll flag. setData then hands the list and
 * settlement name to that adapter. A thin line appears under the header once the header is
 * scrolled past 5 pixels.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.CustAccountInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import kotlinx.android.synthetic.main.layout_customer_acction_info_v2.view.*

class CustomerAccountInfoViewV2 @JvmOverloads constructor(private val mContext: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    private var mAdapter: CustAccountInfoAdapter? = null

    var settlement_method_my_name: String? = null

    // Set when a row scroll pushes the header, and cleared by the next header onScroll, so that
    // one event is not forwarded back to the rows.
    private var isDisableContentScroll = false

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_customer_acction_info_v2, this, true)
        ButterKnife.bind(view)
        initViews()

    }


    // A null list leaves the current rows in place. Inside run, this is the adapter, so the name
    // is stored on the adapter and not on this view's property of the same name.
    fun setData(list: List<CustomerCreditResponse.CustomerCreditItem>?, settlement_method_my_name: String?) {
        list?.let {
            mAdapter?.run {
                this.settlement_method_my_name = settlement_method_my_name
                setNewData(list)
            }
        }
    }

    private fun initViews() {
        rl_list.layoutManager = LinearLayoutManager(mContext)
        rl_list.adapter = CustAccountInfoAdapter().let {
            mAdapter = it
            it
        }

        // Rows and header scroll together; the flag stops the header's echo from scrolling the rows back
        mAdapter?.onContentScrollXListener = { l, t ->
            isDisableContentScroll = true
            headScrollView_01?.scrollTo(l,t)
        }
        headScrollView_01?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (!isDisableContentScroll) {
                    // A scroll that starts on the header moves every row to the same x offset.
                    mAdapter?.setContentScrollTo(l)
                } else {
                    isDisableContentScroll = false
                }

                // Example: at l = 3 the line is INVISIBLE and keeps its space; at l = 6 it is
                // VISIBLE.
                if(l>5){
                    show_line.visibility = View.VISIBLE
                }else{
                    show_line.visibility = View.INVISIBLE
                }
            }
        })

    }

}
