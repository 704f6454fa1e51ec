/*
 * Binds HomePageEntryV1 key brands to cards. Their width and height are computed once from the
 * screen width at construction and reapplied to each card on bind. The brand name is shown, and
 * the image is loaded through displayImageNoTransform.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.CardView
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

class HomeBrandAdapterV2() : BaseQuickAdapter<HomePageEntryV1.KeyBrandItem, BaseViewHolder>(R.layout.item_mall_home_brand) {

    private var width: Int = 0
    private var height: Int = 0

    init {
        init()
    }

    /**
     * Example: a screen width of 1080 with getDp(80) returning 240 gives width (1080 - 240) / 5 =
     * 168 and height 168 * 145 / 109 = 223, since integer division truncates.
     */
    private fun init() {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        width = (screenWidth - getDp(80)) / 5
        height = width * 145 / 109
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.KeyBrandItem) {
        helper.setText(R.id.tv_text,item.brand_name)

        val iv_image = helper.getView<ImageView>(R.id.iv_image)
        AppImageLoader.getInstance().displayImageNoTransform(item.brand_img,iv_image)

        val cv_card = helper.getView<CardView>(R.id.cv_card)
        // Requires cv_card's parent to be a LinearLayout, or the cast throws.
        val layoutParams = cv_card.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        cv_card.layoutParams = layoutParams
    }

}
