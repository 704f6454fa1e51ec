/*
 * Binds coupons in a single-choice list and keeps the choice in each entry's isChecked flag.
 * convert shows the coupon name, its validity range, the amount, an alternating red or green
 * ticket image and a minimum-spend label. The checkbox and the detail link are registered as child
 * clicks, so taps on them go to the adapter's child-click listener. setItemChecked marks one entry
 * and getCheckedItem reads it back.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class PayChooseCouponAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_choose_coupon) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1, item.coupon_type_ui)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, "有效期：" + item.active_date_start_ui + " ~ " + item.coupon_expire_date)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text4, TextUtils.genalSpanableString("¥ " + CalculateUtils.div(item.coupon_amount, "1", 2), "#ffffff", 1f, 1, "#ffffff", 1.8f))

        // Even positions (0, 2, …) get the red image and odd positions (1, 3, …) get the green
        // one.
        if (helper.layoutPosition % 2 == 0) {
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_cash_coupon_red)
        } else {
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_cash_coupon_green)
        }
        // A value that fails to parse, such as an empty string, leaves 0.0 and so shows the
        // no-minimum label, the same as "0" or "0.00".
        var min_amount = 0.0
        try {
            min_amount = item.coupon_min_amount.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (min_amount == 0.0) {
            helper.setText(com.gartarel.liduoquan.R.id.tv_text5, "无门槛")
        } else {
            helper.setText(com.gartarel.liduoquan.R.id.tv_text5, "满" + CalculateUtils.div(item.coupon_min_amount, "1", 0) + "可用")
        }

        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item.isChecked)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked)
        helper.addOnClickListener(R.id.tv_show_detail)
    }

    /**
     * Only one entry can be selected: the entry at position is checked and all others are cleared.
     * A position outside data, such as -1, clears every entry. notifyDataSetChanged then rebinds
     * all rows.
     */
    fun setItemChecked(position: Int) {
        data.forEachIndexed { index, _ ->
            if (position == index) {
                data[index].isChecked = true
            } else {
                data[index].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked entry in data order, or null when none is checked.
     */
    fun getCheckedItem(): CouponEntry? {
        data.forEachIndexed { index, _ ->
            if (data[index].isChecked) {
                return data[index]
            }
        }
        return null
    }
}
