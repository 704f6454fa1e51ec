/*
 * Shows the goods picked for a pre-order and derives totals from the same list. convert binds each
 * row, and the helper methods read isPreOrderChecked, quantity and prices from the adapter's data.
 * setPromitionTypes writes afterReduceUnitPrice on each good and refreshes. Both convert and
 * getCheckTotalPrice use that reduced price when it is non-empty and fall back to unit_price
 * otherwise. The adapter does not change quantity or checked state itself when those views are
 * tapped.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderOSSAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_pre_order_good) {
    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
        helper.setChecked(R.id.cb_checked, item.isPreOrderChecked)
        helper.setText(R.id.tv_good_number, item.piece_bar_code_suffix5)

        // setVisible with false keeps the tag's space in the layout, unlike setGone.
        if (!TextUtils.isEmpty(item.prom_header_nums)) {
            helper.setVisible(R.id.tv_cuxiao_flag, true)
        } else {
            helper.setVisible(R.id.tv_cuxiao_flag, false)
        }

        //规格换算
        val sConversionRate = CalculateUtils.div(item.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(item.case_conversion_rate, "1", 0)
        helper.setText(R.id.tv_good_spec, sConversionRate)

        // A non-empty afterReduceUnitPrice replaces unit_price in the shown price; both branches
        // format the value the same way.
        if (!TextUtils.isEmpty(item.afterReduceUnitPrice)) {
            val priceStr0 = CalculateUtils.div2(item.afterReduceUnitPrice, "1", 2)
            val priceStr = "\u00A5 $priceStr0"
            val totalPriceStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(priceStr, 1.0f, 1, 1.2f, 1.0f)
            helper.setText(R.id.tv_price, totalPriceStr)
        } else {
            val priceStr0 = CalculateUtils.div2(item.unit_price, "1", 2)
            val priceStr = "\u00A5 $priceStr0"
            val totalPriceStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(priceStr, 1.0f, 1, 1.2f, 1.0f)
            helper.setText(R.id.tv_price, totalPriceStr)
        }
        helper.setText(R.id.tv_good_name, item.item_name)
        helper.setText(R.id.et_num, item.quantity.toString())
        // These taps reach the adapter's item-child click listener with the row position; nothing
        // here reacts to them.
        helper.addOnClickListener(R.id.tv_sub)
        helper.addOnClickListener(R.id.tv_add)
        helper.addOnClickListener(R.id.cb_checked)

        //显示剩余库存
        helper.setText(R.id.tv_balance_kc, "剩余库存：${item.aq_num}包")
        helper.setGone(R.id.tv_balance_kc, true)
    }

    /**
     * Counts checked rows, not quantities: three goods with two checked give 2, whatever their
     * quantities.
     */
    fun getCheckedGoodTypes(): Int {
        var goodTypes = 0
        if (data == null || data.size == 0) return goodTypes
        for (item in data) {
            if (item.isPreOrderChecked) {
                goodTypes += 1
            }
        }
        return goodTypes
    }

    fun getCheckedGoodNumbers(): Int {
        var goodNumbers = 0
        if (data == null || data.size == 0) return goodNumbers
        return goodNumbers
    }

    /**
     * Sums price times quantity over checked goods only, with each product and the running sum at
     * scale 2. It starts from "0.00", which is also the result for an empty list or no checked
     * goods.
     */
    fun getCheckTotalPrice(): String {
        var totoalPrice = "0.00"
        if (data == null || data.size == 0) return totoalPrice
        for (item in data) {
            if (item.isPreOrderChecked) {
                totoalPrice = if (!TextUtils.isEmpty(item.afterReduceUnitPrice)) {
                    CalculateUtils.add1(totoalPrice, CalculateUtils.mul(item.afterReduceUnitPrice, item.quantity.toString(), 2), 2)
                } else {
                    CalculateUtils.add1(totoalPrice, CalculateUtils.mul(item.unit_price, item.quantity.toString(), 2), 2)
                }
            }
        }
        return totoalPrice
    }

    /**
     * When either list is null or empty it returns before the reset below, so reduced prices from
     * an earlier call stay on the goods.
     */
    fun setPromitionTypes(reduceTypes: List<PreOrderResponse.MatchedOrderItem>?) {
        if (data == null || data.size == 0) return
        if (reduceTypes == null || reduceTypes.size == 0) return

        for (goodItem in data) {
            // Clearing first sends any good that no checked PRICE promotion lists back to
            // unit_price. When several discounts match the same item_num, the last one visited
            // wins.
            goodItem.afterReduceUnitPrice = ""
            for (reduceItem in reduceTypes) {
                if ("PRICE".equals(reduceItem.promotion_type, true) && reduceItem.isChecked) {
                    if (reduceItem.itemDiscountList != null && reduceItem.itemDiscountList!!.size > 0) {
                        for (discountItem in reduceItem.itemDiscountList!!) {
                            if (goodItem.item_num.equals(discountItem.item_num,true)) {
                                goodItem.afterReduceUnitPrice = CalculateUtils.add1(goodItem.unit_price,discountItem.price_discount, 2)
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
