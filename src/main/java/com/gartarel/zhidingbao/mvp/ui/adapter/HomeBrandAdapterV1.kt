/*
 * Shows key brands as image-only tiles, three per row by width. Tile width and height are computed
 * once at construction from the screen width. Each bind applies them to ll_container, sets a left
 * margin by position and loads brand_img with ic_default_b as the placeholder.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

class HomeBrandAdapterV1() : BaseQuickAdapter<HomePageEntryV1.KeyBrandItem, BaseViewHolder>(R.layout.item_mall_home_brand_v1) {

    private var width: Int = 0
    private var height: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        init()
    }

    /**
     * Example: with a screen width of 1080 and getDp(24) returning 72, width = (1080 - 72) / 3 =
     * 336 and height = 336 * 120 / 117 = 344 after integer division.
     */
    private fun init() {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        width = (screenWidth - getDp(24)) / 3
        height = width * 120 / 117
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.KeyBrandItem) {
        val position = helper.layoutPosition
        val ll_container = helper.getView<LinearLayout>(R.id.ll_container)
        val layoutParams = ll_container.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Positions 0, 3, 6 and so on get no left margin, and the rest get getDp(2), so the margin
        // only separates tiles within a group of three.
        if (position % 3 == 0) {
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = getDp(2)
        }
        ll_container.layoutParams = layoutParams

        AppImageLoader.getInstance().displayImage(
                item.brand_img,
                helper.getView<ImageView>(R.id.iv_image),
                R.mipmap.ic_default_b)
    }


}
