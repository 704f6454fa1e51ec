/*
 * Shows one customer KPI chart at a time and opens an enlarged chart screen when a chart is
 * tapped. The owner calls setCurrentDate and then setAdapterType with a tab index and its data.
 * setAdapterType clears the shared rowItems list, adds at most one row, refreshes
 * MultiChartAdapter or, for index 4, ckfv_view, and later reports the adapter's recyclerViewTop
 * through getRecyclerViewTop. The click handlers wired in initData read the clicked row's data and
 * currentIndex to fill a ChartBigModel, then navigate with ARouter to the
 * "/app/ACTIVITY_BIG_CHART" route. initData has to run before setAdapterType, since the adapter
 * and the views it touches are created there.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartDataItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.MultiChartAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_kpi.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The CustomViewPager comes in through the constructor rather than an arguments bundle. The
 * default null also allows a no-argument construction, and then initData skips the
 * setViewForPosition call.
 */
@SuppressLint("ValidFragment")
class FragmentCustomerKpi(private var viewPager: CustomViewPager? = null) : BaseFragment<EmptyPresenter>() {

    /**
     * Stays null until initData runs. Every use goes through ?., so adapter calls made before then
     * do nothing.
     */
    private var chartAdapter: MultiChartAdapter? = null
    /**
     * The same list instance is handed to the adapter's constructor and to each setNewData call.
     * setAdapterType clears and refills it, so it holds zero or one row.
     */
    private var rowItems: MutableList<ChartDataItem> = ArrayList()
    /**
     * Set by the owner. It receives the adapter's recyclerViewTop about one second after each
     * setAdapterType call, and the value can be null.
     */
    var getRecyclerViewTop: ((height: Int?) -> Unit?)? = null
    /**
     * Only stored by setCurrentDate. It reaches the adapter at the start of the next
     * setAdapterType call.
     */
    private var currentDateStr: String? = null
    private var entry: SaleCustomerBean.ResponseResult? = null
    /**
     * The last index passed to setAdapterType. The click handlers read it to pick a title: a bar
     * chart tapped while on tab 0 gets "销退趋势".
     */
    private var currentIndex = 0

