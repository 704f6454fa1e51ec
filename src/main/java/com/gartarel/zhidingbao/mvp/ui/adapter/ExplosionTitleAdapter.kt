/*
 * Shows column tabs with a title and a subtitle, and styles the one item whose isChecked flag is
 * set; setCheckedItem rewrites those flags and redraws the list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExplosionTitleAdapter :
    BaseQuickAdapter<HomePageEntryV1.ExlotionItem, BaseViewHolder>(R.layout.item_home_exlpotion_title) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.ExlotionItem) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_title, item.column_title)
        helper.setText(R.id.tv_sub_title, item.column_desc)
        // Both branches set every colour and background, so a recycled row never keeps the styling
        // of an earlier item.
        if (item.isChecked) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_title, Color.parseColor("#FF7D00"))
            helper.setTextColor(R.id.tv_sub_title, Color.parseColor("#FFFFFF"))
            helper.setBackgroundRes(R.id.tv_sub_title, R.drawable.shape_background_yellow19)
        } else {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_title, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_sub_title, Color.parseColor("#999999"))
            helper.setBackgroundRes(R.id.tv_sub_title, R.drawable.shape_background_translation)
        }
    }

    /**
     * Marks only the item at position as checked and clears all others; an out-of-range position
     * leaves none checked. notifyDataSetChanged rebinds every row, so the old and the new
     * selection both repaint.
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
