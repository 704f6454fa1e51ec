/*
 * Binds each submitted refund item to a row of item_message_adapter, showing its refund number and
 * its ta_ti amount prefixed with ¥; a null holder leaves the row untouched.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MessageAdapter : BaseQuickAdapter<RefundItemBean.SubmitItemResponse,
        BaseViewHolder>(R.layout.item_message_adapter) {

    override fun convert(helper: BaseViewHolder?, item: RefundItemBean.SubmitItemResponse?) {

        helper?.apply {
            setText(R.id.tv_return_num, item?.refund_num.toString())
            setText(R.id.tv_return_prce, "¥${item?.ta_ti}")
        }

    }
}
