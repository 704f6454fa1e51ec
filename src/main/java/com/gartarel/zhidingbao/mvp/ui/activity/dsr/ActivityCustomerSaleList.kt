/*
 * Shows per-customer sales for one day or one month, lets the user change the period from the
 * title bar and filter by customer name, and opens a customer's order list when a row is tapped.
 * Intent extras fill the autowired fields, and initRequestParam copies them once into
 * requestParam. Every later change (a date pick, a search, clearing the search box) edits that
 * same object and calls startLoadData. The presenter answers through onDailySalesListResponse,
 * which fills the adapter or shows the empty message, and errors come back through showErrrMsg.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_sale_list.*
import java.util.Calendar
import java.util.Date

class ActivityCustomerSaleList : ActivityBase<DSRPresenter>(),DSRContract.View{

    /**
     * Set from the "isDay" extra; true picks single-day mode for the title bar text and the date
     * picker, false picks monthly mode.
     */
    @JvmField
    @Autowired
    var isDay = false
    /**
     * date_start and date_end seed requestParam's range only in initRequestParam; the pickers
     * later write requestParam directly and leave these fields unchanged.
     */
    @JvmField
    @Autowired
    var date_start: String? = ""
    @JvmField
    @Autowired
    var date_end: String? = ""
    /**
     * Shown in the title bar in monthly mode and used as the picker's default; it is rewritten on
     * each month pick and passed on as the "monthly" extra.
     */
    @JvmField
    @Autowired
    var monthlyStr: String? = ""
    /**
     * Day-mode counterpart of monthlyStr, parsed with FormatHelper.dayFormatStr to set the
     * picker's default day.
     */
    @JvmField
    @Autowired
    var dayStr: String? = ""
    @JvmField
    @Autowired
    var ordered_by: String? = ""
    @JvmField
    @Autowired
    var from_tab: String? = ""
    /**
     * Compared with "zxd" to choose between the two titles, and forwarded unchanged to the order
     * list.
     */
    @JvmField
    @Autowired
    var menu_type: String? = ""
    @JvmField
    @Autowired
    var status: String? = ""

    private var selectorSingleDialog: SelectorSingleDialog? = null

    /**
     * One mutable request is shared by every load, so a new search keeps the chosen dates and a
     * new date keeps the search text.
     */
    private val requestParam = DSRSaleEntry.RequestParam()

    /**
     * Holds data_list from the latest non-null response; it is used for the empty check before
     * being handed to the adapter.
     */
    private var itemList: List<DSRSaleEntry>? = null
    private var adapter: DSRSaleAdapter? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list
    }

    /**
     * Builds the Dagger component with this activity as the view, which injects the mPresenter
     * that startLoadData calls.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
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

    override fun getActivity(): Activity = this

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),false)

        if("zxd" == menu_type){
            tv_top_bar.setTitle("自下单客户列表")
        }else{
            tv_top_bar.setTitle("客户销售列表")
        }
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTextSize(12)

        // The first title-bar text comes from the intent's display string for the current mode,
        // and the arrow marks it as tappable.
        if(isDay){
            tv_top_bar.setMoreTxt("${dayStr} ▼")
        }else{
            tv_top_bar.setMoreTxt("${monthlyStr} ▼")
        }
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener{
            override fun clickMore(view: View?) {
                if(isDay){
                    // In day mode a confirmed day becomes both ends of the range, so date_start
                    // equals date_end in dayFormat, while the title shows the same day in
                    // dayFormatStr.
                    DatePickerUtil.datePicker(mContext, 3, object : DatePickerUtil.Callback{
                        override fun confirm(data: Date) {
                            tv_top_bar.setMoreTxt("${FormatHelper.dayFormatStr.format(data)} ▼")
                            // Stored so that the next time the picker opens it starts on this day.
                            dayStr = FormatHelper.dayFormatStr.format(data)
                            requestParam.date_start = FormatHelper.dayFormat.format(data)
                            requestParam.date_end = FormatHelper.dayFormat.format(data)

                            startLoadData(true)
                        }
                    }, DatePickerUtil.getDefaultData(dayStr, FormatHelper.dayFormatStr))
                }else{
                    //月报，最多显示六个月的数据
                    val startDate = Calendar.getInstance()
                    // The bounds are computed on each tap, so the allowed window moves with the
                    // current date.
                    startDate.add(Calendar.MONTH,-6)

                    val endDate = Calendar.getInstance()

                    DatePickerUtil.datePicker(mContext, 2, startDate, endDate, object : DatePickerUtil.Callback{
                        override fun confirm(data: Date) {
                            // A picked month becomes a full-month range, from its first day to its
                            // last day.
                            requestParam.date_start = DatePickerUtil.getFirstDayDateOfMonthStr(data)
                            requestParam.date_end = DatePickerUtil.getLastDayOfMonthStr(data)

                            tv_top_bar.setMoreTxt("${FormatHelper.mouthFormatStr.format(data)} ▼")
                            monthlyStr = FormatHelper.mouthFormatStr.format(data)

                            startLoadData(true)
                        }
                    }, DatePickerUtil.getDefaultData(monthlyStr, FormatHelper.mouthFormatStr))
                }
            }
        })

        // Runs before autoRefresh below so that the first request carries the intent's dates,
        // status and tab.
        initRequestParam()

        // Pull-to-refresh reloads with the current requestParam and no loading dialog, because the
        // refresh header is already showing.
        refreshLayout.setOnRefreshListener {
            startLoadData(false)
        }
        initAdapter()

        // Starts the first load through the refresh listener, once the adapter exists to receive
        // the data.
        refreshLayout.autoRefresh()

        //初始化 客户销售搜索框
        et_search.setOnEditorActionListener (object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a search; returning false leaves every
                // other action to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //搜索功能
                    doSearch(et_search.text.toString())
                    return true
                }
                return false
            }
        })

        // Clearing the box drops the name filter but keeps the date range, then reloads.
        et_search?.setOnClearListener {
            requestParam.customer_name = ""
            startLoadData(true)
        }
    }

    private fun doSearch(customer_name: String){
        requestParam.customer_name = customer_name
        startLoadData(true)
    }

    private fun initRequestParam(){
        requestParam.date_start = date_start
        requestParam.date_end = date_end
        // A null or empty ordered_by leaves RequestParam's own value in place instead of
        // overwriting it.
        if(!ordered_by.isNullOrEmpty()){
            requestParam.ordered_by = ordered_by
        }
        // from_tab and status are copied even when null, which happens when their extras are
        // absent.
        requestParam.from_tab = from_tab
        requestParam.status = status
    }

     /**
      * Only sends the request; the result arrives later in onDailySalesListResponse, which ends
      * the refresh and hides the dialog. isLoad is true for user actions and false for
      * pull-to-refresh.
      */
     fun startLoadData(isLoad: Boolean = false) {
        if (isLoad) showLoading()
        mPresenter?.requestDailySalesList(requestParam)
    }

    /**
     * Ends the refresh in every case. A null entry leaves the list as it was and only hides
     * loading. A null or empty data_list shows the no-data message and hides the list without
     * clearing the adapter. Any other data_list replaces the adapter's data and shows the list.
     */
    override fun onDailySalesListResponse(entry: DSRSaleEntry.DSRSaleEntryResponse?) {
        refreshLayout?.finishRefresh()
        if (entry != null) {
            itemList = entry.data_list
            if (itemList == null || itemList!!.size == 0) {
                //无数据
                no_data_msg.visibility = View.VISIBLE
                recyclerview_list.visibility = View.GONE
                hideLoading()
                return
            } else {
                adapter?.setNewData(itemList)

                no_data_msg.visibility = View.GONE
                recyclerview_list.visibility = View.VISIBLE
            }
        }
        hideLoading()
    }

    private fun initAdapter(){
        recyclerview_list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The reference is kept for the click handler and for the response callback.
        recyclerview_list.adapter = DSRSaleAdapter().also { adapter = it }
        adapter?.let { it ->
            it.setOnItemChildClickListener { _, view, position ->
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ORDER_LIST")
                        .withString("date_start", requestParam.date_start)
                        .withString("date_end", requestParam.date_end)
                        .withBoolean("isShowFooter", true)
                        .withBoolean("isShowFilter", true)
                        .withString("status", status)
                        .withString("from_tab", from_tab)
                        .withString("ordered_by", ordered_by)
                        .withString("customer_num",adapter?.data?.get(position)?.customer_num)
                        .withString("customer_name", adapter?.data?.get(position)?.customer_name)
                        .withString("menu_type", menu_type)
                        .withString("monthly", monthlyStr)
                        .navigation(mContext)
            }
        }

    }

    /**
     * Posts to the UI thread so that the presenter may call it from any thread; the dialog's
     * button listener takes no action of its own.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
    }
}
