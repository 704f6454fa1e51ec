/*
 * Shows pre-order coupons with amount, minimum spend, description, scope, validity dates and a
 * check icon taken from each entry's isChecked flag. Selection lives only in those flags on the
 * adapter's data: every setter rewrites flags and calls notifyDataSetChanged, and the getters scan
 * the same list. setCheckedItem lets several coupons be checked together as long as their
 * comma-separated item_nums share no item number.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderChooseLimitCouponAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_pre_order_choose_limit_coupon) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        // An empty or missing amount is shown as "0.00" before filterZero trims it and the ¥ sign
        // is prefixed.
        val unitPriceNew = if (TextUtils.isEmpty(item.coupon_amount)) "0.00" else item.coupon_amount
        val unitPrice = CalculateUtils.filterZero(unitPriceNew)
        val unitPriceStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$unitPrice", "#FFFFFF", 1f, 1, "#FFFFFF", 1.3f)
        helper.setText(R.id.tv_text1, unitPriceStr)
        helper.setText(R.id.tv_text2, "满${CalculateUtils.filterZero(item.coupon_min_amount)}使用")
        helper.setText(R.id.tv_text3, item.coupon_desc_ui)
        helper.setText(R.id.tv_coupon_type, item.item_scope_ui)
        helper.setText(R.id.tv_text4, item.active_date_start + "-" + item.coupon_expire_date)
        if (item.isChecked) {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_search_good_filter_checked)
        } else {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_search_good_filter_unchecked)
        }
    }

    /**
     * Makes the entry with the same coupon_num the only checked one; a null argument changes no
     * flag and skips the refresh.
     */
    fun setItemChecked(item: CouponEntry?) {
        if (item == null) return
        val list = data
        for (i in 0 until list.size) {
            if (list[i].coupon_num == item.coupon_num) {
                list[i].isChecked = true
            } else {
                list[i].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every flag, then re-checks entries whose coupon_num appears in the given list, so a
     * null or empty list leaves nothing checked.
     */
    fun setItemsChecked(item: List<CouponEntry>?) {
        val list = data
        for (i in 0 until list.size) {
            list[i].isChecked = false
            if (item != null) {
                if (item.isNotEmpty()) {
                    item.forEach {
                        if (list[i].coupon_num == it.coupon_num) {
                            list[i].isChecked = true
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setCheckedItem(checkedIndex: Int) {
        val list = data
        // Tapping an already checked coupon only unchecks it and leaves the others as they are.
        if (list[checkedIndex].isChecked) {
            list[checkedIndex].isChecked = false
            notifyDataSetChanged()
            return
        }
        val checkItemNums = list[checkedIndex].item_nums

        for (i in 0 until list.size) {
            if (i != checkedIndex) {
                val currentItem = list[i]
                val currentItemNums = list[i].item_nums
                if (itemNumHasEachOther(checkItemNums, currentItemNums)) {
                    currentItem.isChecked = false    //两张优惠券有共同适用商品时，取消另一张的选中
                }
            }
        }
        // For example, checking a coupon with item_nums "A,B" unchecks one with "B,C" but keeps
        // one with "D" checked.
        list[checkedIndex].isChecked = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked entry in list order, or null when none is checked.
     */
    fun getCheckedCoupon(): CouponEntry? {
        val list = data
        for (i in 0 until list.size) {
            if (list[i].isChecked) {
                return list[i]
            }
        }
        return null
    }

    /**
     * Returns every checked entry in list order as a new list, empty when none is checked.
     */
    fun getCheckedCouponLimit(): List<CouponEntry> {
        val couponList = ArrayList<CouponEntry>()
        val list = data
        for (i in 0 until list.size) {
            if (list[i].isChecked) {
                couponList.add(list[i])
            }
        }
        return couponList
    }

    /**
     * Splits both strings on commas and compares pieces exactly, without trimming, stopping at the
     * first shared piece; "1, 2" and "2" do not match because of the leading space.
     */
    fun itemNumHasEachOther(checkItemNums: String, itemNums: String): Boolean {
        var isHad = false
        val checkedItemNumsArr = checkItemNums.split(",")
        val itemNumsArr = itemNums.split(",")
        loop@ for (checkItem in checkedItemNumsArr) {
            for (item in itemNumsArr) {
                if (checkItem == item) {
                    isHad = true
                    break@loop
                }
            }
        }
        return isHad
    }
}