    /**
     * Nothing is injected for this fragment; its presenter type is EmptyPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun getLayoutId(): Int = R.layout.frg_customer_kpi

    override fun initData(savedInstanceState: Bundle?) {
        // 设置父类ViewPager
        viewPager?.setViewForPosition(mRootView, 1)

        view!!.chart_recycler_v.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Built over rowItems, so rows added later by setAdapterType are the ones the adapter
        // binds.
        chartAdapter = MultiChartAdapter(rowItems)
        view!!.chart_recycler_v.adapter = chartAdapter
        // Only logs the scroll delta and the adapter's recyclerViewTop; no state changes here.
        view!!.chart_recycler_v.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.d("dy:$dy")
                Timber.d("chartAdapter?.getRecyclerViewTop():${chartAdapter?.recyclerViewTop}")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Handles taps on the bar_chart and chart_combined_01 child views of a row; position
        // selects the row in the adapter's data.
        chartAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    // This id comes from com.gartarel.liduoquan.R, not the R class imported at the
                    // top.
                    com.gartarel.liduoquan.R.id.bar_chart -> {
                        // 进入大图详情
                        val chartBigModel = ChartBigModel()
                        // Indexes other than 0, 3 and 4 set no title and keep whatever
                        // ChartBigModel starts with.
                        when (currentIndex) {
                            0 -> chartBigModel.chartTitle = "销退趋势"
                            3 -> chartBigModel.chartTitle = "订单满足率"
                            4 -> chartBigModel.chartTitle = "订货频率"
                        }
                        // Type 1 is paired with chartTypeOneData. The cast throws if the row holds
                        // a non-null value of another type, such as the List<ChartSaleItem> rows
                        // of tabs 1 and 2.
                        chartBigModel.chartType = 1
                        chartBigModel.chartTypeOneData = chartAdapter?.data?.get(position)?.data as SaleCustomerBean.SalesTrendBean?

                        ARouter.getInstance()
                            .build("/app/ACTIVITY_BIG_CHART")
                            .withObject("chartBigModel", chartBigModel)
                            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            .navigation(mContext,
                                object : NavCallback() {
                                    // Nothing is done on arrival.
                                    override fun onArrival(postcard: Postcard) {

                                    }
                                }
                            )
                    }

                    // 满足率
                    R.id.chart_combined_01 -> {
                        //跳转到大图详情
                        val chartBigModel2 = ChartBigModel()
                        chartBigModel2.chartTitle = "订单满足率"
                        // Type 9 gets a fixed title whatever currentIndex is, and reuses
                        // chartTypeOneData from the tapped row.
                        chartBigModel2.chartType = 9
                        chartBigModel2.chartTypeOneData =
                            chartAdapter?.data?.get(position)?.data as SaleCustomerBean.SalesTrendBean?
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_BIG_CHART")
                            .withObject("chartBigModel", chartBigModel2)
                            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            .navigation(mContext,
                                object : NavCallback() {
                                    override fun onArrival(postcard: Postcard) {

                                    }
                                }
                            )
                    }

                }
            }
        })
        // 当月占比
        chartAdapter?.setIOnPieBarClickCurrentMonthListener { position: Int ->
            //跳转到大图详情
            val chartBigModel3 = ChartBigModel()
            // This handler is reached from the pie/bar rows of tabs 1 and 2. Index 1 gives the
            // category title and index 2 the brand title.
            when (currentIndex) {
                1 -> chartBigModel3.chartTitle = "品类占比-当月占比"
                2 -> chartBigModel3.chartTitle = "品牌占比-当月占比"
            }
            // Type 1000 is paired with chartTypeFiveData rather than chartTypeOneData.
            chartBigModel3.chartType = 1000
            val chartSaleItemList =
                chartAdapter?.data?.get(position)?.data as List<ChartSaleItem>
            chartBigModel3.chartTypeFiveData =
                ChartHelper.getCurrentMonthPieChartData(chartSaleItemList)
            ARouter.getInstance()
                .build("/app/ACTIVITY_BIG_CHART")
                .withObject("chartBigModel", chartBigModel3)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(mContext,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    }
                )
        }
        // 上月占比
        chartAdapter?.setIOnPieBarLastMonthClickListener { position: Int ->
            //跳转到大图详情
            val chartBigModel3 = ChartBigModel()
            // Same flow as the current-month handler, but the pie data comes from
            // ChartHelper.getLastMonthPieChartData.
            when (currentIndex) {
                1 -> chartBigModel3.chartTitle = "品类占比-上月占比"
                2 -> chartBigModel3.chartTitle = "品牌占比-上月占比"
            }
            chartBigModel3.chartType = 1000
            val chartSaleItemList =
                chartAdapter?.data?.get(position)?.data as List<ChartSaleItem>
            chartBigModel3.chartTypeFiveData =
                ChartHelper.getLastMonthPieChartData(chartSaleItemList)
            ARouter.getInstance()
                .build("/app/ACTIVITY_BIG_CHART")
                .withObject("chartBigModel", chartBigModel3)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(mContext,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    }
                )
        }
        // 去年同期占比
        chartAdapter?.setIOnPieBarLastYearClickListener { position: Int ->
            //跳转到大图详情
            val chartBigModel3 = ChartBigModel()
            // Same flow again, with data for the same period last year from
            // ChartHelper.getLastYearPieChartData.
            when (currentIndex) {
                1 -> chartBigModel3.chartTitle = "品类占比-去年同期占比"
                2 -> chartBigModel3.chartTitle = "品牌占比-去年同期占比"
            }
            chartBigModel3.chartType = 1000
            val chartSaleItemList =
                chartAdapter?.data?.get(position)?.data as List<ChartSaleItem>
            chartBigModel3.chartTypeFiveData =
                ChartHelper.getLastYearPieChartData(chartSaleItemList)
            ARouter.getInstance()
                .build("/app/ACTIVITY_BIG_CHART")
                .withObject("chartBigModel", chartBigModel3)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(mContext,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    }
                )
        }
    }

    /**
     * Left empty; chart data reaches this fragment through setAdapterType.
     */
    override fun setData(data: Any?) {

    }

