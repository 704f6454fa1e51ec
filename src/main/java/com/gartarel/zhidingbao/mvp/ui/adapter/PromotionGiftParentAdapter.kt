/*
 * Binds one promotion tier: a heading plus a nested PromotionGiftAdapter listing the tier's gifts
 * from item_list. The listener reaches the child in two ways. It is copied into the child adapter
 * when the row is bound, and the child's row-click handler reads this adapter's field when the
 * click happens. So setiOnPromotionGoodAddListener should be called before rows bind for the
 * child's own substitute clicks to see it.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnPromotionGoodAddListener
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @Description:促销礼品适配器(限时赠品)的父级item
 */
class PromotionGiftParentAdapter : BaseQuickAdapter<PromotionEntry.PromotionGetItem, BaseViewHolder>
(R.layout.item_promotion_gift_parent) {

    private var iOnPromotionGoodAddListener: IOnPromotionGoodAddListener? = null

    override fun convert(helper: BaseViewHolder, item: PromotionEntry.PromotionGetItem) {
        // With no description, the heading is built from amount. For example, amount 100 gives
        // "(金额≥100)赠送如下商品".
        if (item.prom_level_desc.isNullOrEmpty()) {
            helper.setText(R.id.tv_amount, "(金额≥" + item.amount + ")赠送如下商品")
        } else {
            helper.setText(R.id.tv_amount, item.prom_level_desc)
        }
        val layoutManager = LinearLayoutManager(mContext)
        val recyclerSub = helper.getView<RecyclerView>(R.id.rl_recycler_sub)
        recyclerSub.layoutManager = layoutManager
        // A new child adapter is created on every bind of the tier row.
        val promotionGiftAdapter = PromotionGiftAdapter()
        promotionGiftAdapter.setiOnPromotionGoodAddListener(iOnPromotionGoodAddListener)
        recyclerSub.adapter = promotionGiftAdapter
        promotionGiftAdapter.setNewData(item.item_list)

        promotionGiftAdapter.setOnItemClickListener { adapter, view, position ->
            if (iOnPromotionGoodAddListener != null) {
                // The position comes from the child adapter, so it indexes that tier's item_list.
                iOnPromotionGoodAddListener!!.onClickItem(promotionGiftAdapter.getItem(position) as PromotionEntry.PromotionEntryItem)
            }
        }
    }

    /**
     * Only affects tier rows bound after this call and clicks made after it.
     */
    fun setiOnPromotionGoodAddListener(iOnPromotionGoodAddListener: IOnPromotionGoodAddListener?) {
        this.iOnPromotionGoodAddListener = iOnPromotionGoodAddListener
    }
}
