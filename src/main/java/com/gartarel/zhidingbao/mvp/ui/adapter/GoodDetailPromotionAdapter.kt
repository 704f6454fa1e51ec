/*
 * Lists a goods item's promotions, each with its remark and group name. When a promotion has gift
 * levels, a nested GoodDetailSubPromotionAdapter list shows them. Clicks on a nested row are
 * passed up through iGoodDetailPromotionAdapterInvoke together with the parent promotion.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodDetailPromotionAdapter :
    BaseQuickAdapter<SearchGoodResponse.SearchGoodItem.PromotionItem, BaseViewHolder>(R.layout.item_good_detail_promotion) {

    /**
     * Assigned by the caller; it receives the promotion whose nested gift-level row was clicked.
     * While it is null, such clicks do nothing.
     */
    var iGoodDetailPromotionAdapterInvoke: ((promItem: SearchGoodResponse.SearchGoodItem.PromotionItem) -> Unit)? =
        null

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem.PromotionItem) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, item.promotion_remark)
        // Falls back to "促销" when the group name is null or empty.
        helper.setText(
            com.gartarel.liduoquan.R.id.tv_prompt_type,
            if (TextUtils.isEmpty(item.promotion_group_name)) "促销" else item.promotion_group_name
        )

        // With at least one gift level, tv_more and ll_sub_prom are shown and iv_arrow is hidden;
        // with a null or empty list, the reverse.
        if (item.gift_level_list != null && item.gift_level_list!!.size > 0) {
            helper.setGone(R.id.tv_more, true)
            helper.setGone(R.id.ll_sub_prom, true)
            helper.setGone(com.gartarel.liduoquan.R.id.iv_arrow, false)

            val rl_recycler = helper.getView<RecyclerView>(com.gartarel.liduoquan.R.id.rl_recycler)
            // A new layout manager and sub adapter are created on each bind, so a recycled row
            // shows only the current promotion's levels.
            rl_recycler.layoutManager = LinearLayoutManager(mContext)
            val mSubAdapter = GoodDetailSubPromotionAdapter()
            rl_recycler.adapter = mSubAdapter
            mSubAdapter.setNewData(item.gift_level_list)
            // The clicked sub row's position is not used; the whole parent promotion is reported.
            mSubAdapter.setOnItemClickListener { adapter, view, position ->
                iGoodDetailPromotionAdapterInvoke?.let {
                    it(item)
                }
            }

        } else {
            helper.setGone(R.id.tv_more, false)
            helper.setGone(R.id.ll_sub_prom, false)
            helper.setGone(com.gartarel.liduoquan.R.id.iv_arrow, true)
        }
    }
}
