/*
 * Shows one of three KPI charts for an item analysis at a time, and opens a full-size chart screen
 * when a chart is tapped. setData stores the analysis result and caches its three chart datasets.
 * setBarChart then draws the chosen dataset into its chart view through ChartHelper and calls
 * setChartShow so that only that view is visible. setData must run before setBarChart, or the
 * chart helpers receive null data. A tap builds a ChartBigModel from the stored result and
 * navigates to it with ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_item_kpi.*

class FragmentItemKpi(private var viewPager: CustomViewPager? = null) : BaseFragment<EmptyPresenter>() {

    // Last non-null result passed to setData. onClickViews reads chart data from here rather than
    // from the three cached fields below.
    private var item: ItemAnalysisBean.ResponseResult? = null

    // Like the two fields below, this is replaced only when the incoming result carries a non-null
    // value, so a later result without this chart keeps the earlier dataset.
    private var salesReturn: ItemAnalysisBean.ChartBean? = null

    private var orderOos: ItemAnalysisBean.ChartBean? = null

    private var orderFrequency: ItemAnalysisBean.ChartBean? = null

    private var currentIndex = 0 // barChart 要显示的类型，默认为 0，1，2


    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The safe call makes this do nothing when the fragment was created without a pager.
        viewPager?.setViewForPosition(mRootView, 1)

        // An empty no-data text leaves charts without data blank instead of showing the library's
        // default message. invalidate redraws them with the new text.
        bar_chart_01.setNoDataText("")
        bar_chart_01.invalidate()
        bar_chart_03.setNoDataText("")
        bar_chart_03.invalidate()
    }

    // 0 draws sales return as a bar chart, 1 draws order OOS on the combined chart, and 2 draws
    // order frequency as a bar chart. Any other value draws nothing, and setChartShow then leaves
    // visibility unchanged.
    fun setBarChart(position: Int = 0) {
        currentIndex = position
        when (currentIndex) {
            0 -> {
                ChartHelper.initItemBarChartView(
                    mContext,
                    bar_chart_01,
                    salesReturn
                )
            }
            1 -> {
                ChartHelper.initChartCombinedView(
                    mContext,
                    bar_chart_02,
                    orderOos
                )
            }
            2 -> {
                ChartHelper.initItemBarChartView(
                    mContext,
                    bar_chart_03,
                    orderFrequency
                )
            }
        }
        setChartShow(position)
    }

    // Each case shows exactly one chart and sets the other two to GONE, so hidden charts take no
    // layout space.
    fun setChartShow(i: Int = 0) {
        when (i) {
            0 -> {
                bar_chart_01.visibility = View.VISIBLE
                bar_chart_02.visibility = View.GONE
                bar_chart_03.visibility = View.GONE
            }
            1 -> {
                bar_chart_01.visibility = View.GONE
                bar_chart_02.visibility = View.VISIBLE
                bar_chart_03.visibility = View.GONE
            }
            2 -> {
                bar_chart_01.visibility = View.GONE
                bar_chart_02.visibility = View.GONE
                bar_chart_03.visibility = View.VISIBLE
            }
        }
    }

    // Butter Knife routes taps on all three chart views here. The view id decides which dataset
    // and chart type go into the model.
    @OnClick(R.id.bar_chart_01, R.id.bar_chart_02, R.id.bar_chart_03)
    fun onClickViews(v: View) {

        when (v.id) {
            R.id.bar_chart_01 -> { // 销退趋势
                var chartBigModel = ChartBigModel()
                chartBigModel.chartTitle = "销退趋势"
                chartBigModel.chartType = 6
                // Taken from item, the latest result, not from the cached salesReturn field.
                chartBigModel.chartTypeThreeData = item?.SALES_RETURN
                // The model travels as an object extra under the key "chartBigModel", and the
                // screen opens with platform fade animations.
                ARouter.getInstance().build("/app/ACTIVITY_BIG_CHART")
                    .withObject("chartBigModel", chartBigModel)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        // The arrival callback is empty, so the outcome of the navigation is
                        // ignored.
                        override fun onArrival(postcard: Postcard) {

                        }
                    })
            }

            R.id.bar_chart_02 -> { //   订单满足率
                var chartBigModel = ChartBigModel()
                chartBigModel.chartTitle = "订单满足率"
                chartBigModel.chartType = 10
                chartBigModel.chartTypeThreeData = item?.ORDER_OOS
                ARouter.getInstance().build("/app/ACTIVITY_BIG_CHART")
                    .withObject("chartBigModel", chartBigModel)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    })
            }

            R.id.bar_chart_03 -> {  //        订货频率
                var chartBigModel = ChartBigModel()
                chartBigModel.chartTitle = "订货频率"
                chartBigModel.chartType = 6
                chartBigModel.chartTypeThreeData = item?.ORDER_FREQUENCY
                ARouter.getInstance().build("/app/ACTIVITY_BIG_CHART")
                    .withObject("chartBigModel", chartBigModel)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {

                        }
                    })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.frg_item_kpi

    // Null data is ignored and the previous state is kept. A non-null value of any other type
    // makes the cast throw ClassCastException.
    override fun setData(data: Any?) {
        if (data != null) {
            this.item = data as ItemAnalysisBean.ResponseResult
            if (item?.SALES_RETURN != null) {
                this.salesReturn = item?.SALES_RETURN
            }
            if (item?.ORDER_OOS != null) {
                this.orderOos = item?.ORDER_OOS
            }
            if (item?.ORDER_FREQUENCY != null) {
                this.orderFrequency = item?.ORDER_FREQUENCY
            }
        }
    }
}
