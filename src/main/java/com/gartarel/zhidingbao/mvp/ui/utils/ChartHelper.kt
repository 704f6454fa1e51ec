/*
 * Configures MPAndroidChart bar, horizontal bar, pie and combined bar/line charts from the app's
 * sales and item-analysis beans, and turns lists of chart sale items into pie-chart data. Each
 * public init method follows the same path: clear the chart's child views, set the description,
 * legend and axes, then hand the series to a private builder. The builder turns each series into
 * an entry list and a styled data set, assigns the chart data and calls invalidate. Bar builders
 * group bars per category with spacing chosen so one group spans a known x width, and axis
 * formatters map x values back to category labels. The object holds no mutable state; its only
 * shared value is the read-only palette COLORFUL_COLORS.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.chart.format.AmountValueFormatter
import com.gartarel.zhidingbao.external.chart.format.PieValueFormatter
import com.gartarel.zhidingbao.external.chart.format.IntegerValueFormatter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.MyMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import java.text.DecimalFormat

/**
 * 图表辅助类
 */
object ChartHelper {

    /**
     * Shared palette: the stacked horizontal bars use all five colors, generateLineData cycles
     * through the first three, and generateBarData uses indices 3 and 4 for series after the
     * first.
     */
    val COLORFUL_COLORS = listOf(
        Color.rgb(193, 37, 82),
        Color.rgb(255, 102, 0),
        Color.rgb(245, 199, 0),
        Color.rgb(106, 150, 31),
        Color.rgb(179, 100, 53)
    )


    /**
     * Draws a grouped vertical bar chart with one bar per series at each category. It requires
     * salesReturn.xAxis.categories to be non-null, because its size is force-unwrapped and passed
     * on as the number of groups. The mContext parameter is not read.
     */
    fun initCustomerBarChartView(
        mContext: Context?,
        chart: BarChart,
        salesReturn: SaleCustomerBean.SalesTrendBean?
    ) {

        // Child views are cleared before the null check, so a null bean still leaves the chart
        // emptied of them but does not reset its data.
        chart.removeAllViews()
        if (salesReturn == null) return

        val categories = salesReturn.xAxis?.categories
        val series = salesReturn.series


        val description = chart.description
        description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)
        // MPAndroidChart draws value labels only while fewer than 60 entries are visible, so
        // values show up again once the user zooms in far enough.
        chart.setMaxVisibleValueCount(60)
        // Loading an identity matrix into the viewport resets any zoom or pan left from an earlier
        // load of the same chart.
        chart.viewPortHandler.refresh(Matrix(), chart, true)

        //可以缩放
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(true)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.yOffset = 5f
        l.xOffset = 10f
        l.yEntrySpace = 0f
        l.textSize = 12f

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        // Centered labels place each category name in the middle of its bar group. The
        // single-series branch in the builder switches this off again.
        xAxis.setCenterAxisLabels(true)


        // Labels are looked up by the integer part of the x value, so index k of categories names
        // the group starting at x = k.
        xAxis.valueFormatter = IndexAxisValueFormatter(categories)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.parseColor("#45000000")
        xAxis.textColor = Color.parseColor("#45000000")
        xAxis.setLabelCount(12) //文字的显示的数量


        val leftAxis = chart.axisLeft
        leftAxis.valueFormatter = IntegerValueFormatter()

        leftAxis.setDrawGridLines(true)
        leftAxis.spaceTop = 35f
        leftAxis.textColor = Color.parseColor("#45000000")

        val rightAxis = chart.axisRight

        rightAxis.isEnabled = false

