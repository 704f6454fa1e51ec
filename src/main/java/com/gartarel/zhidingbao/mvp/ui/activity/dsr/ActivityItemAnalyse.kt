/*
 * Shows the analysis screen for one item: its image, name and barcode, a sales-trend bar chart,
 * and four paged tabs for basic info, KPI trend, monthly sales and sales detail. Every fetch
 * reuses requestParam, whose options field names the section wanted, and goes through the
 * presenter. onItemAnalysisResponse fills the part that matches the current tab and stores it in a
 * nullable cache field. getOptions picks the option for the current tab, and isRequest fetches
 * only when that tab's cache is null. Changing the item or the month, or pulling to refresh, calls
 * getOptions(true), which empties every cache first.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemDailySale
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemKpi
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemMouthSale
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.HeaderView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.activity_item_analyse.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements DSRContract.View so the injected DSRPresenter can report back through
 * onItemAnalysisResponse and showErrrMsg.
 */
class ActivityItemAnalyse : ActivityBase<DSRPresenter>(), DSRContract.View{

    @JvmField
    var monthly = ""

    @JvmField
    var item_key = ""

    /**
     * Ordered item keys that the header's previous and next buttons cycle through. currentKeyIndex
     * points into this list.
     */
    @JvmField
    var itemKeys = ArrayList<String>()

    @JvmField
    var monthlyStr = ""

    /**
     * A single mutable request object shared by every fetch. Each path edits some fields before
     * sending, and fields it does not touch keep their last values for later requests.
     */
    private val requestParam = ItemAnalysisBean.RequestParam()

    /**
     * The section caches run from here to salesDetail. Null means not yet loaded for the current
     * item and month, which is what isRequest checks before fetching.
     */
    private var basic: ItemAnalysisBean? = null

    private var salesTrend: ItemAnalysisBean.ChartBean? = null

    private var salesReturn: ItemAnalysisBean.ChartBean? = null

    private var orderOos: ItemAnalysisBean.ChartBean? = null

    private var orderFrequency: ItemAnalysisBean.ChartBean? = null

    private var salesTtl: ItemAnalysisBean.DetailBean? = null

    private var salesDetail: ItemAnalysisBean.DetailBean? = null

    /**
     * Selected tab, from 0 to 3 in the order of getMenus and getFragments. The ViewPager and the
     * float view's menu keep it updated.
     */
    private var position = 0

    /**
     * Selected KPI sub-tab, from 0 to 2. It indexes kpiOptions and picks which KPI cache is filled
     * or checked.
     */
    private var kpiIndex = 0

    /**
     * Position of the shown item in itemKeys. The header displays it one-based.
     */
    private var currentKeyIndex = 0

    private var fragmentItemInfo: FragmentItemInfo? = null

    private var fragmentItemKpi: FragmentItemKpi? = null

    private var fragmentItemMouthSale: FragmentItemMouthSale? = null

    private var fragmentItemDailySale: FragmentItemDailySale? = null

    //选择月份
    var selectorSingleDialog:SelectorSingleDialog?=null

    /**
     * Daily-detail range dialog. Like selectorSingleDialog, it is created on first use and reused
     * after that.
     */
    var dateDialog:SelectorSingleDialog?= null

    private var responseResult:ItemAnalysisBean.ResponseResult?=null

    private var conditionOption = ArrayList<String>()

    private var isALLReload=true

    /**
     * Order must match kpiIndex: 0 for returns, 1 for out-of-stock, 2 for frequency, as in
     * onItemAnalysisResponse and isRequest.
     */
    private val kpiOptions= arrayListOf("SALES_RETURN","ORDER_OOS","ORDER_FREQUENCY")

    /**
     * Labels for the daily-detail range dialog. Positions 0 to 3 go back 0, 3, 5 and 7 days in its
     * onChoose.
     */
    var map= arrayListOf("当日", "3日内", "5日内","7日内")

    /**
     * Tab labels for the float view, with the first one preselected. Their order defines what each
     * value of position means.
     */
    private fun getMenus(): List<SaleCustomerBean.MenuBean> {
        val menus = ArrayList<SaleCustomerBean.MenuBean>()
        menus.add(SaleCustomerBean.MenuBean("基本信息",true))
        menus.add(SaleCustomerBean.MenuBean("KPI趋势"))
        menus.add(SaleCustomerBean.MenuBean("月度销售"))
        menus.add(SaleCustomerBean.MenuBean("销售明细"))
        return menus
    }

