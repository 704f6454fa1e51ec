/*
 * Drives a sales-rep home screen: it asks the injected DSRPresenter for monthly target statistics,
 * a debt list and two task lists, then renders the replies into text views, two circular progress
 * bars and three RecyclerView grids. initData wires the grids and pull-to-refresh, sets the
 * selected month through setPageViewDate, and starts the first load; the presenter answers through
 * the DSRContract.View callbacks, and each callback updates only its own section. The
 * selected-month state (currentDate, monthly, monthlyStr, currentDay, currentDayStr) is shared by
 * every click handler, which derives date ranges from it and passes them to ARouter routes.
 * Picking another month rewrites that state and reloads only the statistics, while EventBus events
 * reload single sections.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgHomeUpdate
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRMenuItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DSRMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.DSRToolMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.DsrTargetAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.TextFormatUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.frg_dsr_home.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each presenter call below uses a safe call on mPresenter, so a request made before
 * setupFragmentComponent has injected the dependencies is silently skipped rather than crashing.
 */
class FragmentDSRHome : FragmentBase<DSRPresenter>(), DSRContract.View {

    /**
     * Last statistics response, kept so the target-setting button can read dsr_modify_target_flag;
     * it stays null until the first non-null response, which makes canEdit false.
     */
    private var dsrTarggetEntry : DsrTargetEntry.DsrTargetEntryResponse ?= null

    override fun getLayoutId(): Int = R.layout.frg_dsr_home

    /**
     * Backlog grid adapter, seeded by backlogMenus; onSalesTargetStatResponse may insert a
     * MENU_BACKLOG_ORDER item at index 0 or remove it again from there.
     */
    private var adapter: DSRMenuAdapter? = null

    /**
     * Tool grid adapter whose whole list is replaced each time getToolMenus runs.
     */
    private var mAdapter: DSRToolMenuAdapter? = null

    /**
     * Selected month's date; it is null only until setPageViewDate or requestSalesTargetStat fills
     * it, and the DatePickerUtil first/last-day helpers in the click handlers read it.
     */
    private var currentDate: Date? = null
    /**
     * Day sent as both start and end when the daily sales value is tapped: today when the selected
     * month is the current month, otherwise the last day of the selected month.
     */
    private var currentDay: String = ""
    private var currentDayStr: String = ""
    /**
     * Month key in FormatHelper.mouthFormat sent to the presenter and to routes; monthlyStr holds
     * the same month in mouthFormatStr for display and route extras.
     */
    private var monthly: String? = null
    private var monthlyStr: String? = null

    /**
     * Indicator grid adapter, filled by initAdapterDate.
     */
    private var tAdapter: DsrTargetAdapter? = null
    private var initNum: Int = 0
    private var toolMenus: List<DSRMenuItem>? = null

    private var closeActivity: (() -> Unit)? = null
    fun callCloseActivity(closeActivity: () -> Unit) {
        this.closeActivity = closeActivity
    }

