package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoPayorderMsgAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_no_pay_msg) {
    /**
     * Each title shows on the first item of its kind in the current data.
     * Every other row hides it, on every bind.
     */
    private var firstUncheckedShown = false
    private var firstCheckedShown = false

    override fun convert(helper: BaseViewHolder?, item: OrderItem?) {

        helper?.setText(R.id.order_num, item?.order_num)

        // A null item or a null isChecked throws here.
        val isChecked: Boolean = item?.isChecked!!

        // 显示“未核单”标题
        if (!isChecked && data.firstOrNull { it?.isChecked == isChecked } === item) {
            firstUncheckedShown = true
            helper?.setGone(R.id.order_type_title1, true)
        } else {
            helper?.setGone(R.id.order_type_title1, false)
        }

        // 显示“已核单”标题
        if (isChecked && data.firstOrNull { it?.isChecked == isChecked } === item) {
            firstCheckedShown = true
            helper?.setGone(R.id.order_type_title2, true)
        } else {
            helper?.setGone(R.id.order_type_title2, false)
        }
    }
}
