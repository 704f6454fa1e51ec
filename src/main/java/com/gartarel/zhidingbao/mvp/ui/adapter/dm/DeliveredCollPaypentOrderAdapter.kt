/*
 * Shows SalesDebtDetailBean rows with a one-based index, amounts and a checkbox, and keeps
 * selection state on the beans themselves in isSelect. A row can be selected only when its
 * online_pay_flag is non-empty, and most of the totals and id lists here count only rows that are
 * both selected and flagged. Methods that change many rows at once update the beans and then call
 * notifyDataSetChanged, so the bound checkboxes are redrawn from the new state. Taps on the row
 * and on the checkbox button go to whatever child click listener the caller registers.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DeliveredCollPaypentOrderAdapter() : BaseQuickAdapter<SalesDebtDetailBean, BaseViewHolder>(R.layout.adapter_delivered_payment_order) {
    override fun convert(helper: BaseViewHolder?, item: SalesDebtDetailBean?) {
        helper?.let {
            // layoutPosition is zero-based, so the first row shows 1.
            helper.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            helper.setText(R.id.tv_order_num, item?.order_num.toString())
            helper.setText(R.id.tv_avail_pay_amount, "¥${item?.debt_amount}")
            helper.setText(R.id.tv_customer_name, item?.customer_name.toString())
            helper.setText(R.id.tv_pay_status, item?.pay_flag_name.toString())
            helper.setText(R.id.tv_order_datetime, item?.order_date.toString())
            helper.setText(R.id.tv_sale_amount, "销售额: ¥${item?.ta_ti}")
            // Rows without an online pay flag hide the checkbox button, so the user cannot pick
            // them.
            if (item?.online_pay_flag.isNullOrEmpty()) {
                helper.setVisible(R.id.btn_checked, false)
            } else {
                helper.setVisible(R.id.btn_checked, true)
                // The check state is set on every bind because view holders are recycled and would
                // otherwise keep the previous row's check mark.
                when (item?.isSelect!!) {
                    true -> helper.setChecked(R.id.cb_checked, true)
                    false -> helper.setChecked(R.id.cb_checked, false)
                }
            }
            // Registering these ids sends taps to the adapter's item child click listener instead
            // of handling them here.
            helper.addOnClickListener(R.id.layout_item)
            helper.addOnClickListener(R.id.btn_checked)
        }
    }

    /**
     * 检查是否有可选择的项目
     */
    fun hasSelect(): Boolean {
        return data.count { it.online_pay_flag.isNullOrEmpty() == false } > 0
    }

    /**
     * 检查是否全选
     */
    fun isSelectAll(): Boolean {
        val selectableCount = data.count { it.online_pay_flag.isNullOrEmpty() == false }
        // With no selectable rows the result is false, so an empty list or one with no flagged
        // rows never counts as all selected.
        return when (selectableCount > 0) {
            true -> data.count { it.isSelect && it.online_pay_flag.isNullOrEmpty() == false } == selectableCount
            false -> false
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        if (data != null && data.isNotEmpty()) {
            data.forEach {
                if (it.online_pay_flag.isNullOrEmpty() == false) {
                    it.isSelect = true
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 取消全选
     */
    fun cancelAll() {
        if (data != null && data.isNotEmpty()) {
            data.forEach {
                it.isSelect = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 获取选中项的总金额
     */
    fun getTotalAmount(): String {
        // The sum is kept as a string and built up through CalculateUtils.add with scale 2. It
        // stays "0.00" when nothing qualifies.
        var totalAmount = "0.00"
        if (data != null && data.isNotEmpty()) {
            data.forEach {
                if (it.isSelect && it.online_pay_flag.isNullOrEmpty() == false) {
                    totalAmount = CalculateUtils.add(totalAmount, it.debt_amount, 2)
                }
            }
        }
        return totalAmount
    }

    /**
     * 获取开启在线支付的flag
     */
    fun getOnlinePayFlag(): String {
        if (data == null) {
            return ""
        }
        // Returns the flag of the first selected row, in list order, that has one. Flags on the
        // other selected rows are not compared.
        data.forEach {
            if (it.isSelect) {
                val onlinePayFlag = it.online_pay_flag
                if (!onlinePayFlag.isNullOrEmpty()) {
                    return onlinePayFlag
                }
            }
        }
        return ""
    }

    /**
     * 获取选中订单数量
     */
    fun getSelectNum(): Int {
        if (data == null || data.isEmpty()) {
            return 0
        }
        return data.count { it.isSelect && it.online_pay_flag.isNullOrEmpty() == false }
    }

    /**
     * 检查选中的订单是否属于同一客户
     */
    fun isSameCustomer(): Boolean {
        // No qualifying rows gives false and one gives true. Otherwise every customer_num must
        // equal the first one's, so customers A, A, B give false.
        val selectedItems = data.filter { it.isSelect && it.online_pay_flag.isNullOrEmpty() == false }

        // 如果只有一条数据，直接返回true
        if (selectedItems.size == 1) {
            return true
        }

        // 如果没有数据，返回false
        if (selectedItems.isEmpty()) {
            return false
        }

        // 获取第一条数据的customerNum
        val firstCustomerNum = selectedItems[0].customer_num

        // 检查是否所有选中项都有相同的customerNum
        return selectedItems.all { it.customer_num == firstCustomerNum }
    }

    /**
     * 获取选中项的Order ID
     */
    fun getOrderIds(): String {
        val selectedItems = data.filter { it.isSelect && it.online_pay_flag.isNullOrEmpty() == false }
        // Ids are joined with commas in list order, so ids 5 and 9 give "5,9". With no selection
        // the result is "".
        return selectedItems.map {
            it.order_id
        }.joinToString(",")
    }

    /**
     * 获取选中项的订单号
     */
    fun getOrderNums(): String {
        val selectedItems = data.filter { it.isSelect && it.online_pay_flag.isNullOrEmpty() == false }
        return selectedItems.map {
            it.order_num
        }.joinToString(",")
    }

    fun getSelectCount(): Int {
        // Unlike getSelectNum, this counts selected rows whatever their online_pay_flag, and
        // returns 0 when mData is null.
        return mData?.count { it.isSelect } ?: 0
    }

    fun setCheckedOrders(orderNums: String?) {
        if (orderNums.isNullOrEmpty()) return
        // Expects the comma-separated form that getOrderNums builds. Only matching flagged rows
        // are checked; no row is unchecked first.
        val orderNumList = orderNums.split(",")
        if ((mData?.size ?: 0) > 0) {
            orderNumList.forEach { num ->
                mData!!.forEach { item ->
                    if (item.order_num == num && !item.online_pay_flag.isNullOrEmpty()) {
                        item.isSelect = true
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    fun getCheckedCustomerName(): String {
        // Returns the first selected row's customer name without checking the online pay flag, or
        // "" when no row is selected.
        mData.forEach {
            if (it.isSelect) {
                return it.customer_name
            }
        }
        return ""
    }
}
