/*
 * Shows sales-debt orders as list rows and lets the user pick orders that have a non-empty
 * online_pay_flag, keeping each pick in the bean's isSelect field. When a checkbox changes,
 * convert's listener writes isSelect and runs the callback set by setOnCheckListener, so the
 * screen can re-read the selected ids, order numbers, total, count and select-all state. selectAll
 * and cancelAll change the beans first and then call notifyDataSetChanged, which runs convert
 * again for every visible row. The queries read mData each time they are called and never cache.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.widget.CheckBox
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleDebtOrderAdapter : BaseQuickAdapter<SalesDebtDetailBean, BaseViewHolder>(R.layout.item_sale_order_returned) {

    private var onCheck: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: SalesDebtDetailBean?) {
        // The index shown is one-based, from the holder's layout position. The three clickable
        // areas are reported through the adapter's child click listener.
        helper!!.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            ?.addOnClickListener(R.id.layout_row_item)
            ?.addOnClickListener(R.id.layout_row_item01)
            ?.addOnClickListener(R.id.layout_checked)
        helper.setText(R.id.iv_bill_num, item?.order_num)
            ?.setText(com.gartarel.liduoquan.R.id.iv_customer_name, item?.customer_name)
            ?.setText(R.id.iv_order_date, item?.check_date)
            ?.setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.amount_ar, "1", 2))
            ?.setTextColor(R.id.iv_amount_ar, Color.parseColor("#FE5252"))
            ?.setTextColor(R.id.iv_uom, Color.parseColor("#FE5252"))
            ?.setText(R.id.iv_pay_flag, "¥${CalculateUtils.div2(item?.ta_ti, "1", 2)}")

        // A recycled holder still has the listener bound for its previous item. Without clearing
        // it, the setChecked calls below would write into that old bean and fire onCheck.
        helper.itemView.findViewById<CheckBox>(R.id.cb_checked).setOnCheckedChangeListener(null)
        // Only orders that support online payment can be selected
        if (item?.online_pay_flag.isNullOrEmpty()) {
            // setGone with false hides the checkbox. It is also forced unchecked, so a recycled
            // row cannot keep showing another row's tick.
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, false)
            helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, false)
        } else {
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, true)
            helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item?.isSelect!!)
        }

        when {
            // Only the XT and SA prefixes get an icon, and XT is tested first. Any other prefix
            // hides the icon.
            item?.order_num!!.startsWith("XT") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.tui_j3x)
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            item.order_num!!.startsWith("SA") -> {
                helper.setImageResource(com.gartarel.liduoquan.R.id.iv_order_type, R.mipmap.diao_j3x)
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, true)
            }
            else -> {
                helper.setGone(com.gartarel.liduoquan.R.id.iv_order_type, false)
            }
        }

        // The listener is attached only after the bound state is applied, so it fires for user
        // taps but not during binding.
        helper.itemView.findViewById<CheckBox>(R.id.cb_checked)
            .setOnCheckedChangeListener { _, isChecked: Boolean ->
                item?.run {
                    isSelect = isChecked
                    onCheck?.invoke()
                }
            }
    }

    fun setOnCheckListener(onCheck: () -> Unit) {
        this.onCheck = onCheck
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with getOrderIds().
     */
    val orderIds @JvmName("orderIds") get() = getOrderIds()
    /**
     * Joins order_id of the selected rows in list order, e.g. selected ids 7 and 9 give "7,9". It
     * returns an empty string when nothing is selected.
     */
    fun getOrderIds(): String {
        var list = mutableListOf<String>()
        mData.forEach {
            if (it.isSelect) {
                list.add(it.order_id)
            }
        }
        return list.joinToString(",")
    }

    val orderNums @JvmName("orderNums") get() = getOrderNums()
    fun getOrderNums(): String {
        var list = mutableListOf<String>()
        mData.forEach {
            if (it.isSelect) {
                list.add(it.order_num)
            }
        }
        return list.joinToString(",")
    }

    val totalAmount @JvmName("totalAmount") get() = getTotalAmount()
    /**
     * Adds amount_ar of every selected row to a running string with CalculateUtils.add at scale 2.
     * It returns "0.00" when nothing is selected.
     */
    fun getTotalAmount(): String {
        var amount = "0.00"
        mData.forEach {
            if (it.isSelect) {
                amount = CalculateUtils.add(it.amount_ar, amount, 2)
            }
        }
        return amount
    }

    /**
     * This checks whether at least one row can be selected, not whether any row is selected.
     */
    fun hasIsSelect(): Boolean {
        return mData.count { !it.online_pay_flag.isNullOrEmpty() } > 0
    }

    /**
     * Rows without online_pay_flag are left as they are, so only selectable rows become selected.
     */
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

    val isSelectAll @JvmName("isSelectAllProperty") get() = isSelectAll()
    /**
     * Compares the number of selected rows with the number of selectable rows. For example, 3
     * selectable and 3 selected gives true. With no selectable rows, 0 equals 0 and also gives
     * true.
     */
    fun isSelectAll(): Boolean {
        return if (mData == null) {
            false
        } else {
            val isSelectSize = mData.count { it.isSelect }
            isSelectSize == mData.count { !it.online_pay_flag.isNullOrEmpty() }
        }
    }

    val selectCount @JvmName("selectCount") get() = getSelectCount()
    fun getSelectCount(): Int {
        return if (mData == null) {
            0
        } else {
            mData.count { it.isSelect }
        }
    }

    /**
     * Only the first row's flag is read, and null or empty becomes "".
     */
    fun getOnlinePayFlag(): String {
        return if (data == null) {
            ""
        } else {
            if (data[0].online_pay_flag.isNullOrEmpty()) {
                ""
            } else {
                data[0].online_pay_flag
            }
        }
    }

    val checkedCustomerName @JvmName("checkedCustomerName") get() = getCheckedCustomerName()
    /**
     * Returns the name of the first selected row in list order, or "" when none is selected.
     */
    fun getCheckedCustomerName(): String {
        mData.forEach {
            if (it.isSelect) {
                return it.customer_name
            }
        }
        return ""
    }
}
