/*
 * Binds each customer group of the cost collection into a ranked, striped row. Positions 1 to 3
 * show an image badge in place of the number. The first row gets rounded top corners and the last
 * row rounded bottom corners. Rows are numbered from 1 and tinted by parity before the
 * position-specific styling runs.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.annotation.SuppressLint
import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CostByCustomerAdapter : BaseQuickAdapter<CustapCollectBean.GroupItem, BaseViewHolder>(R.layout.cost_by_customer_adapter){

    @SuppressLint("NewApi", "SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: CustapCollectBean.GroupItem?) {
        item?.also {
            val position = (helper?.layoutPosition ?: 0) + 1
            // itemCount is taken as the last 1-based position.
            val lastPosition = itemCount
            if (position.rem(2) == 0) {
                helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
            } else if (position.rem(2) == 1) {
                helper?.setBackgroundColor(R.id.l_item_sale, Color.WHITE)
            }
            // Branches are matched in order. With three or fewer rows, the last one is caught by
            // 1, 2 or 3, so it keeps its badge and gets no bottom corners. With five rows, row 5
            // shows "5" with corner_blr_10_white, and row 4 falls to else.
            when (position) {
                1 -> {
                    // setGone(id, true) shows the view and false hides it, so each branch swaps
                    // which of the badge image and the number text is visible.
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_first)
                    helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_tlr_10_white)
                }
                2 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_second)
                }
                3 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_third)
                }
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, "$position")
                    when (position.rem(2)) {
                        0 -> {
                            helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_red)
                        }
                        1 -> {
                            helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_white)
                        }
                    }
                }
                else -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, "$position")
                }
            }
            helper?.setText(R.id.iv_c_name, item.customer_name)
            helper?.setText(R.id.iv_item_num, "编码: ${item.customer_num}")
            // The amount goes to moneyFormat directly, with "0.00" for null and no div2 step.
            // bill_count defaults to 0 before the 笔 suffix.
            helper?.setText(R.id.iv_amount_ar_v, CalculateUtils.moneyFormat(item.amount ?: "0.00"))
            helper?.setText(R.id.iv_order_count, "${item.bill_count ?: 0}笔")
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

}
