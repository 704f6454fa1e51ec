/*
 * Fills a read-only row for each ordered item in an order's detail, showing ordered and confirmed
 * quantities with the unit, unit price and line total.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderDetailGoodAdapter : BaseQuickAdapter<OrderDetailEntry.OrderGoodItem, BaseViewHolder>(R.layout.item_order_detail_good) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailEntry.OrderGoodItem) {
        // Rows are numbered from 1 by layout position, e.g. the third row starts with 3.
        helper.setText(R.id.tv_text1, "${helper.layoutPosition + 1}.条码：${item.piece_bar_code}")
        helper.setText(R.id.tv_text2, "编码：${item.item_num}")
        helper.setText(R.id.tv_text3, item.item_name)
        helper.setText(R.id.tv_text4, "单位：${item.uom}")
        helper.setText(R.id.tv_text5, "订购数量：${item.order_quantity} ${item.uom}")
        // Unit price and line amount both go through CalculateUtils.div2 by 1 at scale 2; the
        // quantities are printed as stored.
        helper.setText(R.id.tv_text6, "单价：¥${CalculateUtils.div2(item.unit_price, "1", 2)}/${item.uom}")
        helper.setText(R.id.tv_text7, "确认数量：${item.quantity} ${item.uom}")
        helper.setText(R.id.tv_text8, "小计：¥${CalculateUtils.div2(item.amount, "1", 2)}")
    }
}
