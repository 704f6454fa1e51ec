/*
 * Binds one payment record: a display name for the pay type, the bill time, and the amount
 * prefixed with a yuan sign.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayRecordResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderPayRecordListAdapter : BaseQuickAdapter<OrderPayRecordResponse.OrderPayRecordItem, BaseViewHolder>(R.layout.item_order_pay_recod) {
    override fun convert(helper: BaseViewHolder, item: OrderPayRecordResponse.OrderPayRecordItem) {
        // The two known codes are matched ignoring case and mapped to Chinese names; any other
        // value, including null, is shown as received.
        var typeName: String? = item.pay_type
        if ("alipay".equals(item.pay_type, true)) {
            typeName = "支付宝"
        } else if ("wxpay".equals(item.pay_type, true)) {
            typeName = "微信"
        }
        helper.setText(R.id.tv_name, typeName)
        helper.setText(R.id.tv_time, item.ips_bill_time2)
        helper.setText(R.id.tv_amount, "¥ " + item.req_amount)
    }
}
