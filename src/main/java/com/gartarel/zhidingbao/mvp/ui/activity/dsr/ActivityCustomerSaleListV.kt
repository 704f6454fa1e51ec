/*
 * Shows a list of sales customers loaded through DSRPresenter, lets the user change the query with
 * a month picker or a separate filter screen, and filters the loaded rows by name without a new
 * request. ARouter fills the @Autowired fields from the launch extras. initData copies them into
 * requestParam before the first autoRefresh, so every load sends requestParam. A refresh calls
 * startLoadData, and the presenter answers through onSalesCustomerListResponse, which keeps the
 * rows in itemList for doSearch. A filter-screen result replaces requestParam and reloads, and
 * tapping a row child opens that customer's order list with a date range taken from requestParam.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleVAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ActivityCustomerSaleListV: ActivityBase<DSRPresenter>(),DSRContract.View {

    /**
     * Created in initData. Every use goes through ?., so calls made before initData do nothing.
     */
    private var adapter:DSRSaleVAdapter? = null
    /**
     * Holds the last full list from the server and stays null until the first response. doSearch
     * filters from it and restores it when the query is cleared.
     */
    private var itemList:List<SalesCustomerBean>? = null
    /**
     * This launch value only seeds requestParam. It is also passed unchanged to the filter screen,
     * even after the month picker has changed requestParam.
     */
    @JvmField
    @Autowired(name = "date_start")
    var date_start:String = ""
    @JvmField
    @Autowired(name = "date_end")
    var date_end:String = ""
    @JvmField
    @Autowired(name = "from_tab")
    var from_tab : String = ""
    @JvmField
    @Autowired(name = "title")
    var title : String = "客户销售列表"
    @JvmField
    @Autowired(name = "active_flag")
    var active_flag : String = ""
    @JvmField
    @Autowired(name = "visit_flag")
    var visit_flag : String = ""
    @JvmField
    @Autowired(name = "order_flag")
    var order_flag : String = ""
    /**
     * Chooses the top bar mode: true shows a filter icon that opens the filter screen, false shows
     * the month text that opens the picker.
     */
    @JvmField
    @Autowired(name = "isFilter")
    var isFilter:Boolean = false
    /**
     * Shown in the top bar followed by ▼, parsed as the picker's default month, replaced on each
     * pick and forwarded to the order list.
     */
    @JvmField
    @Autowired(name = "monthlyStr")
    var monthlyStr = ""
    @JvmField
    @Autowired(name = "customer_active_flag")
    var customer_active_flag: String = ""
    /**
     * The value "fgkf" changes how the order list date range is built in the item click handler.
     */
    @JvmField
    @Autowired(name = "menu_type")
    var menu_type:String = ""
    /**
     * Sent on every load. The month picker edits its dates in place, and a filter-screen result
     * replaces the whole object.
     */
    private var requestParam: SalesCustomerBean.RequestParam? = SalesCustomerBean.RequestParam()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list;
    }

    /**
     * Dagger injection supplies mPresenter and registers this activity as its view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * The order of steps matters: the top bar and adapter are set up first, then initRequestParams
     * runs, and only then is the refresh listener attached and autoRefresh started, so the first
     * request already carries the launch values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle(title)
        findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)
        if(isFilter) {
            findViewById<TopView>(R.id.tv_top_bar).replaceMoreIcon(R.mipmap.ic_fifter_white)
            findViewById<TopView>(R.id.tv_top_bar).setMoreIconPadding(10)
            findViewById<TopView>(R.id.tv_top_bar).showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(view: View?) {
                    // Request code 100 is matched in onActivityResult, together with result code
                    // 1001.
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_FILTER")
                            .withSerializable("requestParam",requestParam)
                            .withString("date_start",date_start)
                            .withString("date_end", date_end)
                            .navigation(this@ActivityCustomerSaleListV,100)
                }
            })

        }else {
            findViewById<TopView>(R.id.tv_top_bar).setMoreTxt(monthlyStr + " ▼")
            findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)
            findViewById<TopView>(R.id.tv_top_bar).setMoreTextSize(12)
            findViewById<TopView>(R.id.tv_top_bar).showMoreTxt {
                // The picker only offers dates from six months before today up to today.
                var startDate = Calendar.getInstance()
                startDate.add(Calendar.MONTH,-6)
                var endDate = Calendar.getInstance()
                DatePickerUtil.datePicker(mContext,Calendar.MONTH,startDate,endDate,object : DatePickerUtil.Callback{
                    override fun confirm(data: Date) {
                        // A picked date becomes the first and last day of its month. autoRefresh
                        // then fires onRefresh, which reloads with the new range.
                        requestParam?.date_start = DatePickerUtil.getFirstDayDateOfMonthStr(data)
                        requestParam?.date_end = DatePickerUtil.getLastDayOfMonthStr(data)
                        findViewById<TopView>(R.id.tv_top_bar).setMoreTxt(FormatHelper.mouthFormatStr.format(data) + " ▼")
                        monthlyStr = FormatHelper.mouthFormatStr.format(data)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                }, DatePickerUtil.getDefaultData(monthlyStr,FormatHelper.mouthFormat))
            }
        }



        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerview_list).layoutManager = linearLayoutManager
        adapter = DSRSaleVAdapter()
        findViewById<RecyclerView>(R.id.recyclerview_list).adapter = adapter
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapt: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // For "fgkf", the range ends at requestParam's date_end and starts on the first
                // day of the month two months earlier, so an April end gives a start on the first
                // of February. If date_end cannot be parsed with dayFormat, today is used instead.
                if(menu_type == "fgkf") {
                    var dateEnd = requestParam?.date_end
                    var startDate = try {
                        FormatHelper.dayFormat.parse(dateEnd)
                    }catch (e: Exception) {
                        Calendar.getInstance().time
                    }
                    var before = Calendar.getInstance()
                    before.time = startDate
                    before.add(Calendar.MONTH,-2)
                    var dateStart = DatePickerUtil.getFirstDayDateOfMonthStr(before.time)
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ORDER_LIST")
                            .withString("date_start",dateStart)
                            .withString("date_end",requestParam?.date_end)
                            .withString("from_tab",from_tab)
                            .withString("customer_active_flag",requestParam?.customer_active_flag)
                            .withString("customer_num",adapter?.getData()?.get(position)?.customer_num)
                            .withString("customer_name",adapter?.getData()?.get(position)?.customer_name)
                            .withString("menu_type",menu_type)
                            .withString("monthly",monthlyStr)
                            .withBoolean("isShowFilter",false)
                            .withBoolean("isShowFooter",false)
                            .navigation(mContext)
                }else {
                    // Other menu types pass requestParam's range through unchanged.
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ORDER_LIST")
                            .withString("date_start",requestParam?.date_start)
                            .withString("date_end",requestParam?.date_end)
                            .withString("from_tab",from_tab)
                            .withString("customer_active_flag",requestParam?.customer_active_flag)
                            .withString("customer_num",adapter?.getData()?.get(position)?.customer_num)
                            .withString("customer_name",adapter?.getData()?.get(position)?.customer_name)
                            .withString("menu_type",menu_type)
                            .withString("monthly",monthlyStr)
                            .withBoolean("isShowFilter",false)
                            .withBoolean("isShowFooter",false)
                            .navigation(mContext)
                }


            }
        })
        initRequestParams()

        //刷新初始化
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)//关闭自动加载
        // Pull-to-refresh and autoRefresh call startLoadData with its default, so no loading
        // dialog is shown. The refresh layout's own indicator is ended in the response.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startLoadData()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        // The search key filters the already loaded rows locally. Other editor actions are not
        // consumed.
        findViewById<EditTextField>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(findViewById<EditTextField>(R.id.et_search).getText().toString())
                    return true
                }
                return false
            }
        })

        // Clearing the field passes null, which restores the full itemList.
        findViewById<EditTextField>(R.id.et_search)?.setOnClearListener(object : EditTextField.OnClearListener{
            override fun onClear() {
                doSearch(null)
            }
        })

        // The visit date is shown only when visit_flag is "Y". notifyDataSetChanged redraws rows
        // that were already bound.
        if("Y" == visit_flag) {
            adapter?.showVisitDate = true
            adapter?.notifyDataSetChanged()
        }

        adapter?.setCustomerActiveFlag(customer_active_flag ?: "")
    }

    /**
     * isLoad is true only on the filter-result path. The loading overlay it shows is hidden in
     * onSalesCustomerListResponse.
     */
    private fun startLoadData(isLoad: Boolean = false) {
        if(isLoad) showLoading()
        mPresenter?.requestSalesCustomerList(requestParam)
    }

    /**
     * Overwrites seven fields of requestParam with the launch values. Any other fields, such as
     * active_filters, keep their defaults.
     */
    private fun initRequestParams() {
        requestParam?.date_start = date_start
        requestParam?.date_end = date_end
        requestParam?.from_tab = from_tab
        requestParam?.active_flag = active_flag
        requestParam?.visit_flag = visit_flag
        requestParam?.order_flag = order_flag
        requestParam?.customer_active_flag = customer_active_flag
    }

    /**
     * The refresh indicator and the loading overlay are ended before the payload is checked. A
     * null entry leaves the current list on screen.
     */
    override fun onSalesCustomerListResponse(entry: SalesCustomerBean.SalesCustomerResponse?) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        hideLoading()
        entry?.apply {
            // On an empty or missing list only the no-data message is shown. itemList and the
            // adapter are cleared of the rows from the previous load.
            if(data_list == null || data_list.size == 0) {
                findViewById<TextView>(R.id.no_data_msg).visibility = View.VISIBLE
                itemList = data_list
                adapter?.setNewData(itemList)
            }else {
                findViewById<TextView>(R.id.no_data_msg).visibility = View.GONE
                itemList = data_list
                adapter?.setNewData(itemList)
            }
        }
    }

    /**
     * Null or empty text restores itemList. Any other text keeps the rows whose customer_name
     * contains it as a case-sensitive substring, so "ab" matches "cab" but not "AB". The filter
     * lasts only until the next response, which resets the adapter to the full list even if the
     * search text is still there.
     */
    fun doSearch(customer_name:String?) {
        if(customer_name == null || customer_name == "") {
            adapter?.setNewData(itemList)
        }else {
            var itemList_ = ArrayList<SalesCustomerBean>()
            for(item in itemList.orEmpty()) {
                if(item.customer_name.indexOf(customer_name) > -1) {
                    itemList_.add(item)
                }
            }
            adapter?.setNewData(itemList_)
        }
    }

    /**
     * Only result code 1001 for request 100 is handled. The extra is cast to RequestParam, and the
     * filter screen's copy then replaces the current one, including any month chosen here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(1001 == resultCode && 100 == requestCode) {
            requestParam = data?.getSerializableExtra("requestParam") as SalesCustomerBean.RequestParam
            checkFilter()
            startLoadData(true)
        }
    }

    /**
     * The filter icon turns red when any of order_flag, active_flag, active_filters or
     * customer_active_flag is set, and white when all four are null or empty.
     */
    private fun checkFilter() {
        var requestParam = requestParam
        var v = findViewById<TopView>(R.id.tv_top_bar)
        if (requestParam?.order_flag.isNullOrEmpty()
                && requestParam?.active_flag.isNullOrEmpty()
                && requestParam?.active_filters.isNullOrEmpty()
                && requestParam?.customer_active_flag.isNullOrEmpty()) {
            v.replaceMoreIcon(R.mipmap.ic_fifter_white)
        } else {
            v.replaceMoreIcon(R.mipmap.ic_fifter_red)
        }
    }

    /**
     * The dialog is posted to the UI thread, so the presenter may call this from any thread. It
     * has an empty title, and its button listener does nothing beyond closing the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(
                    mContext,
                    "",
                    msg,
                    DialogInterface.OnClickListener { _, _ ->

                    })        }
    }
}
