/*
 * Binds delivered-order records into list rows and keeps a multi-selection over them for combined
 * payment. convert fills each row's texts and colors from one DeliveredBean and registers child
 * click targets that the hosting screen handles. Selection state lives in each bean's is_select
 * field. selectAll and cancelAll rewrite that field and then refresh the list, so rows redraw from
 * it. Most query methods count only items that are both selected and carry a non-empty
 * online_pay_flag, while getSelectCount and getCheckedCustomerName look at is_select alone.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DeliveredOrderAdapter : BaseQuickAdapter<DeliveredBean, BaseViewHolder>(R.layout.adapter_delivered_order) {

    override fun convert(helper: BaseViewHolder?, item: DeliveredBean?) {
        helper?.let {
            // Rows whose sub_bill_type equals "XH2" get a " [赠]" suffix after the order number;
            // any other type, or a null item, shows the number as is.
            if ("XH2" == item?.sub_bill_type) {
                it.setText(R.id.tv_order_num, item?.order_num + " [赠]")
            } else {
                it.setText(R.id.tv_order_num, item?.order_num)
            }

            it.setText(R.id.tv_order_datetime, item?.order_datetime)
            it.setText(R.id.tv_customer_num, item?.customer_num)
            it.setText(R.id.tv_customer_name, item?.customer_name)
            it.setText(R.id.tv_order_status, item?.status_name)
            it.setText(R.id.tv_pay_status, item?.status_pay_name)

            // Only status_pay "Y" uses the "#222222" color; any other value, including null, falls
            // back to "#fe5252".
            if ("Y" == item?.status_pay) {
                it.setTextColor(R.id.tv_pay_status, Color.parseColor("#222222"))
            } else {
                it.setTextColor(R.id.tv_pay_status, Color.parseColor("#fe5252"))
            }

            it.setText(R.id.tv_ship_to_location, item?.ship_to_location)

            // Only "Y" and "N" map to the on-time and late labels; null or any other flag shows
            // the not-delivered label.
            when (item?.delivery_jit_flag) {
                "Y" -> {
                    it.setText(R.id.tv_time_remain, "准时送达")
                    it.setTextColor(R.id.tv_time_remain, Color.parseColor("#222222"))
                }

                "N" -> {
                    it.setText(R.id.tv_time_remain, "超时送达")
                    it.setTextColor(R.id.tv_time_remain, Color.parseColor("#fe5252"))
                }

                else -> {
                    it.setText(R.id.tv_time_remain, "未送达")
                    it.setTextColor(R.id.tv_time_remain, Color.parseColor("#fe5252"))
                }
            }

            it.setText(R.id.tv_pc_num, item?.pc_num)
            it.setText(R.id.tv_delivery_date, item?.delivery_date)

            // setGone here takes a visibility flag, so the selection button is hidden for items
            // without an online_pay_flag; only selectable rows set the checkbox from is_select.
            if (item?.online_pay_flag.isNullOrEmpty()) {
                it.setGone(R.id.btn_checked, false)
            } else {
                it.setGone(R.id.btn_checked, true)
                it.setChecked(R.id.cb_checked, item?.is_select!!)
            }

            it.setText(R.id.tv_avail_pay_amount, "¥" + CalculateUtils.moneyFormat(item?.avail_pay_amount))

            // These child views are registered on every bind so the adapter's item-child click
            // callback fires for taps on them.
            it.addOnClickListener(R.id.bt_confirm)
            it.addOnClickListener(R.id.btn_checked)
            it.addOnClickListener(R.id.tv_order_num)
            it.addOnClickListener(R.id.tv_order_datetime)
            it.addOnClickListener(R.id.layout_item1)
            it.addOnClickListener(R.id.layout_item2)
            it.addOnClickListener(R.id.layout_item3)
            it.addOnClickListener(R.id.layout_item4)
        }
    }

    /**
     * True as soon as one item could be selected, meaning it has a non-empty online_pay_flag,
     * whatever its current selection state.
     */
    fun hasSelect(): Boolean {
        val size = data.count { !it.online_pay_flag.isNullOrEmpty() }
        return size > 0
    }

    fun isSelectAll(): Boolean {
        val allSize = data.count { !it.online_pay_flag.isNullOrEmpty() }
        // A list with nothing selectable returns false, so it never counts as all selected.
        if (allSize > 0) {
            val checkedSize = data.count { it.is_select && !it.online_pay_flag.isNullOrEmpty() }
            return checkedSize == allSize
        }
        return false
    }

    /**
     * Items without an online_pay_flag are left untouched, matching the rows that hide their
     * checkbox.
     */
    fun selectAll() {
        if (!data.isNullOrEmpty()) {
            for (item in data) {
                if (!item.online_pay_flag.isNullOrEmpty()) {
                    item.is_select = true
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike selectAll, this clears is_select on every item, flagged or not.
     */
    fun cancelAll() {
        if (!data.isNullOrEmpty()) {
            for (item in data) {
                item.is_select = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Starts from the string "0.00" and folds in each selected, flagged item's avail_pay_amount
     * through CalculateUtils.add with 2 as the last argument; with no such items the result stays
     * "0.00".
     */
    fun getTotalAmount(): String {
        var result = "0.00"

        if (!data.isNullOrEmpty()) {
            for (item in data) {
                if (item.is_select && !item.online_pay_flag.isNullOrEmpty()) {
                    result = CalculateUtils.add(result, item.avail_pay_amount, 2)
                }
            }
        }

        return result
    }

    /**
     * Returns the flag of the first selected item that has one, in list order, or an empty string
     * if none does.
     */
    fun getOnlinePayFlag(): String {
        data?.let {
            var onlinePayFlag = ""
            for (item in data) {
                if (item.is_select) {
                    if (!item.online_pay_flag.isNullOrEmpty()) {
                        onlinePayFlag = item.online_pay_flag
                        break
                    }
                }
            }

            return onlinePayFlag
        }

        return ""
    }

    fun getSelectNum(): Int {
        return data?.count { it.is_select && !it.online_pay_flag.isNullOrEmpty() } ?: 0
    }

    /**
     * A single selection counts as one customer and an empty one as not; otherwise every
     * customer_num is compared with the first, so numbers A, A, B give false.
     */
    fun isSameCustomer(): Boolean {
        val selectedList = data.filter { it.is_select && !it.online_pay_flag.isNullOrEmpty() }
        if (selectedList.size == 1) {
            return true
        }

        if (selectedList.isEmpty()) {
            return false
        }

        val zeroCustomerNum = selectedList[0].customer_num
        return selectedList.all { it.customer_num == zeroCustomerNum }
    }

    /**
     * Ids follow list order and are joined with commas, such as "12,15"; with nothing selected the
     * result is an empty string.
     */
    fun getOrderIds(): String {
        val orderIds = data.filter { it.is_select && !it.online_pay_flag.isNullOrEmpty() }
                .map<DeliveredBean, String> { it.order_id }
        return orderIds.joinToString(",")
    }

    fun getOrderNums(): String {
        val orderNums = data.filter { it.is_select && !it.online_pay_flag.isNullOrEmpty() }
                .map<DeliveredBean, String> { it.order_num }
        return orderNums.joinToString(",")
    }

    /**
     * Counts selected items regardless of online_pay_flag, so it can exceed getSelectNum.
     */
    fun getSelectCount(): Int {
        return mData?.count { it.is_select } ?: 0
    }

    /**
     * Returns the customer_name of the first selected item in list order, flagged or not, or an
     * empty string.
     */
    fun getCheckedCustomerName(): String {
        for (item in mData) {
            if (item.is_select) {
                return item.customer_name
            }
        }

        return ""
    }
}
