/*
 * Binds each order menu entry's icon and name into the item_uc_menu_order layout, like the user
 * centre menu but with a separate row layout.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.UCOrderMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UCOrderMenuAdapter : BaseQuickAdapter<UCOrderMenuItem,BaseViewHolder>(R.layout.item_uc_menu_order){

    override fun convert(helper: BaseViewHolder, item: UCOrderMenuItem) {

        helper.setImageResource(R.id.iv_image,item.imageResouce)
        helper.setText(R.id.tv_text,item.menuName)

    }
}
