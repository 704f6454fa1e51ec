/*
 * Binds order rows: a one-based index, payment and stock labels, order fields, print state,
 * delivery name and a per-row checkbox. Taps on the checkbox and on both row layouts are
 * registered as child clicks, and the adapter itself only reads is_select. The members below scan
 * the rows flagged is_select to report whether all rows are selected and to build comma-joined id
 * strings for the selection.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class XDItemAdapter : BaseQuickAdapter<XDBean, BaseViewHolder>(R.layout.xd_item_adapter) {

    override fun convert(helper: BaseViewHolder?, item: XDBean?) {
        helper?.let {
            // layoutPosition is zero-based, so the first row shows 1.
            it.setText(R.id.iv_index,(it.layoutPosition+1).toString())

            // Only "Y" and "P" get their own labels. Null or any other status falls through to
            // unpaid, shown in the same red as partial payment.
            when(item?.pay_status){
                "Y" ->{
                    it.setText(R.id.iv_pay_flag,"已支付")
                    it.setTextColor(R.id.iv_pay_flag,Color.parseColor("#999999"))
                }
                "P" ->{
                    it.setText(R.id.iv_pay_flag,"部分支付")
                    it.setTextColor(R.id.iv_pay_flag,Color.parseColor("#FE5252"))
                }
                else ->{
                    it.setText(R.id.iv_pay_flag,"未支付")
                    it.setTextColor(R.id.iv_pay_flag,Color.parseColor("#FE5252"))
                }
            }

            val is_select = item?.is_select ?: false
            it.setChecked(R.id.btn_checked_single,is_select)

            // The stock icon is shown only for "Y" or "N", each with its own image. Null or any
            // other value hides it.
            when(item?.stock_flag){
                "Y" ->{
                    it.setGone(R.id.iv_oos_flag,true)
                    it.setImageResource(R.id.iv_oos_flag,R.mipmap.ic_oos_flag_01)
                }
                "N" ->{
                    it.setGone(R.id.iv_oos_flag,true)
                    it.setImageResource(R.id.iv_oos_flag,R.mipmap.ic_oos_flag_02)
                }
                else -> it.setGone(R.id.iv_oos_flag,false)
            }

            it.setText(R.id.iv_bill_num,item?.auto_bill_num)
            it.setText(R.id.iv_customer_name,item?.customer_name)
            it.setText(R.id.iv_order_date,item?.order_date)
            it.setText(R.id.iv_amount_ar,CalculateUtils.div2(item?.ta_ti, "1", 2))
            it.setText(R.id.iv_status,item?.status_name)
            it.setText(R.id.iv_status_as,item?.status_as_name)

            it.setText(R.id.tv_purchase_status,item?.purchase_status_name)

            if (item?.status_as_name == "搁置") {
                it.setTextColor(R.id.iv_status_as, Color.parseColor("#FE5252"))
            } else {
                it.setTextColor(R.id.iv_status_as, Color.parseColor("#FE5252"))
            }

            //未打印显示文字
            val print_count = item?.print_count ?: 0
            // A null print_count counts as 0, so only a nonzero count shows as printed.
            val printFlag = if (print_count == 0) {
                "未打印"
            }else{
                "已打印"
            }

            val scheduled_delivery_name = item?.scheduled_delivery_name ?: ""
            it.setText(R.id.tv_scheduled_delivery_name,scheduled_delivery_name)

            it.setText(R.id.iv_print_flag,printFlag)

            // These three view ids are reported through the adapter's child-click callback, not
            // through its item-click callback.
            it.addOnClickListener(R.id.btn_checked_single)
            it.addOnClickListener(R.id.layout_row_item)
            it.addOnClickListener(R.id.layout_row_item01)
        }
    }

    /**
     * 判断是否是全选状态
     */
    val isAllSelected @JvmName("isAllSelectedProperty") get() = isAllSelected()
    /**
     * Empty or null data returns false, so an empty list never reads as all selected. Otherwise it
     * returns true only when every row has is_select true, e.g. 3 of 3.
     */
    fun isAllSelected(): Boolean {
        return if ((mData?.size ?: 0) > 0) {
            mData?.filter {
                it.is_select == true
            }?.size == mData?.size
        } else {
            false
        }
    }

    /**
     * 获取组织
     */
    val orgnNums @JvmName("orgnNums") get() = getOrgnNums()
    /**
     * Collects orgn_id from the selected rows without duplicates, keeping first-seen order. For
     * example, selected ids A, B, A give "A,B". No selection gives an empty string.
     */
    fun getOrgnNums(): String {
        val orgnNumList = mutableListOf<String>()
        val selectList = mData?.filter {
            it.is_select
        }
        selectList?.forEach {
            if (!orgnNumList.contains(it.orgn_id)) {
                orgnNumList.add(it.orgn_id)
            }
        }
        return if (orgnNumList.size > 0) {
            orgnNumList.joinToString(",")
        } else {
            ""
        }
    }

    val saleOrderList @JvmName("saleOrderList") get() = getSaleOrderList()
    /**
     * Unlike getOrgnNums, order_header_id values are not de-duplicated. They are joined in row
     * order, and the result is an empty string when no row is selected.
     */
    fun getSaleOrderList(): String {
        val saleOrderList = mutableListOf<String>()
        val selectList = mData?.filter {
            it.is_select
        }
        selectList?.forEach {
            saleOrderList.add(it.order_header_id)
        }
        return if (saleOrderList.size > 0) {
            saleOrderList.joinToString(",")
        } else {
            ""
        }
    }
}
