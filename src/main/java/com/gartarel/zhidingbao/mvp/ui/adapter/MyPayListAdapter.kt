/*
 * Binds one PayItemEntry to an item_my_pay row. It maps the req_state code to a status label and
 * shows the "continue payment" area only while payment is in progress. Amounts go through
 * CalculateUtils.div by "1", and coupon details appear only when coupon_flag is "Y". Cancel and
 * continue taps go to the child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PayItemEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class MyPayListAdapter : BaseQuickAdapter<PayItemEntry, BaseViewHolder>(R.layout.item_my_pay) {

    override fun convert(helper: BaseViewHolder, item: PayItemEntry) {
        helper.setText(R.id.tv_text1, "订单编号："+item.order_num)

        // Hidden first so a recycled row cannot keep the button; only req_state "0" turns it back
        // on below.
        helper.setGone(R.id.ll_continue_pay,false)

        // This default also covers codes outside 0–3 and null: "5" shows "取消支付".
        var payStaty = "取消支付"
        if("0".equals(item.req_state,true)){
            payStaty = "支付中"
            helper.setGone(R.id.ll_continue_pay,true)
        }else if("1".equals(item.req_state,true)){
            payStaty = "支付成功"
        }else if("2".equals(item.req_state,true)){
            payStaty = "支付失败"
        }else if("3".equals(item.req_state,true)){
            payStaty = "取消支付"
        }
        helper.setText(R.id.tv_text2, payStaty)
        helper.setText(R.id.tv_text3, "支付日期："+item.req_date)
        helper.setText(R.id.tv_text4, "订单金额：¥"+CalculateUtils.div(item.amount_ar,"1",2))
        helper.setText(R.id.tv_text5, "支付金额：¥"+CalculateUtils.div(item.req_amount,"1",2))
        // Any flag other than "Y", including null, leaves just the label with no count or amount.
        if("Y".equals(item.coupon_flag,true)){
            helper.setText(R.id.tv_text6, "已用返券："+item.coupon_num+"(金额:"+item.coupon_amount+")")
        }else{
            helper.setText(R.id.tv_text6, "已用返券：")
        }
        helper.setText(R.id.tv_text7, "交易编号："+item.ips_bill_no)
        helper.setText(R.id.tv_text8, "交易时间："+item.ips_bill_time2)

        helper.addOnClickListener(R.id.bt_cancel)
        helper.addOnClickListener(R.id.bt_continue)
    }
}
