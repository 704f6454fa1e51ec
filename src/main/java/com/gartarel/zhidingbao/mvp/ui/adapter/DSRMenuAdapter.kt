/*
 * Binds DSR menu entries to item_dsr_menu rows with an icon, a name and an optional count badge,
 * and registers the whole row layout for child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRMenuAdapter : BaseQuickAdapter<DSRMenuItem, BaseViewHolder>(R.layout.item_dsr_menu) {

    override fun convert(helper: BaseViewHolder, item: DSRMenuItem) {
        helper.setImageResource(R.id.iv_image_1, item.imageResouce)
        helper.setText(R.id.tv_text_name, item.menuName)

        // A null or empty count hides the badge, because setGone with false sets it gone. Any
        // other count, even "0", shows the badge with that text.
        if (item.count.isNullOrEmpty()) {
            helper.setGone(R.id.iv_badge_01, false)
        } else {
            helper.setGone(R.id.iv_badge_01, true)
            helper.setText(R.id.iv_badge_01, item.count.toString())
        }

        helper.addOnClickListener(R.id.layout_row_item)

    }
}
