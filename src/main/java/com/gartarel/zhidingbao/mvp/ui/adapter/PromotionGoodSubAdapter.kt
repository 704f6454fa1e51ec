/*
 * Binds substitute items in the nested list of a promotion row. It uses the same layout logic as
 * the outer row, but with only three price tiers and no nested list or expand toggle. It also
 * hides the divider under the last row. Clicks are registered only on the cart icon. The outer
 * PromotionGoodAdapter attaches the listeners that forward those clicks and row taps.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * Created fresh for every outer row bind, so its data is just that row's substitute_item_list.
 */
class PromotionGoodSubAdapter : BaseQuickAdapter<PromotionEntry.PromotionEntryItem, BaseViewHolder>(R.layout.item_promotion_good_sub) {
    override fun convert(helper: BaseViewHolder, item: PromotionEntry.PromotionEntryItem) {
        var entry = item
        AppImageLoader.getInstance().displayRoundImage(TextParseUtils.getQualityImageUrl(entry.item_img, 2), helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_image), 3, R.mipmap.ic_good_default)
        // Only "Y", in any letter case, shows the must-buy tag; null or anything else hides it.
        if ("Y".equals(entry.must_buy, ignoreCase = true)) helper.setGone(com.gartarel.liduoquan.R.id.tv_text1, true) else helper.setGone(com.gartarel.liduoquan.R.id.tv_text1, false)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, entry.item_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text3, "规格：" + CalculateUtils.div(entry.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(entry.case_conversion_rate, "1", 0))

        //普通商品类型
        helper.setGone(R.id.ll_container_nomal, true)
        // Defaults to regular-price mode; any non-empty tier price below switches to the promotion
        // block and shows the struck-through original price.
        helper.setGone(R.id.tv_price_nomal2, false)
        helper.setText(R.id.tv_price_nomal1, TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(entry.unit_price, "1", 2), 1f, 1, 1.5f, 1.5f))
        helper.setText(R.id.tv_num_nomal1, "/每" + entry.min_order_quantity + entry.uom + "起订")
        var mTvPriceNomal2 = helper.getView<TextView>(R.id.tv_price_nomal2)
        mTvPriceNomal2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // This assignment replaces all earlier paint flags, leaving strike-through and
        // anti-aliasing only.
        mTvPriceNomal2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG
        mTvPriceNomal2.text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(entry.unit_price, "1", 2) + "/" + entry.uom, 1f, 1, 1.1f, 1.1f)
        helper.setText(R.id.tv_qr_code, "条码：" + entry.piece_bar_code)

        // Registered so the outer adapter's child-click callback can turn a cart tap into
        // onClickAddCart for this substitute.
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_cart)
        // The container and all three tier rows are reset before the tier checks, so a recycled
        // row never keeps a previous item's tiers.
        helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo1, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo2, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo3, false)
        // Tiers are checked separately. An item with only price2 set shows tier 2 alone, with
        // tiers 1 and 3 left hidden.
        if (!android.text.TextUtils.isEmpty(entry.price)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo1, true)
            helper.setText(R.id.tv_price_promo1, "¥" + CalculateUtils.div2(entry.price, "1", 2))
            helper.setText(R.id.tv_num_promo1, "每" + entry.min_order_quantity + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price2)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo2, true)
            helper.setText(R.id.tv_price_promo2, "¥" + CalculateUtils.div2(entry.price2, "1", 2))
            helper.setText(R.id.tv_num_promo2, "每" + entry.min_order_quantity2 + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price3)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo3, true)
            helper.setText(R.id.tv_price_promo3, "¥" + CalculateUtils.div2(entry.price3, "1", 2))
            helper.setText(R.id.tv_num_promo3, "每" + entry.min_order_quantity3 + entry.uom + "起订")
        }

        //分割线显示
        val position = helper.layoutPosition
        // The divider is hidden only after the last row. With three substitutes, positions 0 and 1
        // show it and position 2 hides it.
        if (position == data.size - 1) helper.setGone(R.id.v_divider1, false) else helper.setGone(R.id.v_divider1, true)
    }
}
