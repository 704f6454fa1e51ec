package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoPayorderMsgAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_no_pay_msg) {
    override fun convert(helper: BaseViewHolder?, item: OrderItem?) {

        helper?.setText(R.id.order_num, item?.order_num)

        // A null item or a null isChecked throws here.
        val isChecked: Boolean = item?.isChecked!!
        // Each title shows on the first item of its kind in the current data. Every other row
        // hides it, on every bind.
        val firstOfKind = data.firstOrNull { it?.isChecked == isChecked } === item

        // 显示“未核单”标题
        if (!isChecked && firstOfKind) {
            helper?.setGone(R.id.order_type_title1, true)
        } else {
            helper?.setGone(R.id.order_type_title1, false)
        }

        // 显示“已核单”标题
        if (isChecked && firstOfKind) {
            helper?.setGone(R.id.order_type_title2, true)
        } else {
            helper?.setGone(R.id.order_type_title2, false)
        }
    }
}
