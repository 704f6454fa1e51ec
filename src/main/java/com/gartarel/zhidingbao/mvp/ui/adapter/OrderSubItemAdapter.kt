/*
 * Binds each order of a special-price plan to an item_subject_order row and decides which action
 * buttons (pay, cancel, buy again, comment, print) appear. convert first hides every button except
 * buy-again. It then lets the status, status_cancelable, status_printable and finally canPay
 * override visibility, so later checks win over earlier ones. All five buttons are registered as
 * child clicks whether visible or not.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * 特价方案-订单明细适配器
 */
class OrderSubItemAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_subject_order) {
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper!!.setText(R.id.tv_order_num, item.trans_id)
        helper!!.setText(R.id.tv_order_statu, item.status_name)//状态
        helper!!.setText(R.id.tv_order_time, item.trans_datetime_ui)//日期
        helper!!.setText(R.id.tv_order_amount, CalculateUtils.div2(item.amount_ar.toString(), "1", 2))//金额

        // Each button is reset here because rows are recycled; without this, a row could keep the
        // buttons of the previous order.
        helper!!.setGone(R.id.tv_pay, false)
        helper!!.setGone(R.id.tv_cancel, false)
        helper!!.setGone(R.id.tv_buy_again, true)
        helper!!.setGone(R.id.tv_comment, false)

        // The tv_cancel and tv_pay values set in this chain are later overwritten by the
        // status_cancelable and canPay checks, so only the tv_comment choice from here reaches the
        // screen.
        if ("SUBMIT".equals(item.status, true)) {
            helper!!.setGone(R.id.tv_cancel, true)
        } else if ("WAIT_PAY".equals(item.status, true)) {
            helper!!.setGone(R.id.tv_cancel, true)
            helper!!.setGone(R.id.tv_pay, true)
        } else if ("WAIT_POD".equals(item.status, true)) {
            //待交易完成
        } else if ("POD".equals(item.status, true)) {
            //交易完成
            helper!!.setGone(R.id.tv_comment, true)
            // For a completed order, the comment button stays only when status_rate is not "Y" and
            // status_ratable is "Y", both compared ignoring case.
            if ("Y".equals(item.status_rate, true)) {
                //已评论
                helper!!.setGone(R.id.tv_comment, false)
            } else {
                //待评论
                if ("Y".equals(item.status_ratable, true)) {
                    helper!!.setGone(R.id.tv_comment, true)
                } else {
                    helper!!.setGone(R.id.tv_comment, false)
                }
            }
        } else if ("CANCEL".equals(item.status, true)) {
            //已取消
        }

        //是否可以支付
        if (item.online_pay_flag.isNullOrEmpty() && item.online_pay_flag != "" && "Y" != item.status_pay) {
            helper!!.setGone(R.id.tv_pay, true)
        } else {
            helper!!.setGone(R.id.tv_pay, false)
        }

        //取消
        if ("Y".equals(item.status_cancelable, true)) {
            helper!!.setGone(R.id.tv_cancel, true)
        } else {
            helper!!.setGone(R.id.tv_cancel, false)
        }


        helper!!.addOnClickListener(R.id.tv_pay)//支付
        helper!!.addOnClickListener(R.id.tv_cancel)//取消
        helper!!.addOnClickListener(R.id.tv_buy_again)//加入采单
        helper!!.addOnClickListener(R.id.tv_comment)//评论
        helper!!.addOnClickListener(R.id.tv_print)//打印

        // tv_print visibility follows status_printable only; nothing else in convert touches it.
        if ("Y".equals(item.status_printable, true)) {
            helper!!.setGone(R.id.tv_print, true)
        } else {
            helper!!.setGone(R.id.tv_print, false)
        }

        // This check runs last, so tv_pay shows exactly when online_pay_flag is non-empty and the
        // order is neither paid nor cancelled.
        if (canPay(item)) {
            helper!!.setGone(R.id.tv_pay, true)
        } else {
            helper!!.setGone(R.id.tv_pay, false)
        }
        helper!!.setText(R.id.tv_order_custom, item.customer_name.toString())
    }

    /**
     * 检查这个订单是否拥有在线购买的功能
     */
    private fun canPay(item: OrderItem): Boolean {
        // Null or empty flag means the order has no online payment; a paid or cancelled one has none left.
        if (item.online_pay_flag.isNullOrEmpty() || "Y".equals(item.status_pay) || "CANCEL".equals(item.status, true)) {
            return false
        } else {
            // For example, a non-empty flag with status_pay "N" and status "WAIT_PAY" returns
            // true; status_pay is compared case-sensitively, while status ignores case.
            return true
        }
    }
}
