/*
 * Shows a selectable customer row with number and name, and adds a balance label only when
 * bc_ctrl_flag is "Y" and the item has a non-empty balance.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CustomerSelectorAdapter : BaseQuickAdapter<CustomerSelectorAdapter.ItemBean, BaseViewHolder>(R.layout.customer_selector_item) {

    /**
     * Any value other than "Y", including the empty default, hides the balance for every row.
     */
    var bc_ctrl_flag = ""

    override fun convert(helper: BaseViewHolder?, item: ItemBean?) {
        if (helper != null) {
            helper.setText(R.id.tv_num, item?.num)
            helper.setText(R.id.tv_name, item?.name)
            if (bc_ctrl_flag != "Y") {
                helper.setGone(R.id.tv_balance, false)
            } else {
                // setGone shows the view when its second argument is true, so an empty or null
                // balance hides the label.
                helper.setGone(R.id.tv_balance, !item?.balance.isNullOrEmpty())
                // A null balance falls back to "0" before it is passed to CalculateUtils.div2 with
                // divisor "1" and 2 as the last argument.
                helper.setText(R.id.tv_balance, "(余额：${CalculateUtils.div2(item?.balance
                        ?: "0", "1", 2)})")
            }
            helper.addOnClickListener(R.id.layout_select)
        }
    }

    data class ItemBean(
            var num: String? = "",
            var name: String? = "",
            var id: String? = "",
            var balance: String? = ""
    )
}
