/*
 * Binds customer summary rows whose CustomizeScrollView parts scroll together horizontally. Every
 * holder passed to convert is kept in recyclerViewHolder. A drag in one row can therefore scroll
 * all cached rows to the same offset and report it through OnTabScrollViewListener. childScrollTo
 * pushes an offset from outside into every row. offestX keeps that outside offset, so rows bound
 * later show the show_line divider when the offset is above 5. itemMove reorders mData when rows
 * are dragged into a new order.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

class StockAdapter : BaseQuickAdapter<CustomerOverallBBean, BaseViewHolder>(R.layout.item_stock_content) {

    /**
     * Holders are added once and never removed here, so the list keeps every holder that has been
     * bound.
     */
    var recyclerViewHolder: MutableList<BaseViewHolder?> = mutableListOf()                                   //因为重用的问题，对ViewHolder做了缓存，数据改变或者滑动的时候能够操作全部的view
        private set
    private var onTabScrollViewListener: OnTabScrollViewListener? = null     //对外暴露的滚动接口
    /**
     * Set only by childScrollTo. The in-row scroll listener does not update it.
     */
    var offestX = 0

    fun setOnTabScrollViewListener(onTabScrollViewListener: OnTabScrollViewListener?) {
        this.onTabScrollViewListener = onTabScrollViewListener
    }

    override fun convert(helper: BaseViewHolder?, item: CustomerOverallBBean?) {
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }

        helper?.apply {
            setText(R.id.tv_customer_name, item?.customer_name)
            setText(R.id.tv_customer_num, item?.customer_num)
            setText(R.id.tv_ta_ti, CalculateUtils.moneyRender(item?.ta_ti))
            // Appends a percent sign, so "1.5" becomes "1.5%". A null rate shows empty text.
            setText(R.id.tv_mom_rate, item?.mom_rate?.let { "$it%" } ?: "")
            // A null mom_rate sets no colour. Negative is green, above zero red, zero dark; e.g.
            // "-3.2" green, "0.00" dark, "1.5" red. A non-numeric value counts as zero.
            item?.mom_rate?.startsWith("-")?.let {
                if (it) {
                    setTextColor(R.id.tv_mom_rate, Color.parseColor("#029801"))
                } else {
                    item?.mom_rate?.let {
                        if ((it.toBigDecimalOrNull() ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                            setTextColor(R.id.tv_mom_rate, Color.parseColor("#FE5252"))
                        } else {
                            setTextColor(R.id.tv_mom_rate, Color.parseColor("#101010"))
                        }
                    }
                }
            }

            // Removes every ".00" from the rendered sales text, so a rendered "1200.00" becomes
            // "1200".
            setText(R.id.tv_sales, CalculateUtils.moneyRender(item?.sales).replace(".00",""))
            setText(R.id.tv_receipt_amount, CalculateUtils.moneyRender(item?.receipt_amount))
            setText(R.id.tv_amount_ar, CalculateUtils.moneyRender(item?.amount_ar))
            setText(R.id.tv_overdue_ar, CalculateUtils.moneyRender(item?.overdue_ar))
            // Clicks and long clicks on both the row and its content view go to the adapter's
            // child click listeners, and the caller tells them apart by view id.
            addOnClickListener(R.id.layout_row)
            addOnClickListener(R.id.content_view)
            addOnLongClickListener(R.id.layout_row)
            addOnLongClickListener(R.id.content_view)
            item?.apply {
                // An overdue amount starting with "-" gets the highlight colour, and any other
                // value gets the plain text colour. A null amount leaves the colour unchanged.
                overdue_ar?.apply {
                    if (overdue_ar!!.startsWith("-")){
                        setTextColor(R.id.tv_overdue_ar,Color.parseColor("#FE5252"))
                    }else{
                        setTextColor(R.id.tv_overdue_ar,Color.parseColor("#101010"))
                    }
                }
            }

        }

        helper?.itemView?.apply {
            // The divider shows only past offset 5: offestX 6 shows it, and 5 hides it.
            if (offestX>5){
                helper?.setGone(R.id.show_line,true)
            }else{
                helper?.setGone(R.id.show_line,false)
            }
            //被用户拖动的ScrollCustomerView，直接定位到指定位置
            findViewById<CustomizeScrollView>(R.id.stockScrollView)?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    //把其他的CustomizeScrollView定位到拖动的位置
                    for (itemHelper in recyclerViewHolder) {
                        // The dragged row is already at l; only the others are moved, and every
                        // row, the dragged one included, updates its own divider line.
                        if (itemHelper != helper) {
                            itemHelper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(l, 0)
                        }
                        if (l>5){
                            itemHelper?.setGone(R.id.show_line,true)
                        }else{
                            itemHelper?.setGone(R.id.show_line,false)
                        }
                    }
                    // After every cached row is aligned, the dragged offset is passed on to the
                    // outer listener if one is set.
                    onTabScrollViewListener?.scrollTo(l, t)
                }
            })
        }
        if (offestX>5){
            helper?.setGone(R.id.show_line,true)
        }else{
            helper?.setGone(R.id.show_line,false)
        }
    }

    /**
     * Scrolls every cached row to l and stores l in offestX, so rows bound later use the same
     * offset for their divider line.
     */
    fun childScrollTo(l: Int) {
        offestX = l
        for (holder in recyclerViewHolder) {
            holder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(l, 0)
        }
    }

    /**
     * Item的移动
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {

        // Removes the item first, then inserts it at the target index. With [A,B,C] and a move
        // from 0 to 2, removal leaves [B,C] and insertion gives [B,C,A].
        mData.add(toPosition, mData.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    interface OnTabScrollViewListener {
        fun scrollTo(l: Int, t: Int)
    }
}
