/*
 * Shows store search results with name, address and customer number. It registers the choose
 * button, so a tap on the button reaches the item-child click listener rather than the row click.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRSearchStoreAdapter : BaseQuickAdapter<SaleRouteEntry.CustomItem, BaseViewHolder>(R.layout.item_dg_store_search) {

    override fun convert(helper: BaseViewHolder, item: SaleRouteEntry.CustomItem) {
        helper.setText(R.id.tv_store_name, item.customer_name)
                .setText(R.id.tv_store_address, item.ship_to_location)
                .setText(R.id.tv_store_num, item.customer_num)

        helper.addOnClickListener(R.id.tv_choose)
    }
}
