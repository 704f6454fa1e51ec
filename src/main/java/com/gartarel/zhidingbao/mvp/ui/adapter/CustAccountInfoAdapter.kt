/*
 * Binds customer credit records into rows that scroll sideways, and keeps every bound row at the
 * same horizontal offset. convert records each holder in a shared list, fills the text cells
 * according to the "Y" flags, and hooks the row's scroll view so a user scroll runs
 * handlerContentScrollTo. That method scrolls all recorded rows to one x, toggles the show_line1
 * divider and reports x through onContentScrollXListener. setContentScrollTo lets outside code
 * drive the same sync, with the listener held back until a row's own scroll callback clears
 * isDisableHeaderScroll.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustAccountInfoAdapter : BaseQuickAdapter<CustomerCreditResponse.CustomerCreditItem, BaseViewHolder>(R.layout.cust_account_info_item) {
    /**
     * Last horizontal offset applied to the rows, updated on every sync.
     */
    var currentX=0
    /**
     * Every holder ever bound, kept once each; nothing removes entries, so recycled holders stay
     * here and keep being scrolled.
     */
    private val holders = mutableListOf<BaseViewHolder?>()
    /**
     * Receives (x, 0) after a sync, but not while isDisableHeaderScroll is true.
     */
    var onContentScrollXListener: ((Int, Int) -> Unit)? = null
    /**
     * True from setContentScrollTo until the next scroll callback from a row.
     */
    private var isDisableHeaderScroll: Boolean = false
    /**
     * One value shown in the settlement-method cell of every row; it must be set before rows bind
     * to appear.
     */
    var settlement_method_my_name: String? = null

    override fun convert(helper: BaseViewHolder?, item: CustomerCreditResponse.CustomerCreditItem?) {
        // The duplicate check stops a recycled holder from being added twice and scrolled twice
        // per sync.
        if (!holders.contains(helper)) {
            holders.add(helper)
        }

        helper?.getView<CustomizeScrollView>(R.id.contentScrollView)?.apply {
            this.setViewListener(object : CustomizeScrollView.OnScrollViewListener{
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // A scroll that starts in a row lifts the suppression, so the listener is
                    // called again.
                    if (isDisableHeaderScroll) {
                        isDisableHeaderScroll = false
                    }
                    this@CustAccountInfoAdapter.handlerContentScrollTo(l)
                }

            })
        }

       helper?.apply {
           setText(R.id.tv_orgn_name,item?.orgn_name)
           setText(R.id.tv_settlement_method,settlement_method_my_name)

           // Only the exact flag "Y" shows real values; null or any other value shows "-".
           if ("Y"==item?.payment_term_enabled_flag){
               setText(R.id.tv_payment_term_name,item.payment_term_name)
               setText(R.id.tv_overdue_amount,item.overdue_amount)
           }else{
               setText(R.id.tv_payment_term_name,"-")
               setText(R.id.tv_overdue_amount,"-")
           }

           if ("Y"==item?.credit_enabled_flag){
               setText(R.id.tv_credit_limit,item.credit_limit)
               setText(R.id.tv_credit_balance,item.credit_balance)
               setText(R.id.tv_debt_amount,item.debt_amount)
               setText(R.id.tv_credit_bill_count,"${item.credit_bill_count}笔")
               setText(R.id.tv_bill_count,"${item.bill_count}笔")
               // Remaining count is credit_bill_count minus bill_count, with null read as "0",
               // e.g. "5" and "2" give "3笔".
               setText(R.id.tv_bill_count_balance,"${(item.credit_bill_count?:"0").toInt()-(item.bill_count ?: "0").toInt()}笔")
           }else{
               setText(R.id.tv_credit_limit,"-")
               setText(R.id.tv_credit_balance,"-")
               setText(R.id.tv_debt_amount,"-")
               setText(R.id.tv_credit_bill_count,"-")
               setText(R.id.tv_bill_count,"-")
               setText(R.id.tv_bill_count_balance,"-")
           }
           // A null advance balance shows "-", while ta_ti_balance is passed on as it is.
           setText(R.id.tv_advance_balance,item?.advance_balance?:"-")
           setText(R.id.tv_ta_ti_balance,item?.ta_ti_balance)

       }



    }

    fun setContentScrollTo(l: Int) {
        // Set before the sync so the caller's own offset is not echoed back through the listener.
        isDisableHeaderScroll = true
        handlerContentScrollTo(l)
    }
    private fun handlerContentScrollTo(l: Int) {
        currentX = l
        if (!isDisableHeaderScroll) {
            onContentScrollXListener?.invoke(l,0)
        }
        for (it in holders) {
            // Rows already at offset l are skipped; any other row is scrolled to (l, 0).
            if(!(it != null && it.itemView != null && it.itemView.findViewById<CustomizeScrollView>(R.id.contentScrollView) != null && it.itemView.findViewById<CustomizeScrollView>(R.id.contentScrollView).getScrollX() == l)){
                it?.itemView?.findViewById<CustomizeScrollView>(R.id.contentScrollView)?.scrollTo(l, 0)
            }
            // The divider appears once the offset passes 5, e.g. l = 6 shows it and l = 5 hides
            // it.
            if (l>5)
            {
                it?.itemView?.findViewById<View>(R.id.show_line1)?.visibility=View.VISIBLE
            }
            else
            {
                it?.itemView?.findViewById<View>(R.id.show_line1)?.visibility=View.INVISIBLE
            }
        }
    }

}
