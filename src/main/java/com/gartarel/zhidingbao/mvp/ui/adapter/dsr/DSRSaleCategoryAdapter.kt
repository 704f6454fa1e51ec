/*
 * Binds one category row of a ranked sales list. It uses the same rank-based striping, top-three
 * images and rounded first and last rows as the other sales row adapters, then fills in the
 * category name and number, customer count, amount and a styled quantity. uomType, set from
 * outside before binding, chooses whether counts are shown in cases ("max") or pieces ("min").
 * isShowCustomerCount toggles the customer-count text. setQuantity builds the quantity as spans so
 * that only the numbers are bold and dark.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DSRSaleCategoryAdapter :
    BaseQuickAdapter<SalesVolumeBean.ItemBean, BaseViewHolder>(R.layout.item_dsr_sales_category) {
    /**
     * "max" shows cases and "min" shows pieces. Any other value, including null, keeps the
     * case-based customer text from the default binding and leaves the quantity text empty.
     */
    var uomType: String? = null
    /**
     * Passed as the visibility flag for tv_customer_count, so false removes that view from the
     * layout.
     */
    var isShowCustomerCount = true

    override fun convert(helper: BaseViewHolder?, item: SalesVolumeBean.ItemBean?) {
        item?.apply {
            // The rank counts from 1 and is compared below with itemCount to find the last row.
            val position = helper?.layoutPosition?.plus(1)
            val lastPosition = itemCount

            position?.also {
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
            // Ranks 1 to 3 are matched before lastPosition. In a list of three or fewer rows, the
            // last one keeps its rank image and striped background instead of the rounded bottom.
            when (position) {
                1 -> {
                    helper?.setGone(R.id.ic_index, true)
                    helper?.setGone(R.id.iv_index, false)
                    helper?.setImageResource(R.id.ic_index, R.mipmap.ic_sales_first)
                    // This replaces the stripe colour set above, so only the first row gets
                    // top-rounded corners.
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
                    // The drawable follows the same parity as the stripe: an even last rank gets
                    // the red bottom-rounded drawable and an odd one the white.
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
            helper?.setText(R.id.iv_c_name, category_name)
            // These ids come from the com.gartarel.liduoquan R class, not this module's R.
            helper?.setText(com.gartarel.liduoquan.R.id.tv_piece_bar_code, category_num)
            // This default text uses the case quantity. The uomType switch below rewrites it, so
            // this text stays only when uomType is neither "max" nor "min".
            helper?.setText(
                R.id.tv_customer_count,
                "${customer_count ?: "0"} 家" + " / " + "$odd_case_quantity 箱"
            )
            helper?.setGone(R.id.tv_customer_count, isShowCustomerCount)
            // A null ta_ti becomes "0" before it is formatted.
            helper?.setText(
                R.id.iv_order_count,
                CalculateUtils.div2(ta_ti ?: "0", "1", 2).toString()
            )
            helper?.setText(com.gartarel.liduoquan.R.id.tv_quantity, setQuantity(item))
            when (uomType) {
                "max" -> {
                    helper?.setText(
                        R.id.tv_customer_count,
                        "${customer_count ?: "0"} 家" + " / " + "$odd_case_quantity 箱"
                    )
                }
                "min" -> {
                    // In piece mode the customer text shows odd_piece_quantity, while setQuantity
                    // below uses piece_quantity.
                    helper?.setText(
                        R.id.tv_customer_count,
                        "${customer_count ?: "0"} 家" + " / " + "$odd_piece_quantity 个"
                    )
                }
            }
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

    /**
     * Builds the quantity text with the numbers bold and #333333, while unit names keep the view's
     * default style. Each span ends where its unit starts (the piece unit found from the end), so
     * the space before the unit is included.
     */
    private fun setQuantity(item: SalesVolumeBean.ItemBean?): SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        when (uomType) {
            "max" -> {
                val pieceUom = item?.piece_uom ?: "个"
                val caseUom = item?.case_uom ?: "箱"
                val caseQuantity = item?.odd_case_quantity ?: "0"
                val pieceQuantity = item?.odd_piece_quantity ?: "0"
                // Reads the same field as caseQuantity and is used only for the comparison below.
                val maxCaseQuantity = item?.odd_case_quantity ?: "0"
                // Branches on the result of comparing odd_case_quantity with "0": a result of 0
                // selects the piece-only text, and anything else selects the case text.
                when (CalculateUtils.numberStringCompare(maxCaseQuantity, "0")) {
                    0 -> {
                        // Example: pieceQuantity "3" with pieceUom "个" gives "3 个". indexOf finds
                        // the unit at 2, so the spans cover "3 ".
                        val quantity = "$pieceQuantity $pieceUom"
                        ss.append(quantity)
                        ss.setSpan(
                            ForegroundColorSpan(Color.parseColor("#333333")),
                            0,
                            quantity.indexOf(pieceUom),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        ss.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            quantity.indexOf(pieceUom),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    else -> {
                        // When both unit names are the same, only the case figure and its unit are
                        // shown and the pieces are left out.
                        if (caseUom == pieceUom) {
                            val quantity = "$caseQuantity $caseUom"
                            ss.append(quantity)
                            ss.setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")),
                                0,
                                quantity.indexOf(caseUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                quantity.indexOf(caseUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        } else {
                            // Example: "12 箱 3 个" has caseUom at index 3, so the first spans cover
                            // 0..3 ("12 "). The second pair runs from 3+1=4 to the piece unit at
                            // 7, covering " 3 ".
                            val quantity =
                                "$caseQuantity $caseUom $pieceQuantity $pieceUom"
                            ss.append(quantity)
                            ss.setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")),
                                0,
                                quantity.indexOf(caseUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                quantity.indexOf(caseUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")),
                                quantity.indexOf(caseUom) + caseUom.length,
                                quantity.lastIndexOf(pieceUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                quantity.indexOf(caseUom) + caseUom.length,
                                quantity.lastIndexOf(pieceUom),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            "min" -> {
                val uom = item?.piece_uom ?: "个"
                // There is no space before the unit here, so the span stops exactly at the unit:
                // "5个" gives indexOf 1 and styles only "5". This uses piece_quantity, not the odd
                // piece field.
                val quantity = "${item?.piece_quantity ?: "0"}$uom"
                ss.append(quantity)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    0,
                    quantity.indexOf(uom),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    quantity.indexOf(uom),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        // If uomType matches no branch, the builder is returned empty and tv_quantity is cleared.
        return ss
    }
}
