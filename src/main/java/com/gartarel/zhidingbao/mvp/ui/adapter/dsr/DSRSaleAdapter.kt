/*
 * Binds one sales row per entry into a ranked list. Each row's 1-based rank picks a striped
 * background, a rank image for the top three or a printed number otherwise, and rounded corners on
 * the first and last rows. The customer, address, amount and order count are then filled in. Taps
 * on the row container are registered as child clicks for the adapter's listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleAdapter : BaseQuickAdapter<DSRSaleEntry, BaseViewHolder>(R.layout.item_dsr_sales) {
    override fun convert(helper: BaseViewHolder?, item: DSRSaleEntry?) {
        item?.apply {
            // layoutPosition counts from 0, so adding one gives the rank shown to the user: row 0
            // becomes rank 1.
            val position = helper?.layoutPosition?.plus(1)
            val lastPosition = itemCount

            // Even ranks get the tinted colour and odd ranks white. The first and last branches
            // below replace this with a drawable, so this step must run before them.
            position?.let {
                when (it % 2) {
                    0 -> {
                        helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
                    }
                    1 -> {
                        helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFFFFF"))
                    }
                    else -> {}
                }
            }
            // Branches are tried in order, so ranks 1 to 3 win over lastPosition. With itemCount
            // 3, row 3 gets the third-place image and never the rounded bottom.
            when (position) {
                1 -> {
                    // The second argument true shows the view. Both views are set on every branch
                    // because a recycled holder keeps the visibility left by its previous row.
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
                // The bottom-rounded drawable picks red or white by the same parity as the stripe,
                // so the last row keeps the colour of the stripe it replaces.
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, position.toString())
                    when (position % 2) {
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
                    helper?.setText(R.id.iv_index, position.toString())
                }
            }
            helper?.setText(R.id.iv_c_name, customer_name)
            helper?.setText(R.id.iv_c_address, ship_to_location)
            helper?.setText(R.id.iv_amount_price, CalculateUtils.div3(order_amount, "1", 2))
            helper?.setText(R.id.iv_s_count, "$order_count" + "笔")
            helper?.addOnClickListener(R.id.l_item_sale)

        }
    }
}