    /**
     * Rebuilds the single chart row for tab i. It needs the view to exist, because of view!!. Call
     * setCurrentDate first, since the stored date is pushed to the adapter here. Indexes 0, 3 and
     * 4 need a non-null SalesTrendBean. Index 2 needs a non-null list. Index 1 accepts null and
     * then shows no row.
     */
    fun setAdapterType(i: Int, data: Any?) {
        // Stored first so that taps made after this call use the new tab's titles.
        currentIndex = i
        rowItems.clear()
        chartAdapter?.setCurrentDate(currentDateStr)
        // The default layout shows the RecyclerView and hides ckfv_view; only index 4 reverses
        // this.
        view!!.ckfv_view.visibility = GONE
        view!!.chart_recycler_v.visibility = VISIBLE
        when (currentIndex) {
            // 销退趋势
            0 -> {
                val data2 = data as SaleCustomerBean.SalesTrendBean
                rowItems.add(ChartDataItem(ChartDataItem.CHART_BAR, data))
                // 刷新
                chartAdapter?.setNewData(rowItems)
            }
            // 品类占比
            1 -> {
                // For a non-null list, a row is added only when the list has items. An empty list
                // therefore passes an empty rowItems to setNewData, and the chart area clears.
                data?.let {
                    val data3 = data as List<ChartSaleItem>
                    if (data3.size > 0) {
                        rowItems.add(ChartDataItem(ChartDataItem.CHART_BAR_TYPE_CATEGORY, data))
                    }
                    // 刷新
                    chartAdapter?.setNewData(rowItems)
                }
                // With null, setNewData is skipped and the adapter is only told that the
                // now-cleared rowItems changed.
                if (data == null) chartAdapter?.notifyDataSetChanged()
            }
            // 品牌占比
            2 -> {
                // Like index 1 but with no null branch, so a null data value throws at this cast.
                val data4 = data as List<ChartSaleItem>
                if (data4.size > 0) {
                    rowItems.add(ChartDataItem(ChartDataItem.CHART_BAR_TYPE_BRAND, data))
                }
                // 刷新
                chartAdapter?.setNewData(rowItems)
            }
            // 订单满足率
            3 -> {
                val data5 = data as SaleCustomerBean.SalesTrendBean
                // Index 3 uses the CHART_LINE_ORDER_OOS row type, whose chart_combined_01 tap
                // opens chart type 9.
                rowItems.add(ChartDataItem(ChartDataItem.CHART_LINE_ORDER_OOS, data))
                // 刷新
                chartAdapter?.setNewData(rowItems)
            }
            // 订货频率
            4 -> {
                val data6 = data as SaleCustomerBean.SalesTrendBean
                // Uses the same CHART_BAR row type as index 0. The row still goes to the adapter,
                // but it is shown through ckfv_view below while the RecyclerView is hidden.
                rowItems.add(ChartDataItem(ChartDataItem.CHART_BAR, data))
                // 刷新
                chartAdapter?.setNewData(rowItems)
                // 设置图表数值
                view!!.ckfv_view.setData(
                    rowItems
                )
                view!!.ckfv_view.visibility = VISIBLE
                view!!.chart_recycler_v.visibility = GONE

            }
        }
        // 获取RecyclerView距离父类顶部距离
        GlobalScope.launch(Dispatchers.Main) {
            // Waits about one second so the adapter's rows have been laid out before their top
            // offset is read. The coroutine runs on Dispatchers.Main, so getRecyclerViewTop is
            // invoked on the main thread and receives null when the adapter is not yet created.
            delay(1000)
            val height: Int? = chartAdapter?.recyclerViewTop
            getRecyclerViewTop?.invoke(height)
        }
    }

    /**
     * Has no visible effect until the next setAdapterType call passes the date to the adapter.
     */
    fun setCurrentDate(currentDateStr: String?) {
        this.currentDateStr = currentDateStr
    }
}
