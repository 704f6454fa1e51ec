/*
 * Shows one customer credit record per row, then decides which sections appear. Each section is
 * first reset to shown, because holders are reused and a hidden state from an earlier item would
 * otherwise remain. Each following check then hides only its own section and divider.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerInfoCreditAdapter: BaseQuickAdapter<CustomerCreditResponse.CustomerCreditItem,BaseViewHolder>(R.layout.item_customer_info_credit) {
    override fun convert(helper: BaseViewHolder, item: CustomerCreditResponse.CustomerCreditItem) {
        helper.setText(R.id.tv_orgn_name,item.orgn_name)
        helper.setText(R.id.tv_salesrep_name,item.salesrep_name)
        helper.setText(R.id.tv_credit_limit,item.credit_limit)
        helper.setText(R.id.tv_credit_balance,item.credit_balance)
        helper.setText(R.id.tv_advance_balance,item.advance_balance)
        helper.setText(R.id.tv_debt_amount,item.debt_amount)
        helper.setText(R.id.tv_payment_term_name,item.payment_term_name)
        helper.setText(R.id.tv_overdue_amount,item.overdue_amount)
        helper.setText(R.id.tv_credit_bill_count,item.credit_bill_count)
        helper.setText(R.id.tv_bill_count,item.bill_count)

        //默认都需要显示
        helper.setGone(R.id.ll_orgn,true)
        helper.setGone(R.id.v_divider1,true)
        // setVisible switches between VISIBLE and INVISIBLE, so a hidden salesperson row keeps its
        // space while the other sections collapse.
        helper.setVisible(R.id.ll_salesresp,true)
        helper.setGone(R.id.ll_credit,true)
        helper.setGone(R.id.v_divider2,true)
        helper.setGone(R.id.ll_payment,true)
        helper.setGone(R.id.v_divider3,true)
        helper.setGone(R.id.ll_credit_bill_count,true)
        //判断是否需要显示某些数据
        if (item.orgn_name.isNullOrEmpty())
        {
            helper.setGone(R.id.ll_orgn,false)
            helper.setGone(R.id.v_divider1,false)
        }
        if (item.salesrep_name.isNullOrEmpty())
        {
            helper.setVisible(R.id.ll_salesresp,false)
        }
        // Only the exact value "N" hides the credit section; null or any other value leaves it
        // shown.
        if ("N" == (item.credit_enabled_flag) )
        {
            helper.setGone(R.id.ll_credit,false)
            helper.setGone(R.id.v_divider2,false)
        }
        // Same rule for payment terms: the section and its divider are hidden only for "N".
        if ("N" == (item.payment_term_enabled_flag) )
        {
            helper.setGone(R.id.ll_payment,false)
            helper.setGone(R.id.v_divider3,false)
        }
        //额度笔数为0时隐藏额度汇总
        if ("0"==item.credit_bill_count )
        {
            helper.setGone(R.id.ll_credit_bill_count,false)
        }
    }

}
