/*
 * Binds sale-order entries into the item_salesrep_order_view layout as a view-only list. It has no
 * checkbox and no selection state, and it registers only the whole-row click. convert fills the
 * same fields as the selectable adapter, then sets the order-type badge and the text colours of
 * the pay and hold statuses.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleOrderAdapterV : BaseQuickAdapter<SaleOrderEntry, BaseViewHolder>(R.layout.item_salesrep_order_view) {
    private var onCheck: ((isChecked: Boolean, id: String, position: Int) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: SaleOrderEntry?) {
        //序号
        helper.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            .setText(R.id.iv_bill_num, item?.auto_bill_num)
            .setText(R.id.iv_customer_name, item?.customer_name)
            .setText(R.id.iv_order_date, item?.order_date)
            .setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.order_amount?:item?.amount_ar, "1", 2))
            .setText(R.id.iv_status, item?.status_name)
            .setText(R.id.iv_status_as, item?.status_as_name)
            .setText(R.id.iv_pay_flag, TextParseUtils.getOrderPayStatuStr(item?.pay_flag))
            .setText(R.id.iv_print_flag, TextParseUtils.getOrderPrintStatuStr(item?.print_flag))
            .addOnClickListener(R.id.layout_row_item)

        if ("PASSED" == item?.status_as) {
            helper.setTextColor(R.id.iv_status_as, Color.parseColor("#999999"))
        }

        // auto_bill_num must be non-null here. An "XT" prefix shows the return icon, "SA" shows
        // the adjustment icon, and any other value hides the badge so a recycled row drops a stale
        // icon.
        if (item?.auto_bill_num!!.startsWith("XT")) {//为销退单
            helper.setImageResource(R.id.iv_order_type,R.mipmap.tui_j3x)
            helper.setGone(R.id.iv_order_type, true)
        }else if (item?.auto_bill_num!!.startsWith("SA")) {//为销售调整单
            helper.setImageResource(R.id.iv_order_type,R.mipmap.diao_j3x)
            helper.setGone(R.id.iv_order_type, true)
        }else{
            helper.setGone(R.id.iv_order_type, false)
        }

        //设置销单付款状态字体颜色
        when (item?.pay_flag) {
            "N", "P" -> helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#FE5252"))
            else -> helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#999999"))
        }

        //设置订单搁置状态字体颜色
        when (item?.status_as_name) {
            "搁置" -> helper.setTextColor(R.id.iv_status_as, Color.parseColor("#FE5252"))
            else -> helper.setTextColor(R.id.iv_status_as, Color.parseColor("#999999"))
        }
    }

}
