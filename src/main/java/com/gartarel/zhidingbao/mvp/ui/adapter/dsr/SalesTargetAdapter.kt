/*
 * Binds sales metric rows. Each row shows a value, a title, the previous-period value and the
 * period-over-period change. Position 0 is rendered as money with a ¥ sign and every other row as
 * a plain number. Spans shrink the ¥ and any 万/亿 suffix, and enlarge and darken the previous
 * value. isDay picks the 昨日 or 上月 label for the comparison line, and the sign of ratio picks its
 * arrow and color.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SalesTargetAdapter :
    BaseQuickAdapter<SalesTargetAdapter.ItemBean, BaseViewHolder>(R.layout.sales_target_adapter) {

    var isDay: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: ItemBean?) {
        helper?.apply {
            if (layoutPosition == 0) {
                val value = "¥${CalculateUtils.moneyRender(item?.value)}"
                val sp = SpannableString(value)
                // For "¥1.2万" (length 5), both the suffix at index 4 and the ¥ at index 0 are
                // drawn at 80%. Without a suffix, only the ¥ shrinks.
                if (value.endsWith("万") || value.endsWith("亿")) {
                    val start = value.length
                    val end = value.length
                    sp.setSpan(RelativeSizeSpan(0.8f), start - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    sp.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    val start = 0
                    val end = 1
                    sp.setSpan(RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

                setText(R.id.tv_value, sp)
            } else {
                val value = CalculateUtils.numberRender(item?.value)
                val sp = SpannableString(value)
                if (value.endsWith("万") || value.endsWith("亿")) {
                    val start = value.length
                    val end = value.length
                    sp.setSpan(RelativeSizeSpan(0.8f), start - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                setText(R.id.tv_value, sp)
            }
            setText(R.id.tv_title, item?.title)

            // The text is the label, a space, an optional "¥ ", then the number. The span indices
            // below depend on these spaces.
            var last_value = if (layoutPosition == 0) {
                "${if (isDay) "昨日" else "上月"} ¥ ${CalculateUtils.moneyRender(item?.last_value)}"
            } else {
                "${if (isDay) "昨日" else "上月"} ${CalculateUtils.numberRender(item?.last_value)}"
            }
            val lastValueSpan = SpannableString(last_value)
            // With a suffix, as in "上月 ¥ 1.2万" (length 9), the dark color runs from the first
            // space (2) to 8 and the 1.1x size from the last space (4) to 8. The label and the 万
            // keep the default style. For a plain row the first and last spaces are the same
            // index.
            if (last_value.endsWith("万") || last_value.endsWith("亿")) {
                val start = last_value.indexOf(" ")
                val end = last_value.length - 1

                lastValueSpan.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                lastValueSpan.setSpan(RelativeSizeSpan(1.1f), last_value.lastIndexOf(" "), last_value.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                // With no suffix but a ¥, as in "上月 ¥ 350", the color runs from the ¥ (3) to the
                // end and the enlargement from index 4, so the sign keeps its normal size.
                if (last_value.indexOf("¥") > -1) {
                    lastValueSpan.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), last_value.indexOf("¥"), last_value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    lastValueSpan.setSpan(RelativeSizeSpan(1.1f), last_value.indexOf("¥") + 1, last_value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    // For a plain number without a suffix, both spans start at the separating
                    // space; "昨日 350" styles indices 2 to 6.
                    val start = last_value.indexOf(" ")
                    val end = last_value.length

                    lastValueSpan.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    lastValueSpan.setSpan(RelativeSizeSpan(1.1f), last_value.indexOf(" "), last_value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

            }

            setText(R.id.tv_last_value, lastValueSpan)

            // A leading minus marks a decrease and is stripped. An integer part longer than three
            // digits drops its decimals, so "-1234.5" shows "环比 1234% ▼" while "-12.5" shows "环比
            // 12.5% ▼". The arrow, the last character, is shrunk to 80%.
            if (item?.ratio?.startsWith("-") == true) {
                val ratio = if ((item.ratio?.replace("-", "")?.split(".")?.get(0)?.length ?: 0) > 3) {
                    "环比 ${item.ratio?.replace("-","")?.split(".")?.get(0)}% ▼"
                } else {
                    "环比 ${item.ratio?.replace("-","")}% ▼"
                }
                val ratioSpan = SpannableString(ratio)
                ratioSpan.setSpan(RelativeSizeSpan(0.8f), ratio.length - 1, ratio.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setText(R.id.tv_ratio, ratioSpan)
                setTextColor(R.id.tv_ratio, Color.parseColor("#6FC413"))
            } else {
                // A ratio equal to zero gets no arrow and the neutral dark color.
                if (CalculateUtils.numberStringCompare(item?.ratio, "0") == 0) {
                    val ratio = "环比 ${item?.ratio}%"
                    setText(R.id.tv_ratio, ratio)
                    setTextColor(R.id.tv_ratio, Color.parseColor("#333333"))
                } else {
                    // A positive change uses the same three-digit truncation, an up arrow and red
                    // text.
                    val ratio = if ((item?.ratio?.split(".")?.get(0)?.length ?: 0) > 3) {
                        "环比 ${item?.ratio?.split(".")?.get(0)}% ▲"
                    } else {
                        "环比 ${item?.ratio}% ▲"
                    }
                    val ratioSpan = SpannableString(ratio)
                    ratioSpan.setSpan(RelativeSizeSpan(0.8f), ratio.length - 1, ratio.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setText(R.id.tv_ratio, ratioSpan)
                    setTextColor(R.id.tv_ratio, Color.parseColor("#FE5252"))
                }
            }
        }
    }

    data class ItemBean(
        var title: String? = "",
        var value: String? = "",
        var last_value: String? = "",
        var ratio: String? = ""
    )
}
