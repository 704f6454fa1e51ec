/*
 * Binds a mixed list of charts: each ChartDataItem's itemType picks a layout registered in init,
 * and convert casts item.data to the payload that type expects and hands it to ChartHelper to
 * draw. Chart views are registered as child-click targets, so taps reach whatever
 * OnItemChildClickListener the host sets on this adapter. Category and brand rows build three
 * period pie charts whose single taps call the three optional lambdas with the row's position,
 * plus a nested SalePieBarAdapter list whose horizontal scrolling is kept in step with a header
 * scroll view. rlView remembers the nested list of the most recently bound category or brand row,
 * and recyclerViewTop reads its position in the window.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartDataItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.PieRadarChartTouchListener
import com.jess.arms.utils.ArmsUtils

/**
 * The constructor casts the given list to MutableList, so the list passed in must be mutable at
 * runtime or construction throws.
 */
class MultiChartAdapter(data: List<ChartDataItem>) : BaseMultiItemQuickAdapter<ChartDataItem, BaseViewHolder>(data as MutableList<ChartDataItem>) {
    /**
     * Reassigned on every category or brand bind, so it points at the nested list of the last such
     * row bound; null until one is bound.
     */
    private var rlView: RecyclerView? = null
    private var currentDateStr: String? = null

    /**
     * 饼图和柱状图的点击事件
     */
    private var iOnPieChartClickListenerCurrentMonth : ((Int) -> Unit)?=null
    /**
     * Each lambda receives the layout position of the row whose pie was tapped; when it is null
     * the tap is still consumed, with no callback.
     */
    private var iOnPieChartClickListenerLastMonth : ((Int) -> Unit)?=null
    private var iOnPieChartClickListenerLastYear : ((Int) -> Unit)?=null

    /**
     * CATEGORY and BRAND share one layout, so a single convert branch serves both and only the
     * texts differ; CHART_EMPTY has no convert branch, so that row shows its layout as inflated.
     */
    init {
        addItemType(ChartDataItem.CHART_EMPTY, R.layout.layout_empty_visit)
        addItemType(ChartDataItem.CHART_BAR, R.layout.item_bar_chart)
        addItemType(ChartDataItem.CHART_BAR_HORIZONTAL_NORMAL, R.layout.item_bar_chart_horizontal_normal)
        addItemType(ChartDataItem.CHART_BAR_HORIZONTAL, R.layout.item_bar_chart_horizontal)
        addItemType(ChartDataItem.CHART_COMBINED, R.layout.item_chart_combined)
        addItemType(ChartDataItem.CHART_BAR_TYPE_CATEGORY, R.layout.item_chart_good_category)
        addItemType(ChartDataItem.CHART_BAR_TYPE_BRAND, R.layout.item_chart_good_category)
        addItemType(ChartDataItem.CHART_LINE_ORDER_OOS, R.layout.item_chart_combined_01)
    }

    /**
     * The lambda is read when a tap happens, not at bind time, so setting or replacing it also
     * affects rows that are already bound.
     */
    fun setIOnPieBarClickCurrentMonthListener(iOnPieChartClickListenerCurrentMonth :((Int) -> Unit)?){
        this.iOnPieChartClickListenerCurrentMonth = iOnPieChartClickListenerCurrentMonth
    }

    fun setIOnPieBarLastMonthClickListener(iOnPieChartClickListenerLastMonth :((Int) -> Unit)?){
        this.iOnPieChartClickListenerLastMonth = iOnPieChartClickListenerLastMonth
    }

    fun setIOnPieBarLastYearClickListener(iOnPieChartClickListenerLastYear :((Int) -> Unit)?){
        this.iOnPieChartClickListenerLastYear = iOnPieChartClickListenerLastYear
    }

