/*
 * Binds searched goods to selectable pre-order rows and works out totals from the adapter's data
 * list. Each row shows the discounted unit price when afterReduceUnitPrice is set, and unit_price
 * otherwise. setPromitionTypes rewrites afterReduceUnitPrice from the checked PRICE promotions and
 * refreshes the list, so getCheckTotalPrice uses discounted prices only after it has run. The
 * checkbox and the plus and minus clicks go to the child click listener, and the count and total
 * read isPreOrderChecked and quantity from the same items.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.SpannableString
import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderGoodAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_pre_order_good) {

    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {

        helper.setChecked(R.id.cb_checked, item.isPreOrderChecked)

        helper.setText(R.id.tv_good_number, item.piece_bar_code_suffix5)

        if (!TextUtils.isEmpty(item.prom_header_nums)) {
            // setVisible switches between visible and invisible, so the promotion flag keeps its
            // space while hidden.
            helper.setVisible(R.id.tv_cuxiao_flag, true)
        } else {
            helper.setVisible(R.id.tv_cuxiao_flag, false)
        }
        // The spec is the two conversion rates joined by "*", each passed through
        // CalculateUtils.div with divisor "1" and scale 0.
        helper.setText(R.id.tv_good_spec, CalculateUtils.div(item.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(item.case_conversion_rate, "1", 0))


        // An empty afterReduceUnitPrice means no checked price promotion matched this item, so the
        // list price is shown.
        if (!TextUtils.isEmpty(item.afterReduceUnitPrice)) {
            val totalPriceStr: SpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ ${CalculateUtils.div2(item.afterReduceUnitPrice, "1", 2)}", 1f, 1, 1.2f, 1f)
            helper.setText(R.id.tv_price, totalPriceStr)
        } else {
            val totalPriceStr: SpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ ${CalculateUtils.div2(item.unit_price, "1", 2)}", 1f, 1, 1.2f, 1f)
            helper.setText(R.id.tv_price, totalPriceStr)
        }
        helper.setText(R.id.tv_good_name, item.item_name)

        helper.setText(R.id.et_num, item.quantity.toString())

        helper.addOnClickListener(R.id.tv_sub)
        helper.addOnClickListener(R.id.tv_add)
        helper.addOnClickListener(R.id.cb_checked)

    }

    /**
     * Counts checked rows and returns 0 for an empty or null list; three checked rows out of five
     * give 3.
     */
    fun getCheckedGoodTypes(): Int {

        var totoalPrice = 0

        if (data != null && data.size != 0) {
            for (i in 0 until data.size) {
                if (data[i].isPreOrderChecked) {
                    totoalPrice ++
                }
            }
            return totoalPrice
        } else {
            return totoalPrice
        }

    }
    fun getCheckedGoodNumbers(): Int {

        var totoalPrice = 0

        if (data != null && data.size != 0) {
            return totoalPrice
        } else {
            return totoalPrice
        }

    }


    /**
     * Starts from "0.00" and, for each checked item, adds the price times the quantity at scale 2.
     * It uses the same discounted-or-list price rule as convert.
     */
    fun getCheckTotalPrice(): String {

        var totoalPrice = "0.00"

        if (data != null && data.size != 0) {
            for (i in 0 until data.size) {
                if (data[i].isPreOrderChecked) {

                    if (!TextUtils.isEmpty(data[i].afterReduceUnitPrice)) {
                        totoalPrice = CalculateUtils.add1(totoalPrice, CalculateUtils.mul(data[i].afterReduceUnitPrice, data[i].quantity.toString(), 2), 2)
                    } else {
                        totoalPrice = CalculateUtils.add1(totoalPrice, CalculateUtils.mul(data[i].unit_price, data[i].quantity.toString(), 2), 2)
                    }

                }
            }
            return totoalPrice
        } else {
            return totoalPrice
        }

    }

    /**
     * An empty data list does nothing. A null or empty promotion list returns without clearing old
     * discounted prices and without a refresh.
     */
    fun setPromitionTypes(reduceTypes: List<PreOrderResponse.MatchedOrderItem>?) {

        if (data != null && data.size != 0) {
            if (reduceTypes == null || reduceTypes.size == 0) {
                return
            } else {
                for (i in data.indices) {
                    val goodItem = data[i]
                    // Every item is cleared first, so an item no longer covered by a checked
                    // promotion goes back to its list price.
                    goodItem.afterReduceUnitPrice = ""
                    for (j in reduceTypes.indices) {
                        val reduceItem = reduceTypes[j]
                        if ("PRICE".equals(reduceItem.promotion_type, ignoreCase = true) && reduceItem.isChecked) {
                            if (reduceItem.itemDiscountList != null && reduceItem.itemDiscountList.size > 0) {
                                for (k in reduceItem.itemDiscountList.indices) {
                                    val discountItem = reduceItem.itemDiscountList[k]
                                    if (goodItem.item_num.equals(discountItem.item_num, ignoreCase = true)) {
                                        // Uses add1 of unit_price and price_discount at scale 2.
                                        // If several checked entries match the same item_num (any
                                        // case), the last one wins.
                                        goodItem.afterReduceUnitPrice = CalculateUtils.add1(goodItem.unit_price, discountItem.price_discount, 2)
                                    }

                                }
                            }
                        }
                    }
                }


            }

            // Refreshes the rows so they show the new prices.
            notifyDataSetChanged()
        }
    }

}
