/*
 * Shows category tabs as checkable views whose checked state and v_flag marker follow each item's
 * isChecked. setCheckedItem moves the selection and redraws the list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodTypeAdapter : BaseQuickAdapter<HomePageEntry.CategoryItem, BaseViewHolder>(R.layout.item_good_type) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntry.CategoryItem) {
        helper.setText(R.id.cb_type, item.category_name)
        helper.setChecked(R.id.cb_type, item.isChecked)
        // Taps on cb_type are reported through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.cb_type)
        if (item.isChecked) {
            helper.setVisible(R.id.v_flag, true)
        } else {
            helper.setVisible(R.id.v_flag, false)
        }
    }

    /**
     * Checks only the item at position and clears the rest; notifyDataSetChanged runs even when
     * data is empty.
     */
    fun setCheckedItem(position: Int) {
        if (data.size > 0) {
            for (i in 0 until data.size) {
                if (i == position) {
                    data[i].isChecked = true
                } else {
                    data[i].isChecked = false
                }
            }
        }
        notifyDataSetChanged()
    }

}
