/*
 * Binds rank entries into three text cells holding category_num, the barcode suffix and
 * order_times. Each value is passed to setText as is, with no number formatting.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank3Entry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class Rank3Adapter : BaseQuickAdapter<BussinessRank3Entry, BaseViewHolder>(R.layout.item_bussiness_rank3) {
    override fun convert(helper: BaseViewHolder, item: BussinessRank3Entry) {
        helper.setText(R.id.tv_text1, item.category_num)
        helper.setText(R.id.tv_text2, item.piece_bar_code_suffix5)
        helper.setText(R.id.tv_text3, item.order_times)
    }
}
