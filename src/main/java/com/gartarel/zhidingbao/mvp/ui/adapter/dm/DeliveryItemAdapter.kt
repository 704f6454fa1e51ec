/*
 * Binds one customer row of a delivery batch: number and name, address, order count, a one-based
 * position, a distance and an optional comment block. Clicks on the content areas, the comment
 * area and the location button are registered for the listener that the enclosing DeliveryAdapter
 * attaches. That listener finds the customer by position in its batch's customer_list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliveryItemAdapter : BaseQuickAdapter<DeliveryPcBean.CustomerListBean, BaseViewHolder>(R.layout.adapter_delivery_item) {

    override fun convert(helper: BaseViewHolder?, item: DeliveryPcBean.CustomerListBean?) {
        helper?.run {
            setText(R.id.tv_customer_name, "${item?.customer_num}  ${item?.customer_name}")
            setText(R.id.tv_customer_addr, item?.ship_to_location)
            setText(R.id.tv_order_count, "${item?.order_count}笔")
            setText(R.id.tv_index_num, "${layoutPosition.plus(1)}")
            // A distance is computed only when both coordinates parse above zero, so a zero
            // coordinate shows the fixed fallback text instead. LocationManager.getDistance
            // receives longitude first, then latitude.
            if (item?.lat?.toDouble()!! > 0 && item.lng?.toDouble()!! > 0) {
                val instance = LocationManager.getInstance()
                setText(R.id.tv_discount, instance.getDistance(item.lng?.toDouble()!!, item.lat?.toDouble()!!))
            } else {
                setText(R.id.tv_discount, "未知")
            }
            // setGone with true shows the view, so the comment block appears only when
            // bill_comments has text.
            setGone(R.id.layout_delivery_item4, !item.bill_comments.isNullOrEmpty())
            setText(R.id.tv_comment, item.bill_comments)
            addOnClickListener(R.id.layout_delivery_item1)
            addOnClickListener(R.id.layout_delivery_item2)
            addOnClickListener(R.id.layout_delivery_item3)
            addOnClickListener(R.id.layout_delivery_item4)
            addOnClickListener(R.id.btn_location)
        }
    }
}
