/*
 * Lists orders offered for payment, each with number, amount and status badge. isChoose decides
 * whether a row shows a checkbox or the disabled marker, and isChecked holds the selection. The
 * getters all read isChecked: the checked orders, their order_ids joined by commas, and their
 * summed amount_ar. isAllChecked and setAllChecked drive a select-all control.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 *  继承BaseQuickAdapter<OrderItem, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: OrderItem)
 */
class ChoosePayOrderAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_pay_choose) {
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper.setText(R.id.tv_text1, item.order_num)
        // The amount is shown with a ¥ prefix, as received, with no formatting.
        helper.setText(R.id.tv_text2, "¥" + item.amount_ar)

        // Non-choosable rows hide the checkbox and register no click, so only choosable rows can
        // be toggled from the list.
        if (item!!.isChoose){
            helper.setGone(R.id.cb_checked, true)
            helper.setGone(R.id.dis_selected, false)
            helper.setChecked(R.id.cb_checked, item.isChecked)
            helper.addOnClickListener(R.id.cb_checked)
        }else{
            helper.setGone(R.id.cb_checked, false)
            helper.setGone(R.id.dis_selected, true)
        }
        helper.setText(R.id.tv_statu, item!!.status_name)
        // Case-insensitive status colours: SUBMIT, NEW, REJECT and APPROVING get red; APPROVED
        // yellow; CHECK green; any other status, null included, gets grey.
        if ("SUBMIT".equals(item?.status,true)
            ||"NEW".equals(item?.status,true)
            ||"REJECT".equals(item?.status,true)
            ||"APPROVING".equals(item?.status,true)){
            helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_background_red4)
        }else if ("APPROVED".equals(item?.status,true)){
            helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_background_yellow24)
        }else if ("CHECK".equals(item?.status,true)){
            helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_background_green4)
        }else{
            helper.setBackgroundRes(R.id.tv_statu, R.drawable.shape_background_gray23)
        }
    }

    /**
     * 获取选中的项（实体）
     */
    fun getCheckedDatas(): ArrayList<OrderItem> {
        // Keeps list order; empty when nothing is checked.
        val array = ArrayList<OrderItem>()
        if (data.size > 0) {
            for (e in data) {
                if (e.isChecked) {
                    array.add(e)
                }
            }
        }
        return array
    }

    /**
     * 获取选中的项（id）
     */
    fun getCheckedIds(): String {
        val cds = getCheckedDatas()
        val ids=StringBuffer()
        var idsString=ArrayList<String>()
        if (cds.size > 0) {
            for (i in cds.indices) {
                if (cds[i].isChecked) {
                    idsString.add(cds[i].order_id)
                }
            }
        }
        // E.g. checked ids 7, 9 and 12 give "7,9,12"; no checked orders give an empty string.
        if (idsString.size>0){
            for (i in idsString.indices){
                ids.append(idsString[i])
                if (i!=idsString.size-1){
                    ids.append(",")
                }
            }
            return ids.toString()
        }else{
            return ""
        }
    }

    /**
     * 获取选中的总金额
     */
    fun getCheckedAmount(): String {
        // Starts from the string "0" and adds each checked amount_ar through CalculateUtils.add,
        // passing 2 as its last argument; with nothing checked it returns "0".
        var amount = "0"
        for (e in data) {
            if (e.isChecked) {
                amount = CalculateUtils.add(amount, e.amount_ar.toString(), 2)
            }
        }
        return amount
    }

    /**
     * 判断是否都选中
     */
    fun isAllChecked(): Boolean {
        // Non-choosable rows count too, so any unchecked one makes this false; an empty list
        // returns true.
        var flag = true
        for (e in data) {
            if (!e.isChecked) {
                flag = false
                break
            }
        }
        return flag
    }

    /**
     * 全选或者全不选
     */
    fun setAllChecked(isChecked: Boolean) {
        // Sets every choosable row; orders that are not choosable stay unchecked, so they never
        // count in getCheckedDatas, getCheckedIds and getCheckedAmount.
        for (e in data!!) {
            e.isChecked = isChecked && e.isChoose
        }
        notifyDataSetChanged()
    }
}
