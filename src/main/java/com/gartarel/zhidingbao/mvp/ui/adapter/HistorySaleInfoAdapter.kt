/*
 * Lists past sale records. Each row shows the order date, a price per unit picked by uomType, and
 * an order button whose clicks go to the adapter's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistorySaleInfoAdapter : BaseQuickAdapter<ItemLspBean, BaseViewHolder>(R.layout.adapter_history_sale_info) {
    // 0: piece unit, 1: case unit
    var uomType:Int = 0

    override fun convert(helper: BaseViewHolder?, item: ItemLspBean?) {
        helper?.run {
            setText(R.id.tv_order_date, item?.order_date)
            // Values other than 0 or 1 match no branch, so tv_price_info keeps whatever text the
            // recycled row held before.
            when (uomType) {
                0 -> setText(R.id.tv_price_info, "${item?.piece_price}/${item?.piece_uom}")
                1 -> setText(R.id.tv_price_info, "${item?.case_price}/${item?.case_uom}")
            }
            addOnClickListener(R.id.btn_order)
        }
    }
}
