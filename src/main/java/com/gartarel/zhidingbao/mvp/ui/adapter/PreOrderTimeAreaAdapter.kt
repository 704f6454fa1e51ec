/*
 * Shows delivery time slots as checkable rows and keeps the checked state in the entries
 * themselves, so the choice survives rebinding. Both setCheckedItem overloads uncheck every other
 * entry and refresh, and getCheckItem returns the first checked entry or null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.ShipTimeAreaEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PreOrderTimeAreaAdapter : BaseQuickAdapter<ShipTimeAreaEntry, BaseViewHolder>(R.layout.item_pre_order_time_area) {
    override fun convert(helper: BaseViewHolder, item: ShipTimeAreaEntry) {
        helper.setText(R.id.cb_time, item.areaStr)
        helper.setChecked(R.id.cb_time, item.isChecked)
        helper.addOnClickListener(R.id.cb_time)
    }

    /**
     * A position outside the list leaves no entry checked.
     */
    fun setCheckedItem(position: Int) {
        data.forEachIndexed { index, entry ->
            if (index == position) {
                entry.isChecked = true
            } else {
                entry.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Matches on areaStr, so every entry sharing that slot text ends up checked. A null entry
     * returns without touching the list or refreshing.
     */
    fun setCheckedItem(entry: ShipTimeAreaEntry?) {
        if (entry == null) return
        data.forEach {
            if (entry.areaStr == it.areaStr) {
                it.isChecked = true
            } else {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckItem(): ShipTimeAreaEntry? {
        data.forEach {
            if (it.isChecked) {
                return it
            }
        }
        return null
    }
}
