/*
 * Binds a gift goods option to a display-only row: the image with a placeholder, the name, the bar
 * code, the unit price, and the quantity with its unit. It registers no click listeners and
 * changes no item.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderGoodGiftAdapter : BaseQuickAdapter<PreOrderNewResponse.PreOrderOptionGoodItem, BaseViewHolder>(R.layout.item_pre_order_good_new) {

    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.PreOrderOptionGoodItem) {

        // 商品图片
        AppImageLoader.getInstance()
                .displayImageCenterInsideWithPlaceHolder(item.item_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)

        // 商品名称
        helper.setText(R.id.tv_good_name, item.item_name)

        // 商品条码
        helper.setText(R.id.tv_good_number, "条码：${item.piece_bar_code}")

        // 商品价格等
        val unitPrice: String? = CalculateUtils.div2(if (TextUtils.isEmpty(item.unit_price)) "0.00" else item.unit_price, "1", 2)
        // An empty unit_price is replaced by "0.00" before it is formatted at 2 decimals, so the
        // price line always has a value.
        val unitPriceStr: SpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥${unitPrice}", "#E73433", 1.0f, 1, "#E73433", 1.4f)
        helper.setText(R.id.tv_price, unitPriceStr)

        // The quantity goes through filterZero and the unit is appended directly after it.
        helper.setText(R.id.tv_gg, "${CalculateUtils.filterZero(item.quantity)}${item.uom}")

    }


}
