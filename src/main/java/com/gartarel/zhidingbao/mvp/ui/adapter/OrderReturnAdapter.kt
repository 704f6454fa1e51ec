/*
 * Binds each return order to an item_order_return row, showing refund number, status, date, a
 * negative amount, the original transaction id and the customer. It also registers
 * tv_contact_service as a child click, so the host's item-child listener receives contact
 * requests.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * 退货单-列表适配器
 */
class OrderReturnAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_return) {
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper!!.setText(R.id.tv_order_num, "退单编号：${item.refund_num}")
        helper!!.setText(R.id.tv_order_statu, item.status_name)//状态
        helper!!.setText(R.id.tv_order_time, item.refund_date_ui)//日期
        // The minus sign is literal text; the amount itself goes to div2 as a string with divisor
        // 1 and scale 2.
        helper!!.setText(R.id.tv_order_amount, "-￥${CalculateUtils.div2(item.amount.toString(),"1",2)}")//金额

        helper!!.setText(R.id.tv_order_num_before,item.trans_id)//原单

        //联系客服
        helper!!.addOnClickListener(R.id.tv_contact_service)

        helper!!.setText(R.id.tv_order_custom, item.customer_num + "  " + item.customer_name)
    }
}
