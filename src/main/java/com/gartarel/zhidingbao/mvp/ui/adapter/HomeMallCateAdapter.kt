/*
 * Binds one category per item: its name goes to the text view and its icon to the image view,
 * except that one fixed category name with no icon gets a bundled image.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeMallCateAdapter : BaseQuickAdapter<HomePageEntryV1.CategoryItem, BaseViewHolder>(R.layout.item_mall_home_cate) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.CategoryItem) {

        helper.setText(R.id.tv_text, item.category_name)

        val iv_image = helper.getView<ImageView>(R.id.iv_image)
        // Both conditions must hold. An item with a missing icon under any other name still goes
        // to the image loader with the default placeholder.
        if (item.category_icon.isNullOrEmpty() && item.category_name == "促销活动"){
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_cx)
        }else{
            AppImageLoader.getInstance().displayImage(item.category_icon, iv_image, R.mipmap.ic_default_b)
        }

    }
}
