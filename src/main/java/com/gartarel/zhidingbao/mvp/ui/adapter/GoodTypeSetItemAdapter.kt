/*
 * Binds each promotion-set goods entry to a row by loading item_img into iv_image, with
 * ic_good_default as the placeholder image, and showing item_name in tv_text; it holds no state of
 * its own between binds.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodTypeSetItemAdapter : BaseQuickAdapter<PromSetItem.PromSetGoodItem, BaseViewHolder>(R.layout.item_good_type_set_item) {
    override fun convert(helper: BaseViewHolder, item: PromSetItem.PromSetGoodItem) {
        AppImageLoader.getInstance().displayImage(item.item_img,
                helper.getView(R.id.iv_image),
                R.mipmap.ic_good_default)

        helper.setText(R.id.tv_text, item.item_name)
    }
}
