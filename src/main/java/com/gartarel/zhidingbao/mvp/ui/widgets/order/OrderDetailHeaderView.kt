/*
 * Fills an order detail header from an OrderDetailEntry and opens the order's progress screen when
 * its link is tapped. The constructor inflates the layout into this view and binds the click
 * handler. setData writes each field into tv_text1 to tv_text14, adding a label prefix and, for
 * amounts, a unit suffix. It also keeps the entry so the click handler can read its order_id, so
 * setData must run before the link is tapped.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils

class OrderDetailHeaderView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Holds the last entry passed to setData and stays null until then.
     */
    private var detailEntry: OrderDetailEntry? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the children are added under this LinearLayout and the returned
        // view is this, so the bind below wires this class's @OnClick method.
        val view = inflater.inflate(R.layout.layout_order_detail_header, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    fun setData(entry: OrderDetailEntry) {
        this.detailEntry = entry
        findViewById<TextView>(R.id.tv_text1)!!.setText("订单号：" + entry.order_num)
        findViewById<TextView>(R.id.tv_text2)!!.setText(entry.status_name)
        findViewById<TextView>(R.id.tv_text3)!!.setText("时间：" + entry.creation_date)
        // The payment status text comes from TextParseUtils mapping status_pay, not from a display
        // name in the entry.
        findViewById<TextView>(R.id.tv_text4)!!.setText(TextParseUtils.getOrderPayStatuStr(entry.status_pay))
        findViewById<TextView>(R.id.tv_text5)!!.setText("客户：" + entry.customer_num)
        // A null or empty status_as_name falls back to the fixed passed-status text.
        findViewById<TextView>(R.id.tv_text6)!!.setText(if (TextUtils.isEmpty(entry.status_as_name))
            "已通过"
        else
            entry.status_as_name)
        findViewById<TextView>(R.id.tv_text7)!!.setText("名称：" + entry.customer_name)
        // Amounts are concatenated unchanged, so they show exactly as their values print.
        findViewById<TextView>(R.id.tv_text8)!!.setText("商品总金额：" + entry.amount + "元")
        findViewById<TextView>(R.id.tv_text9)!!.setText("返现金额：" + entry.cashback_amount + "元")
        findViewById<TextView>(R.id.tv_text10)!!.setText("运费：" + entry.freight_fee + "元")
        findViewById<TextView>(R.id.tv_text11)!!.setText("应付合计：" + entry.amount_ar + "元")
        findViewById<TextView>(R.id.tv_text12)!!.setText("支付金额：" + entry.pay_amount + "元")
        findViewById<TextView>(R.id.tv_text13)!!.setText("收货地址：" + entry.ship_to_location)
        findViewById<TextView>(R.id.tv_text14)!!.setText("备注：" + entry.comments)
    }

    @OnClick(R.id.tv_show_progress)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_show_progress -> {
                // Routes by path with order_id as an extra. detailEntry is dereferenced with !!,
                // so a tap before setData throws.
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_ORDER_TRANCE_SCHED")
                        .withString("order_id", this@OrderDetailHeaderView.detailEntry!!.order_id)
                        .navigation(mContext)
            }
        }
    }

}
