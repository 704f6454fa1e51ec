/*
 * Shows goods with image, name, code, specification, barcode, ordered quantity, unit price and
 * stock quantity, each prefixed with its label. Two scans over the whole data list report whether
 * no item carries prom_header_nums or coupon_num.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class GoodLackAdapter: BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_cart_good_lack) {

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
        //图片
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(item.item_img, helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
        //名称
        helper.setText(com.gartarel.liduoquan.R.id.tv_good_name, item.item_name)
        //编码
        helper.setText(com.gartarel.liduoquan.R.id.tv_item_num, "编码："+item.item_num)
        //规格
        helper.setText(com.gartarel.liduoquan.R.id.tv_conversation, "规格：1*"+ CalculateUtils.filterZero(item.conversion_rate))
        //条码
        helper.setText(com.gartarel.liduoquan.R.id.tv_good_number, "条码："+item.piece_bar_code)
        //订货数量
        helper.setText(com.gartarel.liduoquan.R.id.tv_num, "订购数量："+ CalculateUtils.filterZero(item.piece_quantity))
        //单价
        var unitPrice = if (TextUtils.isEmpty(item.unit_price)) "0.00" else item.unit_price
        // A null or empty unit_price becomes "0.00" first, so div2 with divisor "1" and 2 decimals
        // always gets a number string.
        unitPrice = CalculateUtils.div2(unitPrice, "1", 2)
        // Wraps "¥" plus the price in a spannable coloured #E73433 for tv_price.
        val unitPriceStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("\u00A5" + unitPrice, "#E73433", 1f, 1, "#E73433", 1.2f)
        helper.setText(com.gartarel.liduoquan.R.id.tv_price, unitPriceStr)
        //库存数量
        helper.setText(R.id.tv_kucun, "库存数量："+CalculateUtils.filterZero((item.aq_num)))
    }

    //判断是否全部没有促销件数
    fun pormHeaderNumIsNull():Boolean{
        // Starts true and becomes false once any item has a non-empty prom_header_nums; an empty
        // list returns true.
        var isAllHave = true
        data.forEachIndexed { index, secKillSkuItem ->
            if(!TextUtils.isEmpty(data[index].prom_header_nums)){
                isAllHave = false
                // This only ends the current iteration, so later items are still visited; the
                // result is unaffected because the flag only moves from true to false.
                return@forEachIndexed
            }
        }
        return isAllHave
    }

    //判断是否全部没有优惠券件数
    fun couponNumIsNull():Boolean{
        // Same scan as pormHeaderNumIsNull but on coupon_num: true only when every item's
        // coupon_num is null or empty.
        var isAllHave = true
        data.forEachIndexed { index, secKillSkuItem ->
            if(!TextUtils.isEmpty(data[index].coupon_num)){
                isAllHave = false
                return@forEachIndexed
            }
        }
        return isAllHave
    }
}
