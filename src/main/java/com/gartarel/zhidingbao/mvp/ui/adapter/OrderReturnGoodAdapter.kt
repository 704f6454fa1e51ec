/*
 * Binds each product line of a return order to an item_order_return_good row. It loads the image
 * through AppImageLoader with a default placeholder, and writes the name and barcode suffix. The
 * ordered and returned quantities each pass through CalculateUtils.filterZero, and the unit price
 * is rendered as a red spannable string.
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

/**
 * 退货单-商品列表适配器
 */
class OrderReturnGoodAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_order_return_good) {
    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
        //图片
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item!!.item_img, 2), helper!!.getView<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)
        //名称
        helper!!.setText(R.id.tv_good_name, item!!.item_name)
        //条码
        helper!!.setText(R.id.tv_good_number, "条码：${item!!.piece_bar_code_suffix5}")
        //订购数量
        helper!!.setText(R.id.tv_order_num, "订购数量：${CalculateUtils.filterZero(item!!.sale_quantity)}")
        //退货数量
        helper!!.setText(R.id.tv_refund_num, "退货数量：${CalculateUtils.filterZero(item!!.quantity)}")
        val spannableString: SpannableString

        // An empty or null unit_price is replaced by "0.00" so div2 always gets a number string;
        // for example, "" becomes "0.00", and the row shows ¥ followed by div2's result.
        val format = CalculateUtils.div2(if (TextUtils.isEmpty(item!!.unit_price)) "0.00" else item.unit_price, "1", 2)
        // #E73433 is passed for both colour arguments, so the whole price text uses that one red.
        spannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$format", "#E73433", 1.0f, 1, "#E73433", 1.40f)

        helper!!.setText(R.id.tv_price, spannableString)
    }
}
