/*
 * Binds sales debt detail rows into a list of receivable orders, keeping each row's selection on
 * the bean's own isSelect flag. The caller reads that selection back as joined ids, joined order
 * numbers, a summed amount or a select-all state. Only rows with a non-empty online_pay_flag show
 * a checkbox, and selectAll and isSelectAll count just those rows. convert reads title to pick the
 * amount column, so setType should run before the list binds. selectAll and cancelAll refresh the
 * whole list so every visible checkbox rebinds.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleReceiptOrderAdapter : BaseQuickAdapter<SalesDebtDetailBean, BaseViewHolder>(R.layout.item_sale_order_receipt) {
    private var title: String = ""
    private var onCheck: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: SalesDebtDetailBean?) {
        // layoutPosition is zero-based, so the first row shows "1".
        val pos: Int = helper!!.layoutPosition + 1
        helper.setText(R.id.iv_index, pos.toString())?.setText(R.id.iv_bill_num, item?.order_num)
                ?.setText(com.gartarel.liduoquan.R.id.iv_customer_name, item?.customer_name)
                ?.setText(R.id.iv_order_date, item?.check_date)
                ?.setText(R.id.iv_pay_flag, "¥" + CalculateUtils.div2(item?.ta_ti, "1", 2))
        // With title "应收" the amount column shows amount_ar; any other title, including the
        // default "", shows debt_amount.
        if (title == "应收") {
            helper.setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.amount_ar, "1", 2))
        } else {
            helper.setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.debt_amount, "1", 2))
        }
        // the order number prefix decides which type badge is shown
        when {
            item?.order_num!!.startsWith("XT") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.tui_j3x)
                // In BaseQuickAdapter, setGone takes a visibility flag: true shows the badge and
                // false sets it to GONE.
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            item?.order_num!!.startsWith("SA") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.diao_j3x)
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            else -> helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, false)
        }
        // Rows without an online pay flag get a hidden box that is also forced unchecked, so a
        // recycled view cannot keep an earlier row's tick.
        if (item?.online_pay_flag.isNullOrEmpty()) {
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, false)
            helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, false)
        } else {
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, true)
            helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item!!.isSelect)
        }
        // Both the checkbox and the index area report taps through the adapter's item-child click
        // listener.
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked)
        helper.addOnClickListener(R.id.ll_check_index)
    }

    fun setType(type: String) {
        this.title = type
    }


    fun setOnCheckListener(onCheck: (() -> Unit)) {
        this.onCheck = onCheck
    }

    /**
     * Joins the ids of selected rows in list order, for example "a,b"; gives "" when nothing is
     * selected.
     */
    fun getOrderIds(): String {
        val orders = mutableListOf<String>()
        mData.forEach {
            if (it.isSelect) {
                orders.add(it.order_id)
            }
        }
        return orders.joinToString(",")
    }

    fun getOrderNums(): String {
        val orders = mutableListOf<String>()
        mData.forEach {
            if (it.isSelect) {
                orders.add(it.order_num)
            }
        }
        return orders.joinToString(",")
    }

    /**
     * Starts from "0.00" and adds amount_ar only for rows that are both selected and flagged.
     * Selected rows with 10.5 and 2 give 12.5, which then goes through the same div2 call as the
     * displayed amounts.
     */
    fun getTotalAmount(): String {
        var amount = "0.00"
        mData.forEach {
            if (it.isSelect) {
                if (!it.online_pay_flag.isNullOrEmpty()) {
                    amount = CalculateUtils.add(it.amount_ar, amount, 2)
                }
            }
        }
        return CalculateUtils.div2(amount, "1", 2)
    }

    fun selectAll() {
        mData.forEach {
            if (!it.online_pay_flag.isNullOrEmpty()) {
                it.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    fun cancelAll() {
        mData.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * Compares the selected count with the flagged count, which matches what selectAll ticks. When
     * no row is flagged and none is selected, both counts are 0 and the result is true.
     */
    fun isSelectAll(): Boolean {
        var allCount = 0
        if (mData != null) {
            allCount = mData.filter { it.isSelect }.count()
            val count = mData.filter { !it.online_pay_flag.isNullOrEmpty() }.count()
            return allCount == count
        }
        return false
    }

    fun getSelectCount(): Int {
        if (mData != null) {
            return mData.filter { it.isSelect }.count()
        }
        return 0
    }

    fun getOnlinePayFlag(): String {
        // Gives "" if no row has online_pay_flag.
        return data.firstOrNull { !it.online_pay_flag.isNullOrEmpty() }?.online_pay_flag ?: ""
    }

    /**
     * Returns the first selected row in list order, or null when none is selected.
     */
    fun getSelectdItem(): SalesDebtDetailBean? {
        return mData.find { it.isSelect }
    }

    fun getCheckedCustomerName(): String {
        val selected = mData.find { it.isSelect } ?: return ""
        return selected.customer_name
    }
}
