/*
 * Shows the orders of one delivery stop as a checkable list and answers selection queries for the
 * hosting screen. convert fills each row from a DeliveryPcItemBean and decides which blocks to
 * show from the order number's prefix, source_header_type and delivery_flag. The selection helpers
 * read and write the is_select flag held on each bean, so the checked state lives in the data
 * rather than in the views. selectAll and cancelAll rewrite every flag and redraw the list, while
 * the getters summarise the beans currently selected.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import android.graphics.Color
import android.graphics.Typeface
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DeliveryDetailAdapter : BaseQuickAdapter<DeliveryPcItemBean, BaseViewHolder>(R.layout.adapter_delivery_detail) {
    override fun convert(helper: BaseViewHolder?, item: DeliveryPcItemBean?) {
        // layoutPosition is zero-based, so the first row is numbered "1".
        val layoutPosition = helper?.layoutPosition!!.plus(1)
        helper.setText(R.id.iv_index01, layoutPosition.toString())
        // The checkbox only mirrors is_select; within this adapter, only selectAll and cancelAll
        // change that flag.
        helper.setChecked(R.id.cb_checked, item?.is_select!!)
        helper.setText(R.id.tv_order_num, item.order_num)
        helper.setText(R.id.tv_status_name, item.status_name)
        helper.setText(R.id.tv_status_pay, item.status_pay_name)
        // The pay status text takes one colour when status_pay is exactly "Y" and the other colour
        // for any other value, including null.
        if (item.status_pay == "Y") {
            helper.setTextColor(R.id.tv_status_pay, Color.parseColor("#999999"))
        } else {
            helper.setTextColor(R.id.tv_status_pay, Color.parseColor("#FE5252"))
        }
        helper.setText(R.id.tv_order_datetime, item.order_datetime)
        helper.setText(R.id.tv_wms_status, item.wms_status_name)
        helper.setText(R.id.tv_amount, "¥${item.amount}")
        helper.setText(R.id.tv_amount_ar, "¥${item.avail_pay_amount}")
        // Only an exact match on this settlement name gets the coloured bold style. Both branches
        // set colour and typeface because a recycled view would otherwise keep the previous row's
        // styling.
        if (item.settlement_method_my_name == "货到付款") {
            helper.setTextColor(R.id.tv_settlement_method_my, Color.parseColor("#FF7D00"))
            helper.setTypeface(R.id.tv_settlement_method_my, Typeface.DEFAULT_BOLD)
        } else {
            helper.setTextColor(R.id.tv_settlement_method_my, Color.parseColor("#333333"))
            helper.setTypeface(R.id.tv_settlement_method_my, Typeface.DEFAULT)
        }
        helper.setText(R.id.tv_settlement_method_my, item.settlement_method_my_name)
        helper.setText(R.id.tv_time_remain, "${item.time_remain}小时")
        helper.setText(R.id.tv_comments, item.comments)
        // The amount, settlement and pay-status views are first made visible (true means shown). A
        // prefix check on the uppercased order number then overrides this: "yc1001" becomes
        // "YC1001" and removes all three, "XT" does the same, and "XH" or any other prefix leaves
        // them shown.
        helper.setGone(R.id.ll_amount, true)
        helper.setGone(R.id.ll_selement, true)
        helper.setGone(R.id.tv_status_pay, true)
        val header = item.order_num.toUpperCase()
        if (header.startsWith("YC")) {
            helper.setGone(R.id.ll_amount, false)
            helper.setGone(R.id.ll_selement, false)
            helper.setGone(R.id.tv_status_pay, false)
        } else if (header.startsWith("XT")) {
            helper.setGone(R.id.ll_amount, false)
            helper.setGone(R.id.ll_selement, false)
            helper.setGone(R.id.tv_status_pay, false)
        } else if (header.startsWith("XH")) {
            helper.setGone(R.id.ll_amount, true)
            helper.setGone(R.id.ll_selement, true)
            helper.setGone(R.id.tv_status_pay, true)
        }
        // The type badge is removed first and shown only for lend or sales-return source types,
        // each with its own icon, so a recycled row never keeps a badge from an earlier order.
        helper.setGone(R.id.iv_order_type, false)
        if ("LEND".equals(item.source_header_type) || "LEND_OUT".equals(item.source_header_type)) {
            helper.setGone(R.id.iv_order_type, true)
            helper.setImageResource(R.id.iv_order_type, R.mipmap.ic_jie)
        } else if ("SO_RETURN".equals(item.source_header_type)) {
            helper.setGone(R.id.iv_order_type, true)
            helper.setImageResource(R.id.iv_order_type, R.mipmap.tui_j3x)
        }
        // bt_confirm is removed when delivery_flag is "Y" and shown for any other value.
        if ("Y".equals(item.delivery_flag)) {
            helper.setGone(R.id.bt_confirm, false)
        } else {
            helper.setGone(R.id.bt_confirm, true)
        }
        // These ids are delivered to the listener registered with setOnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_price_info)
        helper.addOnClickListener(R.id.btn_checked)
        helper.addOnClickListener(R.id.layout_item)
        helper.addOnClickListener(R.id.bt_confirm)
    }

    /**
     * True only for a non-empty list in which every bean is selected; an empty or null list
     * reports false.
     */
    fun isSelectAll(): Boolean {
        return data != null && data.size > 0 && data.count { it.is_select } == data.size
    }

    /**
     * Like cancelAll, this returns early on an empty list and otherwise redraws every row with
     * notifyDataSetChanged.
     */
    fun selectAll() {
        if (data == null || data.size == 0) return
        for (item in data) {
            item.is_select = true
        }
        notifyDataSetChanged()
    }

    fun cancelAll() {
        if (data == null || data.size == 0) return
        for (item in data) {
            item.is_select = false
        }
        notifyDataSetChanged()
    }

    /**
     * Starts from "0.00" and folds each selected bean's avail_pay_amount into the string total
     * with CalculateUtils.add at scale 2. With nothing selected, the starting string comes back
     * unchanged.
     */
    fun getTotalAmount(): String {
        var totalAmount = "0.00"
        if (data == null || data.size == 0){
            return totalAmount
        }
        for (item in data) {
            if (item.is_select) {
                totalAmount = CalculateUtils.add(totalAmount, item.avail_pay_amount, 2)
            }
        }
        return totalAmount
    }

    fun getSelectNum(): Int {
        return if (data == null || data.size == 0) 0 else data.count { it.is_select }
    }

    /**
     * Selected order numbers are joined with commas, so two selections give "A,B" and no selection
     * gives an empty string; getOrderIds follows the same pattern with order_id.
     */
    fun getOrderNums(): String {
        val orders = arrayListOf<String>()
        for (item in mData) {
            if (item.is_select) {
                orders.add(item.order_num)
            }
        }
        return orders.joinToString(",")
    }

    fun getOrderIds(): String {
        val orders = arrayListOf<String>()
        for (item in mData) {
            if (item.is_select) {
                orders.add(item.order_id)
            }
        }
        return orders.joinToString(",")
    }

    /**
     * Returns a new list, so adding to or removing from it leaves the adapter's data alone,
     * although the beans inside are the same objects.
     */
    fun getSelectItem(): MutableList<DeliveryPcItemBean> {
        val itemList = mutableListOf<DeliveryPcItemBean>()
        mData?.filter { it.is_select }?.forEach { itemList.add(it) }
        return itemList
    }
}
