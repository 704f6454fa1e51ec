/*
 * Binds each search result's name and address into one row with no position-dependent styling, so
 * unlike the address list, every row looks alike.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.location.LocationModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocationAddressSearchAdapter : BaseQuickAdapter<LocationModel, BaseViewHolder>(R.layout.item_location_address_search) {

    override fun convert(helper: BaseViewHolder, item: LocationModel) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_addr, item.address)
    }
}
