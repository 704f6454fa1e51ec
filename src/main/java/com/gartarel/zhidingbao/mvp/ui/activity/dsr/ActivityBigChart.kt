/*
 * Shows one chart enlarged, chosen by the chartBigModel that ARouter injects from the intent.
 * initData sets up the status bar and title bar, then uses chartType to pick both a chart view
 * from the layout and one data field of the model, and hands them to ChartHelper. For type 5,
 * getCateSaleCombineData first reshapes a ChartSaleItem into three-month combined-chart data. A
 * null model, an unlisted type or a null data field leaves every chart view at the visibility the
 * layout gives it. The loading callbacks defer to the base class, and error messages appear in a
 * dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean.SaleBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean.SeriesItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean.XAxisItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_big_chart.*

/**
 * 大图展示页面
 */
class ActivityBigChart : ActivityBase<DSRPresenter>(), DSRContract.View {
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    // Posting to the UI thread lets callers on other threads report errors. The dialog has an
    // empty title, and its button listener does nothing beyond the dialog's own dismissal.
    override fun showErrrMsg(msg: String?) {
        runOnUiThread({
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
        })
    }

    override fun onResume() {
        super.onResume()
    }


    // @JvmField exposes this as a plain field with no getter or setter. The injector assigns it
    // directly from the intent extra.
    @Autowired
    @JvmField
    var chartBigModel: ChartBigModel? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_big_chart
    }

    // Builds a combined chart for one ChartSaleItem. The categories run oldest first: two months
    // back, last month, current month. Each of the four series lists its three values in that same
    // order. The two growth-rate series use yAxis "1" and the two sales series use yAxis "0". So
    // under "近三月", sales_lm2, sales_lm1 and sales line up with the three categories in turn.
    fun getCateSaleCombineData(saleItem: ChartSaleItem): SaleBean {
        val sale = SaleBean()
        sale.xAxis = XAxisItemBean()
        sale.xAxis.categories = ArrayList<String>()
        sale.xAxis.categories.add("上上月")
        sale.xAxis.categories.add("上月")
        sale.xAxis.categories.add("当月")


        sale.series = ArrayList<SeriesItemBean>()

        var chartDatas_bi = SeriesItemBean()
        chartDatas_bi.yAxis = "1"
        chartDatas_bi.name = "环比增长%"
        chartDatas_bi.data = ArrayList<String>()
        chartDatas_bi.data.add(saleItem.lm2_mom_rate)
        chartDatas_bi.data.add(saleItem.lm1_mom_rate)
        chartDatas_bi.data.add(saleItem.mom_rate)
        sale.series.add(chartDatas_bi)

        var chartDatas_ri = SeriesItemBean()
        chartDatas_ri.yAxis = "1"
        chartDatas_ri.name = "同比增长%"
        chartDatas_ri.data = ArrayList<String>()
        // No year-on-year rate for two months back is read from saleItem. The literal "0" keeps
        // this series three entries long, so its later points stay aligned with the categories.
        chartDatas_ri.data.add("0")
        chartDatas_ri.data.add(saleItem.lm1_yoy_rate)
        chartDatas_ri.data.add(saleItem.yoy_rate)
        sale.series.add(chartDatas_ri)

        var chartDatas_j3 = SeriesItemBean()
        chartDatas_j3.yAxis = "0"
        chartDatas_j3.name = "近三月"
        chartDatas_j3.data = ArrayList<String>()
        chartDatas_j3.data.add(saleItem.sales_lm2)
        chartDatas_j3.data.add(saleItem.sales_lm1)
        chartDatas_j3.data.add(saleItem.sales)
        sale.series.add(chartDatas_j3)

        var chartDatas_qn = SeriesItemBean()
        chartDatas_qn.yAxis = "0"
        chartDatas_qn.name = "去年同期"
        chartDatas_qn.data = ArrayList<String>()
        chartDatas_qn.data.add(saleItem.sales_ly_lm2)
        chartDatas_qn.data.add(saleItem.sales_ly_lm1)
        chartDatas_qn.data.add(saleItem.sales_ly)
        sale.series.add(chartDatas_qn)

        return sale
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false);

        // The default title is used when the model or its chartTitle is null.
        tv_top_bar.setTitle(if (chartBigModel?.chartTitle != null) chartBigModel?.chartTitle else "大图展示")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)


        // A null model makes the subject null, so no branch runs. Several types share a view: 1
        // and 6 use main_bar_chart_type_1; 3 and 4 use main_bar_chart_type_2 with
        // chartTypeTwoData; 5, 9 and 10 use main_bar_chart_type_3. Each type differs in which data
        // field it reads or which ChartHelper method it calls.
        when (chartBigModel?.chartType) {
            1 -> {//竖向条形图
                if (chartBigModel?.chartTypeOneData != null) {
                    main_bar_chart_type_1.visibility = View.VISIBLE
                    ChartHelper.initCustomerBarChartView(mContext, main_bar_chart_type_1, chartBigModel?.chartTypeOneData!!)
                }
            }
            3 -> {//横向条形图
                if (chartBigModel?.chartTypeTwoData != null) {
                    main_bar_chart_type_2.visibility = View.VISIBLE
                    ChartHelper.initHorizontalBarChartView(mContext, main_bar_chart_type_2, chartBigModel?.chartTypeTwoData!!)
                }
            }
            // Same view and data as type 3, but drawn through initHorizontalBarChartNormalView
            // instead of initHorizontalBarChartView.
            4 -> {//横向条形图
                if (chartBigModel?.chartTypeTwoData != null) {
                    main_bar_chart_type_2.visibility = View.VISIBLE
                    ChartHelper.initHorizontalBarChartNormalView(mContext, main_bar_chart_type_2, chartBigModel?.chartTypeTwoData!!)
                }
            }
            5 -> {//线柱混合图
                if (chartBigModel?.chartTypeFourData != null) {
                    main_bar_chart_type_3.visibility = View.VISIBLE
                    // Unlike types 9 and 10, which pass their data straight through, type 5
                    // converts chartTypeFourData with getCateSaleCombineData first.
                    ChartHelper.initChartCombinedView(mContext, main_bar_chart_type_3, getCateSaleCombineData(chartBigModel?.chartTypeFourData!!))
                }
            }
            6 -> {//竖向条形图
                if (chartBigModel?.chartTypeThreeData != null) {
                    main_bar_chart_type_1.visibility = View.VISIBLE
                    ChartHelper.initItemBarChartView(mContext, main_bar_chart_type_1, chartBigModel?.chartTypeThreeData!!)
                }
            }
            9 -> {//线柱混合图
                if (chartBigModel?.chartTypeOneData != null) {
                    main_bar_chart_type_3.visibility = View.VISIBLE
                    ChartHelper.initChartCombinedView(mContext, main_bar_chart_type_3, chartBigModel?.chartTypeOneData!!)
                }
            }
            10 -> {//线柱混合图
                if (chartBigModel?.chartTypeThreeData != null) {
                    main_bar_chart_type_3.visibility = View.VISIBLE
                    ChartHelper.initChartCombinedView(mContext, main_bar_chart_type_3, chartBigModel?.chartTypeThreeData!!)
                }
            }
            // The pie chart is the only type drawn without mContext, and it uses the separate
            // main_bar_chart_type_4 view with chartTypeFiveData.
            1000 -> {//饼形图
                if (chartBigModel?.chartTypeFiveData != null) {
                    main_bar_chart_type_4.visibility = View.VISIBLE
                    ChartHelper.initPieChart(main_bar_chart_type_4, chartBigModel?.chartTypeFiveData!!, true)
                }
            }

        }

    }

    @OnClick
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }
}
