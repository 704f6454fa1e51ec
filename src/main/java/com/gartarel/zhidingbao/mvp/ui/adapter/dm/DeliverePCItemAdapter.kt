/*
 * Binds one order line into a delivery list row, tolerating a null holder or null item.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliverePCItemAdapter : BaseQuickAdapter<SalesOrderBean.ItemListBean, BaseViewHolder>(R.layout.adapter_delivered_pc_item) {

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.ItemListBean?) {
        helper?.apply {
            // layoutPosition is zero-based, so the first row shows "1".
            setText(R.id.iv_index, (layoutPosition+1).toString())
            setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            setText(R.id.tv_item_num, item?.item_num)
            setText(R.id.tv_item_name, item?.item_name)
            // Quantity and unit run together, so 3 and "箱" give "3箱"; a null item shows
            // "nullnull".
            setText(R.id.tv_order_quantity, "${item?.quantity}${item?.uom}")
            // A null production date shows as empty text instead of "null".
            setText(R.id.tv_date, if (item?.production_date == null) "" else item?.production_date)
        }
    }
}
