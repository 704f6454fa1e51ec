/*
 * Binds a striped, numbered list of customers with their visit or order recency. convert numbers
 * every row from one, rounds the bottom of the last row, and fills the customer name and address.
 * It then picks whether the days and date fields show last-visit or last-order data: showVisitDate
 * takes priority, and otherwise an empty last_order_days hides the days block.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRSaleVAdapter : BaseQuickAdapter<SalesCustomerBean, BaseViewHolder>(R.layout.item_dsr_sales_view) {

    /**
     * When true, every row shows visit days and date and ignores the order fields; rows already
     * bound change only when rebound.
     */
    var showVisitDate = false
    private var customerActiveFlag: String = ""

    fun setCustomerActiveFlag(customerActiveFlag: String) {
        this.customerActiveFlag = customerActiveFlag
    }

    override fun convert(helper: BaseViewHolder?, item: SalesCustomerBean?) {
        item?.let {
            // One-based row number used for both the stripe parity and the displayed index.
            val currentPosition = helper?.layoutPosition?.plus(1)
            val lastPosition = itemCount
            when (currentPosition?.rem(2)) {
                0 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
                }
                1 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.WHITE)
                }
            }
            // No rank images here: every row shows its number, and only the last row gets a
            // bottom-rounded background.
            when (currentPosition) {
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, currentPosition.toString())
                    // Row 6 (even) gets the red drawable and row 7 (odd) the white one, matching
                    // the stripe colors set above.
                    when (currentPosition?.rem(2)) {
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
                    helper?.setText(R.id.iv_index, currentPosition.toString())
                }
            }

            helper?.setText(R.id.iv_c_name, item.customer_name)
            helper?.setText(R.id.iv_c_address, item.ship_to_location)
            // Visit values are written first as defaults; the when block below may overwrite
            // iv_dat and iv_order_date.
            helper?.setText(R.id.iv_dat, item.last_visit_days)
            // The day unit is shown only when last_order_days is non-empty, and the showVisitDate
            // branch then forces it visible.
            if (item.last_order_days == null || item.last_order_days!!.isEmpty()) {
                helper?.setGone(R.id.iv_dat_uom, false)
            } else {
                helper?.setGone(R.id.iv_dat_uom, true)
            }
            helper?.setText(R.id.iv_order_date, item.last_visit_date)
            helper?.addOnClickListener(R.id.l_item_sale)
            // Branch order sets priority: showVisitDate wins over any order data.
            when {
                showVisitDate -> {
                    helper?.setText(R.id.iv_dat, item.last_visit_days)
                    helper?.setText(R.id.iv_order_date, item.last_visit_date)
                    helper?.setGone(R.id.layout_days, true)
                    helper?.setGone(R.id.iv_dat_uom, true)
                }
                // With no order days the whole days block is hidden, but the order date is still
                // written, so a null last_order_date shows as empty text.
                item.last_order_days == null || item.last_order_days!!.isEmpty() -> {
                    helper?.setGone(R.id.layout_days, false)
                    helper?.setText(R.id.iv_order_date, item.last_order_date)
                }
                else -> {
                    // Order days and date replace the visit defaults; the unit stays visible from
                    // the check above.
                    helper?.setGone(R.id.layout_days, true)
                    helper?.setText(R.id.iv_dat, item.last_order_days)
                    helper?.setText(R.id.iv_order_date, item.last_order_date)
                }
            }
        }
    }

}
