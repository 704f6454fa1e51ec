/*
 * Wraps an MPAndroidChart BarChart inflated from bar_chart_view and styles it once at
 * construction. The styling puts the X axis at the bottom with grid lines and shows only the left
 * Y axis. It also adds a centred horizontal legend below the chart and a one-second Y animation.
 * Callers then supply data through one of two setDate overloads. The first groups a fixed pair of
 * bar sets in each X slot. The second derives bar width from the number of sets so each group
 * spans one X unit, then sizes the X range from the label count. Both map X values to labels by
 * index.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarChartView : FrameLayout, OnChartValueSelectedListener {
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (null == e) return
    }

    private lateinit var mContext: Context
    /**
     * Set only by the two-set setDate; the list overload leaves it unchanged.
     */
    private var xString: List<String>? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView()
    }

    fun formatDate(data: Any?) {
        if (null == data) return
    }

    private fun initView() {
        // Inflating with this as root makes the chart a direct child of this FrameLayout.
        val mContentView = LayoutInflater.from(mContext).inflate(R.layout.bar_chart_view, this)
        ButterKnife.bind(this, mContentView)
        initBarChart(findViewById(R.id.mBarChart))
    }

    private fun initBarChart(barChart: BarChart?): BarChart? {
        barChart?.description = null
        barChart?.setDrawBarShadow(false)

        barChart?.setDrawValueAboveBar(true)
        barChart?.setPinchZoom(false)

        barChart?.animateY(1000)

        barChart?.setDrawGridBackground(false)
        barChart?.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val xAxis = barChart?.xAxis
        val axisLeft = barChart?.axisLeft
        val axisRight = barChart?.axisRight
        setAxis(xAxis, axisLeft, axisRight)
        // 图例
        setLegend(barChart?.legend)
        return barChart
    }

    private fun setLegend(legend: Legend?) {
        // 图例
        legend?.textColor = Color.parseColor("#8C8C8C")
        legend?.textSize = 13f
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.yOffset = 2f  //设置距离x轴距离
        legend?.yEntrySpace = 5f
        legend?.xEntrySpace = 5f
        legend?.setDrawInside(false)
        legend?.xEntrySpace = 12f
    }

    // 坐标轴
    private fun setAxis(xAxis: XAxis?, axisLeft: YAxis?, axisRight: YAxis?) {
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.axisLineWidth = 1f

        // Centred labels with granularity 1 put one label in the middle of each one-unit slot,
        // matching groups that start at x 0.
        xAxis?.setCenterAxisLabels(true)
        xAxis?.granularity = 1f
        xAxis?.axisMinimum = 0f
        xAxis?.axisLineColor = Color.parseColor("#45000000")  //横坐标轴颜色
        xAxis?.textColor = Color.parseColor("#45000000")  //X轴值颜色

        xAxis?.setDrawAxisLine(true)
        xAxis?.setDrawGridLines(true)
        xAxis?.isEnabled = true

        axisLeft?.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft?.axisLineWidth = 1f
        axisLeft?.setDrawZeroLine(false)

        // Leaves 15 percent of the range as headroom above the tallest bar.
        axisLeft?.spaceTop = 15f
        axisLeft?.textColor = Color.parseColor("#45000000")
        axisLeft?.setDrawAxisLine(false)
        axisLeft?.setDrawGridLines(true)
        axisLeft?.isEnabled = true

        axisRight?.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisRight?.axisLineWidth = 1f
        axisLeft?.setDrawZeroLine(false)
        axisRight?.setDrawAxisLine(false)
        axisRight?.setDrawGridLines(false)
        // With the right axis disabled, only the left axis shows values.
        axisRight?.isEnabled = false
    }

    /**
     * Grouping math: 2 × (0.3 + 0.05) + 0.3 = 1.0, so each pair of bars fills exactly one X unit
     * starting at 0.
     */
    fun setDate(iBarDataSet1: BarDataSet, iBarDataSet2: BarDataSet, xAxis: List<String>? = null) {
        val mChart = findViewById<BarChart>(R.id.mBarChart)
        mChart.marker = null
        val barWidth = 0.3f
        val groupSpace = 0.3f
        val barSpace = 0.05f
        xString = xAxis
        // With null labels, any formatter set by an earlier call stays in place.
        if (xAxis != null) mChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxis)
        val data = BarData(iBarDataSet1, iBarDataSet2)
        data.barWidth = barWidth

        mChart.data = data
        // groupBars runs after the data and bar width are set because it repositions the bars
        // using them.
        findViewById<BarChart>(R.id.mBarChart).groupBars(0f, groupSpace, barSpace)

    }

    fun setDate(iBarDataSet: List<BarDataSet>, xAxis: List<String>?) {
        val groupSpace = 0.08f
        val barSpace = 0.03f
        // A null xAxis throws NullPointerException here, before the chart is touched.
        val groupCount : Int = (xAxis?.size ?: throw NullPointerException()) + 1  // 没有分组 所以从0开始算 直接递增1
        // With 3 sets: (1 − 0.08) / 3 − 0.03 ≈ 0.277, and 3 × (0.277 + 0.03) + 0.08 = 1. A single
        // set gets a fixed width of 0.2 and is not grouped.
        val barWidth = if (iBarDataSet.size > 1) (1f - groupSpace) / iBarDataSet.size - barSpace else 0.2f

        val startYear = 0
        Log.e("barWidth", "$barWidth")
        Log.e("barSpace", "$barSpace")
        // Axis value i shows label i of xAxis.
        findViewById<BarChart>(R.id.mBarChart).xAxis.valueFormatter = IndexAxisValueFormatter(xAxis)
        val data = BarData(iBarDataSet)
        // Set the width of each bar
        findViewById<BarChart>(R.id.mBarChart).data = data
        // The width must be set on the attached data before getGroupWidth reads it below.
        findViewById<BarChart>(R.id.mBarChart).data.barWidth = barWidth
        findViewById<BarChart>(R.id.mBarChart).xAxis.run {
            axisMinimum = startYear.toFloat()
            // Group width is dataSetCount × (barWidth + barSpace) + groupSpace. When grouping,
            // barWidth is derived so this is exactly 1, and 5 labels give groupCount 6, so
            // axisMaximum is 6.
            axisMaximum = startYear + findViewById<BarChart>(R.id.mBarChart).data.getGroupWidth(groupSpace, barSpace) * groupCount
        }
        // Set the starting and ending points of the bar on the X axis, .groupBars holds the minimum X-axis value, and you can also set the group interval.
        if (iBarDataSet.size > 1)
            findViewById<BarChart>(R.id.mBarChart).groupBars(0f, groupSpace, barSpace)
        // Redraws with the new data and axis range; the two-set setDate does not call this.
        findViewById<BarChart>(R.id.mBarChart).invalidate()
    }
}
