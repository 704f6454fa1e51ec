/*
 * Binds goods rows whose right-hand part sits in a horizontal CustomizeScrollView, and keeps every
 * row scrolled to the same offset. Each bound holder is cached in recyclerViewHolder. When any row
 * scrolls, the other cached rows move with it, each row's show_line divider is toggled and the
 * offset is reported to OnTabScrollViewListener. childScrollTo lets a caller push an offset into
 * all rows. offestX holds the last shared offset so rows bound later get the right divider, and
 * itemMove reorders mData and notifies the move.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import java.math.BigDecimal

class StockGoodsAdapter : BaseQuickAdapter<ItemOverallBean, BaseViewHolder>(R.layout.item_stock_goods_content) {


    /**
     * Receives every row scroll as (l, t). While it is null, row scrolls still move the other
     * rows, but offestX is not updated.
     */
    private var onTabScrollViewListener: OnTabScrollViewListener? = null
    /**
     * 获取横向滚动条左边到View的最左边的距离。
     */
    var offestX = 0
        private set
    /**
     * recyclerviewItem里面的viewHolder全局管理,通过getItemView 能或者item view
     */
    var recyclerViewHolder = mutableListOf<BaseViewHolder?>()
        private set

    fun setOnTabScrollViewListener(onTabScrollViewListener: OnTabScrollViewListener?) {
        this.onTabScrollViewListener = onTabScrollViewListener
    }


    override fun convert(helper: BaseViewHolder?, item: ItemOverallBean?) {
        // A recycled holder is bound many times, so the contains check keeps each holder in the
        // list only once.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }



        helper?.addOnClickListener(R.id.layout_row)

        helper?.addOnClickListener(R.id.rl_scroll_content)

        helper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.let {
            // Set on every bind, so the listener closes over the holder currently bound. l is the
            // new horizontal scroll position.
            it.setViewListener { l, t, oldl, oldt ->
                for (itemHelper in recyclerViewHolder) {
                    // The row that was scrolled is skipped, and only the other rows follow it;
                    // every row, the scrolled one included, updates its divider.
                    if (itemHelper != helper) {
                        val stockScrollView = itemHelper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                        stockScrollView?.let {
                            it.scrollTo(l, 0)
                        }
                    }

                    // The divider appears once the offset passes 5 px: l = 6 shows it, while l = 5
                    // or 0 hides it.
                    if (l > 5) {
                        itemHelper?.setGone(R.id.show_line, true)
                    } else {
                        itemHelper?.setGone(R.id.show_line, false)
                    }


                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener?.scrollTo(l, t)
                    offestX = l
                }
            }
        }

        helper?.setText(R.id.tv_item_name, item?.item_name)
        helper?.setText(R.id.tv_ta_ti, CalculateUtils.moneyRender(item?.ta_ti))
        helper?.setText(R.id.tv_mom_rate, item?.mom_rate?.let { "$it%" } ?: "")

        // The sign picks the colour: a leading "-" is green, above zero is red, and zero or null
        // is dark. mom_rate is parsed as a decimal here, and text that does not parse is treated like zero.
        if (item?.mom_rate?.startsWith("-") == true){
            helper?.setTextColor(R.id.tv_mom_rate, Color.parseColor("#029801"))
        }else if ((item?.mom_rate?.toBigDecimalOrNull() ?: BigDecimal.ZERO) > BigDecimal.ZERO){
            helper?.setTextColor(R.id.tv_mom_rate, Color.parseColor("#FE5252"))
        }else{
            helper?.setTextColor(R.id.tv_mom_rate, Color.parseColor("#101010"))
        }

        // Every ".00" in the rendered text is removed, so "1200.00" shows as "1200".
        helper?.setText(R.id.tv_sales, CalculateUtils.moneyRender(item?.sales).replace(".00",""))
        helper?.setText(R.id.tv_category_name, item?.category_name)
        helper?.setText(R.id.tv_brand_name, item?.brand_name)
        helper?.setText(R.id.tv_price_rank_name, item?.price_rank_name)
        helper?.addOnClickListener(R.id.layout_row)
        helper?.addOnLongClickListener(R.id.layout_row)
        helper?.addOnLongClickListener(R.id.rl_scroll_content)

        // Only the divider follows offestX here; convert leaves the row's own scroll position as
        // it is.
        if (offestX > 5) {
            helper?.setGone(R.id.show_line, true)
        } else {
            helper?.setGone(R.id.show_line, false)
        }


    }


    /**
     * Lets a caller outside the rows set the shared offset: it stores l and scrolls every cached
     * row to it. Dividers are not toggled here.
     */
    fun childScrollTo(l: Int) {

        offestX = l
        for (holder in recyclerViewHolder) {
            holder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.let {
                it.scrollTo(l, 0)
            }
        }
    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // removeAt shrinks the list before add runs. Moving from 0 to 2 in [A, B, C] gives [B, C],
        // then [B, C, A].
        mData.add(toPosition, mData.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    interface OnTabScrollViewListener {
        fun scrollTo(l: Int, t: Int)
    }
}
