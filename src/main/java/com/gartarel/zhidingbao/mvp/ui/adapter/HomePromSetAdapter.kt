/*
 * Binds one promotion set per item, loading set_img into the image view with a promotion
 * placeholder and writing set_name beside it. The adapter keeps no state of its own.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomePromSetAdapter : BaseQuickAdapter<PromSetItem, BaseViewHolder>(R.layout.item_home_prom_set) {

    override fun convert(helper: BaseViewHolder, item: PromSetItem) {
        AppImageLoader.getInstance().displayImage(item.set_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_promotion_default)
        helper.setText(R.id.tv_text, item.set_name)
    }
}
