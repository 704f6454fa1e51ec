/*
 * Shows each DTEntry as an image and a short name. The image comes from the dt_img address through
 * AppImageLoader, with ic_dt_default_logo passed as the placeholder resource, and the text comes
 * from dt_short_name.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustonDTAdapter : BaseQuickAdapter<DTEntry, BaseViewHolder>(R.layout.item_dt_custom){

    override fun convert(helper: BaseViewHolder, item: DTEntry) {
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(item.dt_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_dt_default_logo)

        helper.setText(R.id.tv_text, item.dt_short_name)

    }
}
