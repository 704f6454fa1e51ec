/*
 * Binds daily sales rows (customer name, sale date, ta_ti, piece quantity, sale count), with a
 * horizontal CustomizeScrollView kept in step across rows. Every bound holder is kept in
 * recyclerViewHolder. A scroll in one row runs childScrollTo, which records the offset in offestX,
 * scrolls all cached rows there and sets their show_line2 divider; the offset then goes to
 * OnTabScrollViewListener if one is set. New bindings take their divider state and scroll offset
 * from offestX.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class StockItemSaleVAdapter : BaseQuickAdapter<ItemAnalysisBean.ItemBean, BaseViewHolder> (R.layout.item_daily_sale) {

    var offestX = 0
    private var onTabScrollViewListener:OnTabScrollViewListener?=null

    val   recyclerViewHolder =  mutableListOf<BaseViewHolder?>()

    fun setOnTabScrollViewListener(onTabScrollViewListener: OnTabScrollViewListener?) {
        this.onTabScrollViewListener = onTabScrollViewListener
    }

    override fun convert(helper: BaseViewHolder?, item: ItemAnalysisBean.ItemBean?) {

        // Holders are reused across positions, so each one is added only once.
        if (!recyclerViewHolder.contains(helper)){
            recyclerViewHolder.add(helper)
        }

        // RecyclerView 顺序index
        helper?.setText(R.id.iv_index,(helper?.layoutPosition?.plus(1)).toString())

        helper?.addOnClickListener(R.id.layout_row)

        helper?.apply {

            setText(R.id.tv_customer_name, item?.customer_name)
            setText(R.id.tv_sale_date, item?.sale_date)
            setText(R.id.tv_ta_ti, CalculateUtils.moneyRender(item?.ta_ti))
            setText(R.id.tv_piece_quantity, CalculateUtils.moneyRender(item?.piece_quantity))
            setText(R.id.tv_sale_count, item?.sale_count)

        }


        val  stockScrollView  =  helper?.itemView


        // The divider is shown only when offestX is above 5 px: 12 shows it and 3 hides it.
        if (offestX>5){
            helper?.setGone(R.id.show_line2,true)
        }else{
            helper?.setGone(R.id.show_line2,false)
        }

        stockScrollView?.findViewById<CustomizeScrollView>(R.id.stockScrollView1)?.let {
            // Deferred with post so the recycled row lands on the shared offset once it has been
            // laid out.
            it.post { it.scrollTo(offestX, 0) }
            it.setViewListener { l, t, oldl, oldt ->
                childScrollTo(l)
                if(onTabScrollViewListener!=null){
                    onTabScrollViewListener?.scrollTo(l,t)
                }
            }
        }

    }

    /**
     * Scrolling the row that raised the event to l again leaves it where it is; only the other
     * rows move.
     */
    fun childScrollTo(l:Int){
        offestX = l
        for (i in recyclerViewHolder){
            i?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView1)?.scrollTo(l,0)

            if (l > 5){
                i?.setGone(R.id.show_line2,true)
            }else{
                i?.setGone(R.id.show_line2,false)
            }
        }
    }

    interface OnTabScrollViewListener{
        fun scrollTo(l: Int, t: Int)
    }

}
