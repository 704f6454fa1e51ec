/*
 * Works out unit-dependent prices, minimum order quantities and promotion limits for a searched
 * goods item, and shows struck-through original prices in text views. Prices and quantities are
 * decimal strings passed through CalculateUtils division and multiplication at two decimals.
 * Missing prices default to "0" and missing rates to "1". getPromUom picks which unit's entry in
 * the unit price list the original price is read from.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView

import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlin.math.ceil

object PriceHelper {

    fun getDefSalePrice(
        uomPriceList: List<SearchGoodResponse.SearchGoodItem.UomPriceItem>?,
        defSaleUom: String
    ): String {
        // Returns the price of the first entry whose uom matches. The result is an empty string
        // when the list is null, nothing matches, or the price is null.
        return if (uomPriceList != null) {
            uomPriceList?.find {
                it.uom == defSaleUom
            }?.price.orEmpty()
        } else {
            ""
        }
    }

    fun getPromUom(item: SearchGoodResponse.SearchGoodItem): String {
        // The promotion counts in the case unit when its conversion rate equals the case rate;
        // otherwise it counts in the piece unit.
        return if (item.prom_conversion_rate == item.case_conversion_rate) {
            item.case_uom
        } else {
            item.piece_uom
        }
    }

    fun getPromPrice(
        price: String?,
        promConversionRate: String?,
        conversionRate: String?
    ): String {
        // Divides by the promotion rate and then multiplies by the target rate. For example, price
        // "20", promotion rate "10" and rate "12" give 2.00 times 12, about 24.
        return CalculateUtils.mul1(
            CalculateUtils.div2(
                price ?: "0", promConversionRate ?: "1",
                2
            ),
            conversionRate ?: "1",
            2
        )
    }

    fun getPromMoq(
        promMoq: String?,
        promConversionRate: String?,
        conversionRate: String?
    ): String {
        var promMoq = promMoq
        if (TextUtils.isEmpty(promMoq)) {
            promMoq = "0"
        }
        // Divides the promotion minimum by the target rate, multiplies by the promotion rate, then
        // rounds up. For example, "5", rate "12" and promotion rate "6" give 0.42, then 2.52, then
        // 3.0, which is returned as "3".
        var goodRate = CalculateUtils.div2(promMoq, conversionRate ?: "1", 2)
        goodRate = CalculateUtils.mul1(goodRate, promConversionRate ?: "1", 2)
        return java.lang.Double.valueOf(ceil(java.lang.Double.valueOf(goodRate)!!))
            .toString().replace(".0", "")
    }

    /**
     * 获取限购数量，根据单位不同
     */
    fun getPromMinOrderQuantity(item: SearchGoodResponse.SearchGoodItem, conversionRate: String): String {
        // A null promotion rate compares as an empty string. When the units already match,
        // prom_moq is returned unconverted.
        return if ((item.prom_conversion_rate ?: "") == conversionRate) {
            item.prom_moq
        } else getPromMoq(item.prom_moq, item.prom_conversion_rate, conversionRate)

    }

    /**
     * 设置原价
     */
    fun setOldPrice(item: SearchGoodResponse.SearchGoodItem, textView: TextView?) {
        // setFlags replaces all paint flags, so only the second call counts: strike-through plus
        // anti-alias.
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        // Dividing by "1" at scale 2 formats the looked-up price to two decimals.
        textView?.setText(
            "¥ " + CalculateUtils.div2(
                getDefSalePrice(
                    item.uom_price_list,
                    getPromUom(item)
                ), "1", 2
            )
        )
    }

    /**
     * 设置原价
     */
    fun setOldPrice(
        item: SearchGoodResponse.SearchGoodItem,
        uom: String,
        textView: TextView?
    ) {
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        textView?.setText(
            "¥ " + CalculateUtils.div2(
                getDefSalePrice(
                    item.uom_price_list,
                    uom
                ), "1", 2
            )
        )
    }

    /**
     * 设置原价
     */
    fun setOldPrice(
        price: String?,
        textView: TextView?
    ) {
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        textView?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        // A null price is shown as a formatted zero.
        textView?.setText("¥ " + CalculateUtils.div2(price ?: "0", "1", 2))
    }

    /**
     * 获取最小订货量，根据单位不同
     */
    fun getMinOrderQuantity(item: SearchGoodResponse.SearchGoodItem): String {
        // For example, a minimum of 25 pieces with a case rate of 12 gives ceil(2.08) = 3.0,
        // returned as "3.0" because the ".0" is kept here.
        return if (item.def_sale_uom == item.piece_uom) {
            item.min_order_quantity ?: "1"
        } else {
            ceil((item.min_order_quantity ?: "1").toDouble() / (item.case_conversion_rate ?: "1").toDouble()).toString()
        }
    }

    /**
     * 获取最小订货量，根据单位不同
     */
    fun getMinOrderQuantity(item: SearchGoodResponse.SearchGoodItem, conversionRate: String): String {
        // The result stays "1" unless the default unit is the piece. In that case a conversion
        // rate above 1 divides by the case rate and rounds up; otherwise the stored minimum is
        // returned.
        var quantity = "1"
        if (item.def_sale_uom == item.piece_uom) {
            if (conversionRate.toDouble() > 1) {
                quantity = ceil(item.min_order_quantity.toDouble() / item.case_conversion_rate.toDouble()).toString()
            } else {
                quantity = item.min_order_quantity ?: "1"
            }
        }
        return quantity
    }
}
