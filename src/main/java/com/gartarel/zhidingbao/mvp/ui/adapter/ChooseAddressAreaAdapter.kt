/*
 * Lists regions for address picking, with a radio button per row. Both the row and the radio
 * report taps as child clicks. setCheckedItem keeps the selection by region_num.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<RegionEntry, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: RegionEntry)
 */
class ChooseAddressAreaAdapter : BaseQuickAdapter<RegionEntry, BaseViewHolder>(R.layout.item_choose_area) {
    override fun convert(helper: BaseViewHolder, item: RegionEntry) {
        helper.setChecked(R.id.rb_checked,item.isChecked)
        helper.setText(R.id.tv_text,item.region_name);
        helper.addOnClickListener(R.id.ll_content)
        helper.addOnClickListener(R.id.rb_checked)
    }

    fun  setCheckedItem(ci: RegionEntry?) {
        // A null argument leaves every flag as it is and skips the redraw.
        if (ci == null) return
        for (i in 0 until data.size) {
            // Compares region_num ignoring case; every matching entry is checked and all others
            // are cleared, so duplicate numbers would all end up checked.
            if (data[i].region_num.equals(ci!!.region_num, ignoreCase = true)) {
                data[i].isChecked = true
            } else {
                data[i].isChecked = false
            }
        }
        notifyDataSetChanged()
    }
}
