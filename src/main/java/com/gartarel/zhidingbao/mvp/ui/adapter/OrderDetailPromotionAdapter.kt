/*
 * Binds one promotion to a row: its type name, its image with a default placeholder, its remark,
 * its activity period and a checkbox mirroring the item's isChecked flag.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderDetailPromotionAdapter : BaseQuickAdapter<OrderDetailEntry.OrderPromotionItem, BaseViewHolder>(R.layout.item_order_detail_promotion) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailEntry.OrderPromotionItem) {

        helper?.setText(R.id.tv_text1, item?.promotion_type_name)
        AppImageLoader.getInstance().displayImage(item?.promotion_img, helper?.getView<ImageView>(R.id.iv_image), R.mipmap.ic_promotion_default)
        helper?.setText(R.id.tv_text2, item?.promotion_remark)
        // The dates are joined as "start - end"; a null date appears as the text null.
        helper?.setText(R.id.tv_text3, "活动时间：" + item?.promotion_start_date + " - " + item?.promotion_end_date)
        // The checkbox state is taken from the model on every bind, so a toggle must be written
        // back to isChecked to survive rebinding; a null item throws.
        helper?.setChecked(R.id.cb_checked, item!!.isChecked)
    }
}
