/*
 * Shows the payment block of an order detail screen. The constructor inflates the layout into this
 * LinearLayout, binds clicks and hides the refund-balance row for some user types. setDetailEntry
 * then fills the text fields from one OrderDetailEntry and switches the pay-type and pay-time rows
 * by payment status. The entry is kept so a later copy click can reach its trans_id, and a
 * listener set through setiOnOrderDetailViewListener receives the collapse click. Clicks before
 * setDetailEntry, or with no listener, do nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderDetailViewListener
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderDetailPayInfoView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    // ====================================== variables ==========================================
    private var iOnOrderDetailViewListener: IOnOrderDetailViewListener? = null

    private var detailEntry: OrderDetailEntry? = null

    // ======================================= Lifecycle =========================================
    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_pay_info, this, true)
        // Inflating with attachToRoot true returns this view itself, so binding it wires the
        // @OnClick handler below to this instance.
        ButterKnife.bind(view)

        // Must run after inflation, because initViews looks up children of the inflated layout.
        initViews()
    }

    // ======================================== init =============================================
    fun initViews() {
        // Only KH and XSDB hide the refund-balance row; every other user type keeps the layout's
        // own visibility, and the ?. lookup skips a layout without that row.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.KH -> findViewById<LinearLayout>(R.id.ll_refund_balance)?.visibility =
                    View.GONE

            UserInfo.UserType.XSDB -> findViewById<LinearLayout>(R.id.ll_refund_balance)?.visibility =
                    View.GONE

            else -> {
            }
        }
    }

    // ==================================== impl view节点 ==========================================
    @OnClick(R.id.ll_collse, R.id.tv_copy)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.ll_collse -> iOnOrderDetailViewListener?.onClickCollseBootom()
            // Does nothing until setDetailEntry has stored an entry.
            R.id.tv_copy -> detailEntry?.let {
                AppUtils.clipboardString(
                    mContext, it.trans_id
                )
            }
        }
    }

    fun setiOnOrderDetailViewListener(iOnOrderDetailViewListener: IOnOrderDetailViewListener?) {
        this.iOnOrderDetailViewListener = iOnOrderDetailViewListener
    }

    // ==========================================start==========================================
    fun setDetailEntry(entry: OrderDetailEntry) {
        this.detailEntry = entry

        // The !! lookups throw if the layout lacks the id; only ll_refund_balance and
        // tv_refund_amount use ?. and may be absent.
        findViewById<TextView>(R.id.tv_text1)!!.text = entry.trans_id
        findViewById<TextView>(R.id.tv_text2)!!.text = entry.trans_date + " " + entry.trans_time

        findViewById<TextView>(R.id.tv_text3)!!.text = entry.payment_method_name
        // With no payment object tv_text4 is left untouched, so it keeps the layout text or the
        // value from an earlier entry.
        if (entry.payment != null)
            findViewById<TextView>(R.id.tv_text4)!!.text = entry.payment.ips_bill_time2

        findViewById<TextView>(R.id.tv_text5)!!.text = entry.shipping_method_name
        findViewById<TextView>(R.id.tv_text6)!!.text = entry.delivery_date + " " + entry.ship_to_time_range

        // Each amount passes through CalculateUtils.div2 with divisor "1" and 2, so the shown text
        // is that helper's result rather than the raw string; freight gets a leading plus, the
        // cashback and coupon discounts a minus.
        findViewById<TextView>(R.id.tv_price_total)!!.text =
                "\uffe5" + CalculateUtils.div2(entry.amount, "1", 2)
        findViewById<TextView>(R.id.tv_logist_fee)!!.text =
                "+\uffe5" + CalculateUtils.div2(entry.freight_fee, "1", 2)
        findViewById<TextView>(R.id.tv_price_sub)!!.text =
                "-\uffe5" + CalculateUtils.div2(entry.cashback_amount, "1", 2)
        findViewById<TextView>(R.id.tv_coupon_price)!!.text =
                "-\uffe5" + CalculateUtils.div2(entry.coupon_amount, "1", 2)

        // TextUtils.isEmpty is true for null or "", so either case becomes "0.00" before div2, and
        // the result is then styled by genalSpanableString with the given colours and size
        // factors.
        val tv_text8Str =
                CalculateUtils.div2(if (TextUtils.isEmpty(entry.amount_ar)) "0.00" else entry.amount_ar, "1", 2)

        val tv_yfkStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("\u00a5$tv_text8Str", "#E73433", 1.0f, 1, "#E73433", 1.5f)

        findViewById<TextView>(R.id.tv_text8)!!.text = tv_yfkStr

        // Matched case-insensitively, so "y" also counts as paid: the label switches to the
        // paid-amount text and both pay rows show.
        if ("Y".equals(entry.status_pay, true)) {
            findViewById<TextView>(R.id.tv_text7)!!.text = "实付款："
            findViewById<LinearLayout>(R.id.ll_pay_type)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pay_time)!!.visibility = View.VISIBLE

        } else {
            // Unpaid orders get the amount-due label and hide both pay rows; for example
            // status_pay "N" with payment_method "term" ends with the pay type visible and the pay
            // time hidden.
            findViewById<TextView>(R.id.tv_text7)!!.text = "应付款："
            findViewById<LinearLayout>(R.id.ll_pay_type)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pay_time)!!.visibility = View.GONE

            // 月结需要显示支付方式，但是无支付时间
            if ("TERM".equals(entry.payment_method, ignoreCase = true)) {
                findViewById<LinearLayout>(R.id.ll_pay_type)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pay_time)!!.visibility = View.GONE
            }
        }

        // 显示退款金额
        findViewById<TextView>(R.id.tv_refund_amount)?.text = "-\uffe5" + entry.account_refund_amount
    }

// ==========================================end============================================
}
