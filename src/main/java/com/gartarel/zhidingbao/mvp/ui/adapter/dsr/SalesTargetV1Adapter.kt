/*
 * Binds the four summary cards of a sales view and picks each card's format from the row's title
 * text. Total sales are shown as money with a ¥, total volume with a box or piece unit chosen by
 * uomType, order count with 笔 and distribution count with 种. Each unit and any 万/亿 suffix are
 * drawn at 70% size. A title that matches none of the four leaves tv_value as it was last set.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SalesTargetV1Adapter :
    BaseQuickAdapter<SalesTargetV1Adapter.ItemBean, BaseViewHolder>(R.layout.sales_target_v1_adapter) {

    /**
     * Only the exact text "max" selects 箱. Anything else, including null or empty, selects 个.
     */
    var uomType: String? = ""

    override fun convert(helper: BaseViewHolder?, item: ItemBean?) {
        helper?.apply {
            when (item?.title) {
                "合计销售" -> {
                    // A null value is rendered from "0". With a suffix, as in "¥1.2万", both index
                    // 0 and the last index shrink; otherwise only the ¥ does.
                    val value = "¥${CalculateUtils.moneyRender(item?.value?:"0")}"
                    val sp = SpannableString(value)
                    if (value.endsWith("万") || value.endsWith("亿")) {
                        val start = value.length
                        val end = value.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        sp.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        val start = 0
                        val end = 1
                        sp.setSpan(RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    setText(R.id.tv_value, sp)
                }

                "合计销量" -> {
                    val value = CalculateUtils.numberRender(item?.value?:"0")
                    val valueWithUnit = "${value}${if (uomType == "max") "箱" else "个"}"
                    val sp = SpannableString(valueWithUnit)
                    // The unit is checked on value because valueWithUnit already ends with the suffix.
                    // start - 2 then covers both the unit and the suffix, so "1.2万箱" shrinks
                    // indices 3..5, while "120个" shrinks only the suffix.
                    if (value.endsWith("万") || value.endsWith("亿")) {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 2, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    } else {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    setText(R.id.tv_value, sp)
                }

                "订单数" -> {
                    val value = CalculateUtils.numberRender(item?.value?:"0")
                    val valueWithUnit = "${value}笔"
                    val sp = SpannableString(valueWithUnit)
                    // This follows the volume card's rule with the fixed unit 笔: "3.5万笔" (length
                    // 5) shrinks indices 3 to 5, and "42笔" shrinks only index 2. These spans are
                    // inclusive at both ends, unlike the two cards above.
                    if (value.endsWith("万") || value.endsWith("亿")) {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 2, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    } else {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    setText(R.id.tv_value, sp)
                }

                "分销数" -> {
                    val value = CalculateUtils.numberRender(item?.value?:"0")
                    val valueWithUnit = "${value}种"
                    val sp = SpannableString(valueWithUnit)
                    // The distribution count follows the order-count rule with the unit 种.
                    if (value.endsWith("万") || value.endsWith("亿")) {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 2, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    } else {
                        val start = valueWithUnit.length
                        val end = valueWithUnit.length
                        sp.setSpan(RelativeSizeSpan(0.7f), start - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    setText(R.id.tv_value, sp)
                }
            }
            // The title is set after the branch, so every row gets its title whichever card it
            // matched.
            setText(R.id.tv_title, item?.title)
        }
    }

    /**
     * The title also serves as the key that selects the card format above, so it must match one of
     * the four texts exactly.
     */
    data class ItemBean(
        var title: String? = "",
        var value: String? = ""
    )
}
