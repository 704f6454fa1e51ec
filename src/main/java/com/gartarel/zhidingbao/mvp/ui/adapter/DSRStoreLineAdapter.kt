/*
 * Lists the stores of a line as ranked rows with name, distance text and customer number. The rank
 * is the layout position plus one, so the first row shows 1.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRStoreLineAdapter : BaseQuickAdapter<SaleRouteEntry.CustomItem, BaseViewHolder>(R.layout.item_dg_store_line) {

    override fun convert(helper: BaseViewHolder, item: SaleRouteEntry.CustomItem) {
        // tv_text3 is hidden on every row, whatever the item holds. Only the address area is
        // registered for child clicks.
        helper.setText(R.id.tv_rank, (helper.layoutPosition + 1).toString())
                .setText(R.id.tv_text1, item.customer_name)
                .setText(R.id.tv_text2, item.distance_text)
                .setGone(R.id.tv_text3, false)
                .setText(R.id.tv_customer_num, item.customer_num)

        helper.addOnClickListener(R.id.ll_address)
    }
}
