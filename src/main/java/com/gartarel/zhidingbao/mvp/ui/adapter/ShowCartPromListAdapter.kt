/*
 * Fills each row of the cart promotion list from one discount item: the promotion group name, a
 * description line and the discount text, each set directly into its TextView.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShowCartPromListAdapter :
    BaseQuickAdapter<CartPromResponse.CartPromDiscountItem, BaseViewHolder>(R.layout.item_mall_cart_show_prom_list) {

    override fun convert(helper: BaseViewHolder, item: CartPromResponse.CartPromDiscountItem) {
        helper.itemView.let {
            it.findViewById<TextView>(R.id.tv_text_cu).text = item.promotion_group_name
            // The description uses promotion_remark, and falls back to prom_header_num when the
            // remark is null or empty. For example, a null remark with header "A" shows "A".
            it.findViewById<TextView>(R.id.tv_text).text =
                if (item.promotion_remark.isNullOrEmpty()) {
                    item.prom_header_num
                } else {
                    item.promotion_remark
                }
            // A null discount_text is shown as an empty string in tv_price.
            val price: String = item.discount_text ?: ""
            it.findViewById<TextView>(R.id.tv_price).text = price
        }
    }

    /**
     * Colours the last two characters red and sizes them at 14 dip, since the true flag makes the
     * size density-independent. For example, "abc10" styles only "10". A string shorter than two
     * characters gives a negative start index, and setSpan throws.
     */
    private fun setSpannableString(string: String): SpannableString {
        val msp = SpannableString(string)
        msp.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff0000")),
            string.length - 2,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            AbsoluteSizeSpan(14, true),
            string.length - 2,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return msp
    }
}
