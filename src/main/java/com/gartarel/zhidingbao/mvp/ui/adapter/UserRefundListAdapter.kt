/*
 * Binds one balance-flow record into a row: trade number, date, amount, balance after the change
 * and the transaction type name. A minus sign in the amount text picks the amount colour, while
 * the type name picks the icon shown.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.UserRefundEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserRefundListAdapter : BaseQuickAdapter<UserRefundEntry, BaseViewHolder>(R.layout.item_user_refund) {

    override fun convert(helper: BaseViewHolder, item: UserRefundEntry) {
        helper.apply {
            setText(R.id.tv_order_num, item.trade_no)
            setText(R.id.tv_date, item.flow_date)
            setText(R.id.tv_balance, "余额 ${item.amount_after}")
            setText(R.id.tv_amount, item.amount)
            // Any "-" in the amount string marks money going out, so "-12.50" is drawn dark grey
            // and "12.50" orange.
            if (item.amount.contains("-")){
                setText(R.id.tv_trans_type, item.trans_type_name)
                setImageResource(R.id.iv_pay_type, R.mipmap.ic_pay_1)
                setTextColor(R.id.tv_amount, Color.parseColor("#333333"))
            }else {
                setTextColor(R.id.tv_amount, Color.parseColor("#FF7D00"))
                setText(R.id.tv_trans_type, item.trans_type_name)
                setImageResource(R.id.iv_pay_type, R.mipmap.ic_back_pay_1)
            }
            // This block runs last and decides the final icon: only a type name exactly equal to
            // "支付" gets ic_pay_1, any other name gets ic_back_pay_1, whatever the amount sign.
            setText(R.id.tv_trans_type, item.trans_type_name)
            if ("支付" == item.trans_type_name){
                setImageResource(R.id.iv_pay_type, R.mipmap.ic_pay_1)
            }else{
                setImageResource(R.id.iv_pay_type, R.mipmap.ic_back_pay_1)
            }
        }
    }
}
