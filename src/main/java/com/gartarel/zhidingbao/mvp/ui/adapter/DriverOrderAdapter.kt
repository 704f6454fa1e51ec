/*
 * Binds each DriverOrderEntry into one item_driver_order row, formatting the money fields through
 * CalculateUtils.div2 and TextUtils.genalSpanableString2 and mapping pay status and delivery flag
 * to text. Clicks on the address block, confirm button and checkbox are only registered here; the
 * host handles them through the adapter's child-click listener. The checkbox is drawn from
 * item.isChecked on every bind. getCheckedItems reads the selection from the entries rather than
 * from views, so it stays correct after rows are recycled.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class DriverOrderAdapter :
    BaseQuickAdapter<DriverOrderEntry, BaseViewHolder>(R.layout.item_driver_order) {

    override fun convert(helper: BaseViewHolder, item: DriverOrderEntry) {

        helper.setText(R.id.tv_text1, "单号：${item.order_num}")
        helper.setText(R.id.tv_text2, item.order_date)
        helper.setText(R.id.tv_text3, "客户：${item.customer_num} ${item.customer_name}")
        helper.setText(R.id.tv_text4,
            TextUtils.genalSpanableString2("订单金额：¥ ${CalculateUtils.div2(item.amount,"1",2)}",1F,7,1.3F,1F))
        helper.setText(R.id.tv_text5,
            TextUtils.genalSpanableString2("返现金额：¥ ${CalculateUtils.div2(item.cashback_amount,"1",2)}",1F,7,1.3F,1F))

        helper.setText(R.id.tv_text6,
            TextUtils.genalSpanableString2("运费：¥ ${CalculateUtils.div2(item.freight_fee,"1",2)}",1F,5,1.3F,1F))
        helper.setText(R.id.tv_text7,
            TextUtils.genalSpanableString2("实际金额：¥ ${CalculateUtils.div2(item.amount_ar,"1",2)}",1F,7,1.3F,1F))
        helper.setText(R.id.tv_text8,
            TextUtils.genalSpanableString2("已支付金额：¥ ${CalculateUtils.div2(item.pay_amount,"1",2)}",1F,8,1.3F,1F))
        helper.setText(R.id.tv_text9,

            TextUtils.genalSpanableString2("¥ ${CalculateUtils.div2(item.avail_pay_amount,"1",2)}",1F,1,1.3F,1F))
        helper.setText(R.id.tv_text10, "支付状态：${TextParseUtils.getOrderPayStatuStr(item.status_pay)}")
        helper.setText(R.id.tv_text11, "派车单号：${item.pc_num}")
        helper.setText(R.id.tv_text12, "账期天数：${item.payment_days}")
        helper.setText(R.id.tv_text13, "送货地址：${item.ship_to_location}")
        helper.setText(
            R.id.tv_text14,
            if ("Y" == item.delivery_flag) "已送达" else "未送达"
        )

        // The same boolean goes to both setGone calls, so the confirm button and the checkbox
        // always change visibility together. Only a delivery_flag equal to "N", ignoring case,
        // takes the first branch; null, "Y" or any other value takes the second.
        if ("N".equals(item.delivery_flag,true)) {
            helper.setGone(R.id.bt_confirm_sended,true)
            helper.setGone(R.id.cb_checked,true)
        } else {
            helper.setGone(R.id.bt_confirm_sended,false)
            helper.setGone(R.id.cb_checked,false)
        }
        // Set on every bind because a recycled holder still shows the previous row's check state.
        helper.setChecked(R.id.cb_checked, item.isChecked)
        helper.setText(R.id.tv_text16, item.time_remain)
        helper.setText(R.id.tv_text17, item.comments)
        helper.addOnClickListener(R.id.ll_address)
        helper.addOnClickListener(R.id.bt_confirm_sended)

        helper.addOnClickListener(R.id.cb_checked)
    }

    fun getCheckedItems(): List<DriverOrderEntry>? {
        // Returns null, not an empty list, when the adapter has no data; with data but nothing
        // ticked the result is an empty list.
        if (data == null || data.size == 0) return null
        else {
            val result = arrayListOf<DriverOrderEntry>()
            for (i in data.indices) {
                if (data[i].isChecked) result.add(data[i])
            }
            return result
        }
    }
}
