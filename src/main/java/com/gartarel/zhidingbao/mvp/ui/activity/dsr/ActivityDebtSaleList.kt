/*
 * Shows the customers with overdue debt and lets the user filter them by name or open one
 * customer's orders. initData sets up the top bar, the list adapter and the refresh layout. Its
 * autoRefresh call fires the refresh listener, which calls startLoadData, which sends requestParam
 * to the presenter. The presenter answers through onSalesDebtListResponse, which keeps the full
 * list in itemList and shows it. doSearch filters that stored list locally without a new request.
 * The fields filled from the intent are read in initData, so they must already be set when it
 * runs.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleDebtAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_customer_sale_list.*
import java.util.Calendar

class ActivityDebtSaleList : ActivityBase<DSRPresenter>(), DSRContract.View {
    /**
     * When true, the top bar shows the day label; when false, it shows monthlyStr.
     */
    @JvmField
    var isDay: Boolean = false

    @JvmField
    var date_start: String? = ""
    @JvmField
    var date_end: String? = ""
    /**
     * Forwarded unchanged to the order-list screen when a row is tapped.
     */
    @JvmField
    var monthly: String? = ""
    @JvmField
    var monthlyStr: String? = ""
    /**
     * Copied into requestParam by initRequestParams, so it must be set before initData runs.
     */
    @JvmField
    var from_tab: String? = ""

    /**
     * The same object is reused for every refresh, so the filters set in initRequestParams stay
     * for the whole life of the activity.
     */
    private val requestParam = SalesDebtBean.RequestParam()
    /**
     * The full, unfiltered list from the last non-null response. It stays null until the first
     * response arrives, and until then doSearch does nothing.
     */
    private var itemList: List<SalesDebtBean>? = null
    private var adapter: DSRSaleDebtAdapter? = null

    private var currentCalender: Calendar? = null

    private var selectorSingleDialog: SelectorSingleDialog? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list
    }

    /**
     * The injected graph supplies mPresenter, bound to this activity as its view.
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

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.apply {
            setTitle("超期欠款客户列表")
            setTitleBarBg(R.color.dsc_main_bg_color)
            setMoreTextSize(12)
            if (isDay) {
                setMoreTxt("当日 ▼")
            } else {
                setMoreTxt("$monthlyStr ▼")
            }
        }

        this.currentCalender = Calendar.getInstance()

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager
        recyclerview_list.adapter = DSRSaleDebtAdapter().also { adapter = it }
        // position indexes adapter.data, which is the list currently shown. After a search this is
        // the filtered list, so the customer sent on always matches the tapped row.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/ACTIVITY_DEBT_ORDER_LIST")
                    .withString("monthly", this.monthly)
                    .withString("customer_name", (this.adapter!!.data[position] as SalesDebtBean).customer_name)
                    .withString("customer_num", (this.adapter!!.data[position] as SalesDebtBean).customer_num)
                    .navigation(mContext)
        }

        // Must run before autoRefresh, because the refresh sends requestParam at once.
        initRequestParams()
        // Only pull-to-refresh reloads, and it always loads the whole list; there is no paging.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                startLoadData()
            }
        })
        // Starts the first load through the refresh listener, so the refresh header shows progress
        // instead of the loading dialog.
        refreshLayout.autoRefresh()


        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; any other action returns false and is
                // handled by the system as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(et_search.text.toString())
                    return true
                }
                return false
            }

        })

        // Clearing the field runs an empty search, which puts the full stored list back.
        et_search?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                doSearch("")
            }

        })

    }

    /**
     * Matches by case-sensitive substring on customer_name. For example, "an" keeps "Dan Co" but
     * drops "AN Ltd". If nothing matches, the list is emptied and a search-specific empty view is
     * shown.
     */
    private fun doSearch(customer: String) {
        if (this.itemList == null) {
            return
        }
        if (customer.isEmpty()) {
            adapter?.setNewData(this.itemList)
            return
        }
        val itemList_ = mutableListOf<SalesDebtBean>()
        this.itemList!!.forEach { item ->
            val customer_name = item.customer_name
            if (customer_name.indexOf(customer) > -1) {
                itemList_.add(item)
            }
        }
        if (itemList_.size == 0) {
            adapter?.setNewData(null)
            mContext?.run {
                adapter?.setNewData(null)
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(this))
            }
        } else {
            adapter?.setNewData(itemList_)
        }
    }


    /**
     * isloading defaults to false, so refreshes rely on the refresh header and do not show the
     * loading dialog.
     */
    private fun startLoadData(isloading: Boolean = false) {
        if (isloading) {
            showLoading()
        }
        mPresenter?.requestSalesDebtList(requestParam)
    }

    override fun onSalesDebtListResponse(entry: SalesDebtBean.SalesDebtResponse?) {
        // Stops the refresh spinner first, so it ends even when entry is null. A null entry leaves
        // the list and the no-data message as they were.
        refreshLayout.finishRefresh()
        if (entry == null){}
        else {
            // The no-data message is shown for both a null list and an empty one.
            if (entry.data_list == null || entry.data_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }
            this.itemList = entry.data_list
            adapter?.setNewData(this.itemList)
        }
    }

    private fun initRequestParams() {
        requestParam?.run {
            overdue_flag = "Y"
        }
        requestParam?.run {
            this.from_tab = this@ActivityDebtSaleList.from_tab
        }
    }


    /**
     * Posts to the UI thread so the dialog can be shown whatever thread calls this. The click
     * listener is empty, so pressing the button only closes the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }


}
