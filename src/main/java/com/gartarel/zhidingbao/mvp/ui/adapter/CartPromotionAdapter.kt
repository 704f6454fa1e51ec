/*
 * Shows each promotion's remark as a single line of text; it keeps no selection and registers no
 * clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<PromotionItem, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: PromotionItem)
 */
class CartPromotionAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem.PromotionItem, BaseViewHolder>(R.layout.item_cart_promotion) {
    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem.PromotionItem) {
        // promotion_remark goes straight into tv_text with no fallback text.
        helper.setText(R.id.tv_text,item.promotion_remark)
    }
}
