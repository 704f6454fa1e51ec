/*
 * Renders one refund search result per row, showing sale date and bill number, quantity with unit,
 * amount and item identifiers, and reports a tap on the whole row as a child click.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RefundSearchAdapter :
    BaseQuickAdapter<RefundItemBean, BaseViewHolder>(R.layout.adapter_refund_search) {

    override fun convert(helper: BaseViewHolder?, item: RefundItemBean?) {
        helper?.setText(
            R.id.tv_bill_num,
            item?.sale_date + "      " + item?.auto_bill_num
        )
        // The unit text ends with a slash, so a quantity of 3 with uom "box" shows "3box/".
        helper?.setText(
            R.id.tv_uom,
            item?.quantity.toString() + item?.uom + '/'
        )
        helper?.setText(R.id.tv_net_price, "¥" + item?.ta_ti)
        helper?.setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
        helper?.setText(R.id.tv_item_num, item?.item_num)
        helper?.setText(R.id.tv_item_name, item?.item_name)

        helper?.addOnClickListener(R.id.layout_item)
    }
}
