/*
 * Renders visit-plan rows with the date and time, an optional detail, a selection checkbox and
 * alternating backgrounds, and collects the selected plans. getSelectData reads only each bean's
 * isSelect flag. A tap on the checkbox is only registered as a child click here, so a selection
 * counts once isSelect is set on the bean.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 拜访计划
 */
class VisitPlaneAdapter: BaseQuickAdapter<VisitPlanBean, BaseViewHolder>(R.layout.visit_plane_adapter) {
    override fun convert(helper: BaseViewHolder?, item: VisitPlanBean?) {
        helper?.let {
            // A missing date or time becomes an empty string, so an item with neither still shows
            // a single space.
            it.setText(R.id.tv_date,"${item?.visit_plan_date ?: ""} ${item?.visit_plan_time ?: ""}")
            it.setText(R.id.tv_content,item?.visit_plan_detail)
            // Passing true keeps the detail shown, and a null or empty detail removes it from the
            // layout (gone).
            it.setGone(R.id.tv_content,!item?.visit_plan_detail.isNullOrEmpty())
            it.setChecked(R.id.cb_checked,item?.isSelect ?: false)

            //控制背景色
            if (it.layoutPosition % 2 != 0) {
                it.setBackgroundColor(R.id.layout_plan, Color.parseColor("#FFFFFF"))
            } else {
                it.setBackgroundColor(R.id.layout_plan, Color.parseColor("#F2F2F2"))
            }

            it.addOnClickListener(R.id.cb_checked)
        }
    }

    /**
     * Returns a new list, which is empty when data is null or nothing is selected. The adapter's
     * own list is left unchanged.
     */
    fun getSelectData(): List<VisitPlanBean> {
        val list = arrayListOf<VisitPlanBean>()
        data?.let {
            val filter = it.filter { plan ->
                plan.isSelect
            }
            list.addAll(filter)
        }
        return list
    }
}
