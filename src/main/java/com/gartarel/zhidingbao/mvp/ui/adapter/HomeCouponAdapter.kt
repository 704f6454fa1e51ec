/*
 * Shows claimable coupons with their description, spending threshold, amount, claim window and
 * scope, with backgrounds alternating by position. A tap on ll_coupon goes to the adapter's
 * child-click listener. Once a coupon is claimed, setUsedItem marks it in the adapter's data and
 * redraws the list, which switches its button text from "claim now" to "go use".
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class HomeCouponAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_home_coupon) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        helper.setText(R.id.tv_text1,item.coupon_desc)
        helper.setText(R.id.tv_text2,item.coupon_dt_name)
        helper.setText(R.id.tv_text3,"满" + CalculateUtils.div(item.coupon_min_amount, "1", 2) + "元可使用")
        helper.setText(R.id.tv_text4, TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(item.coupon_amount, "1", 2),1f,1,2.1f,1f))
        helper.addOnClickListener(R.id.ll_coupon)

        // Even layout positions get background 1, and odd ones get background 2.
        if (helper.layoutPosition % 2 == 0) {
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_home_coupon_bg_1)
        } else {
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_home_coupon_bg_2)
        }

        // Requires both dates to be at least ten characters long, since only the first ten
        // characters of each are kept.
        val strDate = item.receive_date_start.substring(0, 10) + " - " + item.receive_date_end.substring(0, 10)
        helper.setText(R.id.tv_date,strDate)
        helper.setText(R.id.tv_coupon_type,item.item_scope_ui)

        if (item.isGeted) {
            helper.setText(R.id.tv_text5,"去使用")
        } else {
            helper.setText(R.id.tv_text5,"立即领取")
        }

    }


    //标记对应优惠券为已领取
    fun setUsedItem(item: CouponEntry) {
        // Only the first entry with the same discoun_header_id is updated. notifyDataSetChanged
        // runs even when no entry matches.
        for (i in 0 until data.size) {
            if (data[i].discoun_header_id == item.discoun_header_id) {
                data[i].coupon_num = item.coupon_num
                data[i].isGeted = true
                break
            }
        }
        notifyDataSetChanged()
    }
}
