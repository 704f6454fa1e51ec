/*
 * Binds each gift goods line inside a promotion block: a 1-based index within that block, then
 * item number, piece bar code, name, warehouse and quantity.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderGiftItemAdapter : BaseQuickAdapter<SalesOrderBean.ItemListBean,
        BaseViewHolder>(R.layout.item_salesrep_order_gift_item) {
    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.ItemListBean?) {
        val position: Int? = helper?.layoutPosition?.plus(1)
        helper?.apply {
            setText(R.id.iv_index, position.toString())
            setText(R.id.tv_item_num, item?.item_num)
            setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            setText(R.id.tv_item_name, item?.item_name)
            // Warehouse number and name are joined by one space into a single text view.
            setText(R.id.tv_warehourse, "${item?.warehouse_num} ${item?.warehouse_name}")
            setText(R.id.tv_quantity, item?.quantity)

        }

    }


}
