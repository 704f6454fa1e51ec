/*
 * Binds each user centre menu entry's icon resource and name into the item_uc_menu layout, and
 * sets up no click handling of its own.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.UCMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UCMenuAdapter : BaseQuickAdapter<UCMenuItem,BaseViewHolder>(R.layout.item_uc_menu){

    override fun convert(helper: BaseViewHolder, item: UCMenuItem) {


        helper.setImageResource(R.id.iv_image,item.imageResouce)
        helper.setText(R.id.tv_text,item.menuName)

    }
}
