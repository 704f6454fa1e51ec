/*
 * Binds offline goods to item_good_offline rows and reports or resets the selection state those
 * rows show. convert fills each row from a GoodItemOffline, switching on isChooseCase between case
 * pricing, which reads entry 1 of uom_price_list, and piece pricing, which reads entry 0, falling
 * back to case_uom and net_price. Button and label taps are registered as child clicks for the
 * host to handle. getSelectGoods, getCheckedGoods and clearGoodsChecked read or reset the same
 * isChecked, num, isChooseCase and dsr_price fields that convert displays.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.Button

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OfflineGoodAdapter : BaseQuickAdapter<GoodItemOffline, BaseViewHolder>(R.layout.item_good_offline) {
    override fun convert(helper: BaseViewHolder, item: GoodItemOffline) {
        helper.setChecked(R.id.cb_checked, item.isChecked)
        helper.setText(R.id.tv_good_name, item.item_name)
        helper.setText(R.id.tv_good_bar_code, "条码：${item.piece_bar_code ?: "N/A"}" +
                "    规格：${"1*" + CalculateUtils.div2(item.case_conversion_rate, "1", 0)}")
        // A num that parses to zero, such as "0.00", shows as plain "0" and skips the two-place
        // CalculateUtils.div formatting.
        val quantity = if (item.num.isNullOrEmpty()) "0" else if (item.num?.toDouble() == 0.0) "0" else CalculateUtils.div(item.num, "1", 2)
        helper.setText(R.id.tv_good_quantity, quantity)
        if (item.isChooseCase) {
            // A uom_price_list without a second entry gives a minimum order of "1" and falls back
            // to case_uom for the unit.
            val min_order_quantity = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.getOrNull(1)?.moq ?: "1" else "1"
            val caseMinNum = CalculateUtils.div2(min_order_quantity, "1", 0).toString()
            helper.setText(R.id.tv_good_item_code, "编码：${item.item_num}" +
                    "    每$caseMinNum" + ((if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.getOrNull(1)?.uom ?: item.case_uom else item.case_uom) ?: "1") + "起订")
            // An empty dsr_price means list pricing. For example, a uom_price_list with only one
            // entry makes getOrNull(1) null, so the case price is computed from net_price and
            // case_conversion_rate.
            val price = if (item.dsr_price.isNullOrEmpty()) {
                val casePrice = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.getOrNull(1)?.price ?: CalculateUtils.mul1(item.net_price, item.case_conversion_rate, 2) else CalculateUtils.mul1(item.net_price, item.case_conversion_rate, 2)
                "¥ ${CalculateUtils.div2(casePrice, "1", 2)}"
            } else {
                "¥ ${CalculateUtils.mul1(item.dsr_price, "1", 2)}"
            }
            // Unit lookup for the price suffix, the unit label and the minimum-order text follows
            // the same rule: entry 1's uom, else case_uom.
            helper.setText(R.id.tv_price, "$price/${if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.getOrNull(1)?.uom ?: item.case_uom else item.case_uom}")
            val unit = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.getOrNull(1)?.uom ?: item.case_uom else item.case_uom
            helper.setText(R.id.tv_good_unit, unit.toString())
        } else {
            // get(0) cannot go out of range here, because it is reached only when isNotEmpty() is
            // true.
            val min_order_quantity = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.moq ?: "1" else "1"
            val eachMinNum = CalculateUtils.div2(min_order_quantity, "1", 0).toString()
            helper.setText(R.id.tv_good_item_code, "编码：${item.item_num}" +
                    "    每$eachMinNum" + (if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.uom
                    ?: item.case_uom else item.case_uom) + "起订")
            val price = if (item.dsr_price.isNullOrEmpty()) {
                val eachPrice = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.price ?: item.net_price else item.net_price
                "¥ ${CalculateUtils.div2(eachPrice, "1", 2)}"
            } else {
                // A dsr_price above the entry 0 price is divided by case_conversion_rate before
                // display. The comparison price is "0" when the list is empty, so any positive
                // dsr_price takes the division.
                if (item.dsr_price.toDouble() > (if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.price
                                ?: "0" else "0").toDouble()) {
                    "¥ ${CalculateUtils.div2(item.dsr_price, item.case_conversion_rate, 2)}"
                } else {
                    "¥ ${CalculateUtils.div2(item.dsr_price, "1", 2)}"
                }
            }
            helper.setText(R.id.tv_price, "$price/${if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.uom ?: item.case_uom else item.case_uom}")
            val unit = if (item.uom_price_list?.isNotEmpty() == true) item.uom_price_list?.get(0)?.uom ?: item.case_uom else item.case_uom
            helper.setText(R.id.tv_good_unit, unit.toString())
        }
        // In this library version, setGone(id, true) makes the view visible. So tv_modify_price
        // shows only when dsr_flow_price_flag is "Y" and is gone otherwise.
        if ("Y" == item.dsr_flow_price_flag) {
            helper.setGone(R.id.tv_modify_price, true)
        } else {
            helper.setGone(R.id.tv_modify_price, false)
        }
        val bt_sub = helper.getView<Button>(R.id.bt_sub)
        val itemNum = if (item.num.isNullOrEmpty()) "0" else item.num
        // The Elvis operator binds tighter than >, so the minus button is disabled when num is
        // empty or zero.
        bt_sub.isEnabled = itemNum?.toFloat() ?: 0.0f > 0
        // These taps are delivered through the adapter's item-child click listener and not handled
        // here.
        helper.addOnClickListener(R.id.bt_sub)
        helper.addOnClickListener(R.id.bt_add)
        helper.addOnClickListener(R.id.tv_good_quantity)
        helper.addOnClickListener(R.id.tv_good_unit)
        helper.addOnClickListener(R.id.cb_checked)
        helper.addOnClickListener(R.id.tv_modify_price)
    }

    /**
     * Returns the adapter's own item objects that are checked and have a quantity above zero. An
     * empty num counts as "0", so such items are excluded.
     */
    fun getSelectGoods(): ArrayList<GoodItemOffline> {
        val goodItems = arrayListOf<GoodItemOffline>()
        if (mData?.size ?: 0 > 0) {
            for (e in data) {
                val itemNum = if (e.num.isNullOrEmpty()) "0" else e.num
                if (e.isChecked) {
                    if (itemNum?.toDouble()!! > 0)
                        goodItems.add(e)
                }
            }
        }
        return goodItems
    }

    /**
     * Unlike getSelectGoods, this keeps checked items whatever their quantity.
     */
    fun getCheckedGoods(): ArrayList<GoodItemOffline> {
        val goodItems = arrayListOf<GoodItemOffline>()
        if (mData?.size ?: 0 > 0) {
            for (e in data) {
                if (e.isChecked) {
                    goodItems.add(e)
                }
            }
        }
        return goodItems
    }

    /**
     * Returns every row to its starting state: num goes back to min_order_quantity, or "1" if that
     * is empty, and the row returns to piece mode. dsr_price is cleared so convert uses list
     * prices again.
     */
    fun clearGoodsChecked() {
        if (mData?.size ?: 0 > 0) {
            for (e in data) {
                e.isChecked = false
                e.num = if (e.min_order_quantity.isNullOrEmpty()) "1" else e.min_order_quantity
                e.isChooseCase = false
                e.dsr_price = ""
            }
        }
        // Redraws all rows so the reset fields show. This runs even when the data is empty.
        notifyDataSetChanged()
    }
}