    /**
     * Returns early on a null holder or item. Each branch casts item.data to its type's payload: a
     * payload of another type throws at the cast, while a null payload passes the nullable casts
     * and reaches ChartHelper as null.
     */
    override fun convert(helper: BaseViewHolder?, item: ChartDataItem?) {
        if (helper == null || item == null) return
        when (item.itemType) {
            ChartDataItem.CHART_BAR -> {
                val barChart = helper.itemView.findViewById<BarChart>(com.gartarel.liduoquan.R.id.bar_chart)
                ChartHelper.initCustomerBarChartView(mContext, barChart, item.data as SaleCustomerBean.SalesTrendBean?)
                // Routes taps on the chart to the adapter's item child click listener, where the
                // host tells rows apart by view id and position.
                helper.addOnClickListener(com.gartarel.liduoquan.R.id.bar_chart)
            }
            ChartDataItem.CHART_BAR_HORIZONTAL -> {
                // With a null payload both title texts are set to null and ChartHelper receives
                // null.
                val data = item.data as SaleCustomerBean.SaleBean?
                val tvSub = helper.itemView.findViewById<TextView>(R.id.tv_sub)
                val tvSubTitle = helper.itemView.findViewById<TextView>(R.id.tv_sub_title)
                tvSub.text = data?.title
                tvSubTitle.text = data?.sub_title
                val barChart = helper.itemView.findViewById<HorizontalBarChart>(R.id.bar_chart_horizontal)
                ChartHelper.initHorizontalBarChartView(mContext, barChart, data)
                helper.addOnClickListener(R.id.bar_chart_horizontal)
            }
            // Same binding as the horizontal branch, but with a different chart view id and
            // ChartHelper initializer.
            ChartDataItem.CHART_BAR_HORIZONTAL_NORMAL -> {
                val data = item.data as SaleCustomerBean.SaleBean?
                val tvSub = helper.itemView.findViewById<TextView>(R.id.tv_sub)
                val tvSubTitle = helper.itemView.findViewById<TextView>(R.id.tv_sub_title)
                tvSub.text = data?.title
                tvSubTitle.text = data?.sub_title
                val barChart = helper.itemView.findViewById<HorizontalBarChart>(R.id.bar_chart_horizontal_normal)
                ChartHelper.initHorizontalBarChartNormalView(mContext, barChart, data)
                helper.addOnClickListener(R.id.bar_chart_horizontal_normal)
            }
            ChartDataItem.CHART_COMBINED -> {
                val data = item.data as SaleCustomerBean.SaleBean?
                val tvSub = helper.itemView.findViewById<TextView>(R.id.tv_sub)
                val tvSubTitle = helper.itemView.findViewById<TextView>(R.id.tv_sub_title)
                tvSub.text = data?.title
                tvSubTitle.text = data?.sub_title
                val barChart = helper.itemView.findViewById<CombinedChart>(R.id.chart_combined)
                ChartHelper.initChartCombinedView(mContext, barChart, data)
                helper.addOnClickListener(R.id.chart_combined)
            }
            // Uses the same chart class and initializer as CHART_COMBINED, but with a trend
            // payload and no title texts.
            ChartDataItem.CHART_LINE_ORDER_OOS -> {
                val barChart = helper.itemView.findViewById<CombinedChart>(R.id.chart_combined_01)
                ChartHelper.initChartCombinedView(mContext, barChart, item.data as SaleCustomerBean.SalesTrendBean?)
                helper.addOnClickListener(R.id.chart_combined_01)
            }
            ChartDataItem.CHART_BAR_TYPE_CATEGORY, ChartDataItem.CHART_BAR_TYPE_BRAND -> {
                val cureentMonthPieChar = helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_current_month)
                val lastMonthPieChar = helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_last_month)
                val lastYearPieChar = helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_last_year)
                var th_title = helper.getView<TextView>(R.id.th_title_01)
                // The table header reads brand for BRAND rows and category for every other type in
                // this branch.
                if (item.itemType==ChartDataItem.CHART_BAR_TYPE_BRAND){
                    th_title.text = "品牌"
                }else{
                    th_title.text = "品类"
                }

