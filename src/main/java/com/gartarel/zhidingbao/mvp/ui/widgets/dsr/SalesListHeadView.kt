/*
 * Header view that shows a sales summary for the current day or the current month next to the
 * previous period, filled from a SalesGroupBean.ResponseResult. The constructor inflates its
 * layout into itself and binds it, and setData can then be called any number of times. Each call
 * looks up the TextViews by id and overwrites their text. Each of the four metrics (amount,
 * quantity, distinct items, orders) gets a current value, a previous-period value and a ratio
 * between the two. setRatio and setRatioV1 turn a signed ratio string into labelled, colored text,
 * and setAmountStr shrinks the currency sign and any trailing unit character of the amount.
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
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean
import com.norvezo.moduleresource.utils.CalculateUtils

class SalesListHeadView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, inflate returns this view itself, so the binding inside
        // run targets this header, and initViews runs only after the children exist.
        inflater.inflate(R.layout.layout_sale_list_head_view, this, true).run {
            ButterKnife.bind(this)
        }
        initViews()
    }

    private fun initViews() {

    }

    /**
     * isDay chooses the label pair for the title and for the previous-period rows. The title is
     * set even when data is not a ResponseResult, and in that case every other field keeps the
     * text from the previous call.
     */
    fun setData(data: Any?, isDay: Boolean) {
        val title = if (isDay) "今日" else "本月"
        val lastTitle = if (isDay) "昨日" else "上月"
        findViewById<TextView>(R.id.tv_title).text = "${title}销售"
        if (data is SalesGroupBean.ResponseResult) {
            // data_map may be null, and then each field falls back to "0.00" for amounts and
            // ratios or "0" for counts, so the view still shows zeros instead of failing.
            val item = data.data_map
            //销售额
            val amount = "¥ ${CalculateUtils.moneyRender(CalculateUtils.div2(item?.order_amount_this ?: "0.00", "1", 2))}"
            val tvAmount = findViewById<TextView>(R.id.tv_amount)
            tvAmount.text = setAmountStr(amount)
            val lastAmount = "¥ ${CalculateUtils.moneyRender(CalculateUtils.div2(item?.order_amount_last ?: "0.00", "1", 2))}"
            val tvLastAmount = findViewById<TextView>(R.id.tv_last_amount)
            tvLastAmount.text = "$lastTitle $lastAmount"
            val tvAmountRatio = findViewById<TextView>(R.id.tv_amount_ratio)
            val amountRatio = item?.order_amount_ratio ?: "0.00"
            // Only the amount ratio uses setRatio, which puts the arrow after the percentage. The
            // three count ratios below use setRatioV1, which puts it before.
            setRatio(amountRatio, tvAmountRatio)

            //销量
            val quantity = CalculateUtils.numberRender(item?.order_quantity_this ?: "0")
            val tvQuantity = findViewById<TextView>(R.id.tv_quantity)
            tvQuantity.text = "销量: ${quantity}个"
            val quantityLast = CalculateUtils.numberRender(item?.order_quantity_last ?: "0")
            val tvLastQuantity = findViewById<TextView>(R.id.tv_last_quantity)
            tvLastQuantity.text = "$lastTitle $quantityLast" + "个"
            val quantityRatio = item?.order_quantity_ratio ?: "0.00"
            val tvQuantityRatio = findViewById<TextView>(R.id.tv_quantity_ratio)
            setRatioV1(quantityRatio, tvQuantityRatio)

            //分销
            val vailable = CalculateUtils.numberRender(item?.vailable_sales_this ?: "0")
            val tvVailable = findViewById<TextView>(R.id.tv_vailable)
            tvVailable.text = "分销: ${vailable}种"
            val vailableLast = CalculateUtils.numberRender(item?.vailable_sales_last ?: "0")
            val tvVailableLast = findViewById<TextView>(R.id.tv_vailable_last)
            tvVailableLast.text = "$lastTitle $vailableLast" + "种"
            val vailableRatio = item?.vailable_sales_ratio ?: "0.00"
            val tvVailableRatio = findViewById<TextView>(R.id.tv_vailable_ratio)
            setRatioV1(vailableRatio, tvVailableRatio)

            //订单
            val count = CalculateUtils.numberRender(item?.order_count_this ?: "0")
            val tvOrderQuantity = findViewById<TextView>(R.id.tv_order_quantity)
            tvOrderQuantity.text = "订单: ${count}笔"
            val countLast = CalculateUtils.numberRender(item?.order_count_last ?: "0")
            val tvOrderQuantityLast = findViewById<TextView>(R.id.tv_order_quantity_last)
            tvOrderQuantityLast.text = "$lastTitle $countLast" + "笔"
            val countRatio = item?.order_count_ratio ?: "0.00"
            val tvOrderQuantityRatio = findViewById<TextView>(R.id.tv_order_quantity_ratio)
            setRatioV1(countRatio, tvOrderQuantityRatio)


        }
    }

    /**
     * A leading minus selects the falling branch and is stripped, so "-12.5" becomes "环比 12.5% ▼".
     * This test runs first, so numberStringCompare only sees non-negative strings. Anything it
     * does not report equal to "0" falls into the rising branch, and each branch sets its own text
     * color.
     */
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

    /**
     * This makes the same three-way choice as setRatio, with the arrow placed before the label, so
     * "3.2" gives "▲ 环比 3.2%" and "-3.2" gives "▼ 环比 3.2%".
     */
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
     * The first character, the currency sign, is always shrunk to 0.8 of the text size. When the
     * formatted amount ends with one of the two unit characters, the last character is shrunk too.
     * For example, "¥ 1.25万" has length 7, so that second span covers index 6 to 7.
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
