/*
 * Shows customer payment receipts for one date range, loaded through DSRPresenter into a
 * RecyclerView with pull-to-refresh. The intent fields date_start, date_end, monthlyStr and
 * from_tab are copied into requestParam before the first autoRefresh starts a load. Picking a
 * month in the top bar rewrites the range and reloads. The response callback keeps the full list
 * in itemList, and doSearch filters that list locally without new requests. Tapping a row child
 * opens the order list for that row's customer.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleReceiptAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_sale_list.*
import java.util.Calendar
import java.util.Date

class ActivityReturnedSaleList :
    ActivityBase<DSRPresenter>(), DSRContract.View {
    private var adapter: DSRSaleReceiptAdapter? = null

    @JvmField
    var date_start: String = ""

    @JvmField
    var date_end: String = ""

    @JvmField
    var monthlyStr: String = ""

    /**
     * Holds the last full list from the server. doSearch filters only this list, so a search made
     * before the first response does nothing.
     */
    private var itemList: List<SalesReceiptBean>? = null

    private var selectorSingleDialog: SelectorSingleDialog? = null

    @JvmField
    var from_tab: String = ""

    /**
     * This is the query sent on every load. initRequestParams and setPageViewDate keep its dates
     * in step with date_start and date_end.
     */
    private var requestParam: SalesReceiptBean.RequestParam? = SalesReceiptBean.RequestParam()


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list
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

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this, ContextCompat.getColor(
                mContext, R.color.dsc_main_bg_color
            ), false
        )
        tv_top_bar.title = "客户回款列表"
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTxt(monthlyStr + " ▼")
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        tv_top_bar.setMoreTextSize(12)
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                // The picker allows six months back up to today; opened in August, it offers
                // February through August.
                val startCalendar: Calendar = Calendar.getInstance()
                startCalendar.add(Calendar.MONTH, -6)
                val endCalendar: Calendar = Calendar.getInstance()
                DatePickerUtil.datePicker(
                    mContext,
                    2,
                    startCalendar,
                    endCalendar,
                    object : DatePickerUtil.Callback {
                        override fun confirm(data: Date) {
                            setPageViewDate(data)
                        }

                    })


            }
        })

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = layoutManager


        adapter = DSRSaleReceiptAdapter()
        recyclerview_list.adapter = adapter

        adapter?.let {
            it.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The dates come from requestParam, not the fields, though after a month pick
                    // both match. The adapter's current data may be the filtered list, so position
                    // selects the row the user actually sees.
                    ARouter.getInstance().build("/app/ACTIVITY_RETURNED_ORDER_LIST")
                        .withString("date_start", requestParam?.date_start)
                        .withString("date_end", requestParam?.date_end)
                        .withString("from_tab", from_tab)
                        .withString("monthly", monthlyStr)
                        .withString("customer_num", this@ActivityReturnedSaleList.adapter!!.data[position].customer_num)
                        .navigation(mContext)

                }
            })
        }

        // This must run before autoRefresh, so the first request carries the dates and tab from
        // the intent.
        initRequestParams()
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // Uses the default false, so a pull-to-refresh shows no loading dialog on top of
                // the refresh header.
                startLoadData()
            }
        })
        // This triggers onRefresh, which sends the first request.
        refreshLayout.autoRefresh()

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(et_search.text.toString())
                    // Returning true consumes the search action; any other action falls through to
                    // the default handling.
                    return true
                }
                return false
            }
        })

        et_search?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                // An empty keyword makes doSearch restore the full itemList.
                doSearch("")
            }
        })


    }


    fun setPageViewDate(data: Date) {
        tv_top_bar.setMoreTxt(FormatHelper.mouthFormatStr.format(data) + " ▼")

        // monthlyStr is updated so that later navigation from a row passes the newly picked month.
        monthlyStr = FormatHelper.mouthFormatStr.format(data)
        //该月第一天
        date_start = DatePickerUtil.getFirstDayDateOfMonthStr(data)!!
        //该月最后一天
        date_end = DatePickerUtil.getLastDayOfMonthStr(data)!!
        requestParam?.date_start = date_start
        requestParam?.date_end = date_end

        // Passing true shows the loading dialog, because this reload is not started by the refresh
        // header.
        startLoadData(true)
    }

    // 按客户名称筛选已加载的列表，关键字为空时显示全部
    private fun doSearch(customer: String) {

        itemList?.let {
            // An empty keyword puts back the unfiltered list.
            if (customer.length == 0) {
                adapter?.setNewData(it)
                return
            }

            val itemList_: MutableList<SalesReceiptBean> = ArrayList()

            for (item in it) {
                val customer_name = item.customer_name
                // This is a case-sensitive substring match. Keyword "Shop" matches "North Shop"
                // (index 6) and "Shop 7" (index 0), but "shop" matches neither.
                val count = customer_name.indexOf(customer)
                if (count > -1) {
                    itemList_.add(item)
                }
            }

            // When nothing matches, the adapter is cleared and given an empty view instead of an
            // empty list.
            if (itemList_.size == 0) {
                adapter?.setNewData(null)
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
                return
            }
            adapter?.setNewData(itemList_)
        }


    }

    private fun startLoadData(isloading: Boolean = false) {
        if (isloading) {
            showLoading()
        }
        // The reply arrives in onSalesReceiptListResponse.
        mPresenter?.requestSalesReceiptList(requestParam)
    }

    override fun onSalesReceiptListResponse(entry: SalesReceiptBean.SalesReceiptResponse?) {
        // The refresh finishes first, so the header stops even when entry is null.
        refreshLayout.finishRefresh()
        entry?.let {


            // no_data_msg is shown for a null list as well as an empty one.
            if (it.data_list != null && it.data_list.size != 0) {
                no_data_msg.visibility = View.GONE
            } else {
                no_data_msg.visibility = View.VISIBLE
            }
            // This replaces itemList with the full server list. Text left in et_search is not
            // applied to the new data until the next search.
            itemList = it.data_list
            adapter?.setNewData(itemList)


        }
    }

    private fun initRequestParams() {
        // Only the dates and tab are set here. Later month picks update the dates, and from_tab
        // stays as it came from the intent.
        requestParam?.date_start = date_start
        requestParam?.date_end = date_end
        requestParam?.from_tab = from_tab
    }


    override fun showErrrMsg(msg: String?) {
        // The dialog is posted to the UI thread, so it can be shown from whichever thread reports
        // the error.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->

            })
        }

    }


}
