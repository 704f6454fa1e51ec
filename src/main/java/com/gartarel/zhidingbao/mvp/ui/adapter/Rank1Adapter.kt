/*
 * Binds goods ranking entries into rows with the category name, barcode suffix, amount and amount
 * share. The two numbers use the ",##0.00" grouping pattern, which under DecimalFormat rules turns
 * 12345.6 into 12,345.60.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.BussinessGoodRankEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class Rank1Adapter : BaseQuickAdapter<BussinessGoodRankEntry, BaseViewHolder>(R.layout.item_bussiness_rank1) {
    override fun convert(helper: BaseViewHolder, item: BussinessGoodRankEntry) {
        helper.setText(R.id.tv_text1, item.category_name)
        helper.setText(R.id.tv_text2, item.piece_bar_code_suffix5)
        helper.setText(R.id.tv_text3,TextUtils.format(",##0.00").format(item.amount))
        // The share is shown with the same pattern and no percent sign.
        helper.setText(R.id.tv_text4,TextUtils.format(",##0.00").format(item.amount_pct))
    }
}
