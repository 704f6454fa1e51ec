/*
 * Shows search conditions as a single-choice list of radio buttons labelled with each entry's key,
 * with taps on the button passed to the host as child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderChooseConditionAdapter : BaseQuickAdapter<OrderSearchConditionEntry, BaseViewHolder>(R.layout.item_search_order) {

    override fun convert(helper: BaseViewHolder, item: OrderSearchConditionEntry) {
        helper.setChecked(R.id.rb_checked, item.isChecked)
        helper.setText(R.id.tv_text, item.key)

        helper.addOnClickListener(R.id.rb_checked)
    }

    /**
     * Checks every entry whose key equals ci's key ignoring case and clears the rest, then redraws
     * all rows.
     */
    fun setCheckedItem(ci: OrderSearchConditionEntry) {
        data.indices.forEach {
            data[it].isChecked = data[it].key.equals(ci.key, true)
        }
        notifyDataSetChanged()
    }
}
