/*
 * Binds one sales order per list row: each BillItemBean fills the row's text views, and its status
 * fields pick text colours and an order-type icon. Only the row container is registered for child
 * clicks, so click handling belongs to whoever listens on the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleOrderAdapterV1 : BaseQuickAdapter<SalesVolumeBean.BillItemBean, BaseViewHolder>(
    R.layout.item_salesrep_order_view
) {

    private var onCheck: ((isChecked: Boolean?, groupCheckedStr: String?, position: Int?) -> Unit)? =
        null

    override fun convert(helper: BaseViewHolder, item: SalesVolumeBean.BillItemBean?) {
        // The index is layoutPosition plus one, so the first row reads 1.
        helper.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            ?.setText(R.id.iv_bill_num, item?.auto_bill_num)
            ?.setText(R.id.iv_customer_name, item?.customer_name)
            ?.setText(R.id.iv_order_date, item?.order_date)
            ?.setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.order_amount, "1", 2))
            ?.setText(R.id.iv_status, item?.status)
            ?.setText(R.id.iv_status_as, item?.status_as)
            ?.setText(R.id.iv_pay_flag, TextParseUtils.getOrderPayStatuStr(item?.pay_flag))
            ?.setText(R.id.iv_print_flag, TextParseUtils.getOrderPrintStatuStr(item?.print_flag))
            ?.addOnClickListener(R.id.layout_row_item)

        if (item?.status_as == "PASSED") {
            helper.setTextColor(R.id.iv_status_as, Color.parseColor("#999999"))
        }
        //XT：退货；SA：调货
        if (item!!.auto_bill_num!!.startsWith("XT")) {
            helper.setImageResource(R.id.iv_order_type, R.mipmap.tui_j3x)
            helper.setGone(R.id.iv_order_type, true)

        } else if (item!!.auto_bill_num!!.startsWith("SA")) {
            helper.setImageResource(R.id.iv_order_type, R.mipmap.diao_j3x)
            helper.setGone(R.id.iv_order_type, true)
        } else {
            // The icon must be hidden explicitly because row views are recycled; otherwise a plain
            // order could keep the icon from an earlier XT or SA row.
            helper.setGone(R.id.iv_order_type, false)
        }
        // A pay_flag of "N" or "P" colours the pay text #FE5252, while any other value and null
        // both fall back to #999999. Every branch sets a colour, so a recycled row never keeps its
        // old one.
        if (item.pay_flag != null) {
            when (item.pay_flag) {
                "N", "P" -> {
                    helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#FE5252"))
                }
                else -> {
                    helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#999999"))
                }
            }
        } else {
            helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#999999"))
        }
        // This check runs last, so it sets the final colour of iv_status_as for every row.
        if ("搁置" == item.status_as) {
            helper.setTextColor(R.id.iv_status_as, Color.parseColor("#FE5252"))
        } else {
            helper.setTextColor(R.id.iv_status_as, Color.parseColor("#999999"))
        }
    }

}
