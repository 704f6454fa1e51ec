/*
 * Fills one row of an order's trace log for each SalesOrderBean.TraceBean, numbering rows from 1
 * and alternating the row background so adjacent entries stand apart.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderLogInfoAdapter :
    BaseQuickAdapter<SalesOrderBean.TraceBean, BaseViewHolder>(R.layout.item_salesrep_order_log) {

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.TraceBean?) {
        val position = helper?.layoutPosition?.plus(1)
        helper?.setText(R.id.iv_index, position.toString())
        position?.let {
            // Odd one-based numbers get the light grey and even ones white, so layoutPosition 0
            // shows "1" on #F8F8F8 and layoutPosition 1 shows "2" on white.
            if (it % 2 == 1) {
                helper?.setBackgroundColor(R.id.layout_row, Color.parseColor("#F8F8F8"))
            } else {
                helper?.setBackgroundColor(R.id.layout_row, Color.WHITE)
            }
        }
        helper?.setText(R.id.tv_creation_date, item?.creation_date)
        helper?.setText(R.id.tv_statement_name, item?.statement_name_zh)
        helper?.setText(R.id.tv_created_name, item?.created_name)
    }
}
