/*
 * Lists location results with their name and address, styling the first row apart from the rest.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v4.content.ContextCompat

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.location.LocationModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocationAddressAdapter : BaseQuickAdapter<LocationModel, BaseViewHolder>(R.layout.item_location_address) {

    override fun convert(helper: BaseViewHolder, item: LocationModel) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_addr, item.address)
        // The position is read at bind time. The top row shows iv_image, hides ll_dot and uses
        // public_c_text8, and every other row gets the opposite. Both branches must set all three
        // so that a recycled row loses its old state.
        if (helper.layoutPosition == 0) {
            helper.setGone(R.id.iv_image, true)
            helper.setGone(R.id.ll_dot, false)
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.public_c_text8))
        } else {
            helper.setGone(R.id.iv_image, false)
            helper.setGone(R.id.ll_dot, true)
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.public_c_text2))
        }
    }
}
