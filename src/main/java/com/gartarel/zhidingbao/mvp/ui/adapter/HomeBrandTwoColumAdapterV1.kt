/*
 * Shows key brands as two image tiles per row. Width and height come once from the screen width at
 * construction. Each bind sizes ll_container, gives odd positions a small left margin and picks
 * the image loader by position. Only the first two tiles get a rounded top corner, with radius
 * getDp(8): position 0 on its top-left and position 1 on its top-right.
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

class HomeBrandTwoColumAdapterV1() : BaseQuickAdapter<HomePageEntryV1.KeyBrandItem, BaseViewHolder>(R.layout.item_mall_home_brand_two_colum_v1) {

    private var width: Int = 0
    private var height: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        init()
    }

    /**
     * Example: a screen width of 1080 with getDp(22) returning 66 gives width (1080 - 66) / 2 =
     * 507 and height 507 * 120 / 176 = 345 after integer division.
     */
    private fun init() {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        width = (screenWidth - getDp(22)) / 2
        height = width * 120 / 176
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.KeyBrandItem) {
        val position = helper.layoutPosition
        val ll_container = helper.getView<LinearLayout>(R.id.ll_container)
        val layoutParams = ll_container.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Even positions sit flush left. Odd positions get getDp(2), which separates them from
        // their neighbour.
        if (position % 2 == 0) {
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = getDp(2)
        }
        ll_container.layoutParams = layoutParams

        // Rounding depends on layoutPosition, so any item that moves into slot 0 or 1 picks up the
        // rounded corner on rebind.
        if (position == 0) {
            AppImageLoader.getInstance().displayRoundImageOnlyTopLeft(
                    item.brand_img,
                    helper.getView<ImageView>(R.id.iv_image),
                    getDp(8),
                    R.mipmap.ic_default_b)
        } else if (position == 1) {
            AppImageLoader.getInstance().displayRoundImageOnlyTopRight(
                    item.brand_img,
                    helper.getView<ImageView>(R.id.iv_image),
                    getDp(8),
                    R.mipmap.ic_default_b)
        } else {
            AppImageLoader.getInstance().displayImage(
                    item.brand_img,
                    helper.getView<ImageView>(R.id.iv_image),
                    R.mipmap.ic_default_b)
        }

    }


}
