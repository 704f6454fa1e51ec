/*
 * Binds sales receipt detail beans into a list of returned orders, one row per receipt. Each row
 * shows its index, order number, customer, receipt date and two amounts. The whole row is
 * registered as a child-click target. The order type badge uses the same prefix rule as the
 * receipt adapter: numbers starting "XT" or "SA" get their own image, and every other number hides
 * the badge.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleReturnedOrderAdapter : BaseQuickAdapter<SalesReceiptDetailBean, BaseViewHolder>(R.layout.item_sale_order_returned) {

    override fun convert(helper: BaseViewHolder?, item: SalesReceiptDetailBean?) {
        val pos: Int = helper!!.layoutPosition + 1
        helper.setText(R.id.iv_index, pos.toString())?.addOnClickListener(R.id.layout_row_item)
        // The amount column shows receipt_amount, while the pay flag column shows amount_ar with a
        // ¥ prefix.
        helper.setText(R.id.iv_bill_num, item?.order_num)?.setText(com.gartarel.liduoquan.R.id.iv_customer_name, item?.customer_name)?.setText(R.id.iv_order_date, item?.receipt_date)?.setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.receipt_amount, "1", 2))?.setText(R.id.iv_pay_flag, "¥" + CalculateUtils.div2(item?.amount_ar, "1", 2))
        // the order number prefix decides which type badge is shown
        when {
            item?.order_num!!.startsWith("XT") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.tui_j3x)
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            item?.order_num!!.startsWith("SA") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.diao_j3x)
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            else -> helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, false)
        }
    }
}
