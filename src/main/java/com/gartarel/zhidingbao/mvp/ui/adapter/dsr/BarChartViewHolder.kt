/*
 * Holds one RecyclerView row that draws a bar chart. The constructor binds the chart through
 * ButterKnife, keeps the item view's context and widens the chart. setData later passes
 * sales-trend data to ChartHelper to draw it. The bind must come first because barChart stays null
 * until it runs.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.github.mikephil.charting.charts.BarChart
import com.jess.arms.utils.DeviceUtils

class BarChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView(R.id.bar_chart)
    var barChart: BarChart? = null

    private var mContext: Context

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context

        // Stretch the chart to the full screen width
        val layoutParams = barChart?.layoutParams
        layoutParams?.width = DeviceUtils.getScreenWidth(mContext).toInt()
        barChart?.layoutParams = layoutParams
    }

    /**
     * Ignores null and any value that is not a SaleCustomerBean.SalesTrendBean. The type check
     * smart-casts the trend bean for ChartHelper.
     */
    fun setData(salesReturn: Any?) {
        when (salesReturn) {
            null -> return
            is SaleCustomerBean.SalesTrendBean -> {
                ChartHelper.initCustomerBarChartView(mContext, barChart!!, salesReturn)
            }
        }
    }


}
