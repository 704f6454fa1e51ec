/*
 * Binds per-customer sales rows into a ranked, striped list. convert uses one-based positions to
 * stripe rows, show rank images for the top three and numbers for the rest, and round the bottom
 * of the last row. It then fills the customer fields and, depending on uomType, a case or piece
 * count whose number is bolded by setSpannableString.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleV1Adapter : BaseQuickAdapter<SalesVolumeBean.CustItemBean, BaseViewHolder>(R.layout.item_dsr_sales_v1) {

    /**
     * "max" shows case_quantity with "箱" and "min" shows piece_quantity with "个"; any other value
     * leaves the count view untouched.
     */
    var uomType: String? = null

    override fun convert(helper: BaseViewHolder?, item: SalesVolumeBean.CustItemBean?) {
        item?.let {
            // One-based row number; parity and rank comparisons below start at 1.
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
            when (currentPosition) {
                1 -> {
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
                // Only reached by rows numbered 4 and above, since the rank branches are checked
                // first.
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, currentPosition.toString())
                    // Even row numbers use the red bottom-rounded drawable and odd ones the white
                    // one, matching the stripe set above.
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
            helper?.setText(R.id.iv_amount_price, CalculateUtils.div3(item.order_amount,  "1", 2))
            when (uomType) {
                "max" -> {
                    // A null case_quantity displays as "0 箱".
                    helper?.setText(R.id.iv_s_count, setSpannableString("${item.case_quantity?:"0"} 箱"))
                }
                "min" -> {
                    helper?.setText(R.id.iv_s_count, setSpannableString("${item.piece_quantity?:"0"} 个"))
                }
            }
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

    /**
     * Styles every character except the last, so it assumes a one-character unit: "12 箱" has
     * length 4 and the span covers 0 to 3, that is "12 ".
     */
    private fun setSpannableString(string: String): SpannableString {
        val spanColor = SpannableString(string)
        // An empty string would give an end of -1, so callers always pass the amount, a space and
        // a unit.
        spanColor.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, string.length-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanColor.setSpan(StyleSpan(Typeface.BOLD), 0, string.length-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanColor
    }
}
