/*
 * Shows one promotion entry per row as a single text: its promotion_remark when non-empty,
 * otherwise its prom_header_num.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AttentionGoodPromAdapter :
        BaseQuickAdapter<AttentionGoodEntry.PromItem, BaseViewHolder>(R.layout.item_attention_good_prom) {

    override fun convert(helper: BaseViewHolder, item: AttentionGoodEntry.PromItem) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, if (!item.promotion_remark.isNullOrEmpty()) item.promotion_remark else item.prom_header_num)
    }
}
