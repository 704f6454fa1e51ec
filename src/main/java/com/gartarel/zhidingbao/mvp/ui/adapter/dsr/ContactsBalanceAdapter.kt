/*
 * Binds each customer receivable balance record into a numbered, striped row, with rounded top
 * corners on the first row and rounded bottom corners on the last. Nothing is set when the item is
 * null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.annotation.SuppressLint
import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class ContactsBalanceAdapter : BaseQuickAdapter<ReceivableBean.ReceivableCustItem, BaseViewHolder>(R.layout.contacts_balance_adapter){

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: ReceivableBean.ReceivableCustItem?) {
        item?.let {
            val lastPosition = itemCount
            // The index is 1-based, so even rows get #FFF3F3 and odd rows white. The when below
            // then replaces that color with a corner drawable on the end rows.
            val position = (helper?.layoutPosition ?: 0) + 1
            helper?.setText(R.id.iv_index, "$position")
            if (position.rem(2) == 0) {
                helper?.setBackgroundColor(R.id.l_item_sale, Color.parseColor("#FFF3F3"))
            } else if(position.rem(2) == 1) {
                helper?.setBackgroundColor(R.id.l_item_sale, Color.WHITE)
            }

            when(position) {
                1 -> helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_tlr_10_white)
                // itemCount serves as the last 1-based position. Because when takes the first
                // match, a row that is both first and last hits only the 1 branch, so a single row
                // gets top corners only.
                lastPosition -> {
                    if (position.rem(2) == 0) {
                        helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_red)
                    } else if(position.rem(2) == 1) {
                        helper?.setBackgroundRes(R.id.l_item_sale, R.drawable.corner_blr_10_white)
                    }
                }
            }
            helper?.setText(R.id.tv_c_name, item.customer_name)
            helper?.setText(com.gartarel.liduoquan.R.id.tv_item_num, "编码: ${item.customer_num ?: ""}")
            // A null balance is sent as "0" through div2 with divisor "1" and scale 2, then
            // through moneyFormat.
            helper?.setText(com.gartarel.liduoquan.R.id.tv_amount_ar, CalculateUtils.moneyFormat(CalculateUtils.div2(item.receivable_balance ?: "0", "1", 2)))
            helper?.addOnClickListener(R.id.l_item_sale)
        }
    }

}
