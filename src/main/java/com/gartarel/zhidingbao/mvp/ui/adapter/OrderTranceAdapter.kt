/*
 * Binds one handling record per row: the handler name after a fixed prefix, the statement name and
 * the creation date. The row at position 0 gets green dividers, a green background shape and green
 * text, and every other row gets the gray set, so the first row stands out.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderTranceEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderTranceAdapter : BaseQuickAdapter<OrderTranceEntry, BaseViewHolder>(R.layout.item_order_detail_trance) {

    override fun convert(helper: BaseViewHolder, item: OrderTranceEntry) {
        // Kotlin's string template turns a null created_name into the text null after the prefix.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1, "处理人：${item.created_name}")
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, item.statement_name_zh)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text3, item.creation_date)

        // layoutPosition is the holder's place in the RecyclerView, not an index into data. Both
        // branches set all six views, so a recycled holder never keeps the other branch's colors.
        if (helper.layoutPosition == 0) {
            helper.setBackgroundColor(R.id.v_divider1, mContext.getColor(R.color.public_c_green_3))
            helper.setBackgroundRes(R.id.v_divider2, R.drawable.shape_background_green2)
            helper.setBackgroundColor(R.id.v_divider3, mContext.getColor(R.color.public_c_green_3))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text1, mContext.getColor(R.color.public_c_green_3))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text2, mContext.getColor(R.color.public_c_green_3))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text3, mContext.getColor(R.color.public_c_green_3))
        } else {
            helper.setBackgroundColor(R.id.v_divider1, mContext.getColor(R.color.public_cp_color_gray2))
            helper.setBackgroundRes(R.id.v_divider2, R.drawable.shape_background_gray6)
            helper.setBackgroundColor(R.id.v_divider3, mContext.getColor(R.color.public_cp_color_gray2))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text1, mContext.getColor(R.color.public_cp_color_gray2))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text2, mContext.getColor(R.color.public_cp_color_gray2))
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text3, mContext.getColor(R.color.public_cp_color_gray2))
        }
    }
}
