/*
 * Binds each bill record of the cost collection into a row. The row shows its 1-based index, bill
 * number, customer, date, formatted amount and status, with the status text colored by its value.
 * Only layout_row_item is registered for child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.annotation.SuppressLint
import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CostByBillAdapter : BaseQuickAdapter<CustapCollectBean.BillItem, BaseViewHolder>(R.layout.cost_by_bill_adapter){

    @SuppressLint("SetTextI18n", "NewApi")
    override fun convert(helper: BaseViewHolder?, item: CustapCollectBean.BillItem?) {
        // The template is evaluated only when helper is non-null, which lets helper.layoutPosition
        // be read without a safe call.
        helper?.setText(R.id.iv_index, "${(helper.layoutPosition) + 1}")
        helper?.setText(R.id.iv_bill_num, item?.auto_bill_num)
        helper?.setText(com.gartarel.liduoquan.R.id.iv_customer_name, item?.customer_name)
        helper?.setText(R.id.iv_order_date, item?.bill_date)
        // A null amount becomes "0" before div2 (divisor "1", scale 2) and moneyFormat.
        helper?.setText(R.id.iv_amount_ar, CalculateUtils.moneyFormat(CalculateUtils.div2(item?.amount ?: "0", "1", 2)))

        // Four status strings (完成, 记账, 支付中, 通过) share #70C84B, and three (作废, 已作废, 否决) share
        // #FE5252. Any other value, null included, gets #FF7D00. Every path sets a color, so a
        // reused row never keeps the previous status color.
        when(item?.status) {
            "完成" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#70C84B"))
            }
            "记账" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#70C84B"))
            }
            "支付中" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#70C84B"))
            }
            "通过" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#70C84B"))
            }
            "作废" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#FE5252"))
            }
            "已作废" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#FE5252"))
            }
            "否决" -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#FE5252"))
            }
            else -> {
                helper?.setTextColor(com.gartarel.liduoquan.R.id.tv_status, Color.parseColor("#FF7D00"))
            }
        }
        // The status text is shown as given, so a null status leaves the TextView empty.
        helper?.setText(com.gartarel.liduoquan.R.id.tv_status, item?.status)

        helper?.addOnClickListener(R.id.layout_row_item)
    }

}
