/*
 * Binds one goods row of a combination (bundle) promotion from a PromSetGoodItem. The layout is
 * set up through BaseQuickAdapter, and convert fills each view from the item's fields on every
 * bind. The original price appears struck through beside the net price.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * @Description:组合促销项适配器(搭配套餐)
 */
class PromSuitItemAdapter : BaseQuickAdapter<PromSetItem.PromSetGoodItem, BaseViewHolder>(R.layout.item_prom_suit_good) {

    private var i: Int = 0

    override fun convert(helper: BaseViewHolder, item: PromSetItem.PromSetGoodItem) {
        // The image URL first goes through TextParseUtils.getQualityImageUrl with argument 2,
        // while the gift adapters pass item_img unchanged.
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                TextParseUtils.getQualityImageUrl(item.item_img, 2),
                helper.getView(R.id.iv_image),
                R.mipmap.ic_good_default)
        helper.setText(R.id.tv_good_name, item.item_name)
        helper.setText(R.id.tv_good_number, "条码：" + item.piece_bar_code)
        helper.setText(R.id.tv_gg, "数量：" + CalculateUtils.filterZero(item.quantity) + item.uom)
        helper.setText(R.id.tv_good_num, "编码：" + item.item_num)
        // net_price goes through CalculateUtils.div2 with divisor "1" and 2 digits before the yuan
        // sign is added and the text is styled.
        helper.setText(R.id.tv_price, TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.net_price, "1", 2),
                1f, 1, 1.5f, 1.5f))

        // 原价
        if (item.sale_price.isNullOrEmpty()) {
            // setVisible(false) makes the view INVISIBLE, so it keeps its space in the layout
            // instead of collapsing.
            helper.setVisible(R.id.tv_old_price, false)
        } else {
            helper.setVisible(R.id.tv_old_price, true)
            helper.setText(R.id.tv_old_price, "¥" + item.sale_price)
        }
        val itemOldPrice = helper.getView<TextView>(R.id.tv_old_price)
        // The flags are applied on every bind, even when the view is hidden. Each assignment
        // replaces all paint flags rather than adding to them.
        itemOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中画线
        itemOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中画线 + 去除锯齿
    }
}