    /**
     * Needs initFragment to have run first, or the non-null assertions throw. The order matches
     * getMenus.
     */
    private fun getFragments(): List<Fragment> {
        val menus = ArrayList<Fragment>()
        menus.add(fragmentItemInfo!!)
        menus.add(fragmentItemKpi!!)
        menus.add(fragmentItemMouthSale!!)
        menus.add(fragmentItemDailySale!!)
        return menus
    }

    /**
     * Builds the DSR component with this activity as the view and injects into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * The base class inflates the layout returned here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_item_analyse
    }

    /**
     * Order matters here. initFragment must run before initViewPager, whose adapter reads the
     * fragments with non-null assertions. initRequestParam must run before the first startLoadData
     * so the request carries the launch month and item key.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle("商品360度分析")

        tv_top_bar.setOnChangeClickListener(object : HeaderView.OnChangeClickListener {
            override fun clickPrevious(v: View?) {
                // Wraps around: with five keys, previous from index 0 goes to index 4. clickNext
                // wraps from the last index back to 0.
                currentKeyIndex = if(currentKeyIndex==0) itemKeys.size-1 else currentKeyIndex-1
                tv_top_bar.setCurrentIndex((currentKeyIndex + 1).toString())
                requestParam.item_key=itemKeys[currentKeyIndex]
                // getOptions(true) clears every cache and sends a SALES_TREND request itself.
                // Since all caches are then null, isRequest is true and a second request follows
                // for the current tab; on tab 0 both requests ask for SALES_TREND.
                getOptions(true)
                if (isRequest()){
                    startLoadData(1)
                }
            }

            override fun clickNext(v: View?) {
                currentKeyIndex = if(currentKeyIndex==itemKeys.size-1) 0 else currentKeyIndex+1
                requestParam.item_key=itemKeys[currentKeyIndex]
                tv_top_bar.setCurrentIndex((currentKeyIndex + 1).toString())
                getOptions(true)
                if (isRequest()){
                    startLoadData(1)
                }
            }
        })

        // The header's right-hand text shows the chosen month with a ▼ hint and opens the month
        // picker.
        tv_top_bar.setMoreTxt("$monthlyStr ▼")
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        tv_top_bar.setMoreTextSize(12)
        tv_top_bar.setOnMoreClickListener(object : HeaderView.OnMoreClickListener {
            override fun clickMore(v: View?) {
                // The picker allows months from six months before today up to today.
                val startDate = Calendar.getInstance()
                startDate.add(Calendar.MONTH, -6)
                val endDate = Calendar.getInstance()
                DatePickerUtil.datePicker(mContext, 2, startDate, endDate, object : DatePickerUtil.Callback {
                    override fun confirm(date: Date) {
                        // The picked month becomes the screen month in mouthFormat. It is written
                        // to monthly, to requestParam and to the header text, and then the same
                        // reset-and-reload as the item switch runs.
                        monthly=FormatHelper.mouthFormat.format(date)
                        requestParam.monthly=monthly
                        monthlyStr=monthly
                        tv_top_bar.setMoreTxt("$monthly ▼")
                        getOptions(true)
                        if (isRequest()){
                            startLoadData(1)
                        }
                    }
                })

            }
        })

        // Only pull-to-refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Refresh always clears the caches and reloads the current tab, skipping the
                // isRequest check.
                getOptions(true)
                startLoadData(1)
            }
        })
        initFloatView()
        initFragment()
        initViewPager()

        initRequestParam()
        startLoadData(1)

        bar_chart_view.setNoDataText("")
        bar_chart_view.invalidate()
    }

    //初始化viewPager适配器
    private fun initViewPager() {
        // With a limit of 4, all pages stay alive, so data pushed into a fragment survives tab
        // switches.
        view_pager_01.offscreenPageLimit = 4;
        view_pager_01.adapter = BasePagerAdapter(supportFragmentManager, getFragments())
        view_pager_01.currentItem = position
        view_pager_01.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A swipe or tab selection keeps position and the float view's tab in step, and
            // fetches only when that tab has no cached data.
            override fun onPageSelected(index: Int) {
                this@ActivityItemAnalyse.position = index
                hef_float_view_01?.setTabChecked(index);
                getOptions()
                if (isRequest()){
                    startLoadData(1)
                }
            }

        });
        //获取头部高度设置ViewPager全局高度
        hef_float_view_01.post(Runnable {
            // Posted so it runs after layout, when the float view's height has been measured.
            view_pager_01!!.setAdjustHeight(hef_float_view_01!!.height);
        })
    }

    /**
     * Wires the float header's callbacks: menu, KPI sub-tab, scroll, search, period dialogs and
     * sorting.
     */
    private fun initFloatView(){
        hef_float_view_01.setData(getMenus())
        // Only moves the pager. Its onPageSelected then updates the tab and fetches if needed.
        hef_float_view_01.setMenuChangeListener {
            this@ActivityItemAnalyse.position = it
            view_pager_01?.setCurrentItem(it, true);
        }
        // When the KPI chart for this sub-tab is already cached, the fragment just shows it
        // instead of fetching.
        hef_float_view_01.setTabChangeListener {
            kpiIndex=it
            getOptions()
            if (isRequest()){
                startLoadData(1)
            }else{
                fragmentItemKpi?.setChartShow(it)
            }
        }

        hef_float_view_01.setScrollChangeListener {
            fragmentItemMouthSale?.setChildScrollTo(it)
        }

        // Filters locally over cached lists without sending a request. isClose 0 searches the
        // monthly list in salesTtl, and 1 searches the daily list in salesDetail.
        hef_float_view_01.setSearchListener { editable, isClose ->
            when (isClose) {
                0 -> {
                    showLoading()
                    // Before that section has loaded there is nothing to filter. The loader is
                    // closed and the list stays as it is.
                    if (salesTtl == null || salesTtl?.data_list == null) {
                        hideLoading()
                        return@setSearchListener
                    }
                    // A blank query restores the full list together with the server's totals.
                    if (editable.trim().isEmpty()) {
                        fragmentItemMouthSale?.setAdapterNewData(salesTtl?.data_list)
                        hef_float_view_01.setMouthInfo(salesTtl?.ta_ti!!, salesTtl?.piece_quantity!!, salesTtl?.piece_uom!!, salesTtl?.store_count!!)
                    } else {
                        //查询
                        val searchList = ArrayList<ItemAnalysisBean.ItemBean>()
                        // Totals start at zero and are added up from matching rows only. The match
                        // is a case-sensitive substring test on customer_name. The store count
                        // shown becomes the number of matching rows, so three matching rows show
                        // "3".
                        var ta_ti = "0.00"
                        var piece_quantity = "0"
                        val data = salesTtl?.data_list!!
                        for (item in data) {
                            if (item.customer_name.indexOf(editable) > -1) {
                                searchList.add(item)
                                ta_ti = CalculateUtils.add1(ta_ti, item.ta_ti, 2)
                                piece_quantity = CalculateUtils.add(piece_quantity, item.piece_quantity, 2)
                            }
                        }
                        fragmentItemMouthSale?.setAdapterNewData(searchList)
                        hef_float_view_01.setMouthInfo(ta_ti, piece_quantity, salesTtl?.piece_uom!!, searchList.size.toString())
                    }
                    hideLoading()
                }
                1 -> {
                    showLoading()
                    // Same flow as the monthly branch, run against the daily detail cache and the
                    // daily header.
                    if (salesDetail == null || salesDetail?.data_list == null) {
                        hideLoading()
                        return@setSearchListener
                    }
                    if (editable.trim().isEmpty()) {
                        fragmentItemDailySale?.setAdapterNewData(salesDetail?.data_list)
                        hef_float_view_01.setDailyInfo(salesDetail?.ta_ti!!, salesDetail?.piece_quantity!!, salesDetail?.piece_uom!!, salesDetail?.store_count!!)
                    } else {
                        val searchList = ArrayList<ItemAnalysisBean.ItemBean>()
                        var ta_ti = "0.00"
                        var piece_quantity = "0"
                        val data = salesDetail?.data_list!!
                        for (item in data) {
                            if (item.customer_name.indexOf(editable) > -1) {
                                searchList.add(item)
                                ta_ti = CalculateUtils.add1(ta_ti, item.ta_ti, 2)
                                piece_quantity = CalculateUtils.add(piece_quantity, item.piece_quantity, 2)
                            }
                        }
                        fragmentItemDailySale?.setAdapterNewData(searchList)
                        hef_float_view_01.setDailyInfo(ta_ti, piece_quantity, salesDetail?.piece_uom!!, searchList.size.toString())
                    }
                    hideLoading()
                }
            }

        }


        // Choice 0 opens the monthly-sales period dialog, and choice 1 opens the daily-detail
        // range dialog.
        hef_float_view_01.setMouthChangeListener {
            when(it){
                0->{
                    if (selectorSingleDialog==null){
                        selectorSingleDialog= SelectorSingleDialog(mContext)
                        // The listener reads monthly when an option is chosen, not when the dialog
                        // is built. A later change of the screen month therefore still sets the
                        // base for these choices.
                        selectorSingleDialog?.setTitle("请选择要查看的时间段")?.
                                setOptionItems(arrayListOf("当月", "上一个月", "上二个月", "上三个月"))?.
                                setOnChooseListener(object :SelectorSingleDialog.OnChooseListener{
                            override fun onChoose(selectOption: String, position: Int) {
                                when(position){
                                    // Option 0 uses the screen month itself. Options 1 to 3 parse
                                    // monthly, step back that many months and format again, so
                                    // month M becomes M-2 for option 2. Calendar carries the
                                    // change across a year boundary.
                                    0->{
                                        requestParam.monthly=monthly
                                    }
                                    1->{
                                        val calender = Calendar.getInstance()
                                        calender.time=FormatHelper.mouthFormat.parse(monthly)
                                        calender.add(Calendar.MONTH, -1)
                                        requestParam.monthly=FormatHelper.mouthFormat.format(DatePickerUtil.getFirstDayDateOfMonth(calender))
                                    }
                                    2->{
                                        val calender = Calendar.getInstance()
                                        calender.time=FormatHelper.mouthFormat.parse(monthly)
                                        calender.add(Calendar.MONTH, -2)
                                        requestParam.monthly=FormatHelper.mouthFormat.format(DatePickerUtil.getFirstDayDateOfMonth(calender))
                                    }
                                    3->{
                                        val calender = Calendar.getInstance()
                                        calender.time=FormatHelper.mouthFormat.parse(monthly)
                                        calender.add(Calendar.MONTH, -3)
                                        requestParam.monthly=FormatHelper.mouthFormat.format(DatePickerUtil.getFirstDayDateOfMonth(calender))

                                    }
                                }
                                // Only the monthly cache is cleared, which forces a SALES_TTL
                                // fetch. requestParam.monthly keeps the earlier month for later
                                // requests until the header month picker sets it again.
                                salesTtl=null
                                getOptions()
                                if (isRequest()){
                                    startLoadData(1)
                                }
                            }

                        })
                    }
                    selectorSingleDialog?.show()
                }
                1->{
                    if (dateDialog==null){
                        dateDialog= SelectorSingleDialog(mContext)
                        // Each option sets daily_start to today or to 3, 5 or 7 days earlier in
                        // dayFormat. daily_end stays at the date set in initRequestParam. Option 0
                        // shows the date string in the header, and the others show their label.
                        dateDialog?.setTitle("请选择")?.setOptionItems(map)?.setOnChooseListener(object :SelectorSingleDialog.OnChooseListener{
                            override fun onChoose(selectOption: String, position: Int) {
                                when(position){
                                    0->{
                                        requestParam.daily_start=DatePickerUtil.currentDateStr
                                        hef_float_view_01.setDailyData(DatePickerUtil.currentDateStr);
                                    }
                                    1->{
                                        val cal= Calendar.getInstance()
                                        cal!!.add(Calendar.DAY_OF_YEAR,-3)
                                        requestParam.daily_start=FormatHelper.dayFormat.format(cal.time)
                                        hef_float_view_01.setDailyData(selectOption);
                                    }
                                    2->{
                                        val cal= Calendar.getInstance()
                                        cal!!.add(Calendar.DAY_OF_YEAR,-5)
                                        requestParam.daily_start=FormatHelper.dayFormat.format(cal.time)
                                        hef_float_view_01.setDailyData(selectOption);
                                    }
                                    3->{
                                        val cal= Calendar.getInstance()
                                        cal!!.add(Calendar.DAY_OF_YEAR,-7)
                                        requestParam.daily_start=FormatHelper.dayFormat.format(cal.time)
                                        hef_float_view_01.setDailyData(selectOption)
                                    }
                                }
                                // Only the daily cache is cleared, so the changed range is fetched
                                // even if detail data was already loaded.
                                salesDetail=null
                                getOptions()
                                if (isRequest()){
                                    startLoadData(1)
                                }
                            }

                        })
                    }
                    dateDialog?.show()
                }
            }
        }
        // Sorting is handled by the monthly and daily fragments' adapters.
        hef_float_view_01.setSortChangeListener { index, view -> fragmentItemMouthSale?.setAdapterSort(index,view) }
        hef_float_view_01.setSortDChangeListener { index, view -> fragmentItemDailySale?.setAdapterSort(index,view) }
    }

