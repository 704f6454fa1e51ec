/*
 * Shows the name of each index entry as the label text of a row.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerThAdapter : BaseQuickAdapter<CustomerBean.IndexEntry, BaseViewHolder>(R.layout.item_customer_th) {
    override fun convert(helper: BaseViewHolder?, item: CustomerBean.IndexEntry?) {
        helper?.setText(R.id.iv_label,item?.name)
    }
}
