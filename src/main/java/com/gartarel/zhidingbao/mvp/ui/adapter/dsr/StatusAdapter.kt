/*
 * Lists status history entries. Each row shows the creation date, then the creator name and the
 * status joined by five spaces on one line, and an optional message.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StatusAdapter : BaseQuickAdapter<CustapDetailBean.StatusItemBean,BaseViewHolder>(R.layout.item_status_adapter) {

    var auto_bill_num:String = ""

    override fun convert(helper: BaseViewHolder?, item: CustapDetailBean.StatusItemBean?) {
        helper?.apply {

            setText(R.id.tv_creation_date, item?.creation_date)
            setText(R.id.tv_created_name, item?.created_name + "     " + item?.status)
            // The message line is only shown when there is a message
            setGone(R.id.tv_bill_num, !item?.msg.isNullOrEmpty())
            setText(R.id.tv_bill_num, item?.msg)

        }
    }
}
