/*
 * Holds one full-width pie chart row. The constructor binds the chart view and stretches it to the
 * screen width, and setData draws it through ChartHelper only when given a
 * SaleCustomerBean.SeriesXBean.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.github.mikephil.charting.charts.PieChart
import com.jess.arms.utils.DeviceUtils

class PieChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.pie_chart)
    var pieChart: PieChart? = null
    private var mContext: Context? = null

    init {
        // ButterKnife must run first, since pieChart stays null until bound and the layout change
        // below reads it.
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        val mLayoutParams = pieChart?.layoutParams
        mLayoutParams?.width =  DeviceUtils.getScreenWidth(mContext!!).toInt()
        pieChart?.layoutParams = mLayoutParams
    }

    fun setData(entry: Any?) {
        // Null entries and entries of any other type are ignored, leaving the chart as it was.
        entry?.let { data ->
            when (data) {
                is SaleCustomerBean.SeriesXBean -> {
                    ChartHelper.initPieChart(pieChart!!, data, false)
                }
            }
        }
    }
}
