/*
 * Shows a two-item tab menu in a two-column grid and reports which tab the user picks. The
 * constructor inflates the layout, then initViews wires the adapter and loads the items. A click
 * marks the tapped item checked and passes its position to menuChangeListener. setTabChecked marks
 * an item from code without notifying the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AnalysisMenuAdapter
import kotlinx.android.synthetic.main.layout_cost_manage_float.view.*

class CostManageFloatView : LinearLayout {

    private lateinit var mContext: Context

    private var menuAdapter: AnalysisMenuAdapter? = null
    var menuChangeListener: ((Int) -> Unit)? = null

    // @JvmOverloads produces the one-, two- and three-argument constructors, so the view can be
    // created from code or from XML.
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        mContext = context
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.layout_cost_manage_float, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    // Positions 0 and 1 here are what menuChangeListener and setTabChecked refer to. Only the
    // first item gets the extra true argument.
    private fun getOptionItems(): MutableList<SaleCustomerBean.MenuBean> {
        val optionItems = mutableListOf<SaleCustomerBean.MenuBean>()
        optionItems.add(SaleCustomerBean.MenuBean("客户费用", true))
        optionItems.add(SaleCustomerBean.MenuBean("个人费用"))
        return optionItems
    }

    private fun initViews() {
        val layoutManager = GridLayoutManager(mContext, 2)
        rl_recycler?.layoutManager = layoutManager
        rl_recycler?.let {
            menuAdapter = AnalysisMenuAdapter()
            it.adapter = menuAdapter
        }
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            menuAdapter?.setCheckedItem(position)
            menuChangeListener?.invoke(position)
        }
        menuAdapter?.setNewData(getOptionItems())
    }

    @OnClick()
    fun onClickViews(v: View){

    }


    fun setTabChecked(i: Int) {
        // Throws if the adapter was never created, which happens when rl_recycler is null during
        // initViews.
        menuAdapter!!.setCheckedItem(i)

    }

}
