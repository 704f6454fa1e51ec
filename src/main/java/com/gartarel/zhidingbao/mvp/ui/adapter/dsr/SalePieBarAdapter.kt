/*
 * Renders sales chart rows whose columns sit in a horizontal CustomizeScrollView and keeps every
 * row scrolled together. Each bound ViewHolder is stored in recyclerViewHolder. When one row
 * scrolls, its listener moves all other stored rows to the same x, passes the offset to the
 * OnTabScrollViewListener and records it in offestX. setChildScrollTo works in the other
 * direction, pushing one offset from outside to all stored rows. The offset also decides whether a
 * divider view shows.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import timber.log.Timber
import java.math.BigDecimal

class SalePieBarAdapter : BaseQuickAdapter<ChartSaleItem, BaseViewHolder>(R.layout.item_custom_pie_bar_sale) {


    private var adapter: StockItemAdapter? = null
    /**
     * Holds the last horizontal offset reported by a row scroll, so rows bound later draw their
     * divider to match.
     */
    var offestX: Int = 0
        private set

    //定义一个接口
    interface OnTabScrollViewListener {
        fun scrollTo(l: Int, t: Int)
    }

    private var onTabScrollViewListener: OnTabScrollViewListener? = null

    fun setOnTabScrollViewListener(onTabScrollViewListener: OnTabScrollViewListener?) {
        this.onTabScrollViewListener = onTabScrollViewListener
    }

    // 已绑定过的所有 ViewHolder，用于同步横向滚动
    var recyclerViewHolder: MutableList<BaseViewHolder?> = ArrayList()
        private set

    override fun convert(helper: BaseViewHolder?, item: ChartSaleItem?) {


        // No method here removes entries, so the list grows to every distinct holder ever bound,
        // and this contains check stops a rebound holder from being added twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }


        helper?.addOnClickListener(R.id.rl_content_row)
        helper?.addOnClickListener(R.id.layout_row)

        // A new listener is installed on each bind so that it captures the holder now showing this
        // item.
        helper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
            ?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
                @SuppressLint("Timber")
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {

                    for (itemHelper in recyclerViewHolder) {
                        // The source row already sits at offset l, so it is skipped. Every other
                        // row is moved to l with a vertical offset of 0.
                        if (itemHelper != helper) {
                            itemHelper?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                                ?.scrollTo(l, 0)
                        }
                    }
                    // offestX is updated only when a tab listener is registered; without one it
                    // keeps its previous value.
                    if (onTabScrollViewListener != null) {
                        onTabScrollViewListener?.scrollTo(l, t)
                        offestX = l
                        Timber.d("offestX:--->" + offestX)
                    }


                    // Only this row's divider is toggled here: an offset of 6 shows it, and 5 or
                    // less hides it. Other rows catch up on their next bind.
                    if (offestX > 5) {
                        helper?.setGone(R.id.show_line, true)
                    } else {
                        helper?.setGone(R.id.show_line, false)
                    }
                }
            })

        if (helper != null) {
            helper.setText(R.id.tv_text1, item?.name)
            helper.setText(R.id.tv_text2, CalculateUtils.moneyFormat(item?.sales))
            helper.setText(R.id.tv_text3, item?.sales_pct)

            helper.setText(R.id.tv_text4, CalculateUtils.moneyFormat(item?.sales_lm1))
            helper.setText(R.id.tv_text5, item?.yoy_rate)
            // yoy_rate must be non-null or this throws. A value without a leading "-" must also
            // parse as a BigDecimal, otherwise the constructor throws NumberFormatException.
            if (item?.yoy_rate!!.startsWith("-")) {
                helper.setTextColor(R.id.tv_text5, Color.parseColor("#029801"))
            } else {
                // compareTo ignores scale, so "0.00" counts as zero and gets #666666, whereas
                // BigDecimal.equals would not treat it as equal to ZERO.
                if (BigDecimal(item.yoy_rate).compareTo(BigDecimal.ZERO) == 0) {
                    helper.setTextColor(R.id.tv_text5, Color.parseColor("#666666"))
                } else {
                    helper.setTextColor(R.id.tv_text5, Color.parseColor("#FE5252"))
                }
            }

            helper.setText(R.id.tv_text6, CalculateUtils.moneyFormat(item?.sales_lm2))
            helper.setText(R.id.tv_text7, CalculateUtils.moneyFormat(item?.sales_ly))
            helper.setText(R.id.tv_text8, item?.mom_rate)
            if (item?.mom_rate!!.startsWith("-")) {
                helper.setTextColor(R.id.tv_text8, Color.parseColor("#029801"))
            } else {
                if (BigDecimal(item.mom_rate).compareTo(BigDecimal.ZERO) == 0) {
                    helper.setTextColor(R.id.tv_text8, Color.parseColor("#666666"))
                } else {
                    helper.setTextColor(R.id.tv_text8, Color.parseColor("#FE5252"))
                }
            }
            if (offestX > 5) {
                helper.setGone(R.id.show_line, true)
            } else {
                helper.setGone(R.id.show_line, false)
            }
        }
    }


    /**
     * Scrolls every stored row to l and toggles each row's show_line1 view, showing it when l is
     * above 5. offestX is not changed here.
     */
    fun setChildScrollTo(l: Int) {
        for (viewHolder in recyclerViewHolder) {
            viewHolder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                ?.scrollTo(l, 0)

            var show_line =
                viewHolder?.itemView?.findViewById<View>(R.id.show_line1)
            if (l > 5) {
                show_line?.visibility = View.VISIBLE
            } else {
                show_line?.visibility = View.GONE
            }
        }
    }
}
