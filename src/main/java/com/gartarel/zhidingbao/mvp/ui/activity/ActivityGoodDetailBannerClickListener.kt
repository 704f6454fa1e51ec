/*
 * Banner item click handler whose body is empty, so taps on banner pages do nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View

import com.stx.xhb.xbanner.XBanner

internal object ActivityGoodDetailBannerClickListener: XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
    }
}