    /**
     * Builds the tool grid in a fixed order; add-customer, return-apply and cost items are added
     * only when their flag equals exactly "Y", so null, empty or any other value hides them.
     * Example: refundFlag "Y" with the other two flags "" yields six items: proxy order, order
     * search, sales search, return apply, customer contacts, reservation-to-sale.
     */
    private fun getToolMenus(refundFlag: String?,
                             dsrCreateCustomerFlag: String?,
                             assetVisibleFlag: String? = "") {
        val toolMenus = mutableListOf<DSRMenuItem>()
        toolMenus.add(
                DSRMenuItem(R.mipmap.daike_2x, "代客下单", DSRMenuItem.DSRMenuType.MENU_PROXY_ORDERS)
        )
        if (dsrCreateCustomerFlag == "Y") {
            toolMenus.add(
                    DSRMenuItem(R.mipmap.kehu_2x, "新增客户", DSRMenuItem.DSRMenuType.MENU_ADD_CUST)
            )
        }
        toolMenus.add(
                DSRMenuItem(R.mipmap.dingdanchaxun_2x, "订单查询", DSRMenuItem.DSRMenuType.MENU_ORDER_SEARCH)
        )
        toolMenus.add(
                DSRMenuItem(R.mipmap.xiaoliang_2x, "销量查询", DSRMenuItem.DSRMenuType.MENU_SALES_SEARCH)
        )
        if (refundFlag == "Y") {
            toolMenus.add(
                    DSRMenuItem(R.mipmap.tuihuo_2x, "退货申请", DSRMenuItem.DSRMenuType.MENU_RETURN_APPLY)
            )
        }
        if (assetVisibleFlag == "Y") {
            toolMenus.add(
                    DSRMenuItem(R.mipmap.feiyong_2x, "费用管理", DSRMenuItem.DSRMenuType.MENU_COST_APPLY)
            )
        }
        toolMenus.add(
                DSRMenuItem(R.mipmap.wanglai_2x, "客户往来", DSRMenuItem.DSRMenuType.MENU_CUSTOMER_WANGLAI)
        )
        toolMenus.add(
                DSRMenuItem(R.mipmap.yudingzhuan, "预订转销售", DSRMenuItem.DSRMenuType.MENU_XD_XH)
        )
        // setNewData replaces the list, so a later call with different flags removes items from an
        // earlier call instead of appending to them.
        mAdapter?.setNewData(toolMenus)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only pull-to-refresh is used; it reruns startLoadData, which reloads every section.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                startLoadData()
            }
        })

        initAdapter()
        // Empty flags before any response leave just the five unconditional tools, until initPager
        // rebuilds the list with the server's flags.
        getToolMenus("", "")

        // isLoad false sets the month state and labels without a request, because startLoadData
        // just below issues the statistics request; true would request it twice.
        setPageViewDate(Calendar.getInstance().time, false)

        // The icon loading is cleared again by onSalesTargetStatResponse or showErrrMsg.
        showOrderCommitLoading() // 这里的加载状态是只有加载中的图标
        startLoadData()

        // Requests user info with loading shown; onUserInfoResponse only saves the region level
        // from it.
        mPresenter?.requestUserInfo(UserManager.getInstance().userInfo.user_num, true)
    }

    /**
     * Issues four independent requests: statistics for the selected month, the debt list, and two
     * task lists whose first RequestParam value and type tag differ (0 and 1) so
     * onSaleTaskListResponse knows which badge to update. Only the statistics reply and
     * showErrrMsg end the refresh animation.
     */
    private fun startLoadData() {
        requestSalesTargetStat()

        val endTime = Calendar.getInstance()
        endTime.add(Calendar.MONTH, -6)
        var startTime = Calendar.getInstance()
        mPresenter?.requestSalesDebtList(false)
        mPresenter?.requestSaleTaskList(
                requestParam = SaleTaskBean.RequestParam("0", "0"),
                type = 0,
                needShowLoading = false
        )
        mPresenter?.requestSaleTaskList(
                requestParam = SaleTaskBean.RequestParam("1", "0"),
                type = 1,
                needShowLoading = false
        )
    }

    /**
     * Falls back to the current year-month and to now when monthly or currentDate is unset, so it
     * can run before setPageViewDate; otherwise the selected month is reused.
     */
    private fun requestSalesTargetStat() {
        if (monthly.isNullOrEmpty()) {
            monthly = TextUtils.getCurrentYearMonth()
        }
        if (currentDate == null) {
            currentDate = Calendar.getInstance().time
        }
        mPresenter?.requestSalesTargetStat(monthly)
    }

    /**
     * Stops the refresh and both loading indicators before the null check, so even a null reply
     * clears them; then renders the page and syncs the MENU_BACKLOG_ORDER item at index 0.
     */
    override fun onSalesTargetStatResponse(response: DsrTargetEntry.DsrTargetEntryResponse?) {
        refreshLayout.finishRefresh()
        hideLoading()
        hideOrderCommitLoading()
        if (response == null) return

        initPager( response)

        val needBacklogOrderFlag = response.dsr_approve_order_flag
        // Looks for the MENU_BACKLOG_ORDER item anywhere, but the branches below treat index 0 as
        // its place, which holds because it is only ever inserted at 0.
        val mShowBacklogOrderFlag =
                adapter!!.data.any { it.dsrMenuType == DSRMenuItem.DSRMenuType.MENU_BACKLOG_ORDER }
        // Flag null, empty or "N" hides the item; any other value shows it.
        if (needBacklogOrderFlag.isNullOrEmpty() || response.dsr_approve_order_flag == "N") {

            if (mShowBacklogOrderFlag) {
                adapter?.data?.removeAt(0)
            }
        } else {
            // new_order_count is parsed with toInt, so a non-numeric value throws
            // NumberFormatException. Example: 150 gives "99+", 7 gives "7", 0 gives an empty
            // string.
            val orderCount = response.new_order_count.toInt()
            val contentStr = if (orderCount > 99) {
                "99+"
            } else {
                if (orderCount > 0) orderCount.toString() else ""
            }
            if (mShowBacklogOrderFlag) {
                adapter?.data?.get(0)?.count = contentStr
            } else {
                adapter?.data?.add(
                        0,
                        DSRMenuItem(R.mipmap.dingdan_2x, "待审订单", contentStr, DSRMenuItem.DSRMenuType.MENU_BACKLOG_ORDER)
                )
            }
        }
        // The list was mutated directly, so the adapter must be told to redraw everything.
        adapter?.notifyDataSetChanged()
    }


    /**
     * type 0 maps to MENU_BACKLOG_MY and 1 to MENU_BACKLOG_COMPANY; any other type updates no
     * badge but still redraws. data_count is parsed with toInt and capped at "99+" like the order
     * count.
     */
    override fun onSaleTaskListResponse(response: SaleTaskBean.ResponseResult?, type: Int) {
        if (null == response) {
            return
        }
        val dataCount = response.data_count.toInt()
        val countStr = if (dataCount > 99) {
            "99+"
        } else {
            if (dataCount > 0) dataCount.toString() else ""
        }

        val saleType = when (type) {
            0 -> DSRMenuItem.DSRMenuType.MENU_BACKLOG_MY
            1 -> DSRMenuItem.DSRMenuType.MENU_BACKLOG_COMPANY
            else -> null
        }
        saleType?.let {
            // find takes the first item of that type; if none is in the list nothing changes.
            val target = adapter?.data?.find { it.dsrMenuType == saleType }
            target?.count = countStr
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The receipt badge counts entries in data_list rather than a server count: 120 entries show
     * "99+", 5 show "5", an empty list clears the badge.
     */
    override fun onSalesDebtListResponse(response: SalesDebtBean.SalesDebtResponse?) {
        if (null == response) {
            return
        }
        val dataCount = response.data_list.size
        if (dataCount > 0) {
            val countStr = if (dataCount > 99) {
                "99+"
            } else {
                dataCount.toString()
            }
            val target = adapter?.data?.find { it.dsrMenuType == DSRMenuItem.DSRMenuType.MENU_RECEIPT_CUST }
            target?.count = countStr
        } else {
            val target = adapter?.data?.find { it.dsrMenuType == DSRMenuItem.DSRMenuType.MENU_RECEIPT_CUST }
            target?.count = ""
        }
        adapter?.notifyDataSetChanged()
    }
    /**
     * Writes the count into whatever item is at index 0: the MENU_BACKLOG_ORDER item when present,
     * otherwise the receipt item from backlogMenus.
     */
    override fun onDailyOrderListResponse(response: SaleOrderEntry.SaleOrderEntryResponse?) {
        if (null == response) {
            return
        }
        val dataCount = response.data_list.size
        val countStr = if (dataCount > 99) {
            "99+"
        } else {
            if (dataCount > 0) dataCount.toString() else ""
        }
        val result = adapter?.data?.get(0)
        result?.count = countStr
        adapter?.notifyDataSetChanged()
    }

    /**
     * Stores the reply, shows the dealer-switch layout only for partner reps, rebuilds the tools
     * from the reply's flags, then fills name, daily value, monthly progress, month-over-month
     * rate and the indicator grid.
     */
    private fun initPager(response: DsrTargetEntry.DsrTargetEntryResponse) {
        dsrTarggetEntry =response

        val userInfo = UserManager.getInstance()
        layout_change_dt.visibility = if (userInfo.isParterDsr) View.VISIBLE else View.GONE

        val mRefundFlag = response.dsr_refund_flag
        val mDsrCreateCustomerFlag = response.dsr_create_customer_flag ?: ""
        val mAssetVisibleFlag = response.dsr_cap_flag
        // 初始化工具栏
        getToolMenus(mRefundFlag, mDsrCreateCustomerFlag, mAssetVisibleFlag ?: "")

        // Uses userSec.userName when userInfo.user_name is null or empty.
        val name = UserManager.getInstance()?.userInfo?.user_name
        val mName= if(name.isNullOrEmpty()){
            UserManager.getInstance()?.userSec?.userName
        }else{
            UserManager.getInstance()?.userInfo?.user_name
        }
        tv_dsr_name.text = mName

        //实际值
        tv_sales_value.text = "${CalculateUtils.moneyRender(response.today_ttl.sales_value)}"
        if (response.today_ttl.sales_value.startsWith("-")){
            tv_target.setTextColor(Color.parseColor("#BBF682"))
        }else{
            tv_target.setTextColor(Color.parseColor("#FFFFFF"))
        }


        // Progress is drawn only when the monthly target is non-empty and numerically non-zero;
        // BigDecimal comparison treats "0" and "0.00" alike, and a non-numeric target throws from
        // the BigDecimal constructor. Example: sales 45000 over target 60000 divides to 0.7500,
        // giving 75f on both bars.
        if(!response.month_ttl.sales_value_targ.isNullOrEmpty()
                && BigDecimal(response.month_ttl.sales_value_targ).compareTo(BigDecimal.ZERO)!=0){
            sales_value_rate.text = response.month_ttl.sales_value_rate
            // Negative monthly sales reset both bars to 0 instead of drawing from a negative
            // ratio.
            if (response.month_ttl.sales_value.startsWith("-")){
                circle_progress_bar1.setValue(0f)
                circle_progress_bar2.setValue(0f)
            }else{
                circle_progress_bar1.setValue(CalculateUtils.div2(response.month_ttl.sales_value,response.month_ttl.sales_value_targ,4).toFloat()*100)
                circle_progress_bar2.setValue(CalculateUtils.div2(response.month_ttl.sales_value,response.month_ttl.sales_value_targ,4).toFloat()*100)
            }
            // Colour follows the rate string: a leading "-" also zeroes the second bar, exactly
            // "0%" gets one colour, anything else another.
            if (response.month_ttl.sales_value_rate.startsWith("-")) {
                circle_progress_bar2.setValue(0f)
                sales_value_rate.setTextColor(Color.parseColor("#BBF682"))
            }else if (response.month_ttl.sales_value_rate.equals("0%")){
                sales_value_rate.setTextColor(Color.parseColor("#FFFFFF"))

            }else{
                sales_value_rate.setTextColor(Color.parseColor("#FE5252"))
            }
        }else{
            // Without a usable target, the rate shows a fixed placeholder and both bars reset, so
            // progress from a previously selected month does not remain.
            sales_value_rate.text = "无"
            circle_progress_bar1.setValue(0f)
            circle_progress_bar2.setValue(0f)
            sales_value_rate.setTextColor(Color.parseColor("#FFFFFF"))
        }



        tv_count.setText("${response.today_ttl.cover_store_count}")
        //目标值
        tv_comp.text = CalculateUtils.moneyRender(response.month_ttl.sales_value_targ)

        //实际值
        tv_target.text = CalculateUtils.moneyRender(response.month_ttl.sales_value)
        // Colour of the monthly actual depends only on a leading minus sign of the value string.
        if (response.month_ttl.sales_value.startsWith("-")){
            tv_target.setTextColor(Color.parseColor("#BBF682"))
        }else{
            tv_target.setTextColor(Color.parseColor("#FFFFFF"))
        }

        //环比增长
        if (response.month_ttl.mom_rate.contains("-")){
            ic_icon_down.setVisibility(View.VISIBLE)
            tv_mom_rate.setTextColor(resources.getColor(R.color.dsc_text_green))
            ic_icon_up.setVisibility(View.GONE)

        }else{
            ic_icon_down.setVisibility(View.GONE)
            tv_mom_rate.setTextColor(resources.getColor(R.color.dsc_text_red))
            ic_icon_up.setVisibility(View.VISIBLE)

        }
        // Every minus is stripped because the arrow already shows the sign: "-12.5%" displays as
        // "12.5%" with the down arrow.
        tv_mom_rate.text = response.month_ttl.mom_rate.replace("-","")

        // Indicator grid is rebuilt from this reply's data_list on every statistics response.
        initAdapterDate(response.data_list)

    }

    /**
     * Two passes: the first sets isHaveData when a receipt_comp entry has targ "0.00", "0.0" or
     * "0" (exact string match, so "0.000" does not count); the second then replaces
     * receipt_targ_rate's data with a placeholder and keeps only entries whose hidden is not "Y".
     */
    private fun initAdapterDate(dataList: List<DsrTargetEntry>) {
        val finalDataList= mutableListOf<DsrTargetEntry>()

        var isHaveData=false
        dataList.forEach { entry ->
            if("receipt_comp"==entry.name&&("0.00"==entry.targ||"0.0"==entry.targ||"0"==entry.targ)){
                isHaveData=true
            }
        }
        dataList.forEach { entry ->
            if("receipt_targ_rate"==entry.name&&isHaveData){
                // The entry is changed in place, so the reply's own list holds the placeholder
                // too.
                entry.data="无"
            }
            if ("Y" != entry.hidden ){
                finalDataList.add(entry)
            }
        }

        // Height is chosen from the visible count before "more" is added: more than 9 gives 210dp,
        // 5 to 9 gives 160dp, 4 or fewer gives 110dp; for example 7 entries give 160dp.
        val params= tv_layout02.layoutParams
        if (finalDataList.size>9){
            params.height=AppUtils.dp2px(mContext,210)

        }else if (finalDataList.size>4){
            params.height=AppUtils.dp2px(mContext,160)
        }else{
            params.height=AppUtils.dp2px(mContext,110)
        }

        // The "more" entry is always last, so even an empty list shows one cell that opens the
        // full target list.
        finalDataList.add(DsrTargetEntry("more", "更多指标>>"))

        tAdapter?.setNewData(finalDataList)
    }

    private fun initAdapter() {
        // Five columns for indicators; the backlog and tool grids below use four.
        val tLayoutManager = GridLayoutManager(mContext, 5)
        rl_dsr_target.layoutManager = tLayoutManager
        tAdapter = DsrTargetAdapter()
        rl_dsr_target.adapter = tAdapter
        // Dispatches on the entry's name string; names with no branch do nothing. The month range
        // is recomputed from currentDate on every tap, so it always matches the month picked most
        // recently.
        tAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = tAdapter?.data
            val firstDayDateOfMonth = DatePickerUtil.getFirstDayDateOfMonthStr(currentDate)
            val lastDayOfMonth = DatePickerUtil.getLastDayOfMonthStr(currentDate)

            when(data?.get(position)?.name){


                "receipt_comp"->{
                    ARouter.getInstance().build("/app/ACTIVITY_RETURNED_SALE_LIST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("from_tab", "SR")
                            .withString("date_end", lastDayOfMonth)
                            .withBoolean("isDay", false)
                            .navigation(mContext)
                }
                "overdue_amount"->{
                    ARouter.getInstance().build("/app/ACTIVITY_DEBT_SALE_LIST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("monthly", monthly)
                            .withString("monthlyStr", monthlyStr)
                            .withString("from_tab", "SR")
                            .withString("date_end", lastDayOfMonth)
                            .withBoolean("isDay", false)
                            .navigation(mContext)
                }

                "ordered_store1_comp"->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("date_end", lastDayOfMonth)
                            .withString("active_flag", "L1")
                            .withString("customer_active_flag", "L1")
                            .withString("from_tab", "SR")
                            .withBoolean("isFilter", false)
                            .withString("title", "L1活跃客户列表")
                            .navigation(mContext)
                }

                "ordered_store2_comp"->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("date_end", lastDayOfMonth)
                            .withString("active_flag", "L2")
                            .withString("customer_active_flag", "L2")
                            .withString("from_tab", "SR")
                            .withBoolean("isFilter", false)
                            .withString("title", "L2活跃客户列表")
                            .navigation(mContext)

                }
                "ordered_store3_comp"->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("from_tab", "SR")
                            .withString("customer_active_flag", "L3")
                            .withString("active_flag", "L3")
                            .withBoolean("isFilter", false)
                            .withString("title", "L3活跃客户列表")
                            .navigation(mContext)
                }
                "new_store2_comp"->{

                    val firstDayDateOfMonth = DatePickerUtil.getFirstDayDateOfMonthStr(currentDate)
                    val lastDayOfMonth = DatePickerUtil.getLastDayOfMonthStr(currentDate)
                    //新增客户
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("ordered_by", "CUST")
                            .withString("monthlyStr", monthlyStr)
                            .withString("menu_type", "zxd")
                            .withBoolean("isDay", false)
                            .navigation(mContext)

                }
                "available_store_comp"->{
                    //有效客户列表
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("from_tab", "SR")
                            .withString("order_flag", "Y")
                            .withBoolean("isFilter", false)
                            .withString("title", "有效覆盖客户列表")
                            .navigation(mContext)

                }

                "store_count"->{
                    var d : Date? = null
                    try {
                        d = FormatHelper.dayFormat.parse(lastDayOfMonth)
                    }catch (e: Exception){
                        d = Calendar.getInstance().time
                    }
                    var c = Calendar.getInstance()
                    c.time = d
                    c.add(Calendar.DAY_OF_YEAR, -90)
                    //覆盖客户列表
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withBoolean("isFilter", true)
                            .withString("from_tab", "CUST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("menu_type", "fgkf")
                            .withString("title", "覆盖客户列表")
                            .navigation(mContext)
                }
                "more"->{
                    // Passes only the month key; the target list route gets no day range.
                    ARouter.getInstance().build("/app/ACTIVITY_TARGET_LIST")
                            .withString("monthly", monthly)
                            .navigation(mContext)
                }

                "available_sales_targ"->{
                    //订单商品列表
                    ARouter.getInstance().build("/app/ACTIVITY_GOODS_SALE_LIST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("from_tab", "SR")
                            .withString("monthlyStr", monthlyStr)
                            .withBoolean("isDay", false)
                            .navigation(mContext)

                }
                "new_store_comp"->{
                    // Passes the month key and its display form instead of a day range.
                    ARouter.getInstance().build("/app/ACTIVITY_NEW_CUSTOMER_LIST")
                            .withString("monthly", monthly)
                            .withString("monthlyStr", monthlyStr)
                            .navigation(mContext)
                }

                "cover_store_comp"->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withString("from_tab", "SR")
                            .withString("visit_flag", "Y")
                            .withBoolean("isFilter", false)
                            .withString("title", "拜访客户列表")
                            .navigation(mContext)
                }

                "golden_sales_targ"->{
                    ARouter.getInstance().build("/app/ACTIVITY_GOLDEN_SALE_LIST")
                            .withString("date_start", firstDayDateOfMonth)
                            .withString("date_end", lastDayOfMonth)
                            .withString("monthlyStr", monthlyStr)
                            .withBoolean("isDay", false)
                            .navigation(mContext)

                }

            }

        }

        // Backlog grid starts with the three items from backlogMenus.
        val layoutManager = GridLayoutManager(mContext, 4)
        rl_dsr_index.layoutManager = layoutManager
        adapter = DSRMenuAdapter()
        rl_dsr_index.adapter = adapter
        adapter!!.setNewData(backlogMenus())
        // Taps are resolved by menu type rather than position, so inserting or removing the item
        // at index 0 does not misroute clicks.
        adapter?.setOnItemChildClickListener { _, _, position ->
            when (adapter?.data?.get(position)?.dsrMenuType) {

                DSRMenuItem.DSRMenuType.MENU_BACKLOG_ORDER -> {
                    // 审核订单
                    ARouter.getInstance().build("/app/ACTIVITY_CHECK_ORDER_LIST")
                            .withString("from_tab", "CUST")
                            .navigation(mContext)
                }

                DSRMenuItem.DSRMenuType.MENU_RECEIPT_CUST -> {
                    // 收款客户
                    ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_AGENDA")
                            .withString("from_tab", "SR")
                            .withString("monthlyStr", monthlyStr)
                            .withBoolean("isFilter", true)
                            .withInt("fromWhere", 1)
                            .withString("title", "待收款客户列表")
                            .navigation(mContext)
                }

                DSRMenuItem.DSRMenuType.MENU_BACKLOG_MY -> {
                    // 我的待办
                    ARouter.getInstance().build("/app/ACTIVITY_MY_AGENDA")
                            .navigation(mContext)
                }

                DSRMenuItem.DSRMenuType.MENU_BACKLOG_COMPANY -> {
                    // 公司待办
                    ARouter.getInstance().build("/app/ACTIVITY_COMPANY_AGENDA")
                            .navigation(mContext)
                }
                else -> {}
            }
        }

        // Tool grid list is empty here until getToolMenus fills it in initData.
        rl_dsr_tool.layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = DSRToolMenuAdapter()
        rl_dsr_tool.adapter = mAdapter
        rl_dsr_tool.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            when (mAdapter?.data?.get(position)?.dsrMenuType) {

                DSRMenuItem.DSRMenuType.MENU_ADD_CUST -> {
                    ARouter.getInstance().build("/app/ACTIVITY_NEW_CUSTOMERS")
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_ORDER_SEARCH -> {
                    ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_SEARCH")
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_SALES_SEARCH -> {
                    ARouter.getInstance().build("/app/ACTIVITY_DSR_SALES_SEARCH")
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_RETURN_APPLY -> {
                    ARouter.getInstance().build("/app/ACTIVITY_RETURN_APPLY")
                            .navigation(mContext)
                }
                // Proxy ordering opens the dealer-switch route with isFromDSR true, unlike the
                // layout_change_dt tap, which passes no extras.
                DSRMenuItem.DSRMenuType.MENU_PROXY_ORDERS -> {
                    ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
                            .withBoolean("isFromDSR", true)
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_COST_APPLY -> {
                    ARouter.getInstance().build("/app/ACTIVITY_COST_MANAGE")
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_CUSTOMER_WANGLAI -> {
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_CONTACTS_SEARCH")
                            .navigation(mContext)
                }
                DSRMenuItem.DSRMenuType.MENU_XD_XH -> {
                    // 预定转销单列表
                    ARouter.getInstance().build("/app/ACTIVITY_XD_LIST")
                            .navigation(mContext)
                }

                else -> {}
            }
        }

    }

    @OnClick(R.id.btn_select_mouth, R.id.btn_target_setting, R.id.layout_change_dt,
            R.id.tv_comp, R.id.tv_sales_value, R.id.tv_layout, R.id.tv_target)
    fun onClickViews(v: View) {
        when (v.id) {
            // Picker range runs from six months back to now with currentDate preselected; mode
            // argument 2 is passed as is, and confirming calls setPageViewDate, which reloads the
            // statistics.
            R.id.btn_select_mouth -> {// 选择月份
                val startDate = Calendar.getInstance()
                startDate.add(Calendar.MONTH, -6)

                val endDate = Calendar.getInstance()
                if (currentDate == null) {
                    currentDate = Calendar.getInstance().time
                }
                val calenderEn = Calendar.getInstance()
                calenderEn.time = currentDate
                DatePickerUtil.datePicker(
                        mContext, 2, startDate, endDate,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                setPageViewDate(data)
                            }
                        }, calenderEn
                )
            }
            R.id.btn_target_setting -> {// 目标设定
                // canEdit is true only when the last statistics reply carried "Y"; before any
                // reply it is false.
                val canEdit = dsrTarggetEntry?.dsr_modify_target_flag == "Y"
                ARouter.getInstance().build("/app/ACTIVITY_TARGET_SETTING")
                        .withBoolean("canEdit", canEdit)
                        .navigation(mContext)
            }
            R.id.layout_change_dt -> {
                ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
                        .navigation(mContext, object : NavigationCallback {
                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
            }

            // Monthly target or actual opens the customer sales list for the whole selected month.
            R.id.tv_comp,R.id.tv_target->{

                val firstDayDateOfMonth = DatePickerUtil.getFirstDayDateOfMonthStr(currentDate)
                val lastDayOfMonth = DatePickerUtil.getLastDayOfMonthStr(currentDate)
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V2")
                        .withString("date_start", firstDayDateOfMonth)
                        .withString("date_end", lastDayOfMonth)
                        .withString("monthlyStr", monthlyStr)
                        .withString("from_tab", "SR")
                        .withBoolean("isDay", false)
                        .navigation(mContext)
            }
            // Daily value opens the same list for a single day, using currentDay as both ends and
            // isDay true.
            R.id.tv_sales_value,R.id.tv_layout->{

                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V2")
                        .withString("date_start", currentDay)
                        .withString("date_end", currentDay)
                        .withString("dayStr", currentDayStr)
                        .withString("from_tab", "SR")
                        .withBoolean("isDay", true)
                        .navigation(mContext)
            }

        }
    }

    /**
     * Writes the month state from date. Months are compared as formatted strings, so any date in
     * today's month uses today for the day fields and TextFormatUtil's progress; any other month
     * uses its last day and a fixed 100% progress. Example: picking a date in the previous month
     * sets currentDay to that month's last day.
     */
    fun setPageViewDate(date: Date, isLoad: Boolean = true) {

        LogUtils.warnInfo("moneyRender",CalculateUtils.moneyRender("805.08"))
        currentDate = date
        monthly = FormatHelper.mouthFormat.format(date)
        monthlyStr = FormatHelper.mouthFormatStr.format(date)
        tv_mouth_str.text = FormatHelper.mouthFormatStr.format(date).toString()

        val today = Calendar.getInstance().time
        val currentMouth = FormatHelper.mouthFormat.format(today)

        if (monthly == currentMouth) {
            currentDayStr = FormatHelper.dayFormatStr.format(today)
            currentDay = FormatHelper.dayFormat.format(today)
            tv_calender.text = FormatHelper.dayFormat.format(today)

            //日期进度
            tv_date_progress.text = "时间进度: ${TextFormatUtil.getCurrentDateProgress()}"
        } else {

            currentDayStr = DatePickerUtil.getLastDayOfMonthStr1(date).toString()
            currentDay = DatePickerUtil.getLastDayOfMonthStr(date).toString()
            tv_calender.text = DatePickerUtil.getLastDayOfMonthStr1(date)
            //日期进度
            tv_date_progress.text = "时间进度: 100%"
        }

        // With isLoad true, only the statistics are reloaded; badge counts keep their earlier
        // values.
        if (isLoad) {
            showOrderCommitLoading()
            requestSalesTargetStat()
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setData(data: Any?) {

    }

    /**
     * Builds the Dagger component from the app component with this fragment as the view and
     * injects this fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Initial backlog items in the order receipt, my tasks, company tasks;
     * onSalesTargetStatResponse may put a fourth item in front of them.
     */
    private fun backlogMenus(): MutableList<DSRMenuItem> {
        val backlogs = mutableListOf<DSRMenuItem>()

        backlogs.add(
                DSRMenuItem(R.mipmap.shoukuan_2x, "待收款客户", DSRMenuItem.DSRMenuType.MENU_RECEIPT_CUST)
        )
        backlogs.add(
                DSRMenuItem(R.mipmap.wodedb_2x, "我的待办", DSRMenuItem.DSRMenuType.MENU_BACKLOG_MY)
        )
        backlogs.add(
                DSRMenuItem(R.mipmap.gongsidb_2x, "公司待办", DSRMenuItem.DSRMenuType.MENU_BACKLOG_COMPANY)
        )

        return backlogs
    }

    /**
     * Clears the icon loading and the refresh animation before showing the error dialog, which has
     * an empty title and a button that does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        hideOrderCommitLoading()
        refreshLayout.finishRefresh()
        DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Both order-commit loading hooks map to the icon-only loading indicator.
     */
    override fun showOrderCommitLoading() {
        showIconLoading()
    }

    override fun hideOrderCommitLoading() {
        hideIconLoading()
    }

    /**
     * Handled on the main thread; each event type reloads one section, with STAT using the
     * currently selected month. A null event or other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventFrgHomeUpdate?) {
        when (messageEvent?.type) {
            EventFrgHomeUpdate.Type.STAT -> requestSalesTargetStat()
            EventFrgHomeUpdate.Type.RECEIPT -> mPresenter?.requestSalesDebtList(false)
            EventFrgHomeUpdate.Type.COMPANY -> mPresenter?.requestSaleTaskList(
                    requestParam = SaleTaskBean.RequestParam("0", "0"),
                    type = 0,
                    needShowLoading = false
            )
            EventFrgHomeUpdate.Type.MY -> mPresenter?.requestSaleTaskList(
                    requestParam = SaleTaskBean.RequestParam("1", "0"),
                    type = 1,
                    needShowLoading = false
            )
            else -> {}
        }
    }

    /**
     * Saves only the region level, and only when current_dt is present.
     */
    override fun onUserInfoResponse(response: UserBean?) {
        if (response == null) {
            return
        }
        response.current_dt?.let {
            UserManager.getInstance().saveRegionLevel(it.dt_region_level)
        }
    }
}
