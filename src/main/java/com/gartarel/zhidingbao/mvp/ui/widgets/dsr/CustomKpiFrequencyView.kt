/*
 * A chart card that draws an order-frequency bar chart from the first item given to setData. While
 * a finger is held on a bar, it shows that bar's comma-separated text as a numbered list in a side
 * panel. The constructor inflates the layout into this view before it installs the touch listener,
 * so the synthetic view fields exist when they are used. Touch-down finds the bar under the
 * finger, picks the left or right panel and fills both text views, and touch-up or cancel hides
 * both panels. The expand icon sends the same stored item to a full-screen chart screen through
 * ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartDataItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.layout_dsr_custom_kpi_frequency.view.*

class CustomKpiFrequencyView : LinearLayout {

    private lateinit var mContext: Context
    // Shared scratch rectangle that getBarBounds overwrites for each bar checked, so no new
    // rectangle is allocated during a touch.
    private val onValueSelectedRectF = RectF()
    private var onChartValueSelectedListener: OnChartValueSelectedListener = object : OnChartValueSelectedListener{
        override fun onNothingSelected() {
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            if (e == null) {
                return
            }
            val bounds = onValueSelectedRectF
            bar_chart.getBarBounds(e as BarEntry, bounds)
            val position = bar_chart.getPosition(e, YAxis.AxisDependency.LEFT)
            MPPointF.recycleInstance(position)
        }
    }
    // Last list passed to setData, kept so the expand action can send its first element on to the
    // full-screen chart.
    private var item: List<ChartDataItem?>? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        this.mContext = context
        val mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children are added to this LinearLayout and
        // bar_chart and the panels resolve through it.
        val root = mLayoutInflater.inflate(R.layout.layout_dsr_custom_kpi_frequency, this, true)
        ButterKnife.bind(root)
        initViews()
    }

    fun initViews(){
        // An empty no-data text keeps the chart blank until setData supplies data.
        bar_chart.setNoDataText("")
        bar_chart.setOnTouchListener(object : BarLineChartTouchListener(bar_chart, ViewPortHandler().matrixTouch, 3f){
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val x = event?.x
                val y = event?.y
                var barX = 0f
                var touchedEntry: BarEntry? = null
                when(event!!.action and MotionEvent.ACTION_MASK){
                    MotionEvent.ACTION_CANCEL -> {
                        ll_content_left.visibility = GONE
                        ll_content_right.visibility = GONE
                    }
                    MotionEvent.ACTION_DOWN -> {
                        val bounds = onValueSelectedRectF
                        val barData = bar_chart.barData
                        // Scans every bar of every data set; return@bar1 ends only the current
                        // data set's scan, so a hit in a later data set replaces an earlier one.
                        barData.dataSets.forEach bar1@{
                            ((it as BarDataSet).values).forEach bar2@ {
                                bar_chart.getBarBounds(it, bounds)
                                // After a hit, this holds the touched bar's width, which widens
                                // the left-hand zone below.
                                barX = bounds.right - bounds.left
                                if (bounds.contains(x!!, y!!)){
                                    touchedEntry = it
                                    return@bar1
                                }
                            }
                        }
                        if (touchedEntry!=null){
                            // Touches left of the screen middle plus one bar width open the right
                            // panel, and other touches open the left one, so the panel sits away
                            // from the finger; e.g. a 1080 px screen and a 40 px bar give 580, so
                            // x = 300 shows the right panel.
                            if (x!! < ArmsUtils.getScreenWidth(mContext)/2 + barX){
                                ll_content_right.visibility = VISIBLE
                            }else{
                                ll_content_left.visibility = VISIBLE
                            }
                            setBarItemData(touchedEntry!!)
                        }

                    }
                    // Lifting or cancelling hides both panels, so the list shows only while the
                    // finger is down.
                    MotionEvent.ACTION_UP -> {
                        ll_content_left.visibility = GONE
                        ll_content_right.visibility = GONE
                    }
                }
                // Delegating to the chart's own listener keeps its normal touch handling after the
                // panels are updated.
                return super.onTouch(v, event)
            }
        })
    }

    @OnClick(R.id.iv_show_big_chart)
    fun onClickViews(view: View){
        when(view.id){
            R.id.iv_show_big_chart -> {
                val bean = ChartBigModel()
                bean.chartTitle = "订货频率"
                bean.chartType = 1
                // Type 1 goes with chartTypeOneData, which is filled from the first stored item; a
                // null or empty list sends null.
                bean.chartTypeOneData = item?.getOrNull(0)?.data as (SaleCustomerBean.SalesTrendBean?)
                ARouter.getInstance()
                    .build("/app/ACTIVITY_BIG_CHART")
                    .withObject("chartBigModel", bean)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
            }
        }
    }

    fun setData(item: List<ChartDataItem?>?){
        this.item = item
        // A null or empty list only stores the value and leaves the chart as it was.
        if ((item?.size?:0) > 0){
            ChartHelper.initCustomerBarChartView(mContext, bar_chart, item!![0]!!.data as (SaleCustomerBean.SalesTrendBean?))
            // Highlighting is turned off, so a tap draws no highlight and the panels give the only
            // feedback for a bar.
            bar_chart.data.isHighlightEnabled = false
            bar_chart.invalidate()
        }
    }

    /**
     * 设置点击某个柱形图所展示的数据
     */
    fun setBarItemData(barEntry:BarEntry){
        val contentsStr = StringBuffer()
        // The entry's data must be a String or the cast throws; an empty string leaves both text
        // views unchanged.
        val barData = barEntry.data as String
        if (barData.isNotEmpty()){
            val months = barData.split(",")
            months.forEachIndexed { index, s ->
                contentsStr.append("${index+1}、")
                contentsStr.append(s)
                if (index != months.size-1) contentsStr.append("\n")
            }
            // Both panels get the same text, and the touch handler decides which one is visible.
            tv_content_left.text = contentsStr.toString()
            tv_content_right.text = contentsStr.toString()
        }
    }


}
