/*
 * Binds available-detail rows to the good-customer layout, showing a one-based index, customer
 * name, ship-to location, piece quantity and a unit-price label. Each row registers a click on its
 * row area. It keeps no selection state and no callbacks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleGoodCustomerAdapter :
        BaseQuickAdapter<AvailableDetailBean, BaseViewHolder>(R.layout.item_salesrep_good_customer) {

    override fun convert(helper: BaseViewHolder?, item: AvailableDetailBean?) {
        helper!!.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            ?.addOnClickListener(R.id.layout_row_item)
            ?.setText(com.gartarel.liduoquan.R.id.iv_customer_name, item?.customer_name)
            ?.setText(R.id.iv_customer_addr, item?.ship_to_location)
            ?.setText(R.id.iv_customer_count, item?.piece_quantity)
            ?.setText(R.id.iv_total_price, "单价：¥${CalculateUtils.div2(item?.piece_price_ti, "1", 2)}")
    }
}