                // Subclassing the pie's own touch listener keeps its other gesture handling and
                // replaces only the single tap. layoutPosition is read at tap time, so it reflects
                // where the row is now, not where it was bound.
                cureentMonthPieChar.setOnTouchListener(object : PieRadarChartTouchListener(cureentMonthPieChar){
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        iOnPieChartClickListenerCurrentMonth?.invoke(helper.layoutPosition)
                        return true
                    }
                })
                lastMonthPieChar.setOnTouchListener(object : PieRadarChartTouchListener(lastMonthPieChar){
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        iOnPieChartClickListenerLastMonth?.invoke(helper.layoutPosition)
                        return true
                    }
                })
                lastYearPieChar.setOnTouchListener(object : PieRadarChartTouchListener(lastYearPieChar){
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        iOnPieChartClickListenerLastYear?.invoke(helper.layoutPosition)
                        return true
                    }
                })

                // Makes each pie a third of the screen width tall, for example 360 px on a 1080 px
                // wide screen.
                setBarHeight(helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_current_month))
                setBarHeight(helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_last_month))
                setBarHeight(helper.getView<PieChart>(com.gartarel.liduoquan.R.id.chart_last_year))
                helper.addOnClickListener(com.gartarel.liduoquan.R.id.chart_current_month)
                helper.addOnClickListener(com.gartarel.liduoquan.R.id.chart_last_month)
                helper.addOnClickListener(com.gartarel.liduoquan.R.id.chart_last_year)
                helper.addOnClickListener(R.id.ll_bar1)
                helper.addOnClickListener(R.id.ll_bar2)
                helper.addOnClickListener(R.id.ll_bar3)
                // Unchecked cast: a null payload throws here, unlike the nullable casts in the
                // other branches, and the element type is not verified until items are used.
                val salePieDatas = item.data as List<ChartSaleItem>
                if (item.itemType == ChartDataItem.CHART_BAR_TYPE_CATEGORY) {
                    helper.setText(R.id.tv_title_current_month, "当月品类占比")
                    helper.setText(R.id.tv_title_last_month, "上月品类占比")
                    helper.setText(R.id.tv_title_last_year, "去年同期品类占比")
                } else if (item.itemType == ChartDataItem.CHART_BAR_TYPE_BRAND) {
                    helper.setText(R.id.tv_title_current_month, "当月品牌占比")
                    helper.setText(R.id.tv_title_last_month, "上月品牌占比")
                    helper.setText(R.id.tv_title_last_year, "去年同期品牌占比")
                }

                // All three pies read the same list; each ChartHelper getter takes its own
                // period's values from it.
                ChartHelper.initPieChart(helper.getView(com.gartarel.liduoquan.R.id.chart_current_month),
                        ChartHelper.getCurrentMonthPieChartData(salePieDatas), false)
                ChartHelper.initPieChart(helper.getView(com.gartarel.liduoquan.R.id.chart_last_month),
                        ChartHelper.getLastMonthPieChartData(salePieDatas), false)
                ChartHelper.initPieChart(helper.getView(com.gartarel.liduoquan.R.id.chart_last_year),
                        ChartHelper.getLastYearPieChartData(salePieDatas), false)

                // The getter is called again on every bind; a recycled row returns the same view,
                // which is why the divider check below is needed.
                rlView = helper.getView(com.gartarel.liduoquan.R.id.rl_recycler)
                val headScrollView = helper.getView<CustomizeScrollView>(com.gartarel.liduoquan.R.id.headScrollView)
                // The layout manager and adapter are replaced on every bind, so a rebound row
                // always starts with a fresh SalePieBarAdapter and fresh scroll listeners.
                rlView!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.custom_divider)
                if (drawable != null) {
                    divider.setDrawable(drawable)
                }
                // On a recycled view the count is already one, so only the first bind adds the
                // divider.
                if (rlView!!.itemDecorationCount == 0)  //addItemDecoration当有自定义分割线时会绘制两条分割线
                    rlView!!.addItemDecoration(divider)
                val adapter = SalePieBarAdapter()
                rlView!!.adapter = adapter
                // Two-way sync: scrolling inside a row moves the header through scrollTo, and
                // scrolling the header pushes its x offset into every row through
                // setChildScrollTo.
                adapter.setOnTabScrollViewListener(object : SalePieBarAdapter.OnTabScrollViewListener {
                    override fun scrollTo(l: Int, t: Int) {
                        headScrollView.scrollTo(l, t)
                    }
                })
                headScrollView?.setViewListener { l, t, oldl, oldt ->
                    //同步滚动标高
                    adapter.setChildScrollTo(l)
                    // BaseViewHolder.setGone shows the view when passed true, so the separator
                    // line appears once the header is scrolled more than 5 px and hides again at 0
                    // to 5 px.
                    if (l > 5) {
                        helper.setGone(com.gartarel.liduoquan.R.id.show_line, true)
                    } else {
                        helper.setGone(com.gartarel.liduoquan.R.id.show_line, false)
                    }
                }
                // The nested list is given the same list the pies were drawn from, so its rows
                // line up with the pie data.
                adapter.setNewData(salePieDatas)
                // A tap on a child of a nested row opens the big-chart screen for that item. The
                // title is the item name followed by the sales-trend suffix, chart type 5 is
                // passed, and the item goes along as the model's payload. The arrival callback
                // does nothing.
                adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                    val saleItem = adapter!!.getItem(position)
                    val chartBigModel = ChartBigModel()
                    chartBigModel.chartTitle = (if(saleItem != null) saleItem.name else null) + "销量趋势"
                    chartBigModel.chartType = 5
                    chartBigModel.chartTypeFourData = saleItem!!
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_BIG_CHART")
                            .withObject("chartBigModel", chartBigModel)
                            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            .navigation(mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                }
                            })
                }
            }
        }
    }

    fun setCurrentDate(currentDateStr : String?){
        this.currentDateStr = currentDateStr
    }

    /**
     * The window y coordinate of the last bound nested list; it is 0 when no category or brand row
     * has been bound, because the array starts zeroed.
     */
    val recyclerViewTop: Int
        get() {
            val location = IntArray(2)
            if (rlView != null) {
                rlView!!.getLocationInWindow(location)
            }
            return location[1]
        }

    /**
     * Requires a non-null chart whose layout params are LinearLayout.LayoutParams, meaning its
     * parent is a LinearLayout; otherwise the cast throws. Reassigning layoutParams applies the
     * new height.
     */
    fun setBarHeight(bar: PieChart?) {
        val bar_params = bar?.layoutParams as LinearLayout.LayoutParams
        bar_params.height = ArmsUtils.getScreenWidth(mContext)/3
        bar?.layoutParams = bar_params
    }
}
