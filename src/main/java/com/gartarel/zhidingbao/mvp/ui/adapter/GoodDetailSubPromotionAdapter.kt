/*
 * Renders one gift level as a single line: its level, then "档.", then its description. For
 * example, level "1" and description "A" give "1档.A".
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodDetailSubPromotionAdapter :
    BaseQuickAdapter<SearchGoodResponse.SearchGoodItem.GiftLevelItem, BaseViewHolder>(R.layout.item_good_detail_sub_promotion) {

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem.GiftLevelItem) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, item.prom_level + "档." + item.prom_level_desc)
    }
}
