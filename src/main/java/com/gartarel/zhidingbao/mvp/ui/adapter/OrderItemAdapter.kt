/*
 * Binds one order to a list row and decides which action buttons appear. Each bind resets the
 * buttons to defaults and applies per-status rules. Later checks on online payment, cancelability
 * and printability then overwrite those earlier choices, so the last write for each button wins.
 * Taps on the buttons go to the item-child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderItemAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order) {

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper?.setText(R.id.tv_order_num, "订单编号：" + item?.trans_id)
        helper?.setText(R.id.tv_order_statu, item?.status_name)
        helper?.setText(R.id.tv_order_time, item?.trans_datetime_ui)
        // The amount goes through CalculateUtils.div2 with divisor "1" and 2 as the last argument;
        // a null amount_ar arrives there as the text "null".
        helper?.setText(R.id.tv_order_amount, "￥" + CalculateUtils.div2(item?.amount_ar.toString(), "1", 2))
        // These are the defaults for a recycled row: only buy-again is visible before the status
        // rules run.
        helper.setGone(R.id.tv_pay,false)
        helper.setGone(R.id.tv_cancel,false)
        helper.setGone(R.id.tv_buy_again,true)
        helper.setGone(R.id.tv_comment,false)

        // Statuses are compared ignoring case. The cancel and pay choices made here are later
        // replaced by the status_cancelable and canPay checks; for example, WAIT_PAY with
        // status_cancelable "N" ends with cancel hidden.
        if ("SUBMIT".equals(item?.status, true)){
            helper.setGone(R.id.tv_cancel, true)
        }else if ("WAIT_PAY".equals(item?.status,true)){
            helper.setGone(R.id.tv_cancel, true)
            helper.setGone(R.id.tv_pay, true)
        }else if ("WAIT_POD".equals(item?.status,true)){

        }else if ("POD".equals(item?.status,true)){
            helper.setGone(R.id.tv_comment, true)
            // Comment is only offered for ratable orders that have not been rated yet
            if (!"Y".equals(item?.status_rate,true) && "Y".equals(item?.status_ratable,true)){
                helper.setGone(R.id.tv_comment, true)
            }else {
                helper.setGone(R.id.tv_comment, false)
            }
        }else if ("CANCEL".equals(item?.status,true)){

        }

        if (item?.online_pay_flag.isNullOrEmpty() && !(item?.online_pay_flag.equals("")) && !(item?.status_pay.equals("Y"))) {
            helper.setGone(R.id.tv_pay, true)
        } else {
            helper.setGone(R.id.tv_pay, false)
        }

        if ("Y".equals(item?.status_cancelable,true)){
            helper.setGone(R.id.tv_cancel, true)
        }else {
            helper.setGone(R.id.tv_cancel, false)
        }

        helper?.addOnClickListener(R.id.tv_pay)
        helper?.addOnClickListener(R.id.tv_cancel)
        helper?.addOnClickListener(R.id.tv_buy_again)
        helper?.addOnClickListener(R.id.tv_comment)
        helper.addOnClickListener(R.id.tv_print)

        // Print is shown only when status_printable is "Y" in any case; its click listener is
        // registered either way.
        if ("Y".equals(item?.status_printable,true)){
            helper.setGone(R.id.tv_print,true)
        }else {
            helper.setGone(R.id.tv_print, false)
        }



        // This is the final decision for tv_pay and replaces the result of the online_pay_flag
        // check above; for example, flag "1", status_pay "N" and status "WAIT_PAY" give a visible
        // pay button.
        if (canPay(item)) {
            helper.setGone(R.id.tv_pay, true)
        } else {
            helper.setGone(R.id.tv_pay, false)
        }
        helper?.setText(R.id.tv_order_custom,item?.customer_num + "  " + item?.customer_name)
    }


    /**
     * True when online_pay_flag is non-null and non-empty and the order is neither paid (status_pay
     * "Y") nor cancelled.
     */
    private fun canPay(item: OrderItem?): Boolean {
        if (item?.online_pay_flag.isNullOrEmpty() || "Y".equals(item?.status_pay) || "CANCEL".equals(item?.status, true)) {
            return false
        } else {
            return true
        }
    }
}
