/*
 * Shows search conditions as a multi-choice list where an entry keyed 全部 acts as select-all;
 * setCheckedItem keeps that entry and the others in step, and getAllCheckedItem collects the
 * result.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderChooseConditionMultipleAdapter : BaseQuickAdapter<OrderSearchConditionEntry, BaseViewHolder>(R.layout.item_search_order_2) {

    override fun convert(helper: BaseViewHolder, item: OrderSearchConditionEntry) {
        helper.setChecked(R.id.rb_checked, item.isChecked)
        helper.setText(R.id.tv_text, item.key)

        helper.addOnClickListener(R.id.rb_checked)
    }

    fun setCheckedItem(ci: OrderSearchConditionEntry) {
        // Toggling 全部 copies its new state to every entry, itself included, e.g. checking it
        // checks all.
        if (ci.key == "全部") {
            ci.isChecked = !ci.isChecked
            data!!.forEach {
                it.isChecked = ci.isChecked
            }
            notifyDataSetChanged()
        } else {
            // Toggling an ordinary entry then rechecks the 全部 entry: it becomes checked when the
            // scan finds no unchecked ordinary entry, and is unchecked when one turns up.
            ci.isChecked = !ci.isChecked

            var isAllChecked = true
            var allItem: OrderSearchConditionEntry? = null
            for (e in data!!) {
                if (e.key == "全部") {
                    allItem = e
                } else {
                    if (!e.isChecked) {
                        isAllChecked = false
                        break
                    }
                }
            }
            if (isAllChecked && allItem != null) {
                allItem.isChecked = true
            } else {
                allItem?.isChecked = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The result includes the 全部 entry when it is checked, so callers get it alongside the
     * ordinary ones.
     */
    fun getAllCheckedItem(): ArrayList<OrderSearchConditionEntry> {
        val items = ArrayList<OrderSearchConditionEntry>()
        data.orEmpty().forEach {
            if (it.isChecked) {
                items.add(it)
            }
        }
        return items
    }

}