        // Passing the category count makes the x-axis wide enough for one group per category.
        setCustomerBarChartView(chart, series, categories?.size!!, days = salesReturn.days)
    }


    /**
     * Builds one BarDataSet per series and groups them. Widths scale with the series count n so
     * that one group is always 1.0 wide: (0.5/n + 0.12/n) × n + 0.38 = 1.0. For example, with n =
     * 2 each bar is 0.25 wide with 0.06 between bars.
     */
    private fun setCustomerBarChartView(
        chart: BarChart,
        series: List<SaleCustomerBean.SeriesXXBean>?,
        groupCount: Int = 6,
        days: List<String>?
    ) {
        val groupSpace = 0.38f
        // 柱子数量，没有数据时按1计算
        val count = if (series!!.size > 0) series.size else 1
        val barSpace = 0.12f / count //柱子间的间距 X轴方向
        val barWidth = 0.5f / count //单个柱子的宽度
        var set1: BarDataSet
        val fromX = 0
        val toX = fromX + groupCount
        var dataSets = java.util.ArrayList<IBarDataSet>()


        var index = 0
        for (item in series) {

            val yVals1 = java.util.ArrayList<BarEntry>()
            val data = item.data
            var i = 0
            for (d in data!!) {
                val a = d.toFloat()
                val entry = BarEntry(i.toFloat(), a)
                // Each entry carries the day string at the same index as its value, so days must
                // hold at least as many items as every series' data.
                entry.data = days?.get(i)
                yVals1.add(entry)
                i++
            }

            // Each data set is labelled with the series name for the legend and colored by its
            // position, cycling through four colors: series 0 and 4 are red, series 1 is dark
            // grey, and so on.
            set1 = BarDataSet(yVals1, item.name)


            //color
            when (index % 4) {
                0 -> set1.color = Color.parseColor("#FE5252")
                1 -> set1.color = Color.parseColor("#444444")
                2 -> set1.color = Color.rgb(104, 241, 175) //颜色
                3 -> set1.color = Color.rgb(164, 228, 251) //颜色
            }
            //text
            set1.valueTextColor = Color.parseColor("#444444")
            set1.valueTextSize = 9f


            set1.valueFormatter = AmountValueFormatter()
            dataSets.add(set1)
            index++
        }
        val data = BarData(dataSets)
        data.barWidth = barWidth
        data.setValueFormatter(AmountValueFormatter())
        chart!!.data = data

        // Tapping a bar does not highlight it.
        chart.data.isHighlightEnabled = false


        chart.barData.barWidth = barWidth
        // Grouping needs at least two data sets. The axis runs from 0 to 1.0 × groupCount, and
        // groupBars moves group k to [k, k+1), so the centered label at k + 0.5 sits under it.
        if (dataSets.size > 1) {
            chart.xAxis.axisMinimum = fromX.toFloat()
            chart.xAxis.axisMaximum =
                fromX + chart.barData.getGroupWidth(groupSpace, barSpace) * toX
            // 设置柱子组span
            chart.groupBars(fromX.toFloat(), groupSpace, barSpace)
        } else {
            // With one series the bars stay at integer x values and labels are not centered. The
            // ±0.5 padding keeps the first and last bars fully visible; for example, 7 points give
            // an axis from -0.5 to 6.5.
            chart.xAxis.axisMinimum = -0.5f
            chart.xAxis.axisMaximum = chart.data.xMax + 0.5f
            chart.xAxis.setCenterAxisLabels(false)
        }
        chart.animateY(800)
        chart!!.invalidate()

    }


    /**
     * Same layout as initCustomerBarChartView, but for item-analysis data. It allows horizontal
     * zoom only, shows left-axis values with two decimals, and lowers the y-axis floor when values
     * are negative. It requires xAxis.categories to be non-null.
     */
    fun initItemBarChartView(
        mContext: Context?,
        chart: BarChart,
        item: ItemAnalysisBean.ChartBean?
    ) {

        chart.removeAllViews()
        if (item == null) return

        val categories = item.xAxis?.categories
        val series = item.series


        val description = chart.description
        description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)

        //只能横向缩放
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setMaxVisibleValueCount(60)
        chart.viewPortHandler.refresh(Matrix(), chart, true)


        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.yOffset = 5f
        l.xOffset = 10f
        l.yEntrySpace = 0f
        l.textSize = 12f

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)


        xAxis.valueFormatter = IndexAxisValueFormatter(categories)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.parseColor("#45000000")
        xAxis.textColor = Color.parseColor("#45000000")
        xAxis.setLabelCount(12) //文字的显示的数量


        val leftAxis = chart.axisLeft
        // DefaultValueFormatter(2) prints axis values with two decimal digits.
        leftAxis.valueFormatter = DefaultValueFormatter(2)
        leftAxis.setDrawGridLines(true)
        leftAxis.spaceTop = 35f
        leftAxis.textColor = Color.parseColor("#45000000")

        leftAxis.axisMinimum = 0f
        // This assignment replaces the 0 set just above. The helper returns 0 when no value is
        // negative, and three times the most negative value otherwise, for example -40 when the
        // lowest value is -13.33.
        leftAxis.axisMinimum = getItemBarChartDataMin(item)

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        setItemBarChartView(chart, series, categories?.size!!)
    }

    /**
     * Same grouping arithmetic as setCustomerBarChartView, with a group width of 1.0 for any
     * series count. Entries carry no day data, and only the data sets, not the BarData, get the
     * amount formatter.
     */
    private fun setItemBarChartView(
        chart: BarChart,
        series: List<ItemAnalysisBean.Series>?, groupCount: Int = 6
    ) {
        val groupSpace = 0.38f
        // 柱子数量，没有数据时按1计算
        val count = if (series!!.size > 0) series.size else 1
        val barSpace = 0.12f / count //柱子间的间距
        val barWidth = 0.5f / count //单个柱子的宽度
        var set1: BarDataSet? = null
        val fromX = 0
        val toX = fromX + groupCount
        var dataSets = java.util.ArrayList<IBarDataSet>()


        var index = 0
        for (item in series) {

            val yVals1 = java.util.ArrayList<BarEntry>()
            val data = item.data
            var i = 0
            for (d in data!!) {
                val a = d.toFloat()
                yVals1.add(BarEntry(i.toFloat(), a))
                i++
            }

            set1 = BarDataSet(yVals1, item.name)


            //color
            when (index % 4) {
                0 -> set1.color = Color.parseColor("#FE5252")
                1 -> set1.color = Color.parseColor("#444444")
                2 -> set1.color = Color.rgb(104, 241, 175) //颜色
                3 -> set1.color = Color.rgb(164, 228, 251) //颜色
            }
            //text
            set1.valueTextColor = Color.parseColor("#444444")
            set1.valueTextSize = 9f
            set1.valueFormatter = AmountValueFormatter()
            dataSets.add(set1)
            index++
        }
        val data = BarData(dataSets)
        data.barWidth = barWidth
        chart!!.data = data

        chart.data.isHighlightEnabled = false


        chart.barData.barWidth = barWidth
        // At least two data sets are grouped into unit-wide groups over [0, groupCount). A single
        // set keeps integer x values with ±0.5 padding and uncentered labels.
        if (dataSets.size > 1) {
            chart.xAxis.axisMinimum = fromX.toFloat()
            chart.xAxis.axisMaximum =
                fromX + chart.barData.getGroupWidth(groupSpace, barSpace) * toX

            // 设置柱子组span
            chart.groupBars(fromX.toFloat(), groupSpace, barSpace)
        } else {
            chart.xAxis.axisMinimum = -0.5f
            chart.xAxis.axisMaximum = chart.data.xMax + 0.5f
            chart.xAxis.setCenterAxisLabels(false)
        }

        chart.animateY(800)
        chart!!.invalidate()
    }


    /**
     * Sets up a pie chart for one series, with the series name as bold colored center text.
     * isBigChat chooses between a large chart (side margins, a hole, 10px labels, values outside
     * the slices) and a small one (no margins, no hole, 5px labels, values inside the slices).
     * itemData and its data list must be non-null because of the force-unwrap at the end.
     */
    fun initPieChart(
        chart: PieChart,
        itemData: SaleCustomerBean.SeriesXBean?,
        isBigChat: Boolean
    ) {
        chart.setUsePercentValues(false) //不显示百分比


        val description = chart.description
        description.isEnabled = false


        chart.setDragDecelerationFrictionCoef(0.95f)

        val centerSpan = itemData?.name
        chart.centerText = generateCenterSpannableText(centerSpan)


        // The center text is drawn inside the hole, so it only appears on the big chart, where the
        // hole is enabled.
        if (isBigChat) {
            //饼状图的边距
            chart.setExtraOffsets(10f, 0f, 10f, 0f)
            chart.setDrawHoleEnabled(true)
        } else {
            //饼状图的边距
            chart.setExtraOffsets(0f, 0f, 0f, 0f)
            chart.setDrawHoleEnabled(false)
        }


        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        // The hole and transparent-circle radii are percentages of the pie radius. They only take
        // effect when the hole is drawn.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f

        chart.setDrawCenterText(true)

        chart.rotationAngle = 0f
        // enable rotation of the chart by touch
        chart.isRotationEnabled = true
        // Rotation by touch stays enabled, but tapping a slice does not highlight it.
        chart.isHighlightPerTapEnabled = false

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l!!.setDrawInside(false)
        // The legend is positioned first and then disabled, so the position settings have no
        // visible effect until it is enabled again.
        l.setEnabled(false)

        chart.animateY(1400)

        chart.setDrawEntryLabels(true)
        chart.setUsePercentValues(false) //不显示百分比
        // Entry labels are still laid out but drawn in a fully transparent color, so only the
        // slice values are visible.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        if (isBigChat) {
            chart.setEntryLabelTextSize(10f)
        } else {
            chart.setEntryLabelTextSize(5f)
        }

        setPieChartData(chart, itemData?.data!!, isBigChat)
    }


    /**
     * Turns each DataBean into a PieEntry whose slice size is its value. Big charts label a slice
     * "name value%", for example "A 12.5%", and small charts label it with the name only. Slices
     * use the library's material colors in order.
     */
    private fun setPieChartData(
        chart: PieChart,
        data: List<SaleCustomerBean.DataBean>,
        isBigChat: Boolean
    ) {
        val entries = ArrayList<PieEntry>()

        for (item in data) {
            if (isBigChat) {
                entries.add(
                    PieEntry(
                        item.value.toFloat(),
                        item.name + " " + item.value + "%"
                    )
                )
            } else {
                entries.add(
                    PieEntry(
                        item.value.toFloat(),
                        item.name
                    )
                )
            }
        }

        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)


        // These leader-line settings only matter for values drawn outside the slices, which is the
        // big-chart case.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueLinePart1OffsetPercentage = 80f //百分比
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.4f

        val data = PieData(dataSet)
        data.setValueFormatter(PieValueFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        chart.data = data

        // The chart holds a reference to this same PieData and data set, so changing them after
        // the assignment still takes effect at the next invalidate. The small chart moves values
        // inside the slices and draws them as 9px white text.
        if (isBigChat) {
            data.setValueTextSize(11f)
            dataSet?.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            data.setValueTextColor(Color.BLACK)
        } else {
            data.setValueTextSize(9f)
            dataSet?.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            data.setValueTextColor(Color.WHITE)
        }
        // undo all highlights
        chart.highlightValues(null)

        // Highlights are cleared just before this, so a redraw shows no slice selected.
        chart.invalidate()
    }

    /**
     * Returns an empty SpannableString for a null or empty name. Otherwise the bold span and the
     * translucent red span both cover the whole text, from 0 to its length.
     */
    private fun generateCenterSpannableText(name: String?): SpannableString {


        val s: SpannableString
        if (name.isNullOrEmpty()) {
            s = SpannableString("")
        } else {
            s = SpannableString(name)
            s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, 0)
            s.setSpan(ForegroundColorSpan(Color.parseColor("#85FE5252")), 0, s.length, 0)
        }

        return s
    }


    /**
     * Draws one stacked horizontal bar per series, with the series name as the axis label and each
     * stack segment named by a category. Bars are spaced 5 apart on the x-axis, so the formatter
     * divides x by 5 to find the series index. mContext must be non-null when the builder is
     * called.
     */
    fun initHorizontalBarChartView(
        mContext: Context?,
        chart: HorizontalBarChart,
        salesReturn: SaleCustomerBean.SaleBean?
    ) {

        chart.removeAllViews()
        val categories = salesReturn?.xAxis?.categories
        val series = salesReturn?.series
        // Axis labels are series names rather than categories. Categories become the stack labels
        // shown in the legend.
        val xData = series?.map { it.name }

        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setMaxVisibleValueCount(60)
        chart.setDrawGridBackground(false)
        chart.isHighlightPerTapEnabled = false

        // The marker shows details of a touched bar. Giving it the chart lets it stay inside the
        // chart's bounds.
        val mv = MyMarkerView(mContext, R.layout.custom_marker_view)
        mv.chartView = chart // For bounds control
        chart.marker = mv

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.formSize = 8f
        l.xEntrySpace = 4f


        val xl = chart.xAxis
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.setDrawAxisLine(true)
        xl.setDrawGridLines(false)
        // A granularity of 5 matches the bar spacing, so labels fall only at bar positions.
        xl.granularity = 5f
        xl.valueFormatter = object : ValueFormatter() {
            private val format = DecimalFormat("###")
            override fun getFormattedValue(value: Float, axis: AxisBase): String {

                format.format(value.toInt())

                // The x value is divided by 5 to get a series index: x = 10 gives index 2, the
                // third series name.
                return xData?.get( Integer.parseInt(format.format(value.toInt() /5)))+ ""     //根据position设置x轴标签
            }
        }

        val yl = chart.axisLeft
        yl.setDrawAxisLine(false)
        yl.setDrawGridLines(true)
        yl.axisMinimum = 0f // this replaces setStartAtZero(true)


        val yr = chart.axisRight
        yr.setDrawAxisLine(false)
        yr.setDrawGridLines(false)
        yr.axisMinimum = 0f // this replaces setStartAtZero(true)

        // Fit-bars pads the x range by half a bar width on each side, so the 4.5-wide end bars are
        // not clipped.
        chart.setFitBars(true)
        chart.animateY(2500)

        setHorizontalBarChartView(mContext!!, chart, series,categories)
    }

    /**
     * Each series becomes one BarEntry holding all its values as a float array, which
     * MPAndroidChart draws as stacked segments. Entry i sits at x = 5i. Stack labels come from
     * categories, so categories must be non-null and should line up with the value order.
     */
    private fun setHorizontalBarChartView(context: Context, chart: HorizontalBarChart, series: List<SaleCustomerBean.SeriesItemBean>?,categories: List<String>?) {

        val  groupSpace = 5f
        val  barWidth = 4.5f

        var set1: BarDataSet

        val yVals = java.util.ArrayList<BarEntry>()
        var i = 0
        for (item in series!!) {
            // The loop stops at the first series without data, so that series and every later one
            // get no bar.
            if (item.data==null) {
                break
            }
            // The array keeps the order of item.data, so segment j takes palette color j modulo 5
            // and stack label j.
            val mutableListOf = FloatArray(item.data.size)

            for (j in 0 until item.data.size) {
                val f = item.data[j]
                mutableListOf[j]=  f.toFloat()
            }

            // 每个系列一根堆叠柱子
            yVals.add(BarEntry(i * groupSpace, mutableListOf))
            i++
        }

        set1 = BarDataSet(yVals, "")

        // Copies the categories in order into an array of the same size. The size is
        // force-unwrapped, so null categories throw here.
        val labels = arrayOfNulls<String>(categories?.size!!)
        var labelIndex = 0

        categories?.forEach {
            labels[labelIndex] = it

            labelIndex++
        }

        set1.stackLabels = labels

        set1.setDrawIcons(false)
        set1.setColors(COLORFUL_COLORS)

        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // A bar width of 4.5 against a spacing of 5 leaves a 0.5 gap between adjacent stacked
        // bars.
        data.barWidth = barWidth
        chart.data = data
        chart.invalidate()

    }


    /**
     * Draws grouped horizontal bars, one data set per series and one group per category. All
     * configuration runs inside chart.post, so it happens on the UI thread after work already
     * queued on the view. Only removeAllViews runs immediately.
     */
    fun initHorizontalBarChartNormalView(
        mContext: Context,
        chart: HorizontalBarChart,
        saleBean: SaleCustomerBean.SaleBean?
    ) {
        chart.removeAllViews()

        // 延迟到视图排队执行后再初始化
        chart.post {
            val categories = saleBean?.xAxis?.categories
            val series = saleBean?.series

            chart.description.isEnabled = false

            chart.setPinchZoom(false)

            chart.setDrawBarShadow(false)
            chart.setDrawGridBackground(false)
            chart.isHighlightPerTapEnabled = false

            // The marker shows details of a touched bar. Giving it the chart lets it stay inside
            // the chart's bounds.
            val mv = MyMarkerView(mContext, R.layout.custom_marker_view)
            mv.chartView = chart // For bounds control
            chart.marker = mv

            val l = chart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            l.orientation = Legend.LegendOrientation.VERTICAL
            l.setDrawInside(false)
            l.xEntrySpace = 4f


            val xl = chart.xAxis
            xl.position = XAxis.XAxisPosition.BOTTOM
            xl.setDrawAxisLine(true)
            xl.setDrawGridLines(false)
            // A granularity of 10 matches the spacing of 10 between data points, so labels fall
            // once per group.
            xl.granularity = 10f
            xl.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase): String {

                    // A single category labels every position. Otherwise x / 10 gives the category
                    // index, and indexes past the end wrap around: with 3 categories, x = 45 gives
                    // 4, and 4 % 3 = 1. Null categories throw at the force-unwrapped size.
                    if (categories != null && categories.size == 1) {
                        return categories[0]
                    } else if (value.toInt() / 10 < categories?.size!!) {
                        return categories?.get(value.toInt() / 10) + ""     //根据position设置x轴标签
                    } else {
                        return categories?.get(value.toInt() / 10 % categories!!.size) + ""
                    }
                }
            }

            val yl = chart.axisLeft
            yl.setDrawAxisLine(true)
            yl.setDrawGridLines(true)
            yl.axisMinimum = 0f // this replaces setStartAtZero(true)


            val yr = chart.axisRight
            yr.setDrawAxisLine(true)
            yr.setDrawGridLines(false)
            yr.axisMinimum = 0f // this replaces setStartAtZero(true)

            chart.setFitBars(true)
            chart.animateY(2500)


            // Both context and categories are captured from the enclosing call. series may be null
            // here, but the builder force-unwraps it.
            setHorizontalBarChartViewNormal(mContext!!, chart, series, categories)
        }
    }

     /**
      * Builds one BarDataSet per series and places point k at x = 10k before any grouping. Bar
      * width 9/n and spacing 0.8/n make a group 9.9 wide for any series count n: (9/n + 0.8/n) × n
      * + 0.1 = 9.9. That is close to the spacing of 10 the axis formatter divides by. context is
      * not read.
      */
     fun setHorizontalBarChartViewNormal(
        context: Context, chart: HorizontalBarChart,
        series: List<SaleCustomerBean.SeriesItemBean>?, categories: List<String>?
    ) {
        // count falls back to 1 only for a null list, and that list is force-unwrapped below. An
        // empty list gives count 0 and infinite widths, but then no data set is built.
        val count = series?.size ?: 1
        val   barWidth =  9f / count
        val   barSpace =  0.8f / count
        val   groupSpace = 0.1f
        val spaceForBar = 10f


        var set1: BarDataSet

        val dataSets = java.util.ArrayList<IBarDataSet>()


        var seriesIndex = 0
        for (item in series!!) {

                // A series without data ends the loop, so it and all later series are left out.
                if (item.data==null) {
                    break
                }
                val yVals = java.util.ArrayList<BarEntry>()
                var pointIndex = 0
                for (j in item.data!!) {
                    val f = j.toFloat()
                    yVals.add(
                        BarEntry(
                            pointIndex * spaceForBar,
                            f
                        )
                    )

                    pointIndex++
                }

        set1 = BarDataSet(yVals, item.name)
        set1.setDrawIcons(false)

        dataSets.add(set1)
            seriesIndex++
        }


        val data = BarData(dataSets)

        data.barWidth = barWidth
        chart.data = data

        // A single data set keeps the 10k positions and the library's default axis range. Only two
        // or more sets are grouped.
        if (dataSets.size > 1) {
            chart.xAxis.axisMinimum = 0f
            // The axis runs from 0 to the group width times the number of categories, for example
            // 9.9 × 6 = 59.4.
            val a = chart.barData.getGroupWidth(groupSpace, barSpace) * (categories?.size ?: count)

            chart.xAxis.axisMaximum = a

            // groupBars moves group k to start at 9.9k, inside the label bucket [10k, 10k+10) for
            // small k: group 5 starts at 49.5, and 49 / 10 = 4 still names category 4.
            chart.groupBars(0f, groupSpace, barSpace)
        }
        chart.invalidate()
    }

    /**
     * Combines bars and lines for a SaleBean. Series whose yAxis is "1" become lines on the right
     * axis with percent labels, and all others become grouped bars on the left axis. categories
     * and series must be non-null because both are force-unwrapped. mContext is not read.
     */
    fun initChartCombinedView(mContext: Context, chart: CombinedChart, saleBean: SaleCustomerBean.SaleBean?) {
        val months = saleBean?.xAxis?.categories!!
        val series = saleBean?.series

        val rData = ArrayList<SaleCustomerBean.SeriesItemBean>()
        val lData = ArrayList<SaleCustomerBean.SeriesItemBean>()

        // yAxis为"1"的系列画折线，其余画柱状
        series!!.forEach {
            // The comparison is with the string "1", so any other value, including null, puts the
            // series in the bar list.
            if(it.yAxis == "1"){
                rData.add(it)
            }else{
                lData.add(it)
            }
        }

        chart.removeAllViews()
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.isHighlightFullBarEnabled = false

        // 设置画图顺序
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        )

        val l = chart.legend
        l.setWordWrapEnabled(true)
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        // The right-axis floor is 0, or the lowest negative value across all series, bars
        // included, because the helper scans every series.
        val rightAxis = chart.getAxisRight()
        rightAxis.setDrawGridLines(false)

        rightAxis.axisMinimum = getBarLinePercentChartDataMin(saleBean)
        rightAxis.valueFormatter = PercentFormatter()

        val leftAxis = chart.getAxisLeft()
        leftAxis.setDrawGridLines(true)

        val xAxis = chart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                // Taking the absolute value and the remainder keeps any x value inside the list:
                // with 12 months, x = 12.5 gives index 0. The list must not be empty, or the
                // remainder throws ArithmeticException.
                return months[Math.abs(value.toInt()) % months.size]
            }
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val data = CombinedData()

        // Both kinds of data sit in one CombinedData. Bars and lines share the x positions 0..n,
        // bar groups span [k, k+1) and line points sit at k + 0.5.
        data.setData(generateBarData(lData, months, xAxis))
        data.setData(generateLineData(rData))

        // This maximum is computed from the combined data and replaces the one generateBarData
        // wrote into the axis. Line points end at n - 0.5, so 12 points give an axis maximum of
        // 12.
        xAxis.axisMaximum = data.getXMax() + 0.5f

        chart.data = data
        chart.invalidate()
    }

    /**
     * Draws only lines, one per trend series, as percentages. The right axis is hidden but still
     * gets a floor and formatter, because generateLineData1 binds every line to it. The visible
     * left axis gets the same floor and formatter. categories and series must be non-null.
     * mContext is not read.
     */
    fun initChartCombinedView(mContext: Context, chart: CombinedChart, saleBean: SaleCustomerBean.SalesTrendBean?) {
        val months = saleBean?.xAxis?.categories!!
        val series = saleBean?.series

        chart.removeAllViews()
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.isHighlightFullBarEnabled = false
        //不能双指缩放
        chart.setPinchZoom(false)

        // 设置画图顺序
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        )

        val l = chart.legend
        l.setWordWrapEnabled(true)
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        val rightAxis = chart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.isEnabled = false

        rightAxis.axisMinimum = getBarLinePercentChartDataMin(saleBean)
        rightAxis.valueFormatter = PercentFormatter()

        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.axisMinimum = getBarLinePercentChartDataMin(saleBean)
        leftAxis.valueFormatter = PercentFormatter()

        val xAxis = chart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                return months[Math.abs(value.toInt()) % months.size]
            }
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val data = CombinedData()

        //支持多条曲线
        data.setData(generateLineData1(series!!))

        // The last point sits at n - 0.5, so the padding makes the axis end at n, for example 6
        // for 6 points.
        xAxis.axisMaximum = data.xMax + 0.5f

        chart.data = data
        chart.invalidate()
    }


    /**
     * Same line-only layout as the SalesTrendBean overload, built from item-analysis series
     * through generateLineData2. categories and series must be non-null. mContext is not read.
     */
    fun initChartCombinedView(mContext: Context, chart: CombinedChart, chartBean: ItemAnalysisBean.ChartBean?) {
        val months = chartBean?.xAxis?.categories!!
        val series = chartBean?.series

        chart.removeAllViews()
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.isHighlightFullBarEnabled = false
        //不能双指缩放
        chart.setPinchZoom(false)

        // 设置画图顺序
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        )


        val l = chart.legend
        l.setWordWrapEnabled(true)
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)


        val rightAxis = chart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.isEnabled = false

        rightAxis.axisMinimum = getBarLinePercentChartDataMin(chartBean)
        rightAxis.valueFormatter = PercentFormatter()


        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.axisMinimum = getBarLinePercentChartDataMin(chartBean)
        leftAxis.valueFormatter = PercentFormatter()

        val xAxis = chart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                // The absolute value and the remainder wrap any x value into the months list,
                // which must not be empty.
                return months[Math.abs(value.toInt()) % months.size]
            }
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val data = CombinedData()

        //支持多条曲线
        data.setData(generateLineData2(series!!))

        xAxis.axisMaximum = data.xMax + 0.5f

        chart.data = data
        chart.invalidate()
    }

    /**
     * Builds one smooth line per series, bound to the right axis with percent value labels.
     * Returns null only when the list is null. A series with null data throws at the force-unwrap.
     */
    private fun generateLineData(rData: List<SaleCustomerBean.SeriesItemBean>?): LineData? {
        var d = LineData()

        if (rData==null) return null

        var i = 0

        for(item in rData){

            val entries = ArrayList<Entry>()
            var pointIndex = 0

            val data = item.data
            for(im in data!!){
                // 环比系列跳过第一个点
                if (!(pointIndex==0&&item.name.contains("环比"))){
                    // The 0.5 offset puts each point at the center of its unit-wide bar group. A
                    // series whose name contains "环比" skips index 0, so its first point is at x =
                    // 1.5 and later points keep their indices.
                    entries.add(Entry(pointIndex + 0.5f, im.toFloat()))
                }
                pointIndex++
            }

            var set = LineDataSet(entries, item.name)



            // Line colors cycle through the first three palette entries: series 0, 3 and 6 share
            // the first color.
            if (i%3==0){
                set?.color = COLORFUL_COLORS.get(0)
            }else if (i%3==1){
                set?.color = COLORFUL_COLORS.get(1)
            }else{
                set?.color = COLORFUL_COLORS.get(2)
            }
            set.lineWidth = 2.5f
            set.setCircleColor(Color.rgb(240, 238, 70))
            set.circleRadius = 5f
            set.setFillColor(Color.rgb(240, 238, 70))
            set.mode = LineDataSet.Mode.CUBIC_BEZIER
            // Right-axis binding is what lets initChartCombinedView give the lines a separate
            // percent scale from the left-axis bars.
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.setDrawValues(true)
            set.valueTextSize = 10f
            set.valueTextColor = Color.parseColor("#666666")
            set.valueFormatter=PercentFormatter()


            d.addDataSet(set)



                i++
        }






        return d
    }

    /**
     * Same line styling as generateLineData, for item-analysis series. No point is skipped, and
     * colors alternate red and near-black by even or odd index. Returns null only for a null list.
     */
    private fun generateLineData2(rData: List<ItemAnalysisBean.Series>?): LineData? {
        var d = LineData()

        if (rData==null) return null

        var i = 0

        for(item in rData){

            val entries = ArrayList<Entry>()
            var pointIndex = 0

            val data = item.data
            for(im in data!!){
                entries.add(Entry(pointIndex + 0.5f, im.toFloat()))
                pointIndex++
            }

            var set = LineDataSet(entries, item.name)


            if (i%2==0){
                set?.color = Color.parseColor("#fe5252")
            }else if (i%2==1){
                set?.color = Color.parseColor("#222222")
            }
            set.lineWidth = 2.5f
            set.setCircleColor(Color.rgb(240, 238, 70))
            set.circleRadius = 5f
            set.setFillColor(Color.rgb(240, 238, 70))
            set.mode = LineDataSet.Mode.CUBIC_BEZIER
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.setDrawValues(true)
            set.valueTextSize = 10f
            set.valueTextColor = Color.parseColor("#666666")
            set.valueFormatter=PercentFormatter()


            d.addDataSet(set)


            i++
        }



        return d
    }

    /**
     * Same as generateLineData2 but reads trend series. Every point is kept at x = index + 0.5,
     * and colors alternate by index.
     */
    private fun generateLineData1(rData: List<SaleCustomerBean.SeriesXXBean>?): LineData? {
        var d = LineData()

        if (rData==null) return null

        var i = 0

        for(item in rData){

            val entries = ArrayList<Entry>()
            var pointIndex = 0

            val data = item.data
            for(im in data!!){
                entries.add(Entry(pointIndex + 0.5f, im.toFloat()))
                pointIndex++
            }

            var set = LineDataSet(entries, item.name)


            if (i%2==0){
                set?.color = Color.parseColor("#fe5252")
            }else if (i%2==1){
                set?.color = Color.parseColor("#222222")
            }
            set.lineWidth = 2.5f
            set.setCircleColor(Color.rgb(240, 238, 70))
            set.circleRadius = 5f
            set.setFillColor(Color.rgb(240, 238, 70))
            set.mode = LineDataSet.Mode.CUBIC_BEZIER
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.setDrawValues(true)
            set.valueTextSize = 10f
            set.valueTextColor = Color.parseColor("#666666")
            set.valueFormatter=PercentFormatter()


            d.addDataSet(set)


            i++
        }



        return d
    }


    /**
     * Builds one left-axis bar set per series with entries at integer x, then groups them when
     * there are two or more. Bar width 0.9/n and spacing 0.04/n give a group width of (0.9/n +
     * 0.04/n) × n + 0.06 = 1.0. months is not read.
     */
    private fun generateBarData(lData: List<SaleCustomerBean.SeriesItemBean>, months: List<String>, xAxis: XAxis): BarData? {

        val iBarDataSets = ArrayList<IBarDataSet>()

        var i = 0
        for (item in lData){

            // The float array is allocated but not read. Bars are built from item.data directly
            // below.
            val mutableListOf = FloatArray(item.data.size)


            val barEntries = ArrayList<BarEntry>()

            var pointIndex = 0
            for(im in item.data){
                barEntries.add(BarEntry((pointIndex ).toFloat() , im.toFloat()))
                pointIndex++
            }

            var set1 = BarDataSet(barEntries, item.name)

            // The even test runs first, so colors go: index 0, 2 and 4 blue; index 1 and 7 palette
            // color 3 (1 % 3 = 1); index 3 and 5 palette color 4.
            if (i%2==0){
                set1.color = Color.rgb(104, 154, 208) //颜色
            }else if (i%3==1){
                set1.color = COLORFUL_COLORS.get(3)
            }else{
                set1.color = COLORFUL_COLORS.get(4)
            }
            set1.valueTextColor = Color.parseColor("#666666")
            set1.valueTextSize = 10f

            set1.axisDependency = YAxis.AxisDependency.LEFT

            // 自定义valueFormatter
            set1.valueFormatter= AmountValueFormatter()

            iBarDataSets.add(set1)

            i++
        }


        val groupSpace = 0.06f
        // With an empty list these divisions give infinite widths, but no data set exists to draw.
        val barSpace = 0.04f / lData.size      // 每组内柱子间距
        val barWidth = 0.9f / lData.size       // 单个柱子的宽度

        val d = BarData(iBarDataSets)

        // specify the width each bar should have
        d.barWidth = barWidth

        // restrict the x-axis range
        if (iBarDataSets.size > 1) {
            // This writes the maximum straight into the axis field as 1.0 × the series count. The
            // caller then replaces it with xMax + 0.5.
            xAxis?.mAxisMaximum = d.getGroupWidth(groupSpace, barSpace) * lData.size
            d.groupBars(0f, groupSpace, barSpace)
        }


        return d
    }


    /**
     * 转化本月的数据为饼状图的的数据
     */
    fun getCurrentMonthPieChartData(saleResult: List<ChartSaleItem>): SaleCustomerBean.SeriesXBean {
        val seriesXBean = SaleCustomerBean.SeriesXBean()
        seriesXBean.data = ArrayList()

        for (item in saleResult) {
            // Items whose current-month share converts to 0 are skipped, so the pie has no
            // zero-size slices. Conversion assumes sales_pct holds a number.
            if (item.sales_pct.toFloat() == 0f) continue
            val beamItem = SaleCustomerBean.DataBean()
            beamItem.name = item.name
            beamItem.value = item.sales_pct
            // The share fills both value and y. setPieChartData reads value for the slice size and
            // its label.
            beamItem.y = item.sales_pct
            seriesXBean.data.add(beamItem)
        }
        return seriesXBean
    }

    /**
     * 转化上个月的数据为饼状图的的数据
     */
    fun getLastMonthPieChartData(saleResult: List<ChartSaleItem>): SaleCustomerBean.SeriesXBean {
        val seriesXBean = SaleCustomerBean.SeriesXBean()
        seriesXBean.data = ArrayList()

        for (item in saleResult) {
            // Same conversion as the current-month version, using the last-month share and
            // skipping zero shares.
            if (item.sales_lm1_pct.toFloat() == 0f) continue
            val beamItem = SaleCustomerBean.DataBean()
            beamItem.name = item.name
            beamItem.value = item.sales_lm1_pct
            beamItem.y = item.sales_lm1_pct
            seriesXBean.data.add(beamItem)
        }
        return seriesXBean
    }

    /**
     * 转化去年的数据为饼状图的的数据
     */
    fun getLastYearPieChartData(saleResult: List<ChartSaleItem>): SaleCustomerBean.SeriesXBean {
        val seriesXBean = SaleCustomerBean.SeriesXBean()
        seriesXBean.data = ArrayList()

        for (item in saleResult) {
            // Same conversion using the last-year share, with zero shares skipped.
            if (item.sales_ly_pct.toFloat() == 0f) continue
            val beamItem = SaleCustomerBean.DataBean()
            beamItem.name = item.name
            beamItem.value = item.sales_ly_pct
            beamItem.y = item.sales_ly_pct
            seriesXBean.data.add(beamItem)
        }
        return seriesXBean
    }

    /**
     * Scans every value of every series, skipping null series and null data lists. The scan starts
     * from 0, so the result is never above 0.
     */
    fun getBarChartDataMin(datas: SaleCustomerBean.SalesTrendBean): Float {

        var minV: Float = 0f
        datas.series?.apply {
            forEach { item ->
               item?.data?.apply {
                    forEach {
                        if (it.toFloat() < minV) {
                            minV = it.toFloat()
                        }
                    }
                }
            }
        }


        // Tripling gives room below the lowest bar: a minimum of -20 gives -60, and all-positive
        // data gives 0.
        return minV * 3
    }

    /**
     * Same scan and tripling as getBarChartDataMin, for item-analysis series. initItemBarChartView
     * uses the result as the left-axis floor.
     */
    fun getItemBarChartDataMin(datas: ItemAnalysisBean.ChartBean): Float {

        var minV: Float = 0f
        datas?.series?.apply {
            forEach { item ->
                item?.data?.apply {
                    forEach {
                        if (it.toFloat() < minV) {
                            minV = it.toFloat()
                        }
                    }
                }
            }
        }


        return minV * 3
    }

    /**
     * Lowest value across all series, capped at 0, without tripling: values 5, -3 and 12 give -3.
     * A null bean or null series gives 0.
     */
    private fun getBarLinePercentChartDataMin(datas: SaleCustomerBean.SaleBean?): Float {

        var minV: Float = 0f
        datas?.series?.apply {
            forEach { item ->
                item?.data?.apply {
                    forEach {
                        if (it.toFloat() < minV) {
                            minV = it.toFloat()
                        }
                    }
                }
            }
        }



        return minV
    }
    /**
     * Same capped-minimum scan for trend series. Both the left and right axes of the trend line
     * chart use it as their floor.
     */
    private fun getBarLinePercentChartDataMin(datas: SaleCustomerBean.SalesTrendBean?): Float {

        var minV: Float = 0f
        datas?.series?.apply {
            forEach { item ->
                item?.data?.apply {
                    forEach {
                        if (it.toFloat() < minV) {
                            minV = it.toFloat()
                        }
                    }
                }
            }
        }


        return minV
    }
    /**
     * Same capped-minimum scan for item-analysis series. It sets both axis floors in the ChartBean
     * line chart.
     */
    private fun getBarLinePercentChartDataMin(datas: ItemAnalysisBean.ChartBean?): Float {

        var minV: Float = 0f
        datas?.series?.apply {
            forEach { item ->
                item?.data?.apply {
                    forEach {
                        if (it.toFloat() < minV) {
                            minV = it.toFloat()
                        }
                    }
                }
            }
        }


        return minV
    }

}
