/*
 * Binds DSR tool menu entries to item_uc_menu cells with an icon and a name. It registers
 * btn_menu, so a tap reports through the item-child click listener with the row position.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRToolMenuAdapter : BaseQuickAdapter<DSRMenuItem, BaseViewHolder>(R.layout.item_uc_menu) {

    override fun convert(helper: BaseViewHolder, item: DSRMenuItem) {

        helper.setImageResource(R.id.iv_image, item.imageResouce)

        helper.setText(R.id.tv_text, item.menuName)
        helper.addOnClickListener(R.id.btn_menu)

    }
}
