/*
 * Inflates the upper centre section of an order's main info and fills it from a SalesOrderBean in
 * setData. It shows status, print and payment state, quantities, amounts, dates and shipping. A
 * tap on iv_content runs a callback that the host registers with setShowPriceInfo.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.layout_order_main_info_center_top.view.*

class OrderMainInfoCenterTop @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val top = inflater.inflate(R.layout.layout_order_main_info_center_top, this, true)

        // With attachToRoot true, inflate returns this view itself, so binding it wires the
        // @OnClick method below to this instance.
        ButterKnife.bind(top)

        initViews()
    }

    fun initViews() {

    }

    // Stays null until setShowPriceInfo is called, and a tap before then does nothing.
    private var showPriceInfo: (() -> Unit)? = null

    fun setShowPriceInfo(showPriceInfo: () -> Unit) {
        this.showPriceInfo = showPriceInfo
    }

    // Any non-null data must be a SalesOrderBean, or the cast throws. Null leaves the views
    // unchanged.
    fun setData(data: Any?) {
        if (data != null) {
            val bean = data as SalesOrderBean
            tv_status_name.text = bean.status_name
            // Only the exact flag "Y" counts as printed. Null or any other value shows as not
            // printed.
            tv_print_flag.text = if (bean.print_flag == "Y") "已打印" else "未打印"
            tv_status_as_name.text = bean.status_as_name
            // Only status_as "HOLD" gets the red badge, and every other value gets gray.
            if (bean.status_as == "HOLD")
                tv_status_as_name.setBackgroundResource(R.drawable.corner_all_8_red)
            else
                tv_status_as_name.setBackgroundResource(R.drawable.corner_all_8_gray)

            tv_payment_method.text = bean.settlement_method_my_name ?: ""

            // Remaining amount = amount - paid - cashback - coupon (signs stripped)
            val amountRemain = CalculateUtils.sub1(
                CalculateUtils.sub1(
                    CalculateUtils.sub1(bean.amount ?: "0",
                        (bean.paid_amount ?: "0").replace("-", ""), 2), (bean.cashback_amount ?: "0").replace("-", ""), 2), (bean.coupon_amount ?: "0").replace("-", ""), 2)
            // Missing parts count as "0". For amount 100, paid "-30", cashback 5 and coupon 10,
            // the paid value becomes "30", and the text is "¥ 55".
            tv_amount_remain?.text = "¥ ${amountRemain.toString()}"


            // Y shows paid in dark text, and P shows partly paid in red. Null or any other flag
            // shows unpaid in red.
            when (bean.pay_flag) {
                "Y" -> {
                    tv_pay_flag.text = "已支付"
                    tv_pay_flag.setTextColor(Color.parseColor("#222222"))
                }
                "P" -> {
                    tv_pay_flag.text = "部分支付"
                    tv_pay_flag.setTextColor(Color.parseColor("#FE5252"))
                }
                else -> {
                    tv_pay_flag.text = "未支付"
                    tv_pay_flag.setTextColor(Color.parseColor("#FE5252"))
                }
            }
            tv_case_quantity.text = bean.case_quantity
            tv_piece_quantity.text = bean.piece_quantity
            tv_amount.text = CalculateUtils.div2(bean.amount, "1", 2)
            tv_amount_ar.text = CalculateUtils.div2(bean.paid_amount, "1", 2)
            tv_creation_date.text = bean.creation_date
            // Code 01 shows delivery and 02 shows self-pickup. Any other code, including null,
            // shows blank.
            tv_shipping_method.text =
                if (bean.shipping_method == "01") "送货" else if (bean.shipping_method == "02") "自提" else ""

            // As with the reason row in the bottom section, the shipping row is hidden for XT and
            // SA orders and is never shown again here.
            if (bean.order_num.startsWith("XT") || bean.order_num.startsWith("SA")) {
                tv_shipping_method_label.visibility = View.GONE
                tv_shipping_method.visibility = View.GONE
            }

            tv_comments.text = bean.comments
            tv_ship_to_location.text = bean.ship_to_location
        }
    }

    @OnClick(R.id.iv_content)
    fun onClickViews(v: View) {
        showPriceInfo?.invoke()
    }
}
