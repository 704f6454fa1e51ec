/*
 * Shows shipping dates as checkable rows and keeps the checked state in the entries themselves, so
 * the choice survives rebinding. Both setCheckedItem overloads uncheck every other entry and
 * refresh, and getCheckItem returns the first checked entry or null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.ShipDateEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PreOrderSendDataAdapter : BaseQuickAdapter<ShipDateEntry, BaseViewHolder>(R.layout.item_pre_order_send_date) {
    override fun convert(helper: BaseViewHolder, item: ShipDateEntry) {
        helper.setText(R.id.cb_date, "${item.dateStr} [${item.weekStr}]")
        helper.setChecked(R.id.cb_date, item.isChecked)
        helper.addOnClickListener(R.id.cb_date)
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
     * Matches on dateStr, so every entry sharing that date string ends up checked. A null entry
     * returns without touching the list or refreshing.
     */
    fun setCheckedItem(entry: ShipDateEntry?) {
        if (entry == null) return
        data.forEach {
            if (entry.dateStr == it.dateStr) {
                it.isChecked = true
            } else {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckItem(): ShipDateEntry? {
        data.forEach {
            if (it.isChecked) {
                return it
            }
        }
        return null
    }


}
