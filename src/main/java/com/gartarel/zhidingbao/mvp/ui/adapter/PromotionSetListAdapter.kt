/*
 * Binds each promotion set entry into a list row: it loads the set image with a default
 * placeholder, writes the set name and its date range, then fills up to three price slots and an
 * optional sale price. All optional price views are hidden first and only re-shown when this item
 * supplies data for them. Rows are recycled, so without that reset a row that once showed three
 * prices could keep stale slots. The "more" marker is driven only by whether the price list holds
 * more than three entries.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class PromotionSetListAdapter : BaseQuickAdapter<PromSetItem, BaseViewHolder>(R.layout.item_promotion_list_set) {

    override fun convert(helper: BaseViewHolder, item: PromSetItem) {
        AppImageLoader.getInstance().displayImage(item.set_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_promotion_default)
        helper.setText(R.id.tv_title, item.set_name)
        // Start and end dates are joined into one string, with the separator padded by two spaces
        // on each side.
        helper.setText(R.id.tv_time, item.start_date + "  至  " + item.end_date)
        // Reset of every optional price view before the checks below, so a recycled row shows only
        // what the current item provides.
        helper.setVisible(R.id.ll_price_promo1, false)
        helper.setVisible(R.id.ll_price_promo2, false)
        helper.setVisible(R.id.ll_price_promo3, false)
        helper.setVisible(R.id.tv_promo_price11, false)
        helper.itemView?.run {
            // Each slot checks the list size on its own. A list of two prices shows slots 1 and 2
            // and leaves slot 3 hidden. A null list counts as size 0 and shows no slot.
            if ((item.price_list?.size ?: 0) > 0) {
                helper.setVisible(R.id.ll_price_promo1, true)
                // The raw price goes through div2 with divisor "1" and scale 2 before the yen sign
                // is prefixed and the spannable styling is applied.
                findViewById<TextView>(R.id.tv_promo_price1).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.price_list!![0].price, "1", 2), 1f, 1, 1.5f, 1f)
            }
            if ((item.price_list?.size ?: 0) > 1) {
                helper.setVisible(R.id.ll_price_promo2, true)
                findViewById<TextView>(R.id.tv_promo_price2).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.price_list!![1].price, "1", 2), 1f, 1, 1.5f, 1f)
            }
            if ((item.price_list?.size ?: 0) > 2) {
                helper.setVisible(R.id.ll_price_promo3, true)
                findViewById<TextView>(R.id.tv_promo_price3).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.price_list!![2].price, "1", 2), 1f, 1, 1.5f, 1f)
            }
            // The sale price is shown as given, with no formatting, and only when it is neither
            // null nor empty.
            if (!item.sale_price.isNullOrEmpty()) {
                helper.setText(R.id.tv_promo_price11, item.sale_price)
                helper.setVisible(R.id.tv_promo_price11, true)
            }

            // The three slots above cover at most the first three prices, so the marker is toggled
            // by whether a fourth or later price exists.
            if ((item.price_list?.size ?: 0) > 3) {
                helper.setGone(R.id.tv_more, true)
            } else {
                helper.setGone(R.id.tv_more, false)
            }
        }
    }
}
