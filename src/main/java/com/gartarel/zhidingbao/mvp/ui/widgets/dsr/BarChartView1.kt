/*
 * Wraps an MPAndroidChart bar chart, inflated into this FrameLayout, and fills it with grouped bar
 * data sets and x-axis label strings. Either setDate overload stores the labels, builds BarData,
 * sizes and groups the bars, and only then runs initBarChart. initBarChart styles the axes and
 * legend and builds the x-axis formatter from the stored labels. Because it runs again on every
 * setDate, the labels from the latest call are shown and the chart animates each time.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.android.synthetic.main.bar_chart_view.view.*

class BarChartView1 : FrameLayout, OnChartValueSelectedListener {

    // Labels for the x axis, one per group. They are read only when initBarChart builds the
    // formatter, so they must be stored before that call.
    private var xString: MutableList<String>? = null
    private lateinit var mContext: Context
    private var xAxis: XAxis? = null

    // mContext must be assigned before initView, which reads it to get the LayoutInflater; reading
    // the lateinit field earlier would throw.
    constructor(context: Context) : super(context) {
        this.mContext = context
        initView()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout, which supplies the mBarChart view used
        // by the other methods.
        val mView = LayoutInflater.from(mContext).inflate(R.layout.bar_chart_view, this)
        ButterKnife.bind(this, mView)
    }


    // Called after data is attached, so it applies to the current data; it registers this view as
    // the selection listener and reapplies the same styling each time.
    private fun initBarChart() {
        //--------------BarChart--------------------
        mBarChart.setOnChartValueSelectedListener(this)
        mBarChart.setPinchZoom(false)
        mBarChart.setDrawBarShadow(false)
        //设置最大数值显示在柱状上方
        mBarChart.setDrawValueAboveBar(true)
        //背景颜色
        mBarChart.setDrawGridBackground(false)
        mBarChart.description.isEnabled = false
        //最大数值的个数
        mBarChart.setMaxVisibleValueCount(60)

        // Both animations last 1000 ms and restart with every setDate call.
        mBarChart.animateY(1000)
        mBarChart.animateX(1000)
        //--------------X轴--------------------
        val xAxis = mBarChart.xAxis
        xAxis.typeface = Typeface.DEFAULT
        //间隔
        xAxis.granularity = 1f
        // Centered labels fall between integer steps, which matches groups that each span one x
        // unit starting from x = 0 (see setDate).
        xAxis.setCenterAxisLabels(true)
        //设置X轴的数据
        xAxis.setValueFormatter(IndexAxisValueFormatter(xString))

        //X轴在底部
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //不画X轴网格线
        xAxis.setDrawGridLines(false)
        //字体的大小
        xAxis.textSize = 10f
        xAxis.axisLineColor = Color.parseColor("#45000000")
        //线的宽度
        xAxis.axisLineWidth = 0.5f
        //显示几个
        xAxis.labelCount = 7
        // 直接写字段，不标记为自定义最大值
        xAxis.mAxisMaximum = 6.5f

        xAxis.textColor = Color.parseColor("#45000000")

        xAxis.setAvoidFirstLastClipping(true)
        //Y轴
        //--------------Y轴右侧坐标轴设置------------------
        val mRAxis = mBarChart.axisRight
        mRAxis.isEnabled = false
        //--------------Y轴左侧坐标轴设置------------------
        val mLAxis = mBarChart.axisLeft
        mLAxis.mAxisMinimum = 10f

        mLAxis.typeface = Typeface.DEFAULT
        //设置显示线的数量
        mLAxis.setLabelCount(8, false)
        //是否从0开始
        mLAxis.setStartAtZero(true)
        //字体颜色
        mLAxis.textColor = Color.parseColor("#45000000")
        mLAxis.spaceTop = 10f
        mLAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        mLAxis.setDrawAxisLine(false)
        //显示格网线
        mLAxis.setDrawGridLines(true)
        // With both scale directions and pinch zoom off, the chart keeps its initial zoom.
        mBarChart.isScaleYEnabled = false
        mBarChart.isScaleXEnabled = false

        //设置图例
        val l = mBarChart.legend
        //颜色
        l.textColor = Color.parseColor("#8C8C8C")
        l.textSize = 13f
        //图例的位置
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        //X轴 下面文字在Y轴的距离  // 距离 越大 离X轴越远
        l.yOffset = 2f
        //相同Form垂直汉字间的间距
        l.yEntrySpace = 5f
        //相同Form水平汉字间的间距
        l.xEntrySpace = 14f
        l.setDrawInside(false)
    }

    // Groups exactly two sets. The widths make one group exactly 1 x unit wide: 2 × (0.3 + 0.05) +
    // 0.3 = 1.0, which matches the x-axis granularity of 1.
    fun setDate(iBarDataSet1: BarDataSet, iBarDataSet2: BarDataSet, xAxis: MutableList<String>? = null) {
        mBarChart.removeAllViews()
        val barWidth = 0.3f
        val groupSpace = 0.3f
        val barSpace = 0.05f
        this.xString = xAxis
        val barData = BarData(iBarDataSet1, iBarDataSet2)
        // barWidth must be set before groupBars, which computes the group width from it.
        barData.barWidth = barWidth
        mBarChart.data = barData
        // Groups start at x = 0, so group i covers x from i to i + 1.
        mBarChart.groupBars(0f, groupSpace, barSpace)
        initBarChart()
    }
    // This overload accepts any number of data sets and shares the same spacing; bars narrow as sets are added.
    fun setDate(iBarDataSet:List<BarDataSet>, xAxis: MutableList<String>?) {
        mBarChart.removeAllViews()
        val barWidth = 0.3f
        val groupSpace = 0.3f
        val barSpace = 0.05f
        this.xString = xAxis
        val barData = BarData(iBarDataSet)
        mBarChart.data = barData
        // Example with three sets: (1 − 0.3) / 3 − 0.05 ≈ 0.183, and 3 × (0.183 + 0.05) + 0.3 =
        // 1.0, so the group width stays 1. With two sets this gives 0.3, the same as the other
        // overload.
        barData.barWidth = if (iBarDataSet.size > 1) (1f - groupSpace) / iBarDataSet.size - barSpace else barWidth
        // groupBars needs at least two data sets, so a single set is drawn ungrouped. With more
        // sets the bars narrow so that each group still spans one x unit.
        if(iBarDataSet.size>1) mBarChart.groupBars(0f, groupSpace, barSpace)
        initBarChart()
    }

    fun formatDate(data: Any?){

    }

    override fun onNothingSelected() {
        Log.i("Activity", "Nothing selected.")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null)
            return
    }
}
