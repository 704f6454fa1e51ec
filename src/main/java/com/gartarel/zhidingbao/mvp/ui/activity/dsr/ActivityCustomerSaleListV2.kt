/*
 * Shows a day or month sales summary: a header filled by a group-summary request over a three-tab
 * pager listing sales by customer, by order and by item. Two request objects are kept.
 * requestParam drives the customer tab and the routes it opens, and targetParam drives the header
 * and the order and item tabs. Both get their dates from the launch fields and from the top-bar
 * picker. A date change, a pull-to-refresh or a page switch clears or loads data. Presenter
 * callbacks hand results to the fragment at the current position. The order and item tabs page
 * through results with cursors from their last responses.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByCustomer
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByItem
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByOrder
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_customer_sale_list_v2.*
import java.util.Calendar
import java.util.Date

class ActivityCustomerSaleListV2 : ActivityBase<DSRPresenter>(), DSRContract.View {


    /**
     * Selects day or month mode, which sets the title, the picker granularity, the label shown and
     * the query_type sent with targetParam.
     */
    @JvmField
    var isDay = false

    /**
     * Stays null until initRequestParam runs, so every targetParam?. write before that does
     * nothing.
     */
    var targetParam: SalesGroupBean.RequestParam? = null

    @JvmField
    var date_start = ""
    @JvmField
    var date_end = ""
    @JvmField
    var monthlyStr = ""

    @JvmField
    var dayStr = ""

    @JvmField
    var ordered_by: String? = ""
    @JvmField
    var from_tab: String? = ""
    @JvmField
    var menu_type: String? = ""
    @JvmField
    var status: String? = ""

    /**
     * Used for the customer-tab request, and its dates are forwarded when opening the customer and
     * item detail screens.
     */
    internal val requestParam = DSRSaleEntry.RequestParam()


    /**
     * Index of the current tab, from 0 to 2, in the same order as getMenus and getFragments;
     * results are routed by this value when they arrive.
     */
    internal var position = 0

    /**
     * Index 0 holds the order tab's next-page cursor and index 1 holds the item tab's; an empty
     * string means no cursor.
     */
    private val orderCursorIds = mutableListOf("", "")

    private fun getMenus(): List<SaleCustomerBean.MenuBean> {
        val menus = ArrayList<SaleCustomerBean.MenuBean>()
        menus.add(SaleCustomerBean.MenuBean("按客户", true))
        menus.add(SaleCustomerBean.MenuBean("按订单"))
        menus.add(SaleCustomerBean.MenuBean("按商品"))
        return menus
    }

    private var fragmentSaleByCustomer: FragmentSaleByCustomer? = null

    private var fragmentSaleByOrder: FragmentSaleByOrder? = null

    private var fragmentSaleByItem: FragmentSaleByItem? = null

    /**
     * The order must match the menu order; entries are null until initFragment has run.
     */
    private fun getFragments(): List<Fragment?> {
        val fragments = ArrayList<Fragment?>()
        fragments.add(fragmentSaleByCustomer)
        fragments.add(fragmentSaleByOrder)
        fragments.add(fragmentSaleByItem)
        return fragments
    }

    /**
     * A missing fragment counts as not loaded, so its tab would be requested.
     */
    private fun isLoadFlags(): List<Boolean> {
        val flags = ArrayList<Boolean>()
        flags.add(fragmentSaleByCustomer?.isLoadData ?: false)
        flags.add(fragmentSaleByOrder?.isLoadData ?: false)
        flags.add(fragmentSaleByItem?.isLoadData ?: false)
        return flags
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list_v2
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {

        //初始化状态栏
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle(if (isDay) "今日销售" else "本月销售")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTextSize(12)
        if (isDay){
            tv_top_bar.setMoreTxt("$dayStr ▼")
        }else{
            tv_top_bar.setMoreTxt("$monthlyStr ▼")
        }
        tv_top_bar.setMoreTxtColor(Color.WHITE)

        // Picking a date rewrites both request objects, clears all tabs and reloads with the
        // loading indicator.
        tv_top_bar.showMoreTxt { v ->
            if (isDay) {
                DatePickerUtil.datePicker(mContext, 3, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        tv_top_bar.setMoreTxt(FormatHelper.dayFormatStr.format(data) + " ▼")
                        dayStr = FormatHelper.dayFormatStr.format(data)
                        // Start and end are both the picked day, so the query covers a single day.
                        requestParam.date_start = FormatHelper.dayFormat.format(data)
                        requestParam.date_end = FormatHelper.dayFormat.format(data)
                        targetParam?.date_start = FormatHelper.dayFormat.format(data)
                        targetParam?.date_end = FormatHelper.dayFormat.format(data)
                        resetFragmentData()
                        startLoadData(true)
                    }
                }, DatePickerUtil.getDefaultData(dayStr, FormatHelper.dayFormatStr))
            } else {
                // Limits month choices to the range from six months ago to the current month.
                val startDate = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -6)
                }
                val endDate = Calendar.getInstance()
                DatePickerUtil.datePicker(mContext, 2,startDate,endDate, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        // Covers the whole picked month, from its first day to its last day.
                        requestParam.date_start = DatePickerUtil.getFirstDayDateOfMonthStr(data)
                        requestParam.date_end = DatePickerUtil.getLastDayOfMonthStr(data)
                        targetParam?.date_start = DatePickerUtil.getFirstDayDateOfMonthStr(data)
                        targetParam?.date_end = DatePickerUtil.getLastDayOfMonthStr(data)
                        tv_top_bar.setMoreTxt(FormatHelper.mouthFormatStr.format(data) + " ▼")
                        monthlyStr = FormatHelper.mouthFormatStr.format(data)
                        resetFragmentData()
                        startLoadData(true)
                    }
                }, DatePickerUtil.getDefaultData(monthlyStr, FormatHelper.mouthFormatStr))
            }
        }
        // initFragment must run before initViewPager, which drops null fragments, and
        // initRequestParam must run before autoRefresh triggers the first requests.
        initTargetAdapter()
        initFragment()
        initRequestParam()

        initViewPager()
        initFloatView()

        // Passes false so no loading dialog is shown; the pull-to-refresh indicator is already
        // visible.
        refreshLayout?.setOnRefreshListener {
            resetFragmentData()
            // 刷新数据时更新首部
            startLoadData(false)
        }

        // Starts the first load through the refresh listener above.
        refreshLayout?.autoRefresh()
    }

    /**
     * Clears every tab and the shared cursor, so the next order or item request starts from the
     * first page.
     */
    internal fun resetFragmentData() {
        fragmentSaleByCustomer?.clearData()
        fragmentSaleByItem?.clearData()
        fragmentSaleByOrder?.clearData()

        targetParam?.order_cursor_id = ""
    }

    private fun initTargetAdapter() {

    }

    private fun initFragment() {
        fragmentSaleByCustomer = FragmentSaleByCustomer()
        // Opens the customer's order list only when a customer number is present, passing this
        // screen's filters and date range.
        fragmentSaleByCustomer?.onCustomerClickListener = { customerNum, customerName ->
            if (customerNum != null) {
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ORDER_LIST")
                        .withString("date_start", requestParam.date_start)
                        .withString("date_end", requestParam.date_end)
                        .withBoolean("isShowFooter", true)
                        .withBoolean("isShowFilter", true)
                        .withString("status", status)
                        .withString("from_tab", from_tab)
                        .withString("ordered_by", ordered_by)
                        .withString("customer_num", customerNum)
                        .withString("customer_name", customerName)
                        .withString("menu_type", menu_type)
                        .withString("monthly", monthlyStr)
                        .navigation(mContext)
            }
        }

        fragmentSaleByOrder = FragmentSaleByOrder()
        // Requests the next page using the cursor saved from the last order response.
        fragmentSaleByOrder?.onLoadMoreListener = {
            targetParam?.order_cursor_id = orderCursorIds[0]
            mPresenter?.requestSalesBillList(targetParam,true)
        }

        fragmentSaleByItem = FragmentSaleByItem()
        fragmentSaleByItem?.onLoadMoreListener = {
            targetParam?.order_cursor_id = orderCursorIds[1]
            mPresenter?.requestSalesItemList(targetParam,true)
        }
        // Titles longer than 8 characters are cut; a 10-character name becomes its first 8
        // characters plus "...".
        fragmentSaleByItem?.onCustomerClickListener = { itemKey, itemName ->
            var title = itemName ?:"商品"
            if (title.length > 8){
                title = "${title.substring(0,8)}..."
            }
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_GOOD_SALE_LIST")
                    .withString("date_start", requestParam.date_start)
                    .withString("date_end", requestParam.date_end)
                    .withString("from_tab", from_tab)
                    .withString("title", title)
                    .withString("monthly", monthlyStr)
                    .withString("status", status)
                    .withString("item_key", itemKey)
                    .navigation(mContext)
        }
    }

    private fun initFloatView() {
        hef_float_view.setData(getMenus())
        hef_float_view.setTabChecked(position)
        // Choosing a menu item moves the pager; the page-change listener then updates position and
        // loads the tab.
        hef_float_view.setMenuChangeListener { index ->
                position = index
                view_pager.currentItem = index
        }

        // On the customer tab the search text goes to that fragment. On the item tab it becomes
        // item_q and a first-page item request is sent. The order tab does nothing.
        hef_float_view.setSearchListener{
            when(position){
                0 -> {
                    fragmentSaleByCustomer?.doSearch(it)
                }
                1 -> {
                }
                2 -> {
                    targetParam?.item_q = it
                    targetParam?.order_cursor_id = ""
                    showLoading()
                    mPresenter?.requestSalesItemList(targetParam,false)
                }
            }
        }
    }

    /**
     * A null entry still ends the refresh and hides loading but leaves the fragment unchanged.
     */
    override fun onDailySalesListResponse(entry: DSRSaleEntry.DSRSaleEntryResponse?) {
        refreshLayout?.finishRefresh()
        entry?.let { setFragmentData(it) }
        hideLoading()
    }

    /**
     * Writes only to the fragment at the current position, and only if it has the expected type;
     * the cursor is passed to the order and item fragments, with null turned into an empty string.
     */
    private fun setFragmentData(entry: Any?, isLoadMore:Boolean = false, order_cursor_id:String? = "") {
        val fragment = getFragments()[position]
        if (position == 0 && fragment is FragmentSaleByCustomer) {
            fragment.setData(entry)
        }else if (position == 1 && fragment is FragmentSaleByOrder){
            fragment.setData(entry,isLoadMore,order_cursor_id ?: "")
        }else if (position == 2 && fragment is FragmentSaleByItem){
            fragment.setData(entry,isLoadMore,order_cursor_id ?: "")
        }
    }

    /**
     * The header is always requested, and then only the current tab is loaded.
     */
    internal fun startLoadData(isLoad:Boolean = false) {
        if (isLoad){
            showLoading()
        }
        mPresenter?.requestSalesGroup(targetParam)
        initFragmentData(false)
    }

    /**
     * A tab whose fragment reports loaded data is skipped, so switching back does not fetch it
     * again. The order and item tabs reset the cursor so their request starts from the first page.
     */
    internal fun initFragmentData(isLoadMore: Boolean) {
        if (position == 0 && !(isLoadFlags()[0])) {
            mPresenter?.requestDailySalesList(requestParam)
        } else if (position == 1 && !(isLoadFlags()[1])) {
            targetParam?.order_cursor_id = ""
            showLoading()
            mPresenter?.requestSalesBillList(targetParam,isLoadMore)
        } else if (position == 2 && !(isLoadFlags()[2])) {
            targetParam?.order_cursor_id = ""
            showLoading()
            mPresenter?.requestSalesItemList(targetParam,isLoadMore)
        }
    }

    override fun onSalesBillListRes(entry: SalesGroupBean.BillResponseResult?, isLoadMore: Boolean) {

        // A null or empty cursor is stored as an empty string.
        orderCursorIds[0] = if (entry?.order_cursor_id.isNullOrEmpty()){
            ""
        } else {
            entry?.order_cursor_id!!
        }

        setFragmentData(entry,isLoadMore,orderCursorIds[0])
        refreshLayout?.finishRefresh()
        hideLoading()
    }

    override fun onSalesItemListRes(entry: SalesGroupBean.ItemResponseResult?, isLoadMore: Boolean) {
        orderCursorIds[1] = if (entry?.order_cursor_id.isNullOrEmpty()){
            ""
        } else {
            entry?.order_cursor_id?: ""
        }

        setFragmentData(entry,isLoadMore,orderCursorIds[1])
        refreshLayout?.finishRefresh()
        hideLoading()
    }

    /**
     * Fills the header from the group summary; isDay decides how the header presents it.
     */
    override fun onSalesGroupResponse(entry: SalesGroupBean.ResponseResult?) {
        layout_header_view.setData(entry,isDay)
    }

    /**
     * Copies the launch fields into both request objects.
     */
    private fun initRequestParam() {
        requestParam.date_start = date_start
        requestParam.date_end = date_end
        // ordered_by is copied only when it is non-empty, so requestParam keeps its own value
        // otherwise.
        if (!ordered_by.isNullOrEmpty())
            requestParam.ordered_by = ordered_by
        requestParam.from_tab = from_tab
        requestParam.status = status

        targetParam = SalesGroupBean.RequestParam()
        targetParam?.date_start = date_start
        targetParam?.date_end = date_end
        targetParam?.query_type = if (isDay) "DAY" else "MONTH"
    }

    private fun initViewPager() {
        // Keeps all three pages alive, so their fragments and loaded state survive page switches.
        view_pager.offscreenPageLimit = getMenus().size
        view_pager.setAdapter(BasePagerAdapter(supportFragmentManager, getFragments().filterNotNull()))
        view_pager.setCurrentItem(position)
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The parameter shadows the field, so the field is set through the qualified this.
            override fun onPageSelected(position: Int) {
                this@ActivityCustomerSaleListV2.position = position
                initFragmentData(false)

                hef_float_view?.setTabChecked(position)

                // Posted so the float view's height is read after layout.
                hef_float_view.post {
                    view_pager.setAdjustHeight(hef_float_view.height)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        hef_float_view.post {
            view_pager.setAdjustHeight(hef_float_view.height)
        }
    }

    /**
     * The dialog is shown on the UI thread, and its button listener does nothing more.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->

            })
        }
    }
}
