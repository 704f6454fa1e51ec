package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ApproverAdapter : BaseQuickAdapter<CustapDetailBean.WorkItemBean, BaseViewHolder>(R.layout.approver_adapter) {
    override fun convert(helper: BaseViewHolder?, item: CustapDetailBean.WorkItemBean?) {
        helper?.run {
            // The index shows layoutPosition plus one, so it is one-based. A null item or field
            // passes null to setText.
            setText(R.id.tv_index, (layoutPosition + 1).toString())
            setText(R.id.tv_signed_by_name, item?.signed_by_name)
            setText(R.id.tv_status, item?.status)
            setText(R.id.tv_signed_time, item?.signed_time)
            setText(R.id.tv_comments, item?.comments)
        }
    }

}
