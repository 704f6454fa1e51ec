/*
 * Lists warehouses with a checked or unchecked icon, the name, the number after a fixed prefix,
 * and alternating row backgrounds. The selection lives in each entry's isChecked flag:
 * setCheckedItem writes it and rebinds, convert draws it, and getCheckedItem reads it back.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DGWareHouseListAdapter : BaseQuickAdapter<WarehouseEntry, BaseViewHolder>(R.layout.item_dg_ware_house) {

    override fun convert(helper: BaseViewHolder, item: WarehouseEntry) {
        helper.setText(R.id.tv_text, item.warehouse_name)
        helper.setText(R.id.tv_num, "仓库编号" + item.warehouse_num)

        if (item.isChecked) {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_dsr_wh_checked)
        } else {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_dsr_wh_unchecked)
        }

        // Even layout positions get a light grey background and odd ones white, so position 0 is
        // grey and position 1 is white. Both branches set a colour, so recycled rows never keep a
        // stale stripe.
        if (helper.layoutPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#F8F8F8"))
        } else {
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#FFFFFF"))
        }

    }

    /**
     * Matches on warehouse_num rather than on object identity, so an entry taken from another list
     * still selects the matching row. If several entries share that number, all of them are
     * checked. If none match, all entries end up unchecked.
     */
    fun setCheckedItem(checkedItem: WarehouseEntry) {
        for (i in 0 until data.size) {
            if (data[i].warehouse_num == checkedItem.warehouse_num) {
                data[i].isChecked = true
            } else {
                data[i].isChecked = false
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the first checked entry in list order. Returns null when nothing is checked or the
     * list is empty.
     */
    fun getCheckedItem(): WarehouseEntry? {
        var checkedItem: WarehouseEntry? = null
        for (i in 0 until data.size) {
            if (data[i].isChecked) {
                checkedItem = data[i]
                break
            }
        }

        return checkedItem
    }
}
