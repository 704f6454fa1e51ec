/*
 * Binds one debt row per entry into the same row layout as the sales list. Every row is numbered
 * by its 1-based position, with striped backgrounds and a bottom-rounded last row. Unlike the
 * sales adapters, there are no top-three images and no top-rounded first row. from_tab, set before
 * binding, picks which amount field is shown.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleDebtAdapter : BaseQuickAdapter<SalesDebtBean, BaseViewHolder>(R.layout.item_dsr_sales) {
    /**
     * Only the value "SR" shows debt_amount. The default empty string and any other value show
     * amount_ar.
     */
    var from_tab: String = ""
    override fun convert(helper: BaseViewHolder?, item: SalesDebtBean?) {
        item?.apply {
            val position = helper?.layoutPosition?.plus(1)
            val lastPosition = itemCount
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
            // Only the last row is treated specially. Every other row hides the image and shows
            // its number, which also resets views reused from another row.
            when (position) {
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, position.toString())
                    // An even last rank uses the red bottom-rounded drawable and an odd one the
                    // white, matching its stripe colour.
                    when (position % 2) {
                        0 -> {
                            helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_red)
                        }
                        1 -> {
                            helper?.setBackgroundRes(
                                R.id.l_item_sale,
                                R.drawable.corner_blr_10_white
                            )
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
            if (from_tab == "SR") {
                helper?.setText(R.id.iv_amount_price, CalculateUtils.div2(debt_amount, "1", 2))
            } else {
                helper?.setText(R.id.iv_amount_price, CalculateUtils.div2(amount_ar, "1", 2))
            }
            helper?.setText(R.id.iv_s_count, "$debt_count" + "笔")
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }
}
