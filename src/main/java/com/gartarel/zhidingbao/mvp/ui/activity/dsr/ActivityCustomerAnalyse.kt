/*
 * Drives a customer analysis screen: a top bar steps through a list of customer numbers, a bar
 * chart switches between four trend series, and a ViewPager holds five fragments (basic info,
 * synthesis, KPI, payments/costs, sales detail) whose tabs are picked through the floating header
 * hef_float_view. Almost every fetch sets requestParam.options to one of the companion codes and
 * calls the injected presenter; the DSRContract.View callbacks then cache each returned section in
 * a nullable field and push it into the chart or a fragment. isRequest compares the current page
 * and tab indices against those caches to decide whether a tab change needs a new request.
 * Changing customer or month, or pulling to refresh, clears every cache through reloadRequestParam
 * before getOptionsLoadData refetches. The action buttons lead to cancelling visit plans, joining
 * a visit plan, or a distributor switch that navigates to another screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.widget.CheckBox

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventJoinPlanSuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartSaleItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockCustomerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerCost
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerKpi
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerSaleInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerSynthesis
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CancelVisitDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.HeaderViewV1
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.GsonUtils

import kotlinx.android.synthetic.main.activity_customer_analyse.*

import org.greenrobot.eventbus.EventBus

class ActivityCustomerAnalyse : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Option codes sent in requestParam.options: 02–05 feed the four main chart series, 06–07 the
     * sales detail tabs, 08–11 the payment/cost tabs and 12–16 the KPI tabs.
     */
    companion object {
        const val OPTION_01 = "BASIC" //获取用户基本数据
        const val OPTION_02 = "SALES_TREND"//销售额趋势
        const val OPTION_03 = "SALES_QTY_TREND"//销量趋势
        const val OPTION_04 = "SALES_ITEM_TREND"//分销趋势
        const val OPTION_05 = "SALES_AMOUNT_TREND"//往来余额趋势
        const val OPTION_06 = "HOT_SALES_DETAIL"  //畅销品明细
        const val OPTION_07 = "LOW_SALES_DETAIL"   //滞销品明细
        const val OPTION_08 = "RECEIVABLE_DETAIL"   //收款明细
        const val OPTION_09 = "RECEIPT_DETAIL"   //回款明细
        const val OPTION_10 = "EXP_DETAIL"   //费用明细
        const val OPTION_11 = "OVERDUE_DETAIL"   //逾期明细
        const val OPTION_12 = "SALES_RETURN"   //退货趋势
        const val OPTION_13 = "CATEGORY_SALES" //品类占比
        const val OPTION_14 = "BRAND_SALES" //品牌占比
        const val OPTION_15 = "ORDER_OOS" //断货情况
        const val OPTION_16 = "ORDER_FREQUENCY" //订单频率
    }

    /**
     * Read by defaultOptions to hide or show layout_btn_03 each time it runs.
     */
    @JvmField
    var hideProxyOrder = false //是否隐藏代客下单 true: 隐藏 false:显示
    private var height: Int = 0
    /**
     * The initial month sent as requestParam.monthly; the month listener overwrites it with the
     * selected index as a string.
     */
    @JvmField
    var monthly = ""
    /**
     * Customer currently shown. The prev/next handlers replace it and copy it into
     * requestParam.customer_num.
     */
    @JvmField
    var customer_num = ""
    var selectorSingleDialog: SelectorSingleDialog? = null
    private var fragmentCustomerInfo: FragmentCustomerInfo? = null //基础信息
    private var fragmentCustomerSynthesis: FragmentCustomerSynthesis? = null //综合
    private var fragmentCustomerKpi: FragmentCustomerKpi? = null //kpi趋势
    private var fragmentCustomerCost: FragmentCustomerCost? = null//费用
    private var fragmentCustomerSaleInfo: FragmentCustomerSaleInfo? = null//销售明细
    /**
     * Index of the ViewPager page on screen (0–4). Both onPageSelected and the float view menu
     * listener update it, and getOptionsLoadData and isRequest switch on it.
     */
    private var position: Int = 0
    /**
     * Taken from the basic section of the analysis response. The visit plan buttons and the cancel
     * dialog do nothing while it is null.
     */
    private var customerId: String? = null
    /**
     * Stored only when the response has a non-empty ship_to_location. While it is null, isRequest
     * treats page 0 as still needing a load.
     */
    private var baseInfo: SaleCustomerBean? = null //基础信息
    private var salesTrend: SaleCustomerBean.SalesTrendBean? = null//销售额趋势
    private var hotSalesDetail: SaleCustomerBean.SalesDetailBean? = null//畅销品明细
    private var lowSalesDetail: SaleCustomerBean.SalesDetailBean? = null//滞销品明细
    private var receivableDetail: SaleCustomerBean.ReceivableDetailBean? = null//收款明细
    private var arDetail: SaleCustomerBean.ArDetailBean? = null//收款明细
    private var receiptDetail: SaleCustomerBean.ArDetailBean? = null//回款明细
    private var expDetail: SaleCustomerBean.ArDetailBean? = null//费用明细
    private var overdueDetail: SaleCustomerBean.ArDetailBean? = null//逾期明细
    private var salesQtyTrend: SaleCustomerBean.SalesTrendBean? = null//销量趋势
    private var salesItemTrend: SaleCustomerBean.SalesTrendBean? = null//分销趋势
    private var salesAmountTrend: SaleCustomerBean.SalesTrendBean? = null//往来余额趋势
    private var salesReturn: SaleCustomerBean.SalesTrendBean? = null//退货趋势
    private var categorySales: List<ChartSaleItem>? = null //品类占比
    private var brandSales: List<ChartSaleItem>? = null //品牌占比
    private var orderOos: SaleCustomerBean.SalesTrendBean? = null//断货情况
    private var orderFrequency: SaleCustomerBean.SalesTrendBean? = null//订单频率
    private var cancelVisitDialog: CancelVisitDialog? = null

    /**
     * Position of customer_num inside customerNums. The top bar shows it one-based, so index 0 is
     * displayed as "1".
     */
    private var currentKeyIndex: Int = 0 //当前用户节点index
    /**
     * Selected main chart series, 0–3. It must match the order of the CheckBox children in
     * layout_main_option, because setMainOption checks box i when i equals this value.
     */
    private var currentOpt: Int = 0 //主图表选项
    private var currentCostIndex: Int = 0 //费用界面tab选择
    private var currentkpiIndex: Int = 0//kpi界面tab选择
    private var currentSaleIndex: Int = 0//销售明细界面tab选择
    /**
     * Customer numbers the top bar arrows cycle through. This and monthlyStr are read in initData,
     * so they must be filled before it runs. An empty list hides the arrow buttons.
     */
    @JvmField
    var customerNums: ArrayList<String> = ArrayList()
    @JvmField
    var monthlyStr: String = ""
    /**
     * One request object shared by every analysis fetch. customer_num and monthly stay fixed until
     * the customer or month changes, while options is overwritten before each call.
     */
    val requestParam = SaleCustomerBean.RequestParam()
    /**
     * Month label passed to the float view each time initFloatView runs.
     */
    var currentMouth: String = "当月"
    private val options: List<String> = ArrayList()
    private var baseOption: String = OPTION_01

    /**
     * Payment/cost tab index to option code: tab 0 is RECEIVABLE_DETAIL and tab 3 is
     * OVERDUE_DETAIL.
     */
    private var menuOption03: List<String> =
        listOf(OPTION_08, OPTION_09, OPTION_10, OPTION_11)//费用
    /**
     * Sales detail tab index to option code: 0 is hot sellers, 1 is slow sellers.
     */
    private var menuOption04: List<String> = listOf(OPTION_06, OPTION_07)//销售明细
    /**
     * The three series returned by requestCustomerSynthesize. Page 1 counts as loaded once any of
     * them is non-null.
     */
    private var salesCollect: CustomerSynthesizeBean? = null//销售
    private var itemsCollect: CustomerSynthesizeBean? = null//销量
    private var amountCollect: CustomerSynthesizeBean? = null//销售额

    /**
     * Builds a new list of the five page titles on every call, with the first marked checked. Its
     * size (5) also sets the ViewPager's offscreen limit.
     */
    private fun getMenus(): List<SaleCustomerBean.MenuBean> {
        val menus_ = ArrayList<SaleCustomerBean.MenuBean>()
        menus_.add(SaleCustomerBean.MenuBean("基本信息", true))
        menus_.add(SaleCustomerBean.MenuBean("综合"))
        menus_.add(SaleCustomerBean.MenuBean("KPI趋势"))
        menus_.add(SaleCustomerBean.MenuBean("款项/费用"))
        menus_.add(SaleCustomerBean.MenuBean("销售明细"))
        return menus_
    }

    /**
     * Returns the fragments in page order. They must already be created by initFragment; otherwise
     * initViewPager's filterNotNull would drop nulls and shift every page index below.
     */
    private fun getFragments(): List<Fragment?> {
        val fragments_ = ArrayList<Fragment?>()
        fragments_.add(fragmentCustomerInfo)
        fragments_.add(fragmentCustomerSynthesis)
        fragments_.add(fragmentCustomerKpi)
        fragments_.add(fragmentCustomerCost)
        fragments_.add(fragmentCustomerSaleInfo)
        return fragments_
    }

    /**
     * Builds the DSR Dagger component with this activity as the view and injects its members.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_analyse
    }

    /**
     * Call order here matters. initFragment must come before initViewPager and initRequestParam
     * because both use the fragments. initRequestParam must come before startLoadData so the first
     * request carries customer_num, monthly and BASIC.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        tv_top_bar.setTitle("客户360度分析")
        tv_top_bar.setOnChangeClickListener(object : HeaderViewV1.OnChangeClickListener {
            // Moves to the previous customer, wrapping from the first to the last. Example with 3
            // customers: index 0 goes to 2, shown as "3". It then clears the caches and reloads
            // the current page for the new customer.
            override fun clickPrevious(view: View?) {
                // With a single customer there is nowhere to move, so both arrows return without
                // requesting.
                if (customerNums.size == 1) return
                currentKeyIndex = if (currentKeyIndex == 0) customerNums.size - 1 else currentKeyIndex - 1
                customer_num = customerNums[currentKeyIndex]
                requestParam.customer_num = customer_num
                tv_top_bar.setCurrentIndex("${currentKeyIndex + 1}")
                reloadRequestParam()
                getOptionsLoadData()
            }

            // Moves to the next customer, wrapping at the end. Example with 3 customers: index 2
            // becomes 3, which equals the size, so it resets to 0.
            override fun clickNext(view: View?) {
                if(customerNums.size == 1) return
                currentKeyIndex += 1
                currentKeyIndex = if (currentKeyIndex == customerNums.size) 0 else currentKeyIndex
                tv_top_bar.setCurrentIndex("${currentKeyIndex + 1}")
                customer_num = customerNums[currentKeyIndex]
                requestParam.customer_num = customer_num
                reloadRequestParam()
                getOptionsLoadData()
            }

        })
        tv_top_bar.setMoreTxt("$monthlyStr ▼")
        tv_top_bar.setMoreTextSize(12)
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        // The "more" text re-runs initFloatView, which sets the menu, month label and every
        // listener again, and then calls setMouth on the float view.
        tv_top_bar.setOnMoreClickListener(object : HeaderViewV1.OnMoreClickListener {
            override fun clickMore(view: View?) {
                view?.let {
                    initFloatView()
                    hef_float_view.setMouth()

                }
            }
        })
        initFragment()
        initViewPager()
        initFloatView()
        refreshLayout.setEnableLoadMore(false)
        // Pull to refresh drops every cached section and refetches the current page. Load-more is
        // disabled, so this is the only gesture that triggers a reload.
        refreshLayout.setOnRefreshListener {
            reloadRequestParam()
            getOptionsLoadData()
        }

        // 初始化请求参数
        initRequestParam()
        //初始化加载数据
        startLoadData(true)
        // Sends a second request with SALES_TREND for the main chart and applies the proxy order
        // button visibility.
        defaultOptions()

        //重置数据
        main_bar_chart.setNoDataText("")
        main_bar_chart.invalidate()

        // Stores the top the KPI fragment reports for its list into height.
        fragmentCustomerKpi?.getRecyclerViewTop = {
            it?.let { top -> height = top }
        }

        scrollerLayout.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY, scrollState ->
            if (height != 0) {
            }
        }
    }


    @OnClick(
        R.id.layout_btn_01,
        R.id.layout_btn_02,
        R.id.layout_btn_03,
        R.id.main_option_01,
        R.id.main_option_02,
        R.id.main_option_03,
        R.id.main_option_04,
        R.id.main_bar_chart
    )
    fun onClickViews(v: View) {
        when (v.id) {
            // Fetches the customer's visit plans. The reply arrives in onVisitPlanListResp, which
            // opens the cancel dialog.
            R.id.layout_btn_01 -> {
                customerId?.let {
                    mPresenter?.requestVisitPlanList(it)
                }
            }
            // Opens the join visit plan screen through ARouter, passing customer_id.
            R.id.layout_btn_02 -> {
                customerId?.let {
                    ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_JOIN_VISIT_PLANE")
                        .withString("customer_id", it)
                        .navigation()
                }
            }
            // Starts the distributor switch. The current user's info is requested, and
            // onUserInfoResponse continues the chain.
            R.id.layout_btn_03 -> {
                mPresenter?.requestUserInfo(UserManager.getInstance().userInfo.user_num, false)
            }
            // Options 01–04 map to chart indices 0–3 and redraw or fetch that series.
            R.id.main_option_01 -> {
                currentOpt = 0
                setMainOption()
            }
            R.id.main_option_02 -> {
                currentOpt = 1
                setMainOption()
            }
            R.id.main_option_03 -> {
                currentOpt = 2
                setMainOption()
            }
            R.id.main_option_04 -> {
                currentOpt = 3
                setMainOption()
            }
            // Tapping the chart opens the selected series full screen. toBigChartActivity does
            // nothing if that series has not been loaded.
            R.id.main_bar_chart -> {
                when (currentOpt) {
                    0 -> toBigChartActivity("销售额趋势", salesTrend)
                    1 -> toBigChartActivity("销量趋势", salesQtyTrend)
                    2 -> toBigChartActivity("分销趋势", salesItemTrend)
                    3 -> toBigChartActivity("往来余额趋势", salesAmountTrend)
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * If the user's current distributor lists no sales reps, the route list is requested first and
     * onSalesRepListResp then asks for the switch. Otherwise the switch is requested at once with
     * customer_num.
     */
    override fun onUserInfoResponse(entry: UserBean?) {
        entry?.let {
            if (it.current_dt?.salesrep_nums.isNullOrEmpty()) {
                mPresenter?.requestDGRouteList(it.current_dt?.dt_num)
            } else {
                mPresenter?.requestDtSwitch("", customer_num)
            }
        }
    }

    override fun onSalesRepListResp(entry: SaleRouteEntry?) {
        mPresenter?.requestDtSwitch("", customer_num)
    }

    /**
     * Clears the chart and checks only the CheckBox at currentOpt. Series 0 is drawn from cache.
     * Series 1–3 are drawn from cache when present; otherwise they are fetched with OPTION_03–05,
     * and onCustomerAnalysisOtherResponse draws them when the reply arrives.
     */
    private fun setMainOption() {
        //重置数据
        main_bar_chart.setNoDataText("")
        main_bar_chart.invalidate()
        //选中
        for (i in 0 until layout_main_option.childCount) {
            // The cast assumes every child of layout_main_option is a CheckBox.
            val item: CheckBox = layout_main_option.getChildAt(i) as CheckBox
            item.isChecked = currentOpt == i
        }
        when (currentOpt) {
            0 -> ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesTrend)
            1 -> if (salesQtyTrend == null)
                mPresenter?.requestCustomerAnalysisOther(
                    requestParam.monthly,
                    requestParam.customer_num,
                    OPTION_03
                )
            else ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesQtyTrend)
            2 -> if (salesItemTrend == null)
                mPresenter?.requestCustomerAnalysisOther(
                    requestParam.monthly,
                    requestParam.customer_num,
                    OPTION_04
                )
            else ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesItemTrend)
            3 -> if (salesAmountTrend == null)
                mPresenter?.requestCustomerAnalysisOther(
                    requestParam.monthly,
                    requestParam.customer_num,
                    OPTION_05
                )
            else ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesAmountTrend)
        }
    }

    /**
     * Caches and draws each series present in the reply. If more than one is present, the last one
     * drawn stays on the chart.
     */
    override fun onCustomerAnalysisOtherResponse(entry: SaleCustomerBean.OtherResult?) {
        entry?.let {
            it.sales_qty_trend?.let { item ->
                salesQtyTrend = item
                ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesQtyTrend)
            }
            it.sales_item_trend?.let { item ->
                salesItemTrend = item
                ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesItemTrend)
            }
            it.sales_amount_trend?.let { item ->
                salesAmountTrend = item
                ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, salesAmountTrend)
            }
        }
    }

    /**
     * 请求客户分析数据
     * @param isLoad true 显示图标加载动画, false 显示普通加载动画
     */
    private fun startLoadData(isLoad: Boolean = true) {
        // true shows the icon loader, which onSaleCustomerAnalysisResponse and showErrrMsg hide.
        // false shows the plain loader.
        if (isLoad) showOrderCommitLoading() else showLoading()
        mPresenter?.requestSaleCustomerAnalysis(requestParam)
    }

    /**
     * Handles every requestSaleCustomerAnalysis reply, whatever option was sent. Each section that
     * is present is cached and pushed to its fragment using that fragment's current tab index.
     * Sections that are absent keep their old cache, so one reply never clears another.
     */
    override fun onSaleCustomerAnalysisResponse(entry: SaleCustomerBean.ResponseResult?) {
        hideOrderCommitLoading()
        refreshLayout.finishRefresh()
        entry?.let {
            customerId = it.basic?.customer_id
            // The customer name is set from every reply, including the ones that only carry trend
            // sections.
            tv_customer_name.text = it.basic?.customer_name
            if (!it.basic?.ship_to_location.isNullOrEmpty()) {
                baseInfo = it.basic
                tv_ship_to_location.text = it.basic?.ship_to_location
                //刷新
                fragmentCustomerInfo?.setData(it.basic)
            }
            it.sales_trend?.let { item ->
                salesTrend = item
                // Only the first main chart series comes back in this reply. Series 1–3 use
                // requestCustomerAnalysisOther instead.
                ChartHelper.initCustomerBarChartView(mContext, main_bar_chart, it.sales_trend)
            }
            it.hot_sales_detail?.let { item ->
                hotSalesDetail = item
                fragmentCustomerSaleInfo?.setAdapterType(currentSaleIndex,hotSalesDetail?.data_list)
            }
            it.low_sales_detail?.let { item ->
                lowSalesDetail = item
                fragmentCustomerSaleInfo?.setAdapterType(currentSaleIndex,lowSalesDetail?.data_list)
            }
            it.receivable_detail?.let { item ->
                receivableDetail = item
                fragmentCustomerCost?.setAdapterType(currentCostIndex,it.receivable_detail)
            }
            it.receipt_detail?.let { item ->
                receiptDetail = item
                fragmentCustomerCost?.setAdapterType(currentCostIndex,receiptDetail)
            }
            it.exp_detail?.let { item ->
                expDetail = item
                fragmentCustomerCost?.setAdapterType(currentCostIndex,expDetail)
            }
            it.overdue_detail?.let { item ->
                overdueDetail = item
                fragmentCustomerCost?.setAdapterType(currentCostIndex,overdueDetail)
            }
            it.sales_return?.let { item ->
                salesReturn = item
                fragmentCustomerKpi?.setAdapterType(currentkpiIndex,salesReturn)
            }
            it.order_oos?.let { item ->
                orderOos = item
                fragmentCustomerKpi?.setAdapterType(currentkpiIndex,orderOos)
            }
            it.order_frequency?.let { item ->
                orderFrequency = item
                fragmentCustomerKpi?.setAdapterType(currentkpiIndex,orderFrequency)
            }
            it.sale_item?.let { item ->
                categorySales = item
                fragmentCustomerKpi?.setAdapterType(currentkpiIndex,categorySales)
            }
            it.sale_item_brand?.let { item ->
                brandSales = item
                fragmentCustomerKpi?.setAdapterType(currentkpiIndex,brandSales)
            }

        }
    }

    /**
     * 初始化请求参数
     */
    private fun initRequestParam() {
        // Copies the customer, month and BASIC option into the shared request, then finds
        // customer_num in customerNums to set the top bar position. If the number is not in the
        // list, the index stays 0 and the bar's current index is left unset.
        requestParam.customer_num = customer_num
        requestParam.monthly = monthly
        // Needs fragmentCustomerKpi to exist already, so initFragment runs before this.
        fragmentCustomerKpi?.setCurrentDate(requestParam.monthly)
        requestParam.options = baseOption

        customerNums.takeIf { it.isNotEmpty() }?.let {
            tv_top_bar.setCountIndex("${it.size}")

            for ((index, item) in it.withIndex()) {
                if (item == customer_num) {
                    currentKeyIndex = index
                    tv_top_bar.setCurrentIndex("${currentKeyIndex + 1}")
                    break
                }
            }
        } ?: run {
            tv_top_bar.hideLRBtn()
        }

    }

    /**
     * 初始化fragment
     */
    private fun initFragment() {
        // Creates the five page fragments once. Their order must match getMenus and the position
        // values used in isRequest and getOptionsLoadData.
        fragmentCustomerInfo = FragmentCustomerInfo()
        fragmentCustomerSynthesis = FragmentCustomerSynthesis()
        fragmentCustomerKpi = FragmentCustomerKpi()
        fragmentCustomerCost = FragmentCustomerCost()
        fragmentCustomerSaleInfo = FragmentCustomerSaleInfo()
        // Scrolls in the sales detail list are passed to the float view so both stay in sync.
        fragmentCustomerSaleInfo?.setTabScrollViewListener(object : StockCustomerAdapter.OnTabScrollViewListener{
            override fun scrollTo(l: Int, t: Int) {
                hef_float_view.scrollToView(l,t)
            }
        })
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Keeps all five pages alive so the fragments keep their data when the user swipes away.
        view_pager.offscreenPageLimit = getMenus().size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, getFragments().filterNotNull())
        view_pager.currentItem = position
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Syncs the float view tab to the new page and loads that page's current tab only if
            // its cache is empty.
            override fun onPageSelected(position: Int) {
                this@ActivityCustomerAnalyse.position = position
                hef_float_view?.setTabChecked(position)
                if (isRequest()) {
                    getOptionsLoadData()
                }
            }
        })
        // Runs after layout, once the float view has a measured height, and hands that height to
        // the pager.
        hef_float_view.post {
            view_pager.setAdjustHeight(hef_float_view.height)
        }
    }

    /**
     * 判断当前页面是否需要请求数据
     */
    private fun isRequest(): Boolean {
        // Tells whether the visible page's selected tab has no cached data. Example: position 3
        // with currentCostIndex 2 returns expDetail == null. Tab indices outside the listed ones
        // return false, so nothing is fetched for them.
        return when (position) {
            0 -> baseInfo == null//基础信息
            // The synthesis page is refetched only when all three series are missing.
            1 -> salesCollect == null && itemsCollect == null && amountCollect == null//综合
            2 -> when (currentkpiIndex) {
                0 -> salesReturn == null//退货趋势
                1 -> categorySales == null//品类占比
                2 -> brandSales == null//品牌占比
                3 -> orderOos == null//断货情况
                4 -> orderFrequency == null//订单频率
                else -> false

            }//kpi趋势
            3 -> when (currentCostIndex) {
                0 -> receivableDetail == null
                1 -> receiptDetail == null
                2 -> expDetail == null
                3 -> overdueDetail == null
                else -> false
            } //费用
            4 -> when (currentSaleIndex) {
                0 -> hotSalesDetail == null
                1 -> lowSalesDetail == null
                else -> false
            } //销售明细
            else -> false
        }
    }

    /**
     * 按当前页面及tab加载数据
     */
    fun getOptionsLoadData() {
        // Whenever the main chart's first series is not cached, for example right after
        // reloadRequestParam, defaultOptions fires a SALES_TREND request before the page-specific
        // request below.
        salesTrend ?: run {
            defaultOptions()
        }
        // Sets the option code for the current page and tab and fetches it. Example: position 2
        // with currentkpiIndex 1 sends CATEGORY_SALES. Page 1 uses its own synthesis endpoint
        // instead of the shared request.
        when (position) {
            0 -> {
                requestParam.options = OPTION_01
                startLoadData(true)
            }
            1 -> {
                mPresenter?.requestCustomerSynthesize(requestParam.monthly, requestParam.customer_num)
            }
            2 -> {
                requestParam.options = menuOption02[currentkpiIndex]
                startLoadData(true)
            }
            3 -> {
                requestParam.options = menuOption03[currentCostIndex]
                startLoadData(true)
            }
            4 -> {
                requestParam.options = menuOption04[currentSaleIndex]
                startLoadData(true)
            }
        }
    }

    /**
     * Reads the three series by key. A missing key leaves that series null, and all three are
     * passed to the synthesis fragment together.
     */
    override fun onCustomerSynthesizeResp(entry: Map<String, CustomerSynthesizeBean>?) {
        entry?.let {
            salesCollect = it["sales_collect"]
            itemsCollect = it["items_collect"]
            amountCollect = it["amount_collect"]
            fragmentCustomerSynthesis?.setData(salesCollect, itemsCollect, amountCollect)
        }
    }

    /**
     * Requests the SALES_TREND section without a loading indicator. The option is overwritten
     * again by any call that follows, such as getOptionsLoadData.
     */
    private fun defaultOptions() {
        requestParam.options = OPTION_02
        layout_btn_03.visibility = if (hideProxyOrder) View.GONE else View.VISIBLE
        mPresenter?.requestSaleCustomerAnalysis(requestParam)
    }

    /**
     * KPI tab index to option code: 0 SALES_RETURN through 4 ORDER_FREQUENCY. isRequest and the
     * chart listener only handle indices 0–4.
     */
    private  var menuOption02: List<String> =
        listOf(OPTION_12, OPTION_13, OPTION_14,OPTION_15,OPTION_16,"MANUFACTURER_SALES")//kpi趋势
    /**
     * Wires the float view to this activity: menu picks move the pager, month picks reset and
     * reload, and the three tab listeners store their tab index. Each tab listener either fetches
     * or re-renders that tab from cache, depending on isRequest.
     */
    private fun initFloatView(){
        hef_float_view.setData(getMenus())
        hef_float_view.setMouthData(currentMouth)
        hef_float_view.setMenuChangeListener { checkId ->
            this@ActivityCustomerAnalyse.position = checkId
            view_pager?.setCurrentItem(checkId,true)
        }
        // The selected month index becomes requestParam.monthly as a string (index 2 is sent as
        // "2"). All caches are then cleared and the current page reloads.
        hef_float_view.setMouthChangeListener { checkId ->
            options.getOrNull(checkId)?.let { hef_float_view?.setMouthData(it) }
            monthly = checkId.toString()
            requestParam.monthly = monthly
            reloadRequestParam()
            getOptionsLoadData()
        }
        hef_float_view.setSearchListener { searchValue ->
            fragmentCustomerSaleInfo?.doSearch(searchValue)
        }
        hef_float_view.setSortChangeListener { sortIndex, sortView ->
            fragmentCustomerSaleInfo?.setDataSort(sortIndex,sortView)
        }
        // Payment/cost tab change. With the cache filled, the stored detail is shown again without
        // a request.
        hef_float_view.setTabChangeListener { pos ->
            currentCostIndex = pos
            if(isRequest()){
                getOptionsLoadData()
            }else {
                when(currentCostIndex){
                    0 ->   fragmentCustomerCost?.setAdapterType(currentCostIndex,receivableDetail)
                    1 ->   fragmentCustomerCost?.setAdapterType(currentCostIndex,receiptDetail)
                    2 ->   fragmentCustomerCost?.setAdapterType(currentCostIndex,expDetail)
                    3 ->   fragmentCustomerCost?.setAdapterType(currentCostIndex,overdueDetail)
                }
            }
        }
        // Sales detail tab change: 0 hot sellers, 1 slow sellers.
        hef_float_view.setTabVChangeListener { pos ->
            currentSaleIndex = pos
            if(isRequest()){
                getOptionsLoadData()
            }else {
                when(currentSaleIndex){
                    0 ->   fragmentCustomerSaleInfo?.setAdapterType(currentSaleIndex,hotSalesDetail?.data_list)
                    1 ->   fragmentCustomerSaleInfo?.setAdapterType(currentSaleIndex,lowSalesDetail?.data_list)
                }
            }
        }
        hef_float_view.setScrollChangeListener { pos ->
           fragmentCustomerSaleInfo?.setScrollTo(pos)
        }
        // KPI tab change. The tab index is passed straight to setAdapterType together with the
        // cached series for that tab.
        hef_float_view.setShowChartListener { pos ->
            currentkpiIndex = pos
            if(isRequest()){
                getOptionsLoadData()
            }else {
                when(currentkpiIndex){
                    0 ->   fragmentCustomerKpi?.setAdapterType(0,salesReturn)
                    1 ->   fragmentCustomerKpi?.setAdapterType(1,categorySales)
                    2 ->   fragmentCustomerKpi?.setAdapterType(2,brandSales)
                    3 ->   fragmentCustomerKpi?.setAdapterType(3,orderOos)
                    4 ->   fragmentCustomerKpi?.setAdapterType(4,orderFrequency)
                }
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Hides the icon loader and shows the error on the UI thread, because presenter callbacks may
     * arrive off it.
     */
    override fun showErrrMsg(msg: String?) {
        hideOrderCommitLoading()
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }
            )
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * In this screen the order commit loader is the icon loader from ActivityBase.
     */
    override fun showOrderCommitLoading() {
        super.showIconLoading()
    }

    override fun hideOrderCommitLoading() {
        super.hideIconLoading()
    }

    /**
     * Wraps a cached trend in a ChartBigModel of chartType 1 and opens the big chart screen with a
     * fade transition. A null series opens nothing.
     */
    private fun toBigChartActivity(title: String, item: SaleCustomerBean.SalesTrendBean?) {
        item?.let {
            val chartBigModel = ChartBigModel()
            chartBigModel.chartTitle = title
            chartBigModel.chartType = 1
            chartBigModel.chartTypeOneData = it

            ARouter
                .getInstance()
                .build("/app/ACTIVITY_BIG_CHART")
                .withObject("chartBigModel", chartBigModel)
                .withTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }
                })
        }
    }

    /**
     * Logs the reply as JSON, then fills the shared cancel dialog with the plan list and shows it.
     */
    override fun onVisitPlanListResp(entry: VisitPlanBean.ResponseResult?) {
        Log.e("entry", GsonUtils.toJson(entry))
        entry?.let {
            getCancelVisitDialog()?.setData(it.visit_plan_list)?.show()
        }
    }

    /**
     * Creates the dialog once and reuses it. On confirm, the chosen plans' ids are joined with
     * commas (plans 11 and 12 give "11,12") and sent for deletion. Nothing is sent when the list
     * or customerId is empty.
     */
    private fun getCancelVisitDialog(): CancelVisitDialog?  {
        if (cancelVisitDialog == null) {
            cancelVisitDialog = CancelVisitDialog(mContext)
            cancelVisitDialog?.confirmCallBack = {
                if (it != null && it.size > 0) {
                    val visit_plan_ids = it.map { plan -> plan.visit_plan_id }.joinToString(",")
                    if (visit_plan_ids.isNotEmpty() && !customerId.isNullOrEmpty()) {
                        mPresenter?.requestVisitPlanDel(visit_plan_ids, customerId!!)
                    }
                }
            }
        }
        return cancelVisitDialog
    }

    /**
     * After a successful deletion, the OK button posts EventJoinPlanSuccess for other subscribers
     * and closes this screen.
     */
    override fun onVisitPlanDelResp(entry: BaseResponse<String>?) {
        DialogHelper.showSingleNomalDialog(mContext, "", "拜访计划取消成功!!") { _, _ ->
            EventBus.getDefault().post(EventJoinPlanSuccess())
            finish()
        }
    }

    /**
     * Navigates after the distributor switch with the warehouse set to "auto". If the switch
     * result carries daily images, the ad screen opens; otherwise the main screen does. Either
     * way, the loader is hidden on arrival.
     */
    override fun onDTSwitchSuccess(se: DTSwicthEntry) {
        val checkedWarehouseEntry = WarehouseEntry()
        checkedWarehouseEntry.warehouse_num = "auto"
        checkedWarehouseEntry.warehouse_name = "默认仓库"

        var size = 0
        se.daily_img?.let {
            size = it.img_list?.size ?: 0
        }

        if (size > 0) {
            ARouter
                .getInstance()
                .build("/app/ACTIVITY_URL_USER_AD")
                .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                .withSerializable("swicthEntry", se)
                .withTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .navigation(mContext, object : NavCallback(){
                    override fun onArrival(postcard: Postcard) {
                        hideLoading()
                    }

                })
        } else {
            ARouter
                .getInstance()
                .build("/app/ACTIVITY_URL_MAIN")
                .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                .withSerializable("swicthEntry", se)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        hideLoading()
                    }
                })
        }
    }
/**
 *  重置子界面数据
 */
     fun reloadRequestParam() {
        baseInfo = null
        salesTrend = null
        salesReturn = null
        orderOos = null
        orderFrequency = null
        brandSales = null
        categorySales = null
        lowSalesDetail = null
        hotSalesDetail = null
        arDetail = null
        receiptDetail = null
        expDetail = null
        overdueDetail = null
        salesQtyTrend = null
        salesItemTrend = null
        salesAmountTrend = null
        receivableDetail = null
        salesCollect = null
        itemsCollect = null
        amountCollect = null

    }

    /**
     * Shows the message on the UI thread. On OK, if the shared DialogHelper's level is not
     * DL_DEFAULT, it calls setDialogLevel and shows its materialDialog again.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { _, _ ->
                    val _dialog: DialogHelper? = DialogHelper.instance
                    _dialog?.let {
                        if(it.getDialogLevel() !=  DialogHelper.DL_DEFAULT){
                            it.setDialogLevel()
                            it.materialDialog?.show()
                        }
                    }
                }
            )
        }
    }

}
