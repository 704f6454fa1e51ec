/*
 * Binds one payment option to a row by showing only its text in tv_name; no click handling is set
 * up here.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderPaymentAdapter : BaseQuickAdapter<PreOrderNewResponse.PaymentItem, BaseViewHolder>(R.layout.item_order_payment) {
    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.PaymentItem) {
        helper?.setText(R.id.tv_name, item?.text)
    }
}
