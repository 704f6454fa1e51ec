/*
 * Binds promotion sets into item_mall_cart_set rows with item_select as the selection flag.
 * convert checks the box for any value but 0, while the total, list and count read item_select ==
 * 1. Rows reuse the goods layout's ids and show the set's image, name, quantity, set number and
 * price. The promotion, spec and aq labels are always hidden, and child click ids are registered
 * for the adapter's listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import android.widget.Button

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

class MallCartSetGoodAdapter: BaseQuickAdapter<PromSetItem, BaseViewHolder>(R.layout.item_mall_cart_set) {

    override fun convert(helper: BaseViewHolder, item: PromSetItem) {
        item.apply {
            if (item_select == 0)
                helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, false)
            else
                helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, true)

            // 购物车的商品图片是否显示由用户设置决定，默认显示
            val sp = PreferenceHelper.getInstance()
            // The preference defaults to true when unset. Unlike the goods adapter there is no
            // http check or cache lookup: set_img goes straight to getQualityImageUrl with the
            // promotion placeholder.
            if (sp != null && sp.getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)) {
                AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(set_img,2),
                        helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_promotion_default)
                // setGone(id, true) makes the image visible; the else branch removes it.
                helper.setGone(com.gartarel.liduoquan.R.id.iv_image, true)
            } else {
                helper.setGone(com.gartarel.liduoquan.R.id.iv_image, false)
            }

            helper.setText(com.gartarel.liduoquan.R.id.tv_good_name, set_name)
            helper.setText(com.gartarel.liduoquan.R.id.tv_good_quantity, CalculateUtils.div6(set_quantity, "1", 2))
            helper.setText(com.gartarel.liduoquan.R.id.tv_good_number, "套餐码：$set_num")
            helper.setText(com.gartarel.liduoquan.R.id.tv_good_unit, uom)

            // An empty set_price becomes "0.00", and then div2 by "1" at scale 2 gives the shown
            // figure.
            val price1 = if(TextUtils.isEmpty(set_price)) "0.00" else set_price
            val realPrice = CalculateUtils.div2(price1, "1", 2)
            val price = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$realPrice", "#E73433", 1F, 1, "#E73433", 1.2F)
            helper.setText(com.gartarel.liduoquan.R.id.tv_price, price)

            val btnSub = helper.getView<Button>(com.gartarel.liduoquan.R.id.bt_sub)
            var count = 0.0
            // A set_quantity that fails to parse, for example "", leaves count at 0.0 and disables
            // the minus button. A value of "2" enables it.
            try {
                count = set_quantity.toDouble()
            } catch (e: Exception) {}

            if (count > 0) {
                btnSub.isEnabled = true
            } else{
                btnSub.isEnabled = false
            }

            // These labels are hidden on every bind, so a reused row never shows them for a set.
            helper.setGone(R.id.tv_choose_prom, false)
            helper.setGone(R.id.tv_choose_sprec, false)

            helper.setGone(R.id.tv_choose_prom, false)
            helper.setGone(R.id.tv_aq, false)
            helper.setGone(R.id.tv_choose_sprec, false)

            helper.addOnClickListener(R.id.layout_checked)
            helper.addOnClickListener(R.id.tv_choose_sprec)
            helper.addOnClickListener(R.id.tv_choose_prom)
            helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_sub)
            helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_add)
            helper.addOnClickListener(com.gartarel.liduoquan.R.id.ll_content)
            helper.addOnClickListener(com.gartarel.liduoquan.R.id.tv_good_quantity)

            helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_image)

        }
    }

    /**
     * Stops at the first item_select 0. An empty list returns true.
     */
    fun isAllChecked(): Boolean {
        var isAllChecked = true
        if (data != null && data.size > 0) {
            data.forEach {
                if (it.item_select == 0) {
                    return false
                }
            }
        }
        return isAllChecked
    }

    /**
     * Adds mul1 of set_price and set_quantity at scale 2 for each item with item_select 1. It
     * starts from "0.00", which is the result when none is selected.
     */
    fun getTotalPrice(): String {
        var totalPrice = "0.00"
        if (data != null && data.size > 0) {
            data.forEach {
                if (it.item_select == 1) {
                    totalPrice = CalculateUtils.add1(totalPrice,
                            CalculateUtils.mul1(it.set_price, it.set_quantity.toString(), 2), 2)
                }
            }
        }
        return totalPrice
    }

    /**
     * Returns a new list of references to the selected sets, not copies.
     */
    fun getCheckedGoodItmes() : List<PromSetItem> {
        val list = ArrayList<PromSetItem>()
        data.forEach {
            if(it.item_select == 1) list.add(it)
        }
        return list
    }

    /**
     * Sums set_quantity of the selected sets with add at scale 2, starting from "0".
     */
    fun getCheckedGoodNums(): String {
        var totoalNum = "0"
        data.forEach {
            if (it.item_select == 1) {
                totoalNum = CalculateUtils.add(totoalNum, it.set_quantity.toString(), 2)
            }
        }
        return totoalNum
    }
}
