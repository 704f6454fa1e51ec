/*
 * Fills one row of a performance table by copying the entry's fields into text views in a fixed
 * order. These are rank, name, channel, manufacturer and brand, then target, completion and rate
 * for sales, available sales, available stores and golden sales. No value is formatted or checked
 * here; each is passed to setText exactly as it is held on the entry.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PerformanceCurrentMonthAdapter:BaseQuickAdapter<PerformanceEntryResponse.PerformanceEntry,BaseViewHolder>(R.layout.item_preformance_current_month){
    override fun convert(helper: BaseViewHolder, item: PerformanceEntryResponse.PerformanceEntry) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1,item.rank)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2,item.salesrep_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text3,item.orgn_num)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text4,item.sales_channel_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text5,item.manufacturer_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text6,item.brand_name)
        // tv_text7 is skipped, so it keeps whatever content the layout gives it.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text8,item.sales_targ)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text9,item.sales_comp)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text10,item.sales_comp_rate)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text11,item.available_sales_targ)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text12,item.available_sales_comp)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text13,item.available_sales_comp_rate)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text14,item.available_store_targ)
        // From here on, the ids come from this module's R rather than com.gartarel.liduoquan.R,
        // so both sets must exist in the row layout.
        helper.setText(R.id.tv_text15,item.available_store_comp)
        helper.setText(R.id.tv_text16,item.available_store_comp_rate)
        helper.setText(R.id.tv_text17,item.golden_sales_targ)
        helper.setText(R.id.tv_text18,item.golden_sales_comp)
        helper.setText(R.id.tv_text19,item.golden_sales_comp_rate)
    }
}
