/*
 * Shows only the customer name for the same ItemBean rows as CustomerSelectorAdapter, and reports
 * taps on layout_select through the adapter's child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerSelectorV1Adapter : BaseQuickAdapter<CustomerSelectorAdapter.ItemBean, BaseViewHolder>(R.layout.customer_selector_item_v1) {

    override fun convert(helper: BaseViewHolder?, item: CustomerSelectorAdapter.ItemBean?) {
        if (helper != null) {
            helper.setText(R.id.tv_name, item?.name)
            helper.addOnClickListener(R.id.layout_select)
        }
    }
}
