/*
 * Fills a customer credit account panel from one CustomerCreditItem. The constructor inflates the
 * layout into this LinearLayout and binds it before any call, so setData can write straight into
 * the synthetic text views. setData copies each amount into every text view that repeats it, works
 * out the remaining bill count, then picks which of three layouts to show from the two enabled
 * flags.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import kotlinx.android.synthetic.main.layout_customer_acction_info.view.*

class CustomerAccountInfoView @JvmOverloads constructor(private val mContext: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_customer_acction_info, this, true)
        ButterKnife.bind(view)
        initViews()
    }


    private fun initViews() {

    }


    // Does nothing when item is null, leaving the views as they were. settlement_method_my_name is
    // passed apart from item and is shown as is, even when null.
    fun setData(item: CustomerCreditResponse.CustomerCreditItem?,settlement_method_my_name:String?) {
        item?.let {
            tv_settlement_method_my.text = settlement_method_my_name
            tv_settlement_method_my_01.text = settlement_method_my_name
            tv_payment_term_name.text = it.payment_term_name
            tv_credit_limit.text = it.credit_limit
            tv_credit_limit_01.text = it.credit_limit
            tv_advance_balance.text = it.advance_balance
            tv_advance_balance_01.text = it.advance_balance
            tv_advance_balance_02.text = it.advance_balance
            tv_credit_balance.text = it.credit_balance
            tv_credit_balance_01.text = it.credit_balance
            tv_debt_amount.text = it.debt_amount
            tv_debt_amount_01.text = it.debt_amount
            tv_overdue_amount.text = it.overdue_amount
            tv_overdue_amount_01.text = it.overdue_amount
            tv_ta_ti_balance.text = it.ta_ti_balance
            tv_ta_ti_balance_01.text = it.ta_ti_balance
            tv_ta_ti_balance_02.text = it.ta_ti_balance
            // A null count shows as "0笔"; a non-null count is shown unchanged.
            tv_credit_bill_count.text = it.credit_bill_count?:"0笔"
            tv_credit_bill_count_01.text = it.credit_bill_count?:"0笔"
            tv_bill_count.text = it.bill_count?:"0笔"
            tv_bill_count_01.text = it.bill_count?:"0笔"
            // Both counts must parse as plain integers or parseInt throws NumberFormatException;
            // null counts as 0. Example: credit_bill_count "5" and bill_count "2" give "3笔", both
            // null give "0笔", and a bill count above the credit count gives a negative number.
            val cred = (Integer.parseInt(it.credit_bill_count?:"0") -
                    Integer.parseInt(it.bill_count?:"0")).toString() + "笔"
            tv_bill_count_balance.text = cred
            tv_bill_count_balance_01.text = cred

            // Both flags "Y" shows the header with layout_01, payment term alone shows the header
            // with layout_02, and credit alone hides the header and shows layout_03. These
            // branches only turn views on, so layouts not named in a branch keep their current
            // visibility.
            if(it.credit_enabled_flag=="Y"&&it.payment_term_enabled_flag=="Y"){
                layout_header.visibility = View.VISIBLE
                layout_01.visibility = View.VISIBLE
            }else if(it.payment_term_enabled_flag=="Y"){
                layout_header.visibility = View.VISIBLE
                layout_02.visibility = View.VISIBLE
            }else if(it.credit_enabled_flag=="Y"){
                layout_header.visibility = View.GONE
                layout_03.visibility = View.VISIBLE
            }else{
                layout_header.visibility = View.GONE
                layout_01.visibility = View.GONE
                layout_02.visibility = View.GONE
                layout_03.visibility = View.GONE
            }
        }
    }

}
