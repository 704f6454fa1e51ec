/*
 * Shows one visit record per row in tv_text1 to tv_text7: visit index, user name, customer number,
 * order count, customer name, then begin and end times. All values pass through as they are, and
 * the times get no formatting.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DGVisitorAdapter : BaseQuickAdapter<VisitorEntry, BaseViewHolder>(R.layout.item_dg_visit) {

    override fun convert(helper: BaseViewHolder, item: VisitorEntry) {
        helper.setText(R.id.tv_text1, item.visit_index)
                .setText(R.id.tv_text2, item.user_name)
                .setText(R.id.tv_text3, item.customer_num)
                .setText(R.id.tv_text4, item.order_count)
                .setText(R.id.tv_text5, item.customer_name)
                .setText(R.id.tv_text6, item.time_begin)
                .setText(R.id.tv_text7, item.time_end)
    }
}
