/*
 * A compound LinearLayout for category analysis that shows three pie charts (current month, last
 * month, same period last year) above a vertical list of per-category rows. The constructor
 * inflates the layout and then calls initViews, which wires the chart taps, sizes the charts,
 * builds the list and links the header scroll view with the rows' horizontal scrolling in both
 * directions. setData feeds one list of sale items to ChartHelper for each pie and to the adapter.
 * Callers register tap callbacks through the three setters, and tapping a row's child view opens a
 * big-chart screen through ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartDataItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SalePieBarAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.PieRadarChartTouchListener
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.layout_dsr_custom_kpi_category_pie_bar.view.*

/**
 * 品类分析
 */
class CustomKpiCategoryView : LinearLayout {

    // Assigned in the three-argument constructor, which the other two delegate to, so it is set
    // before initViews uses it for the list, the divider, the screen width and navigation.
    private lateinit var mContext: Context

    constructor(mContext: Context) : this(mContext, null, 0)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children become children of this view. The
        // synthetic view accessors used in initViews resolve against them, so inflation must come
        // first.
        val view = inflater.inflate(R.layout.layout_dsr_custom_kpi_category_pie_bar, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    private var adapter: SalePieBarAdapter? = null


    // Each callback stays null until its setter is called, so a tap before then does nothing; when
    // called, it always receives 0.
    private var iOnPieChartClickListenerCurrentMonth: ((Int) -> Unit)? = null  //当月
    private var iOnPieChartClickListenerLastMonth: ((Int) -> Unit)? = null  //上月
    private var iOnPieChartClickListenerLastYear: ((Int) -> Unit)? = null //同期


    fun initViews() {
        // Subclassing the chart's own PieRadarChartTouchListener keeps its default gesture
        // handling and replaces only the single tap, which returns true to consume the event.
        chart_current_month.setOnTouchListener(object : PieRadarChartTouchListener(chart_current_month) {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                iOnPieChartClickListenerCurrentMonth?.invoke(0)
                return true
            }
        })
        chart_last_month.setOnTouchListener(object : PieRadarChartTouchListener(chart_last_month) {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                iOnPieChartClickListenerLastMonth?.invoke(0)
                return true
            }
        })
        chart_last_year.setOnTouchListener(object : PieRadarChartTouchListener(chart_last_year) {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                iOnPieChartClickListenerLastYear?.invoke(0)
                return true
            }
        })

        // Each chart's height becomes one third of the screen width, e.g. 1080 px wide gives 360
        // px.
        setBarHeight(chart_current_month)
        setBarHeight(chart_last_month)
        setBarHeight(chart_last_year)



        rl_recycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val bmp = ContextCompat.getDrawable(mContext, R.drawable.custom_divider)
        if (bmp != null) {
            divider.setDrawable(bmp)
        }
        // The count check keeps the divider from being added twice to the same RecyclerView; if
        // the custom drawable is missing, the default divider drawable is kept.
        if (rl_recycler.getItemDecorationCount() == 0) {
            rl_recycler.addItemDecoration(divider)
        }
        adapter = SalePieBarAdapter()
        rl_recycler.adapter = adapter

        // When a row scrolls horizontally, the header follows it to the same offset.
        adapter?.setOnTabScrollViewListener(object : SalePieBarAdapter.OnTabScrollViewListener {
            override fun scrollTo(x: Int, y: Int) {
                headScrollView.scrollTo(x, y)
            }
        })

        // When the header scrolls, its horizontal offset is pushed to the rows, and show_line
        // appears once the offset is past 5, so l = 6 shows it and l = 5 hides it.
        headScrollView?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                adapter?.setChildScrollTo(l)
                if (l > 5) {
                    show_line.visibility = View.VISIBLE
                } else {
                    show_line.visibility = View.GONE
                }
            }
        })

        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val itemD = adapter?.getItem(position)
                // The big-chart screen gets the row's name plus "销量趋势" as its title, chart type 5,
                // and the tapped row item as its data.
                val chartBigModel = ChartBigModel()
                chartBigModel.chartTitle = itemD?.name + "销量趋势"
                chartBigModel.chartType = 5
                chartBigModel.chartTypeFourData = itemD!!

                ARouter.getInstance().build("/app/ACTIVITY_BIG_CHART")
                        .withObject("chartBigModel", chartBigModel)
                        .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        .navigation(mContext,
                                object : NavCallback() {
                                    // Arrival is ignored; nothing happens after navigation.
                                    override fun onArrival(postcard: Postcard) {}
                                })
            }
        })
    }

    @OnClick()
    fun onClickViews(view: View) {
    }


    // Only the first ChartDataItem is read; a null or empty list leaves the charts and rows as
    // they were.
    fun setData(item: List<ChartDataItem?>?) {
        if ((item?.size ?: 0) > 0) {
            var itemD = item!![0]!!

            // The cast to List<ChartSaleItem> is unchecked, and the same list drives all three
            // pies and the rows.
            var list = (itemD.data as List<ChartSaleItem>)
            //当月
            ChartHelper.initPieChart(chart_current_month,
                    ChartHelper.getCurrentMonthPieChartData(list), false)
            //上月
            ChartHelper.initPieChart(chart_last_month,
                    ChartHelper.getLastMonthPieChartData(list), false)
            //同期
            ChartHelper.initPieChart(chart_last_year,
                    ChartHelper.getLastYearPieChartData(list), false)

            // Replaces all current rows with the new list.
            adapter?.setNewData(list)

        }
    }

    // Passing null removes the callback.
    public fun setIOnPieBarClickCurrentMonthListener(listener: ((Int) -> Unit)?) {
        this.iOnPieChartClickListenerCurrentMonth = listener
    }

    public fun setIOnPieBarLastMonthClickListener(listener: ((Int) -> Unit)?) {
        this.iOnPieChartClickListenerLastMonth = listener
    }

    public fun setIOnPieBarLastYearClickListener(listener: ((Int) -> Unit)?) {
        this.iOnPieChartClickListenerLastYear = listener
    }


    fun setBarHeight(bar: PieChart?) {
        // Inside this LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams, so the
        // cast requires the chart's parent to supply that type.
        val bar_params = bar?.layoutParams as LayoutParams
        bar_params.height = ArmsUtils.getScreenWidth(mContext) / 3
        // The params object is assigned back so the new height is applied in a new layout pass.
        bar?.layoutParams = bar_params
    }
}
