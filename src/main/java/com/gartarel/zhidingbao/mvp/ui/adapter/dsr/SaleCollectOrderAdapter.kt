/*
 * Binds receivable or debt order rows. The label passed to `setType` decides which amount column
 * is shown, and `status_pod` decides whether a row can be checked. Selection is kept in each
 * bean's `isSelect`. Only rows with a non-empty `online_pay_flag` take part in select-all, the
 * select-all check and the total, while the id list and selected items include every checked row.
 * `setType` must run before rows are bound, because `convert` reads `title`.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleCollectOrderAdapter :BaseQuickAdapter<SalesDebtDetailBean, BaseViewHolder>(R.layout.item_sale_order_collect){

    private var onCheck: (() -> Unit)? = null

    /**
     * Starts empty, so until `setType` is called every row shows `debt_amount`.
     */
    private var title = ""

    override fun convert(helper: BaseViewHolder?, item: SalesDebtDetailBean?) {
        // The row number is 1-based, so position 0 is shown as "1".
        val index = helper!!.layoutPosition + 1
        helper.setText(R.id.iv_index,index.toString()).setText(R.id.iv_bill_num,item?.order_num).setText(R.id.iv_customer_name,item?.customer_name)
            .setText(R.id.iv_order_date,item?.check_date)
            .setText(
                R.id.iv_pay_flag,
                "\u00A5${
                    CalculateUtils.div2(item?.ta_ti, "1", 2)
                }"
            )

        // Only an exact match with this label shows `amount_ar`. Any other value, including "",
        // shows `debt_amount`.
        if (title == "应收") {
            helper.setText(R.id.iv_amount_ar,  CalculateUtils.div2(item?.amount_ar, "1", 2))
        } else {
            helper.setText(R.id.iv_amount_ar,CalculateUtils.div2(item?.debt_amount, "1", 2))
        }

        // The order number prefix picks the badge image. Any other prefix hides the badge.
        // `order_num` must not be null here.
        if (item?.order_num!!.startsWith("XT")) {
            helper.setImageResource(R.id.iv_order_type,R.mipmap.tui_j3x)
            helper.setGone(R.id.iv_order_type,true)
        }else if(item.order_num!!.startsWith("SA")){
            helper.setImageResource(R.id.iv_order_type,R.mipmap.diao_j3x)
            helper.setGone(R.id.iv_order_type,true)
        }else{
            helper.setGone(R.id.iv_order_type,false)
        }
        helper.setChecked(R.id.cb_checked,item.isSelect)

        // With "N" only the checkbox shows, with "Y" both views are hidden, and with "P" only the
        // status text shows. Any other value keeps whatever state the recycled view last had.
        if("N" == item?.status_pod){
            helper.setVisible(R.id.cb_checked,true)
            helper.setText(R.id.tv_statu_pod,"待领取")
            helper.setVisible(R.id.tv_statu_pod,false)
        }else if("Y" == item?.status_pod){
            helper.setText(R.id.tv_statu_pod,"已领取")
            helper.setVisible(R.id.cb_checked,false)
            helper.setVisible(R.id.tv_statu_pod,false)
        }else if("P" == item?.status_pod){
            helper.setText(R.id.tv_statu_pod,"已申请")
            helper.setVisible(R.id.cb_checked,false)
            helper.setVisible(R.id.tv_statu_pod,true)
        }

        // Taps on the checkbox go to the owner's child-click handler, which is expected to toggle
        // `isSelect`.
        helper.addOnClickListener(R.id.cb_checked)

    }

    fun setType(s: String) {
        title = s
    }

    fun setOnCheckListener(onCheck: (() -> Unit)){
        this.onCheck = onCheck
    }

    /**
     * Joins the selected ids with commas, for example "a,b". With no selection it returns "".
     */
    fun getOrderIds():String{
        var orderIds = mutableListOf<String>()
        for (index in data) {
            if(index.isSelect){
                orderIds.add(index.order_id)
            }
        }
        return  orderIds.joinToString(",")
    }

    /**
     * Starts at "0.00" and adds `amount_ar` only for selected rows that have a pay flag. For
     * example, 10.5 plus 3 gives "13.50".
     */
    fun getTotalAmount():String{
        var amount = "0.00"
        for (index in data) {
            if(index.isSelect && !index.online_pay_flag.isNullOrEmpty()){
                amount = CalculateUtils.add(index.amount_ar,amount,2)
            }
        }
        return CalculateUtils.div2(amount,"1",2)
    }

    /**
     * Rows without an `online_pay_flag` are left unchanged, not deselected.
     */
    fun selectAll(){
        for (index in data){
            if(!index.online_pay_flag.isNullOrEmpty()){
                index.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    fun cancelAll(){
        for (index in data){
            index.isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * This compares counts, not sets. An empty list gives 0 == 0, which is true.
     */
    fun isSelectAll():Boolean{
        var isAll = false
        data?.let {
            var selectCount = it.count { item -> item.isSelect }
            var payCount = it.count { item -> !item.online_pay_flag.isNullOrEmpty() }
            isAll = (selectCount == payCount)
        }
        return isAll
    }

    fun getSelectCount():Int{
        var didCount = 0
        data?.let {
            didCount = it.count { item -> item.isSelect }
        }
        return didCount
    }

    fun getOnlinePayFlag():String{
        // firstOrNull {} gives null when no item has an online_pay_flag, so "" is returned.
        return data.firstOrNull {index -> !index.online_pay_flag.isNullOrEmpty() }?.online_pay_flag ?: ""
    }

    /**
     * Returns a new filtered list, or an empty one when there is no data.
     */
    fun getSelectedItems(): MutableList<SalesDebtDetailBean> {
        var selected = mutableListOf<SalesDebtDetailBean>()
        if ((mData?.size ?: 0) > 0) {
            selected = mData.filter { item: SalesDebtDetailBean -> item.isSelect }.toMutableList()
        }
        return selected
    }

}
