/*
 * Binds each row of a coupon list from a CouponEntry: the amount as a styled yuan label, the
 * minimum-spend line, description, scope, the date range and an optional reason text. The adapter
 * holds no state of its own.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderNotUseCouponAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_pre_order_not_use_coupon) {
    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        // An empty amount falls back to "0.00", so filterZero and the span builder always get a
        // number string. The minimum amount below gets no such fallback.
        val coupon_amount = if (TextUtils.isEmpty(item.coupon_amount)) "0.00" else item.coupon_amount
        val priceStr = CalculateUtils.filterZero(coupon_amount)
        val priceSpan = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥${priceStr}", "#FFFFFF", 1.0f, 1, "#FFFFFF", 1.3f)
        helper.setText(R.id.tv_text1, priceSpan)
        val coupon_min_amount = CalculateUtils.filterZero(item.coupon_min_amount)
        helper.setText(R.id.tv_text2, "满${coupon_min_amount}使用")
        helper.setText(R.id.tv_text3, item.coupon_desc_ui)
        helper.setText(R.id.tv_coupon_type, item.item_scope_ui)
        helper.setText(R.id.tv_text4, item.active_date_start + "-" + item.coupon_expire_date + "")
        // setGone with false hides the message row entirely; only a non-empty unmatched_msg shows
        // it with its text.
        if (item.unmatched_msg.isNullOrEmpty()) {
            helper.setGone(R.id.tv_unuse_msg, false)
        } else {
            helper.setGone(R.id.tv_unuse_msg, true)
            helper.setText(R.id.tv_unuse_msg, item.unmatched_msg)
        }
    }

}
