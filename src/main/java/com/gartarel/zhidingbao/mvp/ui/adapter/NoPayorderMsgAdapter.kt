package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoPayorderMsgAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_no_pay_msg) {
    /**
     * These flags are never reset. Each title shows only on the first item of its kind ever bound.
     * Any later bind hides it, including a rebind of that same row.
     */
    private var firstUncheckedShown = false
    private var firstCheckedShown = false

    override fun convert(helper: BaseViewHolder?, item: OrderItem?) {

        helper?.setText(R.id.order_num, item?.order_num)

        // A null item or a null isChecked throws here.
        val isChecked: Boolean = item?.isChecked!!

        // 显示“未核单”标题
        if (!firstUncheckedShown && !isChecked) {
            firstUncheckedShown = true
            helper?.setGone(R.id.order_type_title1, true)
        } else {
            helper?.setGone(R.id.order_type_title1, false)
        }

        // 显示“已核单”标题
        if (!firstCheckedShown && isChecked) {
            firstCheckedShown = true
            helper?.setGone(R.id.order_type_title2, true)
        } else {
            helper?.setGone(R.id.order_type_title2, false)
        }
    }
}
