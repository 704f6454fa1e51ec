/*
 * Lists sales routes as checkboxes whose checked state comes from each RouteItem's isChecked flag.
 * A tap on a checkbox is reported as a child click. setCheckedItem keeps at most one route
 * checked.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DGRouteListAdapter : BaseQuickAdapter<SaleRouteEntry.RouteItem, BaseViewHolder>(R.layout.item_dg_route) {

    override fun convert(helper: BaseViewHolder, item: SaleRouteEntry.RouteItem) {

        helper.setText(R.id.cb_route, item.route_name)
        helper.setChecked(R.id.cb_route, item.isChecked)
        helper.addOnClickListener(R.id.cb_route)

    }

    /**
     * Checks only the row at position and clears every other row. It then rebinds all rows,
     * because convert reads isChecked. With 3 routes and position 1, rows 0 and 2 end up
     * unchecked. A position outside the list leaves every route unchecked.
     */
    fun setCheckedItem(position: Int) {
        for (i in 0 until data.size) {
            if (i == position) {
                data[i].isChecked = true
            } else {
                data[i].isChecked = false
            }
        }

        notifyDataSetChanged()
    }
}