    /**
     * Type 1 shows the icon loader, and any other type shows the full loader. Every call in this
     * class passes 1, and the icon loader is what the response and error paths hide.
     */
    internal fun startLoadData(type: Int = 0){
        if(type != 1){
            showLoading()
        }else{
            showOrderCommitLoading()
        }
        mPresenter?.requestItemAnalysis(requestParam)
    }

    /**
     * A section is filled only while its cache is null, or when the current tab asks for it. This
     * lets each response fill whatever part the triggering request was for. Basic info and the
     * trend chart are taken from the first response after a reset, and later responses skip them.
     */
    override fun onItemAnalysisResponse(entry: ItemAnalysisBean.ResponseResult?) {
        refreshLayout.finishRefresh()
        hideIconLoading()
        // A null response has already stopped the refresh and the loader, and changes nothing
        // else.
        if (entry==null) return

        val result=entry

        // The item image is reloaded on every non-null response.
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(result.item_img,1),ic_item_img, R.mipmap.ic_good_default)

        //---------------基本信息--------------------
        if (basic==null){
            // The requested item key is stamped onto BASIC, so the barcode line and the info
            // fragment show it.
            result.BASIC.item_key=requestParam.item_key
            val basic1 = result.BASIC
            tv_item_name.text=basic1.item_name
            tv_bar_code.text="条码："+basic1.item_key
            fragmentItemInfo?.setData(result.BASIC)
            basic=result.BASIC
        }
        //---------------销售趋势--------------------
        if (salesTrend==null){
            ChartHelper.initItemBarChartView(mContext, bar_chart_view, result.SALES_TREND)
            salesTrend=result.SALES_TREND
        }

