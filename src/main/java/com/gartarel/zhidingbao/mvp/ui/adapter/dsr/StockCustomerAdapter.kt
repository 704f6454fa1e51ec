/*
 * Binds per-item sales rows for a customer, each with a numbered index and a horizontally
 * scrolling CustomizeScrollView part kept in step across rows. Every bound holder is cached in
 * recyclerViewHolder. A drag in one row scrolls all others to the same offset and, when an outer
 * listener is set, reports the offset and records it in offestX. setChildScrollTo applies an
 * offset from outside to every cached row and toggles show_line1. Empty amount, percentage or
 * count fields switch the cell to fallback text or hide it.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class StockCustomerAdapter : BaseQuickAdapter<SaleCustomerBean.DataListBean, BaseViewHolder>(R.layout.item_stock_customer_content) {
    private var adapter: StockItemAdapter? = null
    var offestX = 0
        private set
    var recyclerViewHolder: MutableList<BaseViewHolder?> = mutableListOf()
        private set
    private var onTabScrollViewListener: OnTabScrollViewListener? = null     //对外暴露的滚动接口

    fun setOnTabScrollViewListener(onTabScrollViewListener: OnTabScrollViewListener?) {
        this.onTabScrollViewListener = onTabScrollViewListener
    }

    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.DataListBean?) {
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }
        // The index is one-based, so position 0 shows "1".
        val i = helper?.layoutPosition?.plus(1)
        helper?.setText(R.id.iv_index, i.toString())
        helper?.addOnClickListener(R.id.layout_row)
        helper?.itemView?.apply {
            //被用户拖动的ScrollCustomerView，直接定位到指定位置
            findViewById<CustomizeScrollView>(R.id.stockScrollView)?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    //把其他的CustomizeScrollView定位到拖动的位置
                    for (itemHelper in recyclerViewHolder) {
                        if (itemHelper != helper) {
                            itemHelper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(l, 0)
                        }
                    }
                    // offestX changes only when an outer listener is set; without one it stays 0.
                    if (onTabScrollViewListener!= null){
                        onTabScrollViewListener?.scrollTo(l,t)
                        offestX = l
                    }

                }
            })
        }
        helper?.apply {
            setText(R.id.tv_item_name,item?.item_name)
            val tvTaTi = this.itemView.findViewById<TextView>(R.id.tv_ta_ti)
            // With a null or empty ta_ti, the cell shows last_order_num at 12sp. Otherwise it
            // shows the rendered amount at 18sp.
            if (item?.ta_ti.isNullOrEmpty()){
                tvTaTi.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                setText(R.id.tv_ta_ti,item?.last_order_num)
            }else{
                setText(R.id.tv_ta_ti,CalculateUtils.moneyRender(item?.ta_ti))
                tvTaTi.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
            }
            val tv_pct = this.itemView.findViewById<TextView>(R.id.tv_pct)
            // Without a pct, the cell falls back to last_order_date in small dark text. A pct
            // shows large and red unless it is exactly one of the three zero strings below, so
            // "0.0%" is dark and "2.5%" is red.
            if (item?.pct.isNullOrEmpty()){
                tv_pct.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                tv_pct.setTextColor(Color.parseColor("#222222"))
                setText(R.id.tv_pct,item?.last_order_date)
            }else{
                tv_pct.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                tv_pct.setTextColor(Color.parseColor("#FE5252"))
                if (item?.pct=="0.00%" || item?.pct=="0.0%" || item?.pct=="0%"){
                    tv_pct.setTextColor(Color.parseColor("#222222"))
                }
                setText(R.id.tv_pct,item?.pct)
            }
            val layoutRowSort = this.itemView.findViewById<LinearLayout>(R.id.layout_row_sort)
            // The sort row is hidden when count is null or empty and shown with the count
            // otherwise.
            if (item?.count.isNullOrEmpty()){
                layoutRowSort.visibility = View.GONE
            }else{
                layoutRowSort.visibility = View.VISIBLE
                setText(R.id.tv_count,item?.count)
            }
            setText(R.id.tv_item_key,item?.item_key)
        }


    }
    /**
     * Scrolls every cached row to l and shows show_line1 only past 5: 6 shows it, and 5 hides it.
     * It neither changes offestX nor calls the outer listener.
     */
    fun setChildScrollTo(l:Int){
        for (viewHolder in recyclerViewHolder) {
            viewHolder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(l, 0)
            val showLine1 = viewHolder?.itemView?.findViewById<View>(R.id.show_line1)
            if (l>5){
                showLine1?.visibility = View.VISIBLE
            }else{
                showLine1?.visibility = View.GONE
            }
        }
    }

    interface OnTabScrollViewListener {
        fun scrollTo(l: Int, t: Int)
    }
}
