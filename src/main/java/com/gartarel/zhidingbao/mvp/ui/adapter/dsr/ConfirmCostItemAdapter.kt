/*
 * Binds each cost line of a submission to one row, showing its index, fund, vendor, brand, budget
 * line, amount, balance and remarks. The balance block depends on two things: the adapter's
 * bc_ctrl_flag, which the caller sets before binding, and the shared hideBalance value from
 * DSRCostHistory. It shows only when the flag is "Y", hideBalance isn't "Y" and the item has a
 * balance.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class ConfirmCostItemAdapter:BaseQuickAdapter<CustApSubmitBean.ItemListBean,BaseViewHolder>(R.layout.confirm_cost_item_adapter) {

    /**
     * This is read on every bind, so changing it after rows are bound needs a refresh before rows
     * change.
     */
    var bc_ctrl_flag:String? = null //是否是预算费用

    override fun convert(helper: BaseViewHolder?, item: CustApSubmitBean.ItemListBean?) {

        // layoutPosition is zero-based, so the first row shows 1.
        helper?.setText(R.id.iv_index,"${helper.layoutPosition+1}")


        // The header shows the first character of the fund name, or "费" when the name is null or empty.
        helper?.setText(R.id.tv_fund_header,item?.prom_fund_name?.takeIf { it.isNotEmpty() }?.substring(0,1) ?: "费")
        helper?.setText(R.id.tv_fund,"${item?.prom_fund_num ?: ""}  ${item?.prom_fund_name ?: ""}")
        helper?.setText(R.id.tv_vendor_name,item?.vendor_name ) //供应商
        helper?.setText(R.id.tv_brand_name,item?.brand_name )

        //费用是否是预算费用
        helper?.setGone(R.id.layout_bc,if(item?.bc_id == "N/A" ){
            true
        }else{
            item?.balance_amount?.isNotEmpty() ?: false })
        // tv_bc is hidden exactly when bc_id is "N/A", so it stays visible for a null bc_id.
        helper?.setGone(R.id.tv_bc,  item?.bc_id != "N/A")
        helper?.setText(R.id.tv_bc,"${item?.bc_num ?: ""}  ${item?.bc_name ?: ""}")

        val amount = item?.amount ?: "0"
        helper?.setText(R.id.tv_amount,CalculateUtils.div2(amount, "1", 2))

        if(bc_ctrl_flag != "Y"){
            helper?.setGone(R.id.layout_balance,false)
        }else{
            // hideBalance lives outside this adapter, and a "Y" there hides every row's balance
            // even under budget control.
            if(DSRCostHistory.getInstance.hideBalance == "Y") {
                helper?.setGone(R.id.layout_balance,false)
            }else{
                helper?.setGone(R.id.layout_balance,!item?.balance_amount.isNullOrEmpty())
            }

        }

        // The balance text is set even while its block is hidden, and a missing balance is
        // formatted from "0".
        helper?.setText(R.id.tv_balance_amount,CalculateUtils.div2(item?.balance_amount ?: "0", "1", 2))

        helper?.setGone(R.id.tv_remark,!item?.comments.isNullOrEmpty())
        helper?.setText(R.id.tv_remark,item?.comments)

    }
}
