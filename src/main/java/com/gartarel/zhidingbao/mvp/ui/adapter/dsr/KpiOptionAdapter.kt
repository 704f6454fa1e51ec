/*
 * Shows KPI conditions as checkable views whose checked state mirrors each entry's is_light flag,
 * and sends their clicks to the adapter's child click listener. setCheckedItem keeps exactly one
 * entry lit.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KpiOptionAdapter :
        BaseQuickAdapter<CustomerBean.ContentEntry, BaseViewHolder>(R.layout.item_kpi_option) {

    override fun convert(helper: BaseViewHolder?, item: CustomerBean.ContentEntry?) {

        helper?.setText(R.id.iv_condition, item?.name)

        if (item != null && helper != null) {
            helper.setChecked(R.id.iv_condition, item.is_light)
        }

        helper?.addOnClickListener(R.id.iv_condition)
    }

    fun setCheckedItem(position: Int) {
        data.forEach {
            it.is_light = false
        }

        // position indexes data directly, so it must be within range or the call throws.
        data[position].is_light = true
        notifyDataSetChanged()
    }

}
