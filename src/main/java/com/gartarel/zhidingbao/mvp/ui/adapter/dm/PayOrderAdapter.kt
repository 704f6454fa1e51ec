/*
 * Binds delivery-order rows for payment: each row shows the available pay amount as a styled
 * price, the order number and a checkbox reflecting pay_select, and the checkbox is registered so
 * its clicks reach the owner's child-click listener. The adapter never writes pay_select itself,
 * so getSelectData only reports selections that the click handler has stored on the items.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * <pre>
 *     desc   : 配送单支付适配器
 * </pre>
 */
class PayOrderAdapter :
    BaseQuickAdapter<DeliveryPcItemBean, BaseViewHolder>(R.layout.adapter_pay_order) {


    override fun convert(helper: BaseViewHolder?, item: DeliveryPcItemBean?) {
        if (helper!=null){
            helper.setText(com.gartarel.liduoquan.R.id.tv_price,TextUtils.genalSpanableString("¥"+CalculateUtils.div2(item?.avail_pay_amount,"1",2),"#FE5252",1f,1,"#FE5252",1.4f))
            helper.setText(com.gartarel.liduoquan.R.id.tv_order_num,item?.order_num)
            // A null item or a null pay_select shows as unchecked.
            val toBoolean = item?.pay_select?:false
            helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked,toBoolean)
            helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked)
        }
    }

    /**
     * Builds a new list, in adapter order, of rows whose pay_select is exactly true; null flags
     * count as unselected and an empty adapter yields an empty list.
     */
    fun getSelectData():MutableList<DeliveryPcItemBean>{
        val selectData =ArrayList<DeliveryPcItemBean>()
        if (data.size>0){
            for (item in data) {
                if (item.pay_select==true){
                    selectData.add(item)
                }
            }
        }
        return selectData
    }
}
