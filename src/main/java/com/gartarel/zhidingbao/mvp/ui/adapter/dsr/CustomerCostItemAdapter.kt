/*
 * Binds each cost bill record to one customer_cost_item_adapter row. It fills in the bill number,
 * customer, amount, date and message text, and picks a status colour and icon from the status
 * string. layout_row is registered as a child click target, so taps reach the host through the
 * adapter's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CustomerCostItemAdapter :
    BaseQuickAdapter<CustApResponse.DataListBean, BaseViewHolder>(R.layout.customer_cost_item_adapter) {

    override fun convert(helper: BaseViewHolder?, item: CustApResponse.DataListBean?) {
        helper?.apply {
            setText(R.id.tv_bill_num, item?.auto_bill_num)
            setText(R.id.tv_status, item?.status)
            // Status strings are matched exactly. Any value not in the two lists, including a null
            // status or a null item, falls to the else branch and gets the third colour with
            // ic_checked_ing.
            when (item?.status) {
                "作废", "否决", "已作废" -> {
                    setTextColor(R.id.tv_status, Color.parseColor("#FE5252"))
                    setImageResource(R.id.iv_status, R.mipmap.ic_checked_error)
                }
                "完成", "记账", "通过", "支付中" -> {
                    setTextColor(R.id.tv_status, Color.parseColor("#70C84B"))
                    setImageResource(R.id.iv_status, R.mipmap.ic_checked_pass)
                }
                else -> {
                    setTextColor(R.id.tv_status, Color.parseColor("#FF7D00"))
                    setImageResource(R.id.iv_status, R.mipmap.ic_checked_ing)
                }
            }
            setText(R.id.tv_customer_name, item?.customer_name)
            // The amount, or "0" when it is null, goes through CalculateUtils.div2 with divisor
            // "1" and scale 2 before "¥ " is put in front.
            setText(R.id.tv_amount, "¥ ${CalculateUtils.div2(item?.amount ?: "0", "1", 2)}")
            setText(R.id.tv_bill_date, item?.bill_date)
            setText(R.id.tv_new_msg, item?.new_msg)
            addOnClickListener(R.id.layout_row)
        }
    }
}
