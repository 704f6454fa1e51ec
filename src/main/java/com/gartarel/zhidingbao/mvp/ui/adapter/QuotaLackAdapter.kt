/*
 * Binds search-good items into rows showing the image, name, barcode suffix, ordered piece
 * quantity, a red-styled unit price and the aq_num count. The two query methods scan the adapter's
 * current data list. They report whether every item has an empty prom_header_nums or an empty
 * coupon_num respectively.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class QuotaLackAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_cart_quota_lack) {


    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(item.item_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)
        helper.setText(R.id.tv_good_name, item.item_name)
        helper.setText(R.id.tv_good_number, "条码：" + item.piece_bar_code_suffix5)

        // The quantity passes through div with divisor "1" and scale 0, while the quota figure
        // below uses scale 2.
        helper.setText(R.id.tv_num, "订购数量：" + CalculateUtils.div(item.piece_quantity, "1", 0))
        // A null or empty unit price falls back to "0.00", so div2 always receives a numeric
        // string and the row shows a zero price.
        var price = if (TextUtils.isEmpty(item.unit_price)) "0.00" else item.unit_price
        price = CalculateUtils.div2(price, "1", 2)
        val specPrice = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$price", "#E73433", 1f, 1, "#E73433", 1.2f)
        helper.setText(R.id.tv_price, specPrice)

        helper.setText(R.id.tv_kucun, "配额数量：" + CalculateUtils.div(item.aq_num, "1", 2))
    }

    // 营销皆为空
    fun pormHeaderNumIsNull(): Boolean {
        // The result starts as true, so an empty data list also yields true. The loop stops at the
        // first item whose value is non-empty.
        var isAllNull = true
        for (i in data.indices) {
            if (!TextUtils.isEmpty(data[i].prom_header_nums)) {
                isAllNull = false
                break
            }
        }
        return isAllNull
    }

    // 优惠券为空
    fun couponNumIsNull(): Boolean {
        // This is the same scan as above, applied to coupon_num; empty data yields true.
        var isAllNull = true
        for (i in data.indices) {
            if (!TextUtils.isEmpty(data[i].coupon_num)) {
                isAllNull = false
                break
            }
        }
        return isAllNull
    }
}
