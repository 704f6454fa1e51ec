/*
 * Binds order search results to item_search_order_good rows and reflects each order's
 * OrderItem.isChecked flag in the row checkbox. getCheckOrderIds and getOrderPayType later read
 * that flag back from the adapter's data list. Rows show order number, date, customer, status with
 * payment status, who placed the order, amount and credit status. Checkbox and print clicks are
 * registered as child clicks; isChecked is only read here, so whatever changes it must do so
 * before the two getters run.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * 查询页-列表适配器
 */
class OrderSearchAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_search_order_good) {
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        //单号
        helper!!.setText(R.id.tv_order_num, "单号：${item.order_num}")
        //日期
        helper!!.setText(R.id.tv_order_date, item.order_date)
        //客户
        helper!!.setText(R.id.tv_order_name, "客户：${item.customer_num}" + " " + item.customer_name)
        //状态
        helper!!.setText(R.id.tv_order_statu, "${item.status_name}" + " " + TextParseUtils.getOrderPayStatuStr(item.status_pay))
        //自下单
        if ("DSR".equals(item.ordered_by, true)) {
            // An ordered_by of "DSR" in any letter case shows 代下单; any other value, null included,
            // shows 自下单.
            helper!!.setText(R.id.tv_order_statu1, "代下单")//代下单
        } else {
            helper!!.setText(R.id.tv_order_statu1, "自下单")//自下单
        }
        //金额
        helper!!.setText(R.id.tv_order_price, TextUtils.genalSpanableString2("¥ ${CalculateUtils.div2(item.amount.toString(), "1", 2)}", 1.0f, 1, 1.5f, 1.0f))
        //信控状态
        helper!!.setText(R.id.tv_order_statu_credit, if (android.text.TextUtils.isEmpty(item!!.status_as_name)) "已通过" else item!!.status_as_name)

        // The checkbox is set from the stored isChecked on every bind, so a recycled row does not
        // keep another order's tick.
        helper!!.setChecked(R.id.cb_checked, item!!.isChecked)//选择
        if (TextParseUtils.isShowPrint(item.status)) {
            helper!!.setVisible(R.id.tv_print, true)//打印
        } else {
            helper!!.setVisible(R.id.tv_print, false)
        }

        // Only orders with a non-empty online_pay_flag get a visible checkbox, so only those can
        // be ticked from the row.
        if (item!!.online_pay_flag.isNullOrEmpty()) {
            helper!!.setGone(R.id.cb_checked, false)//checkBox
        } else {
            helper!!.setGone(R.id.cb_checked, true)
        }

        helper!!.addOnClickListener(R.id.cb_checked)
        helper!!.addOnClickListener(R.id.tv_print)

    }

    /**
     * 获取选择订单的id-逗号链接
     */
    public fun getCheckOrderIds(): String {
        if (data == null || data.size == 0) {
            return ""
        }
        val idsStr = StringBuilder()
        for (i in 0 until data.size) {
            if (data[i].isChecked) {
                idsStr.append(data[i].order_id)
                idsStr.append(",")
            }
        }

        var ids = ""
        // Drops the trailing comma; for example, checked ids 12 and 30 build "12,30," and return
        // "12,30". With nothing checked, the result is empty.
        if (idsStr.length > 0) ids = idsStr.toString().substring(0, idsStr.length - 1)

        return ids
    }

    /**
     * 获取选择的支付类型
     */
    public fun getOrderPayType(): String {
        if (data == null || data.size == 0) {
            return ""
        }
        // Returns the flag of the first checked order that has one; the flags of other checked
        // orders are not compared.
        for (i in 0 until data.size) {
            if (data[i].isChecked) {
                if (!data[i].online_pay_flag.isNullOrEmpty()) {
                    return data[i].online_pay_flag
                }
            }
        }
        return ""
    }
}
