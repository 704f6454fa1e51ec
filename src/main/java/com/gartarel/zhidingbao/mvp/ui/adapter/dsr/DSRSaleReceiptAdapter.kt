/*
 * Binds customer receipt rows into a ranked, striped list. convert works from the zero-based
 * layout position: the first three rows get rank images, other rows show their one-based number,
 * and the last row gets a bottom-rounded background matching its stripe. Each row then shows the
 * customer name, address, formatted receipt amount and receipt count, and registers the row
 * container as a child-click target.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleReceiptAdapter : BaseQuickAdapter<SalesReceiptBean, BaseViewHolder>(R.layout.item_dsr_sales) {

    override fun convert(helper: BaseViewHolder?, item: SalesReceiptBean?) {
        item?.let {
            // Zero-based here, unlike the sibling adapters, so the parity and rank checks are
            // shifted by one while producing the same visual result.
            val currentPosition = helper?.layoutPosition
            val lastPosition = itemCount-1
            // Index 0 (the first row) is white and index 1 tinted, the same stripe pattern as the
            // one-based adapters.
            when (currentPosition?.rem(2)) {
                0 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.WHITE)
                }
                1 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
                }
            }
            when (currentPosition) {
                0 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_first)
                    helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_tlr_10_white)
                }
                1 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_second)
                }
                2 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_third)
                }
                // itemCount - 1 is the last zero-based index; with three or fewer rows a rank
                // branch matches first.
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    // Adds 1 so the displayed number is one-based: index 7 shows "8".
                    helper?.setText(R.id.iv_index, currentPosition?.plus(1).toString())
                    // Index 7 is odd, so it gets the red drawable, matching its tinted stripe.
                    when (currentPosition?.rem(2)) {
                        0 -> {
                            helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_white)
                        }
                        1 -> {
                            helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_red)
                        }
                    }
                }
                else -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, currentPosition?.plus(1).toString())
                }
            }

            helper?.setText(R.id.iv_c_name, item.customer_name)
            helper?.setText(R.id.iv_c_address, item.ship_to_location)
            // The amount is formatted through CalculateUtils.div3 with "1" and 2.
            helper?.setText(R.id.iv_amount_price, CalculateUtils.div3(item.receipt_amount,  "1", 2))
            helper?.setText(R.id.iv_s_count, "${item.receipt_count}笔")
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

}
