/*
 * Binds category filter entries as checkable labels, with a marker image shown only on the checked
 * one; setCheckedItem keeps exactly that one entry checked and rebinds all rows.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AttentionGoodFilterAdapter :
        BaseQuickAdapter<AttentionGoodEntry.AttentionCateItem, BaseViewHolder>(R.layout.item_attention_good_filter) {

    override fun convert(helper: BaseViewHolder, item: AttentionGoodEntry.AttentionCateItem) {
        helper.setChecked(R.id.cb_text, item.isChecked)
        // Appends the count when present; for example, category "Tea" with count "12" shows
        // "Tea(12)".
        if (!TextUtils.isEmpty(item.item_count)) {
            helper.setText(R.id.cb_text, item.category_name + "(" + item.item_count + ")")
        } else {
            helper.setText(R.id.cb_text, item.category_name)
        }
        helper.setGone(com.gartarel.liduoquan.R.id.iv_image, item.isChecked)
    }

    // Single selection: only the item at position stays checked
    fun setCheckedItem(position: Int) {
        // A position outside the list leaves every entry unchecked; an empty list is left alone
        // and not refreshed.
        if (null != data && data.size > 0) {
            val j = data.size
            var i = 0
            while (i < j) {
                if (i == position) {
                    data.get(i).isChecked = true
                } else {
                    data.get(i).isChecked = false
                }
                ++i
            }
            notifyDataSetChanged()
        }
    }

}
