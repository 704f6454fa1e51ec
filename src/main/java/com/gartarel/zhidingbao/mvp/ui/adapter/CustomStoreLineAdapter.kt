/*
 * Renders visit-plan rows as a numbered list whose rank is the layout position plus one, so the
 * first row shows 1. The third line joins the planned date and time after a label. A missing
 * distance shows as empty text, and taps on ll_address arrive as child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomStoreLineAdapter: BaseQuickAdapter<VisitPlanBean,BaseViewHolder>(R.layout.item_dg_store_line) {
    override fun convert(helper: BaseViewHolder, item: VisitPlanBean) {
        helper.setText(R.id.tv_rank,"${helper.layoutPosition+1}")
        helper.setText(R.id.tv_text1,item.customer_name)
        helper.setText(R.id.tv_text2,item.distance_text?:"")
        helper.setText(R.id.tv_text3,"计划拜访  ${item.visit_plan_date} ${item.visit_plan_time}")
        helper.setText(R.id.tv_customer_num,item.customer_num)
        helper.addOnClickListener(R.id.ll_address)
    }

}
