/*
 * Renders home-page category entries as an icon, loaded through AppImageLoader with
 * ic_good_default as placeholder, together with the category name.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodItemAdapter : BaseQuickAdapter<HomePageEntry.CategoryItem, BaseViewHolder>(R.layout.item_good_item) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntry.CategoryItem) {
        AppImageLoader.getInstance().displayImage(item.category_icon, helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, item.category_name)
    }
}
