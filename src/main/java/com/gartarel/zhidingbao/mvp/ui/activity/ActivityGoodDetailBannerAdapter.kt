/*
 * Renders each banner page of the goods detail screen by loading the entry's url into the page's
 * ImageView.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.GoodBannerEntry
import com.stx.xhb.xbanner.XBanner

internal object ActivityGoodDetailBannerAdapter: XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Both casts assume the banner holds GoodBannerEntry models and ImageView pages; anything
        // else throws.
        val data = model as GoodBannerEntry
        view as ImageView
        // CENTER_INSIDE scales the image down to fit whole, without cropping.
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(data.url, view, R.mipmap.ic_good_default)
    }
}
