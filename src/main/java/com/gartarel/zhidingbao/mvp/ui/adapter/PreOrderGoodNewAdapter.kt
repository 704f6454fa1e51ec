/*
 * Binds a searched goods item to the same row layout as the gift rows, with extra content. The
 * image URL first goes through TextParseUtils.getQualityImageUrl with argument 2. The bar code
 * line is hidden when there is no bar code, a shortage label follows showLackLable, and the item
 * number is shown. Clicks on the item number and the bar code go to the adapter's item-child click
 * listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderGoodNewAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_pre_order_good_new) {

    private var i: Int = 0

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {

        // 商品图片
        AppImageLoader.getInstance()
                .displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_img, 2), helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)

        // 商品名称
        helper.setText(R.id.tv_good_name, item.item_name)

        // 商品条码
        if (item.piece_bar_code == null || item.piece_bar_code.length == 0)
            // A null or empty bar code makes the line invisible. Its text is still set below.
            helper.setVisible(R.id.tv_good_number, false)
        else
            helper.setVisible(R.id.tv_good_number, true)
        helper.setText(R.id.tv_good_number, "条码：${item.piece_bar_code}")

        // 商品价格等
        val unitPrice: String? = CalculateUtils.div2(if (TextUtils.isEmpty(item.unit_price)) "0.00" else item.unit_price, "1", 2)
        val unitPriceStr: SpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥${unitPrice}", "#E73433", 1.0f, 1, "#E73433", 1.4f)
        helper.setText(R.id.tv_price, unitPriceStr)

        helper.setText(R.id.tv_gg, "${CalculateUtils.filterZero(item.quantity)}${item.uom}")

        if (item.showLackLable) {
            // setGone with true shows the label and with false removes it from the layout, so it
            // appears only when showLackLable is set.
            helper.setGone(R.id.oss_title, true)
        } else {
            helper.setGone(R.id.oss_title, false)
        }

        helper.setText(R.id.tv_good_num, "编码：${item.item_num}")
        // Both code lines are child click targets, so the screen handling the adapter can act on a
        // tap on either.
        helper.addOnClickListener(R.id.tv_good_num)
        helper.addOnClickListener(R.id.tv_good_number)

    }


}
