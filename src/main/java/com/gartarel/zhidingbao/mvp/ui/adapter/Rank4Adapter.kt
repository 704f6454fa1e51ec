/*
 * Reuses the rank3 row layout and entry type, but fills only three cells: category name, amount
 * and amount share. Both figures are formatted with the ",##0.00" grouping pattern.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank3Entry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class Rank4Adapter : BaseQuickAdapter<BussinessRank3Entry, BaseViewHolder>(R.layout.item_bussiness_rank3) {
    override fun convert(helper: BaseViewHolder, item: BussinessRank3Entry) {
        helper.setText(R.id.tv_text1, item.category_name)
        // The amount moves into the second cell, where Rank3Adapter puts the barcode suffix.
        helper.setText(R.id.tv_text2, TextUtils.format(",##0.00").format(item.amount))
        helper.setText(R.id.tv_text3, TextUtils.format(",##0.00").format(item.amount_pct))
    }
}
