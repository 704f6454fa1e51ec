/*
 * Binds one substitute gift row inside a gift's foldable list. It shows image, gift quantity,
 * name, spec, a fixed ¥0.00 price and barcode. It also hides the divider under the last row of its
 * list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * @Description:促销礼品适配器(限时赠品)的替换品
 */
class PromotionGiftSubAdapter : BaseQuickAdapter<PromotionEntry.PromotionEntryItem, BaseViewHolder>
(R.layout.item_promotion_gift_sub) {

    override fun convert(helper: BaseViewHolder, item: PromotionEntry.PromotionEntryItem) {
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                item.item_img,
                helper.getView(R.id.iv_image),
                R.mipmap.ic_good_default)
        helper.setText(R.id.tv_gift_num, "赠送数量：" + CalculateUtils.filterZero(item.quantity) + item.uom)
        helper.setText(R.id.tv_text2, item.item_name)
        // The spec reads piece_conversion_rate * case_conversion_rate, and each value goes through
        // CalculateUtils.div with divisor "1" and 0 digits.
        helper.setText(R.id.tv_text3, "规格：" + CalculateUtils.div(item.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(item.case_conversion_rate, "1", 0))
        helper.setText(R.id.tv_price_nomal1, TextUtils.genalSpanableString2("¥0.00", 1f, 1, 1.5f, 1.5f))
        helper.setText(R.id.tv_qr_code, "条码：" + item.piece_bar_code)
        // For example, in a list of 3 substitutes, positions 0 and 1 keep the divider and position
        // 2 drops it. Both branches set visibility so a recycled holder is reset.
        val position = helper.layoutPosition
        if (position == mData.size - 1) {
            helper.setGone(R.id.v_divider1, false)
        } else {
            helper.setGone(R.id.v_divider1, true)
        }
    }
}
