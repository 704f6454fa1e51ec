/*
 * Fills an item_dg_custom row with a customer's number, name, mobile phone and ship-to location,
 * in that order across tv_text1 to tv_text4. Each setText returns the holder, so the calls chain
 * on one helper.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DGCustomListAdapter : BaseQuickAdapter<SaleRouteEntry.CustomItem, BaseViewHolder>(R.layout.item_dg_custom) {

    override fun convert(helper: BaseViewHolder, item: SaleRouteEntry.CustomItem) {

        helper.setText(R.id.tv_text1, item.customer_num)
                .setText(R.id.tv_text2, item.customer_name)
                .setText(R.id.tv_text3, item.phone_mobile)
                .setText(R.id.tv_text4, item.ship_to_location)


    }
}
