/*
 * Renders customer overview indicators as label/value tiles. One specific title is swapped for a
 * fixed label. Values containing "%" are shown as they are; all others go through
 * CalculateUtils.moneyRender with ".00" removed. Each tile's layout_item is registered for child
 * clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CustomerIndexAdapter :
    BaseQuickAdapter<CustomerOverallBean, BaseViewHolder>(R.layout.item_customer_index) {
    override fun convert(helper: BaseViewHolder?, item: CustomerOverallBean?) {
        if (item?.title == "活跃客户") {
            helper?.setText(R.id.iv_label, "活跃率")
        } else {
            helper?.setText(R.id.iv_label, item?.title)
        }
        // 百分比原样显示，其余按金额格式显示
        if (!item?.value.isNullOrEmpty() && item?.value?.indexOf("%")!! > -1) {
            helper?.setText(R.id.iv_value, item?.value)
        } else {
            // replace removes every ".00" in the rendered text, not just a trailing one.
            helper?.setText(R.id.iv_value, CalculateUtils.moneyRender(item?.value).replace(".00", ""))
        }
        helper?.addOnClickListener(R.id.layout_item)
    }
}
