/*
 * Shows each delivery-method option of the order-submission page as one item_order_payment row,
 * using only the item's text.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 提交订单页-送货方式资源
 */
class OrderShipAdapter : BaseQuickAdapter<PreOrderNewResponse.ShipItem, BaseViewHolder>(R.layout.item_order_payment) {
    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.ShipItem) {
        helper.setText(R.id.tv_name, item.text)
    }

}
