/*
 * Binds one goods row per available item into a ranked list, using the same rank logic as the
 * sales adapters. Rows get striped backgrounds by parity, images for ranks 1 to 3 and numbers
 * after that, with a top-rounded first row and a bottom-rounded last row. The item's name, key,
 * customer count and a yen-prefixed amount are then set in one chained call.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleGoodsAdapter : BaseQuickAdapter<AvailableItemBean, BaseViewHolder>(R.layout.item_dsr_sales_goods) {
    override fun convert(helper: BaseViewHolder?, item: AvailableItemBean?) {
        item?.apply {
            // Rank counted from 1, so row 0 is rank 1.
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
            // The first three ranks are matched before lastPosition. With a single item, rank 1
            // gets only the top-rounded drawable and never the rounded bottom.
            when (position) {
                1 -> {
                    // true shows the image view and false hides the number text. Both are set on
                    // each branch because holders are reused across rows.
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
                    helper?.setText(R.id.iv_index, position.toString())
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


            // Each of these holder calls returns the holder, so they chain. If helper is null, the
            // ?. chain stops at the first step and nothing is bound.
            helper?.addOnClickListener(R.id.l_item_sale)
                ?.setText(R.id.iv_c_name, item_name)
                ?.setText(R.id.iv_item_num, item_key)
                ?.setText(R.id.iv_amount_ar_v, "$customer_count")
                ?.setText(R.id.iv_order_count, "¥" + CalculateUtils.div2(ta_ti, "1", 2))

        }
    }
}