        //-------------------KPI趋势------------------
        if (position==1){
            when(kpiIndex){
                0->{
                    salesReturn=result.SALES_RETURN
                }
                1->{
                    orderOos=result.ORDER_OOS
                }
                2->{
                    orderFrequency=result.ORDER_FREQUENCY
                }
            }

            fragmentItemKpi?.setData(result)
            fragmentItemKpi?.setBarChart(kpiIndex)
        }

        //---------------月度销售明细-------------------
        if (position==2 && result.SALES_TTL!=null){
            salesTtl=result.SALES_TTL
            fragmentItemMouthSale?.setData(result.SALES_TTL)
            hef_float_view_01.setMouthInfo(result.SALES_TTL.ta_ti,result.SALES_TTL.piece_quantity,result.SALES_TTL.piece_uom,result.SALES_TTL.store_count)
        }

        //--------------每日销售明细--------------------
        if (position==3 && result.SALES_DETAIL!=null){
            salesDetail=result.SALES_DETAIL
            fragmentItemDailySale?.setData(result.SALES_DETAIL)
            hef_float_view_01.setDailyInfo(result.SALES_DETAIL.ta_ti,result.SALES_DETAIL.piece_quantity,result.SALES_DETAIL.piece_uom,result.SALES_DETAIL.store_count)
        }
        responseResult=result
    }

    /**
     * Seeds the request from the launch extras. The daily range is today to today and the option
     * is SALES_TREND.
     */
    private fun initRequestParam(){
        requestParam.monthly=monthly
        requestParam.item_key=item_key
        requestParam.daily_start=DatePickerUtil.currentDateStr
        requestParam.daily_end=DatePickerUtil.currentDateStr
        requestParam.options="SALES_TREND"

        if (itemKeys!=null){
            // Finds the launch item in the list and stops at the first match. With keys [a, b, c]
            // and item_key b, currentKeyIndex becomes 1 and the header shows "2". If nothing
            // matches, the index stays 0.
            tv_top_bar.setCountIndex(itemKeys.size.toString())
            (0 until itemKeys.size).any {
                if (itemKeys[it]==item_key){
                    currentKeyIndex=it
                    tv_top_bar.setCurrentIndex((currentKeyIndex+1).toString())
                    return@any true
                }else{
                    return@any false
                }
            }
        }else{
            // Without a key list the item cannot be switched, so the previous and next buttons are
            // hidden.
            tv_top_bar.hideLRBtn()
        }
    }

    //设置访问参数
    internal fun getOptions(isBT:Boolean= false){
        // With isBT true, all caches are dropped and defaultOptions sends a SALES_TREND request
        // right away. After that, options is always set for the current tab so the caller's
        // startLoadData asks for it.
        if (isBT){
            basic=null
            salesTrend=null
            salesReturn=null
            orderFrequency=null
            orderOos=null
            salesDetail=null
            salesTtl=null
            defaultOptions()
        }
        when(position){
            0->{
                requestParam.options="SALES_TREND"
            }
            1->{
                // kpiIndex must stay within 0 to 2, or this lookup throws.
                requestParam.options=kpiOptions[kpiIndex]
            }
            2->{
                requestParam.options="SALES_TTL"
            }
            3->{
                requestParam.options="SALES_DETAIL"
            }
        }
    }

    /**
     * Sends the request directly without showing any loader.
     */
    private fun defaultOptions(){
        requestParam.options="SALES_TREND"
        mPresenter?.requestItemAnalysis(requestParam)
    }


    /**
     * True when the current tab still lacks data. Tab 0 needs both basic info and the trend chart.
     * An unknown position or kpiIndex gives false, so nothing is fetched.
     */
    internal fun isRequest():Boolean{
        var flag=false
        flag=when(position){
            0->{
                basic==null||salesTrend==null
            }
            1->{
                when(kpiIndex){
                    0->{
                        salesReturn==null
                    }
                    1->{
                        orderOos==null
                    }
                    2->{
                        orderFrequency==null
                    }
                    else->false
                }
            }
            2->{
                 salesTtl==null
            }
            3->{
                salesDetail==null
            }
            else->false
        }
        return flag
    }

    /**
     * Creates the four page fragments. The monthly and daily fragments report their scroll to the
     * float view, which in turn forwards its scroll through setScrollChangeListener in
     * initFloatView.
     */
    private fun initFragment(){
        fragmentItemInfo= FragmentItemInfo()
        fragmentItemKpi= FragmentItemKpi()

        fragmentItemMouthSale= FragmentItemMouthSale()
        fragmentItemMouthSale?.setScrollChangeListener { hef_float_view_01.scrollToView(it,0) }

        fragmentItemDailySale=FragmentItemDailySale()
        fragmentItemDailySale?.setScrollChangeListener {  hef_float_view_01.scrollToDView(it,0) }
    }


    /**
     * Hides the icon loader and shows the error on the UI thread, so the presenter can call this
     * from another thread. Closing the dialog does nothing further.
     */
    override fun showErrrMsg(msg: String) {
        hideOrderCommitLoading()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Hands this activity to the contract's callers.
     */
    override fun getActivity(): Activity? {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * A tap on the trend chart opens the large chart route with the cached salesTrend. That value
     * is null if the trend has not loaded yet.
     */
    @OnClick(R.id.bar_chart_view)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.bar_chart_view -> {
                val chartBigModel = ChartBigModel()
                chartBigModel.chartTitle = "销售趋势"
                chartBigModel.chartType = 6
                chartBigModel.chartTypeThreeData = salesTrend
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

    //显示
    override fun showOrderCommitLoading(){
        // The icon loader that startLoadData(1) shows and that the response and error paths hide.
        super.showIconLoading()
    }

    //隐藏
    override fun hideOrderCommitLoading(){
        super.hideIconLoading()
    }

}
