/*
 * Binds ranked product sales rows into a list layout and formats each row's quantity as rich text.
 * convert stripes rows by their one-based position, marks the first three with rank images and the
 * rest with a number, then fills in the product fields; it delegates the quantity text to
 * setQuantity. The two public properties must be set before rows bind, because convert reads them
 * on every call: uomType picks the quantity format and isShowCustomerCount toggles the customer
 * count.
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

class DSRSaleGoodsV1Adapter : BaseQuickAdapter<SalesVolumeBean.ItemBean, BaseViewHolder>(R.layout.item_dsr_sales_goods_v1) {

    /**
     * Read by setQuantity on each bind: "max" shows case and piece amounts, "min" shows pieces
     * only, and any other value, including null, yields an empty quantity text.
     */
    var uomType: String? = null
    /**
     * Passed straight to setGone, so true shows the customer count view and false hides it.
     */
    var isShowCustomerCount: Boolean = true

    override fun convert(helper: BaseViewHolder?, item: SalesVolumeBean.ItemBean?) {
        item?.let {
            // One-based row number, so the first row is 1 and the rank and parity checks below
            // compare against 1, 2, 3 rather than 0, 1, 2.
            val currentPosition = helper?.layoutPosition?.plus(1)
            val lastPosition = itemCount
            // Odd rows get white and even rows the tinted color; the branches below may replace
            // this background with a rounded drawable.
            when (currentPosition?.rem(2)) {
                0 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
                }
                1 -> {
                    helper?.setBackgroundColor(R.id.l_item_sale, Color.WHITE)
                }
            }
            // Branches are tried in order, so with three or fewer rows the last row matches a rank
            // branch first and never gets the bottom-rounded background.
            when (currentPosition) {
                1 -> {
                    // setGone(id, true) shows the view, so ranked rows show the rank image and
                    // hide the number text.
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
                // Matches only when this row's one-based number equals itemCount, that is, the
                // final row past the top three.
                lastPosition -> {
                    helper?.setGone(R.id.ic_index, false)
                    helper?.setGone(R.id.iv_index, true)
                    helper?.setText(R.id.iv_index, currentPosition.toString())
                    // Keeps the stripe color while rounding the bottom corners: row 8 (even) gets
                    // the red drawable, row 9 (odd) the white one.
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

            helper?.setText(R.id.iv_c_name, item.item_name)
            helper?.setText(R.id.iv_item_num, item.item_num)
            helper?.setText(com.gartarel.liduoquan.R.id.tv_piece_bar_code, item.piece_bar_code)
            // A null count renders as "0 家".
            helper?.setText(R.id.tv_customer_count, "${item.customer_count?:"0"} 家")
            helper?.setGone(R.id.tv_customer_count, isShowCustomerCount)
            // A null ta_ti is treated as "0" before going through CalculateUtils.div2 with "1" and
            // 2.
            helper?.setText(R.id.iv_order_count, CalculateUtils.div2(item.ta_ti?:"0", "1", 2).toString())
            helper?.setText(com.gartarel.liduoquan.R.id.tv_quantity, setQuantity(item))
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

    private fun setQuantity(item: SalesVolumeBean.ItemBean?): SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        // Builds "amount unit" text where only the amount part is dark and bold; the unit keeps
        // the view's default style.
        when (uomType) {
            "max" -> {
                // Missing units fall back to "个" for pieces and "箱" for cases.
                val unitPiece = item?.piece_uom?: "个"
                val unitCase = item?.case_uom?: "箱"
                val caseQuantity = item?.odd_case_quantity?: "0"
                val pieceQuantity = item?.odd_piece_quantity?: "0"
                val oddCaseQuantity = item?.odd_case_quantity?: "0"
                when {
                    // When odd_case_quantity compares equal to "0", only the piece amount is
                    // shown.
                    CalculateUtils.numberStringCompare(oddCaseQuantity, "0") == 0 -> {
                        val setQuantity = "$pieceQuantity $unitPiece"
                        ss.append(setQuantity)
                        // For "5 个", indexOf("个") is 2, so the span covers "5 " and leaves the
                        // unit unstyled.
                        ss.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0,  setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        ss.setSpan(StyleSpan(Typeface.BOLD), 0, setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    // Identical case and piece units show a single case amount to avoid printing
                    // the same unit twice.
                    unitCase == unitPiece -> {
                        val setQuantity = "$caseQuantity $unitCase"
                        ss.append(setQuantity)
                        ss.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0,  setQuantity.indexOf(unitCase), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        ss.setSpan(StyleSpan(Typeface.BOLD), 0, setQuantity.indexOf(unitCase), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    else -> {
                        // For "3 箱 5 个", the first span covers 0 to 2 ("3 ") and the second runs
                        // from 2 + 1 = 3 to indexOf("个") = 6, covering " 5 ".
                        val setQuantity = "$caseQuantity $unitCase $pieceQuantity $unitPiece"
                        ss.append(setQuantity)
                        ss.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0,  setQuantity.indexOf(unitCase), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        ss.setSpan(StyleSpan(Typeface.BOLD), 0, setQuantity.indexOf(unitCase), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                        // indexOf finds the first match, so these bounds assume the unit strings
                        // do not also appear inside the amounts.
                        ss.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), setQuantity.indexOf(unitCase) + unitCase.length, setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        ss.setSpan(StyleSpan(Typeface.BOLD), setQuantity.indexOf(unitCase) + unitCase.length, setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            }
            "min" -> {
                val unitPiece = item?.piece_uom?: "个"
                val pieceQuantity = item?.piece_quantity?: "0"
                // Unlike the "max" format there is no space, so "5个" gets a span of 0 to 1
                // covering just the digits.
                val setQuantity = "$pieceQuantity$unitPiece"
                ss.append(setQuantity)
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0,  setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, setQuantity.indexOf(unitPiece), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return ss
    }

}
