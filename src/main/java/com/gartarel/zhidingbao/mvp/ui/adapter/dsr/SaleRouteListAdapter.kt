/*
 * Lists route entries as checkable items, storing each route's checked state in its isCheck field,
 * with at most one route checked after setCheckedItem. Taps on the item go through the child-click
 * listener. setCheckedItem and setAllUnChecked change isCheck and refresh the list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SaleRouteListAdapter : BaseQuickAdapter<DSRRouteEntry, BaseViewHolder>(R.layout.item_sale_route) {

    override fun convert(helper: BaseViewHolder?, item: DSRRouteEntry?) {
        helper?.setText(R.id.iv_condition, item?.route_num)
        item?.isCheck?.let { helper?.setChecked(R.id.iv_condition, it) }
        helper?.addOnClickListener(R.id.iv_condition)
        // Applied last, so an item with a null isCheck binds as unchecked.
        helper?.setChecked(R.id.iv_condition, item?.isCheck ?: false)
    }

    /**
     * Flips the entry at position and clears every other entry, so tapping the checked route again
     * leaves none checked. An out-of-range position clears all routes, and an empty or null list
     * is left alone with no refresh.
     */
    fun setCheckedItem(position: Int) {
        val routes = mData
        routes?.takeIf { it.isNotEmpty() }?.apply {
            for ((index, item) in withIndex()) {
                if (index == position) {
                    item.isCheck = !item.isCheck
                } else {
                    item.isCheck = false
                }
            }
            notifyDataSetChanged()
        }
    }

    fun setAllUnChecked() {
        val routes = mData
        routes?.takeIf { it.isNotEmpty() }?.apply {
            for (item in routes) {
                item.isCheck = false
            }
            notifyDataSetChanged()
        }
    }
}
