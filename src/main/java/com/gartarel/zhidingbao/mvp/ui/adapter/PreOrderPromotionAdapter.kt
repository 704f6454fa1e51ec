/*
 * Lists the promotions matched to a pre-order, each with a checkbox, image, dates, explanation
 * and, for gift promotions, an expand arrow. Taps on the checkbox and gift row go to the child
 * click listener. convert only reflects item.isChecked and item.isExpand, so those flags have to
 * change on the items before a refresh shows anything new. getFXStr and getReducePrice read the
 * checked promotions from the adapter's data.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderPromotionAdapter : BaseQuickAdapter<PreOrderResponse.MatchedOrderItem, BaseViewHolder>(R.layout.item_pre_order_promotion) {
    override fun convert(helper: BaseViewHolder, item: PreOrderResponse.MatchedOrderItem) {
        helper.setText(R.id.tv_prompt_title, item.promotion_type_name)
        helper.setChecked(R.id.cb_checked, item.isChecked)

        val image = helper.getView<ImageView>(R.id.iv_image)
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(item.promotion_img, image, R.mipmap.ic_promotion_default)

        helper.setText(R.id.tv_title, item.promotion_remark)
        helper.setText(R.id.tv_sub_title, "活动时间：${item.promotion_start_date}-${item.promotion_end_date}")
        helper.setText(R.id.tv_desc, item.promotion_explain)

        helper.addOnClickListener(R.id.cb_checked)
        helper.addOnClickListener(R.id.ll_show_gift)

        val iv_gift_arrow = helper.getView<ImageView>(R.id.iv_gift_arrow)
        // Expanded shows the arrow at 0 degrees; collapsed turns it to 180 degrees.
        if (item.isExpand) {
            iv_gift_arrow.rotation = 0F
        } else {
            iv_gift_arrow.rotation = 180F
        }
        // Only an exact, case-sensitive "GIFTS" shows the arrow, while the other type checks in
        // this adapter ignore case.
        if ("GIFTS" == item.promotion_type) {
            helper.setGone(R.id.iv_gift_arrow, true)
        } else {
            helper.setGone(R.id.iv_gift_arrow, false)
        }
    }

    /**
     * Adds the cashback_amount of every checked CASHBACK promotion at scale 2, matching the type
     * regardless of case. The start value is "0", not "0.00", so an empty list or no match returns
     * "0".
     */
    fun getFXStr(): String {
        var fxStr = "0"
        if (data == null || data.size == 0) return fxStr
        for (item in data) {
            if (item.isChecked && "CASHBACK".equals(item.promotion_type, true)) {
                fxStr = CalculateUtils.add1(fxStr, item.cashback_amount, 2)
            }
        }
        return fxStr
    }

    fun getReducePrice(goodItems: List<SearchGoodResponse.SearchGoodItem>?): String {
        var reducePrice = "0.00"
        // If either list is null or empty, it returns "0.00" at once.
        if (data == null || data.size == 0) return reducePrice
        if (goodItems == null || goodItems.size == 0) return reducePrice
        // Walks the checked promotions without changing the result
        for (reduceItem in data) {
            if (reduceItem.isChecked && "PRICE".equals(reduceItem.promotion_type, true)) {
                if (reduceItem.itemDiscountList != null && reduceItem.itemDiscountList!!.size > 0) {
                    for (discountItem in reduceItem.itemDiscountList!!) {
                        for (good in goodItems) {
                            if (good.isChecked) {
                                if (discountItem.item_num.equals(good.item_num, true)) {
                                }
                            }
                        }
                    }
                }
            }
            else if (reduceItem.isChecked && "CASHBACK".equals(reduceItem.promotion_type, true)) {

            }
        }
        return reducePrice
    }


}
