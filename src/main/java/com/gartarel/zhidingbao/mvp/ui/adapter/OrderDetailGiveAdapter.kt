/*
 * Fills a read-only row for each gift item in an order's detail, with barcode, code, name, unit,
 * pack size and quantity; no click listeners are registered.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderDetailGiveAdapter : BaseQuickAdapter<OrderDetailEntry.OrderGiveItem, BaseViewHolder>(R.layout.item_order_detail_give) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailEntry.OrderGiveItem) {
        helper.setText(R.id.tv_text1, "条码：${item.piece_bar_code}")
        helper.setText(R.id.tv_text2, "编码：${item.item_num}")
        helper.setText(R.id.tv_text3, item.item_name)
        helper.setText(R.id.tv_text4, "单位：${item.uom}")
        // The pack size reads conversion_rate, passed through CalculateUtils.div by 1 at scale 0,
        // then *, then case_conversion_rate through CalculateUtils.filterZero.
        helper.setText(R.id.tv_text5, "规格：${CalculateUtils.div(item.conversion_rate, "1", 0)}*${CalculateUtils.filterZero(item.case_conversion_rate)}")
        helper.setText(R.id.tv_text6, "数量：${item.quantity}")
    }
}
