/*
 * Inflates the bottom section of an order's main info and fills it from a SalesOrderBean passed to
 * setData. The section shows credit limit, credit balance, due days, overdue days and hold reason.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean

import kotlinx.android.synthetic.main.layout_order_main_info_bottom.view.*

class OrderMainInfoBottom @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val top = inflater.inflate(R.layout.layout_order_main_info_bottom, this, true)

        ButterKnife.bind(top)

        initViews()
    }

    fun initViews() {

    }

    // Any non-null data must be a SalesOrderBean, or the cast throws. Null leaves the views as
    // they are.
    fun setData(data: Any?) {
        if (data != null) {
            val bean = data as SalesOrderBean
            tv_credit_limit.text = bean.credit_limit
            tv_credit_balance.text = bean.credit_balance
            // An empty or null due_days shows blank, and "30" shows "30天".
            tv_due_days.text = if (bean.due_days.isNullOrEmpty()) "" else "${bean.due_days ?: ""}天"

            // A missing overdue value shows "0天" in dark text. Any value is shown in red, so "5"
            // gives red "5天".
            if (bean.overdue_days.isNullOrEmpty()) {
                tv_overdue_days.text = "0天"
                tv_overdue_days.setTextColor(Color.parseColor("#222222"))
            } else {
                tv_overdue_days.text = "${bean.overdue_days ?: ""}天"
                tv_overdue_days.setTextColor(Color.parseColor("#FE5252"))
            }

            tv_hold_reason.text = bean.hold_reason

            // Nothing here makes layout_reason visible again, so once hidden it stays hidden for
            // this view.
            if (bean.order_num.startsWith("XT") || bean.order_num.startsWith("SA")) {
                layout_reason.visibility = View.GONE
                layout_overdue.setBackgroundResource(R.drawable.corner_blr_10_gray)
            }
        }
    }
}
