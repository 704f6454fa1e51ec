/*
 * Renders promotional set items as an image, loaded with ic_promotion_default as placeholder, next
 * to the set name.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodTypeSetAdapter : BaseQuickAdapter<PromSetItem, BaseViewHolder>(R.layout.item_good_type_set) {

    /**
     * Optional callback taking a PromSetItem; it is null until a caller assigns it.
     */
    var iOnGoodTypeSetBlock: ((setItem: PromSetItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: PromSetItem) {
        AppImageLoader.getInstance().displayImage(item.set_img, helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_promotion_default)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, item.set_name)
    }
}
