/*
 * Lists coupons that can be picked before an order and keeps the picks in each entry's isChecked
 * flag. Entries are matched by coupon_num, not by position. The setters cover three cases: select
 * exactly one entry, mark a set of entries, or toggle one entry while clearing the rest. Each
 * setter ends with notifyDataSetChanged. getCheckedCoupon reads a single pick, and
 * getCheckedCouponLimit returns every checked entry in data order.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.SpannableString
import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderChooseCouponAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_pre_order_choose_coupon) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        // A null or empty amount is replaced by "0.00" before it reaches filterZero.
        val unitPrice = CalculateUtils.filterZero(if (TextUtils.isEmpty(item.coupon_amount)) "0.00" else item.coupon_amount)
        val unitPriceStr: SpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$unitPrice", "#FFFFFF", 1f, 1, "#FFFFFF", 1.3f)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1, unitPriceStr)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, "满" + CalculateUtils.filterZero(item.coupon_min_amount) + "使用")
        helper.setText(com.gartarel.liduoquan.R.id.tv_text3, item.coupon_desc_ui)
        helper.setText(com.gartarel.liduoquan.R.id.tv_coupon_type, item.item_scope_ui)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text4, item.active_date_start + "-" + item.coupon_expire_date)
        // The check state is shown by this image, not by a checkbox. Both branches set the image,
        // so a recycled row shows the current flag.
        if (item.isChecked) {
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_search_good_filter_checked)
        } else {
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_search_good_filter_unchecked)
        }
    }

    /**
     * A null item is compared as a null coupon_num, so only entries whose coupon_num is also null
     * end up checked.
     */
    fun setItemChecked(item: CouponEntry?) {
        data.forEachIndexed { index, _ ->
            if (data[index].coupon_num == item?.coupon_num) {
                data[index].isChecked = true
            } else {
                data[index].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty list changes nothing. Otherwise an entry is checked exactly when some entry
     * in the list has the same coupon_num, so entries missing from the list are unchecked.
     */
    fun setItemsChecked(item: List<CouponEntry>?) {
        if (item == null) {
            return
        }
        data.forEachIndexed { index, _ ->
            if (item.isNotEmpty()) {
                data[index].isChecked = item.any { entry -> data[index].coupon_num == entry.coupon_num }
            }
        }
        notifyDataSetChanged()
    }

    fun setCheckedItem(item: CouponEntry?) {
        if (item == null) {
            return
        }
        data.forEachIndexed { index, _ ->
            if (data[index].coupon_num == item.coupon_num) {
                // Tapping the coupon that is already checked unchecks it, which leaves nothing
                // selected.
                data[index].isChecked = !data[index].isChecked
            } else {
                data[index].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckedCoupon(): CouponEntry? {
        data.forEachIndexed { index, _ ->
            if (data[index].isChecked) {
                return data[index]
            }
        }
        return null
    }

    fun getCheckedCouponLimit(): List<CouponEntry> {
        val list = arrayListOf<CouponEntry>()
        data.forEachIndexed { index, _ ->
            if (data[index].isChecked) {
                list.add(data[index])
            }
        }
        return list
    }
}
