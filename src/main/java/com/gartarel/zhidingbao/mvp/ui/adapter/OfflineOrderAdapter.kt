/*
 * Renders each offline order line with its check box, name, barcode, pack size, quantity, minimum
 * order, unit and price, and lets a host screen read and change the selection. convert picks a
 * case view or a piece view per row from isChooseCase, taking the second or first uom_price_list
 * entry when present and falling back to the row's own unit and net_price fields. A non-empty
 * dsr_price replaces the computed price. The rows' isChecked and num fields are shared state:
 * convert draws them, the getters read them, and setALlChecked and removeGoodItems change them and
 * redraw the list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.Button
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline
import com.gartarel.zhidingbao.mvp.model.entity.OrderUomPriceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OfflineOrderAdapter : BaseQuickAdapter<OrderGoodOffline, BaseViewHolder>(R.layout.item_good_offline) {

    override fun convert(helper: BaseViewHolder, item: OrderGoodOffline) {
        helper.setChecked(R.id.cb_checked, item.isChecked)

        helper.setText(R.id.tv_good_name, item.item_name)
        // A null piece_bar_code prints N/A; the pack size is case_conversion_rate passed through
        // CalculateUtils.div by 1 at scale 0.
        helper.setText(R.id.tv_good_bar_code, "条码：${item.piece_bar_code
                ?:"N/A"}    规格：1 * ${CalculateUtils.div(item.case_conversion_rate, "1", 0)}")

        // An empty or null num shows as 0; otherwise num goes through CalculateUtils.div by 1 at
        // scale 2.
        val quantity = item.num.let { if (it.isNullOrEmpty()) "0" else CalculateUtils.div(it, "1", 2) }
        helper.setText(R.id.tv_good_quantity, "$quantity")

        if (item.isChooseCase) {
            // In case mode, unit, minimum order and price come from the second entry of
            // uom_price_list. If that list is null or has fewer than two entries, case_uom and the
            // net_price-based case price are used instead.
            val uomPrice: OrderUomPriceBean? = item.uom_price_list?.run { if (this.size > 1) this[1] else null }

            // Without a case entry the minimum order defaults to 1, so the label reads every 1
            // case_uom.
            val caseMinNum = CalculateUtils.div(uomPrice?.moq ?: "1", "1", 0).toString()
            val codeText = "编码：${item.item_num}    每$caseMinNum${uomPrice?.uom
                    ?: item.case_uom}起订"
            helper.setText(R.id.tv_good_item_code, codeText)

            if (item.dsr_price.isNullOrEmpty()) {
                // Without a case entry the case price is net_price times case_conversion_rate,
                // e.g. net_price 2.5 and rate 12 give 30 per case_uom.
                val price = uomPrice?.price
                        ?: CalculateUtils.mul1(item.net_price, item.case_conversion_rate, 2)
                val priceText = "¥ ${CalculateUtils.div2(price, "1", 2)}/${uomPrice?.uom
                        ?: item.case_uom}"
                helper.setText(R.id.tv_price, priceText)
            } else {
                val priceText = "¥ ${CalculateUtils.mul1(item.dsr_price, "1", 2)}/${uomPrice?.uom
                        ?: item.case_uom}"
                helper.setText(R.id.tv_price, priceText)
            }
            helper.setText(R.id.tv_good_unit, "${uomPrice?.uom ?: item.case_uom}")
        } else {
            // Piece mode uses the first uom_price_list entry; a null or empty list falls back to
            // piece_uom, min_order_quantity and net_price.
            val uomPrice: OrderUomPriceBean? = item.uom_price_list?.run { if (this.isNotEmpty()) this[0] else null }

            val codeText = "编码：${item.item_num}    每${CalculateUtils.div(uomPrice?.moq
                    ?: item.min_order_quantity, "1", 0)}${uomPrice?.uom ?: item.piece_uom}起订"
            helper.setText(R.id.tv_good_item_code, codeText)

            if (item.dsr_price.isNullOrEmpty()) {
                val price = uomPrice?.price ?: item.net_price
                val priceText = "¥ ${CalculateUtils.div2(price, "1", 2)}/${uomPrice?.uom
                        ?: item.piece_uom}"
                helper.setText(R.id.tv_price, priceText)
            } else {
                // A dsr_price above net_price_max is divided by case_conversion_rate before
                // display, e.g. 24 with rate 12 shows 2 at two decimals; otherwise dsr_price is
                // shown as it is.
                if (item.dsr_price.toDouble() > item.net_price_max.toDouble()) {
                    val priceText = "¥ ${CalculateUtils.div2(item.dsr_price, item.case_conversion_rate, 2)}/${uomPrice?.uom
                            ?: item.piece_uom}"
                    helper.setText(R.id.tv_price, priceText)
                } else {
                    val priceText = "¥ ${CalculateUtils.div2(item.dsr_price, "1", 2)}/${uomPrice?.uom
                            ?: item.piece_uom}"
                    helper.setText(R.id.tv_price, priceText)
                }
            }
            helper.setText(R.id.tv_good_unit, "${uomPrice?.uom ?: item.piece_uom}")
        }

        // The modify-price view is hidden on every row, though its click listener is still
        // registered below.
        helper.setGone(R.id.tv_modify_price, false)

        val btSub = helper.getView<Button>(R.id.bt_sub)
        // The minus button is disabled when num is null, empty or not above zero.
        btSub.isEnabled = item.num.let { if (it.isNullOrEmpty()) "0" else it }.toFloat() > 0

        // These child views report taps through the adapter's item child click listener, where the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.bt_sub)
        helper.addOnClickListener(R.id.bt_add)
        helper.addOnClickListener(R.id.tv_good_quantity)
        helper.addOnClickListener(R.id.tv_good_unit)
        helper.addOnClickListener(R.id.cb_checked)
        helper.addOnClickListener(R.id.tv_modify_price)
    }

    /**
     * Returns a new list holding the checked rows whose num is above zero; a null or empty num
     * counts as 0, so such rows are left out.
     */
    fun getSelectGoods(): ArrayList<OrderGoodOffline> {
        val models = ArrayList<OrderGoodOffline>()
        val datas = data.orEmpty()
        if (datas.isNotEmpty()) {
            datas.forEach {
                val num = it.num.let { if (it.isNullOrEmpty()) "0" else it }
                if (it.isChecked) {
                    if (num.toDouble() > 0)
                        models.add(it)
                }
            }
        }
        return models
    }

    /**
     * Sets every row to the same state and redraws the whole list; with an empty list only the
     * redraw happens.
     */
    fun setALlChecked(isChecked: Boolean) {
        val datas = data.orEmpty()
        if (datas.isNotEmpty()) {
            datas.forEach {
                it.isChecked = isChecked
            }
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list reports false; otherwise the result is true only if no row is unchecked.
     */
    fun isAllChecked(): Boolean {
        val datas = data.orEmpty()
        if (datas.isNotEmpty()) {
            datas.forEach {
                if (!it.isChecked) return false
            }
            return true
        }
        return false
    }

    /**
     * Rows are removed by equality with the given items; items not in the list are ignored.
     */
    fun removeGoodItems(goods: ArrayList<OrderGoodOffline>) {
        data.removeAll(goods)
        notifyDataSetChanged()
    }

    /**
     * Sums unit price × num over checked rows at two decimals and returns "0" when none are
     * checked. The unit price is dsr_price if set, otherwise the row's uom_price_list price, as
     * convert shows it, falling back to net_price, multiplied by case_conversion_rate in case
     * mode. E.g. rate 12, net 2.5 and num 3 give 30 × 3 = 90.00.
     */
    fun getTotalPrice(): String {
        var totalPrice = "0"
        val datas = data.orEmpty()
        if (datas.isNotEmpty()) {
            datas.forEach { good ->
                if (good.isChecked) {
                    var acPri = good.dsr_price
                    if (acPri.isNullOrEmpty()) {
                        acPri = if (good.isChooseCase) good.uom_price_list?.getOrNull(1)?.price ?: CalculateUtils.mul(good.case_conversion_rate, good.net_price, 2) else good.uom_price_list?.firstOrNull()?.price ?: good.net_price
                    }
                    // A null or empty num makes the row add 0.
                    val actToPrice: String = CalculateUtils.mul(acPri, "${if (good.num.isNullOrEmpty()) "0" else good.num}", 2)
                    totalPrice = CalculateUtils.add1(totalPrice, actToPrice, 2)
                }
            }
        }
        return totalPrice
    }
}
