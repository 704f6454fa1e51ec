/*
 * Binds sale-order entries into rows of the item_salesrep_order layout and keeps a multi-select
 * over those rows, held in each entry's isSelect flag. A row is selectable only when its
 * online_pay_flag is non-empty: convert hides the checkbox and clears isSelect for other rows.
 * Most of the aggregate helpers below (ids, numbers, total, counts, same-customer check) count
 * only rows that are selected and payable. selectAll and cancelAll change the flags and then call
 * notifyDataSetChanged so convert redraws every checkbox.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleOrderAdapter : BaseQuickAdapter<SaleOrderEntry, BaseViewHolder>(R.layout.item_salesrep_order) {
    override fun convert(helper: BaseViewHolder, item: SaleOrderEntry?) {
        //序号
        helper.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
            .setText(R.id.iv_bill_num, item?.auto_bill_num)
            .setText(R.id.iv_customer_name, item?.customer_name)
            .setText(R.id.iv_order_date, item?.order_date)
            .setText(R.id.iv_amount_ar, CalculateUtils.div2(item?.amount, "1", 2))
            .setText(R.id.iv_status, item?.status_name)
            .setText(R.id.iv_status_as, item?.status_as_name)
            .setText(R.id.iv_pay_flag, TextParseUtils.getOrderPayStatuStr(item?.pay_flag))
            .setText(R.id.iv_print_flag, TextParseUtils.getOrderPrintStatuStr(item?.print_flag))
            .addOnClickListener(R.id.layout_row_item)
            .addOnClickListener(R.id.layout_row_item01)
            .addOnClickListener(R.id.check_btn)
            .addOnClickListener(R.id.ll_check_index)

        // Views are recycled, so each branch must set both visibility and checked state. Clearing
        // isSelect here keeps a non-payable row out of every aggregate that checks the flag.
        if (item?.online_pay_flag.isNullOrEmpty()) {
            helper.setGone(R.id.cb_checked, false)
            item?.isSelect = false
        } else {
            helper.setGone(R.id.cb_checked, true)
            if (item?.isSelect == true) {
                helper.setChecked(R.id.cb_checked, true)
            } else {
                helper.setChecked(R.id.cb_checked, false)
            }
        }


        // auto_bill_num must be non-null here or the !! throws. The badge is hidden when no prefix
        // matches, so a recycled view does not keep an old icon.
        if (item?.auto_bill_num!!.startsWith("XT")) {//为销退单
            helper.setImageResource(R.id.iv_order_type, R.mipmap.tui_j3x)
            helper.setGone(R.id.iv_order_type, true)
        } else if (item?.auto_bill_num!!.startsWith("SA")) {//为销售调整单
            helper.setImageResource(R.id.iv_order_type, R.mipmap.diao_j3x)
            helper.setGone(R.id.iv_order_type, true)
        } else {
            helper.setGone(R.id.iv_order_type, false)
        }

        //设置销单付款状态字体颜色
        when (item?.pay_flag) {
            "N", "P" -> helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#FE5252"))
            else -> helper.setTextColor(R.id.iv_pay_flag, Color.parseColor("#999999"))
        }

        //设置订单搁置状态字体颜色
        when (item?.status_as_name) {
            "搁置" -> helper.setTextColor(R.id.iv_status_as, Color.parseColor("#FE5252"))
            else -> helper.setTextColor(R.id.iv_status_as, Color.parseColor("#999999"))
        }
        if (item?.isSelect == true) {
            helper.setChecked(R.id.cb_checked, true)
        } else {
            helper.setChecked(R.id.cb_checked, false)
        }

    }

    /**
     * Returns the online_pay_flag of the first selected payable row in list order, or "" when
     * nothing qualifies or data is null.
     */
    fun getOnlinePayFlag(): String {
        if (data == null) {
            return ""
        }

        var payFlag = ""
        for (item in data) {
            if (item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {

                } else {
                    payFlag = item.online_pay_flag
                    break
                }
            }
        }
        return payFlag
    }

    val orderIds @JvmName("orderIds") get() = getOrderIds()
    /**
     * Comma-joins the order_id of selected payable rows, for example "12,15". It returns "" when
     * none are selected.
     */
    fun getOrderIds(): String {
        return data.filter {
            it.isSelect && !it.online_pay_flag.isNullOrEmpty()
        }.map {
            it.order_id
        }.joinToString(separator = ",")
    }

    val orderNums @JvmName("orderNums") get() = getOrderNums()
    /**
     * Prefers order_num and falls back to auto_bill_num, skipping rows where both are empty. For
     * example, A(order_num "N1") and B(auto_bill_num "XS2") give "N1,XS2".
     */
    fun getOrderNums(): String {
        val sb = StringBuffer()
        for (item in mData) {
            if (item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {
                } else {
                    if (item.order_num.isNullOrEmpty()) {
                        if (item.auto_bill_num.isNullOrEmpty()) {
                        } else {
                            sb.append(item.auto_bill_num).append(",")
                        }
                    } else {
                        sb.append(item.order_num).append(",")
                    }
                }
            }
        }
        // This guard avoids substring(0, -1) when nothing was appended. Otherwise the trailing
        // comma is cut off.
        if (sb.toString().isEmpty()) {
            return sb.toString()
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * 是否是相同客户
     */
    fun isSameCustomer(): Boolean {
        if (data == null) {
            return false
        }
        // Collects the distinct customer_num values of selected payable rows.
        val customerNums = ArrayList<String>()
        for (item in data) {
            if (item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {
                } else {
                    if (!customerNums.contains(item.customer_num)) {
                        customerNums.add(item.customer_num)
                    }
                }
            }
        }
        // The result is true only for exactly one customer. No selection or two customers gives
        // false.
        if (customerNums.size == 1) {
            return true
        }
        return false
    }

    /**
     * 金额合计
     */
    val totalAmount @JvmName("totalAmount") get() = getTotalAmount()
    /**
     * Sums amount_ar of selected payable rows at scale 2, starting from "0.00". For example, 10.5
     * and 3.25 give "13.75".
     */
    fun getTotalAmount(): String {
        var num = "0.00"
        for (item in mData) {
            if (item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {

                } else {
                    num = CalculateUtils.add(item.amount_ar, num, 2)
                }
            }
        }
        return CalculateUtils.div2(num, "1", 2)
    }

    /**
     * Only rows with a non-empty online_pay_flag become selected, so non-payable rows stay
     * unchecked.
     */
    fun selectAll() {
        for (item in mData) {
            if (!item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {

                } else {
                    item.isSelect = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clears only payable rows. Non-payable rows are already kept false by convert.
     */
    fun cancelAll() {
        for (item in mData) {
            if (item.isSelect) {
                if (item.online_pay_flag.isNullOrEmpty()) {

                } else {
                    item.isSelect = false
                }
            }
        }
        notifyDataSetChanged()
    }

    val isSelectAll @JvmName("isSelectAllProperty") get() = isSelectAll()
    /**
     * Returns true only when at least one payable row exists and every payable row is selected. No
     * payable rows, or none selected, gives false.
     */
    fun isSelectAll(): Boolean {
        var flag = false
        if (mData != null) {
            var count = 0
            var allCount = 0

            mData.forEach {
                if (it.isSelect) {
                    if (!it.online_pay_flag.isNullOrEmpty()) {
                        count++
                    }
                }

                if (!it.online_pay_flag.isNullOrEmpty()) {
                    allCount++
                }
            }

            if (allCount > 0 && count > 0) {
                if (count == allCount) {
                    flag = true
                }
            }
        }
        return flag
    }

    //已经选中的订单数
    val selectCount @JvmName("selectCount") get() = getSelectCount()
    /**
     * Counts rows that are both selected and payable, matching the rows getOrderIds and
     * getTotalAmount include.
     */
    fun getSelectCount(): Int {
        var count = 0
        if (mData == null) {
            return 0
        } else {
            for (item in mData) {
                if (item.isSelect && !item.online_pay_flag.isNullOrEmpty()) {
                    count += 1
                }
            }
        }
        return count
    }

    //判断是否有可以支付的订单
    fun hasIsSelect(): Boolean {
        // Counts payable rows whether or not they are selected, so the result says whether
        // anything can be paid at all.
        val count = mData?.count {
            !it.online_pay_flag.isNullOrEmpty()
        }

        return count!! > 0
    }

    //获取第一个选中订单的客户名称
    val checkedCustomerName @JvmName("checkedCustomerName") get() = getCheckedCustomerName()
    /**
     * Unlike the other helpers, this does not check online_pay_flag. It returns the first selected
     * row's customer_name, or "" if none.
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
