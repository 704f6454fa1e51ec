/*
 * Header view for a sales result summary filled from a SalesVolumeBean.GroupItemBean, showing
 * total amount, quantity, distinct item count and order count with no previous-period comparison.
 * The constructor inflates the layout into this view and binds it, after which setData can be
 * called repeatedly. Each call looks up its TextViews by id and overwrites them. uomType chooses
 * whether quantity is shown in cases or in pieces, and setAmountStr shrinks the currency sign and
 * any trailing unit character of the formatted amount.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.norvezo.moduleresource.utils.CalculateUtils

class SalesResultHeadView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this view, so the binding applies to this
        // header.
        inflater.inflate(R.layout.layout_sale_result_head_view, this, true).run {
            ButterKnife.bind(this)
        }
        initViews()
    }

    private fun initViews() {

    }

    /**
     * Any value that is not a GroupItemBean is ignored and leaves the previous texts in place.
     * Null fields fall back to "0.00" for the amount or "0" for counts, so missing data shows as
     * zero.
     */
    fun setData(data: Any?, uomType: String?) {
        if (data is SalesVolumeBean.GroupItemBean) {
            //销售额
            val amount = "¥${CalculateUtils.moneyRender(CalculateUtils.div2(data.order_amount ?: "0.00", "1", 2))}"

            // Unlike the list header, this amount has no space after the currency sign, and
            // setAmountStr still shrinks only index 0, which is the sign itself.
            val tvAmount = findViewById<TextView>(R.id.tv_amount)
            tvAmount.text = setAmountStr(amount)

            //销量
            val quantity = if (uomType == "max") {
                // Only the exact value "max" selects cases, while a null or any other uomType
                // shows pieces. Case counts go through moneyRender, and then every ".00" substring
                // is removed, so a rendered "12.00" shows as "12" while "12.50" keeps its
                // decimals.
                val s = CalculateUtils.moneyRender(data.case_quantity ?: "0").replace(".00", "")
                val tvQuantity = findViewById<TextView>(R.id.tv_quantity)
                tvQuantity.text = "${s}箱"
                s
            } else {
                val s = CalculateUtils.numberRender(data.piece_quantity ?: "0")
                val tvQuantity = findViewById<TextView>(R.id.tv_quantity)
                tvQuantity.text = "${s}个"
                s
            }

            //分销
            val vailable = CalculateUtils.numberRender(data.item_count ?: "0")
            // Item and order counts are formatted with numberRender and given only a unit suffix,
            // with no label prefix or previous-period row.
            val tvVailable = findViewById<TextView>(R.id.tv_vailable)
            tvVailable.text = "$vailable" + "种"

            //订单
            val count = CalculateUtils.numberRender(data.bill_count ?: "0")
            val tvOrderQuantity = findViewById<TextView>(R.id.tv_order_quantity)
            tvOrderQuantity .text = "$count" + "笔"
        }
    }

    private fun setRatio(amountRatio: String, textView: TextView) {
        if (amountRatio.startsWith("-")) {
            textView.text = "环比 " + amountRatio.replace("-", "") + "% ▼"
            textView.setTextColor(Color.parseColor("#03B057"))
        } else if (CalculateUtils.numberStringCompare(amountRatio, "0") == 0) {
            textView.text = "环比 $amountRatio% "
            textView.setTextColor(Color.parseColor("#666666"))
        } else {
            textView.text = "环比 $amountRatio% ▲"
            textView.setTextColor(Color.parseColor("#FE2C34"))
        }
    }

    private fun setRatioV1(amountRatio: String, textView: TextView) {
        if (amountRatio.startsWith("-")) {
            textView.text = "▼ 环比 " + amountRatio.replace("-", "") + "%"
            textView.setTextColor(Color.parseColor("#03B057"))
        } else if (CalculateUtils.numberStringCompare(amountRatio, "0") == 0) {
            textView.text = "环比 $amountRatio% "
            textView.setTextColor(Color.parseColor("#666666"))
        } else {
            textView.text = "▲ 环比 $amountRatio%"
            textView.setTextColor(Color.parseColor("#FE2C34"))
        }
    }

    /**
     * The currency sign at index 0 is always shrunk to 0.8 size. When the amount ends with one of
     * the two unit characters, the last character is shrunk too. For example, "¥3.4亿" has length
     * 5, so that span runs from 4 to 5.
     */
    private fun setAmountStr(amount: String): SpannableString {
        val sp = SpannableString(amount)
        if (amount.endsWith("万") || amount.endsWith("亿")) {
            sp.setSpan(RelativeSizeSpan(0.8f), amount.length - 1, amount.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            sp.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            sp.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return sp
    }
}
