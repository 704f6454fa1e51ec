/*
 * Binds one frequently ordered goods item into a row: image, the piece barcode suffix field, name,
 * spec and price. Taps on the cart icon are reported as a child click, leaving the add-to-cart
 * action to the screen that owns the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class UsualyOrderAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_usualy_order) {

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
        AppImageLoader.getInstance().displayImageNoTransform(item.item_img, helper.getView<ImageView>(R.id.iv_image))
        helper.setText(R.id.tv_good_number, item.piece_bar_code_suffix5)
        // The spec text is the piece conversion rate and the case conversion rate, each passed
        // through CalculateUtils.div with "1" and 0, joined by "*".
        helper.setText(R.id.tv_good_spec, CalculateUtils.div(item.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(item.case_conversion_rate, "1", 0))
        val unitPrice = CalculateUtils.div2(item.net_price, "1", 2)
        // The net price from div2 with "1" and 2 gets the "¥ " prefix before
        // TextUtils.genalSpanableString2 turns it into a styled span.
        val unitPriceStr = TextUtils.genalSpanableString2("¥ $unitPrice", 1f, 1, 1.2f, 1f)
        helper.setText(R.id.tv_good_price, unitPriceStr)
        helper.setText(R.id.tv_good_name, item.item_name)
        helper.addOnClickListener(R.id.iv_cart)
    }
}
