/*
 * Binds promotion items in a cart dialog, each with its remark, a checkbox and, when gift levels
 * exist, a nested list of them. Tapping any nested row passes the parent promotion to
 * iGoodDetailPromotionAdapterInvoke. Check state lives in each item's isChecked, which
 * setAllPromChecked writes and isAllPromChecked reads.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<PromotionItem, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: PromotionItem)
 */
class CartDialogPromotionAdapter :
    BaseQuickAdapter<SearchGoodResponse.SearchGoodItem.PromotionItem, BaseViewHolder>(R.layout.item_cart_dialog_promotion) {

    // 点击子促销时回调所属的促销
    var iGoodDetailPromotionAdapterInvoke: ((SearchGoodResponse.SearchGoodItem.PromotionItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem.PromotionItem) {
        helper.setText(R.id.tv_text, item.promotion_remark)
        // The nested block is shown only for a non-null, non-empty gift_level_list; otherwise it
        // is hidden, so a recycled row never shows another item's levels.
        if (!(item!!.gift_level_list == null) && item!!.gift_level_list.size > 0) {
            helper.setGone(R.id.ll_sub_prom, true)
            val rl_recycler = helper.getView<RecyclerView>(R.id.rl_recycler)
            rl_recycler.layoutManager = LinearLayoutManager(mContext)
            // A fresh sub-adapter is made on every bind, so recycled rows share no sub-list state.
            val mSubAdapter = GoodDetailSubPromotionAdapter()
            rl_recycler.adapter = mSubAdapter
            mSubAdapter.setNewData(item!!.gift_level_list)
            // The listener captures this bind's item, so a tap on any gift level reports the whole
            // promotion; nothing happens when no callback is set.
            mSubAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    if (iGoodDetailPromotionAdapterInvoke != null) {
                        iGoodDetailPromotionAdapterInvoke!!(item)
                    }
                }
            })
        } else {
            helper.setGone(R.id.ll_sub_prom, false)
        }
        helper.setChecked(R.id.cb_checked, item!!.isChecked)
        // Checkbox taps go to the adapter's child-click listener; the model is not toggled here.
        helper.addOnClickListener(R.id.cb_checked)
    }

    fun setAllPromChecked(check: Boolean) {
        // An empty list is left as is, with no redraw.
        if (mData != null && mData!!.size > 0) {
            for (e in mData!!) {
                e.isChecked = check
            }
            notifyDataSetChanged()
        }
    }

    // 是否全选中
    fun isAllPromChecked(): Boolean {
        // True only for a non-empty list with no unchecked item; e.g. three items with the second
        // unchecked stop at the second and give false, and an empty list gives false.
        var flag = true
        if (mData != null && mData!!.size > 0) {
            for (e in mData!!) {
                if (!e.isChecked) {
                    flag = false
                    break
                }
            }
            notifyDataSetChanged()
        }else{
            flag=false
        }
        return flag
    }
}
