/*
 * Lists returning customers as ranked rows showing a rank, the customer name and number, and
 * reports clicks on the whole row.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSRStoreLineV1Adapter :
        BaseQuickAdapter<ReturnCustomerBean, BaseViewHolder>(R.layout.item_dg_store_line_v1) {

    override fun convert(helper: BaseViewHolder, item: ReturnCustomerBean?) {
        // The rank comes from the layout position, so the row at position 0 shows "1".
        helper.setText(R.id.tv_rank, (helper.layoutPosition + 1).toString() + "")
        helper.setText(R.id.tv_text1, item?.customer_name)
        helper.setText(R.id.tv_text3, item?.customer_num)
        helper.addOnClickListener(R.id.layout_row)
    }
}
