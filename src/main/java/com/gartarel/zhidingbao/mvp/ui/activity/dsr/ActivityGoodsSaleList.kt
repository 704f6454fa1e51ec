/*
 * Shows a date-bounded list of sale goods loaded through DSRPresenter, with local search and a
 * month picker in the top bar. ARouter injection fills the public fields from intent extras before
 * initData runs. initData copies them into requestParam, and its autoRefresh call triggers the
 * first request. Each response refreshes the adapter and replaces the unfiltered cache that
 * searches read from. Picking a month rewrites requestParam's dates and reloads. Tapping an item
 * opens the customer list with the current parameters.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleGoodsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_goods_sale_list.*
import java.util.Calendar
import java.util.Date

/**
 * 分销商品列表
 */
class ActivityGoodsSaleList : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * When true, the top bar shows a fixed label and tapping it does nothing, so the date range
     * stays at what the caller passed.
     */
    @JvmField
    var isDay = false
    /**
     * Initial range, copied into requestParam only once; later month picks change requestParam and
     * leave this field as it was.
     */
    @JvmField
    var date_start: String? = ""
    @JvmField
    var date_end: String? = ""
    /**
     * Label text for the top bar, rewritten by each month pick and forwarded as the "monthly"
     * extra on item clicks.
     */
    @JvmField
    var monthlyStr: String? = ""
    @JvmField
    var from_tab: String? = ""
    @JvmField
    var title: String? = ""
    @JvmField
    var status: String? = ""

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_goods_sale_list

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter must be injected here, before initData, because every load goes through
        // mPresenter.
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
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        // A null or empty title gets a default here, so the "title" extra forwarded on item clicks
        // is never empty.
        if (title.isNullOrEmpty()) {
            title = "有效分销"
            tv_top_bar.setTitle("有效分销商品列表")
        } else {
            tv_top_bar.setTitle("${title}商品列表")
        }

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTextSize(12)
        if (isDay) {
            tv_top_bar.setMoreTxt("当日 ▼")
        } else {
            tv_top_bar.setMoreTxt("$monthlyStr ▼")
        }
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                if (!isDay) {
                    // 可选范围：六个月前到当前
                    val startDate = Calendar.getInstance()
                    // The picker's range runs from six months before now up to now.
                    startDate.add(Calendar.MONTH, -6)
                    val endDate = Calendar.getInstance()
                    DatePickerUtil.datePicker(mContext, 2, startDate, endDate, object : DatePickerUtil.Callback {
                        override fun confirm(selectTime: Date) {
                            setPageViewDate(selectTime)
                        }
                    })
                }
            }
        })

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager

        adapter = DSRSaleGoodsAdapter()
        recyclerview_list.adapter = adapter
        adapter?.run {
            // Forwards requestParam's dates rather than the injected fields, so a picked month
            // carries over; item_key comes from the adapter row at the clicked position.
            setOnItemChildClickListener { adapter, view, position ->
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_GOOD_SALE_LIST")
                        .withString("date_start", requestParam.date_start)
                        .withString("date_end", requestParam.date_end)
                        .withString("from_tab", from_tab)
                        .withString("title", title)
                        .withString("monthly", monthlyStr)
                        .withString("status", status)
                        .withString("item_key", this@ActivityGoodsSaleList.adapter!!.data[position].item_key)
                        .navigation(mContext)
            }
        }

        // Must run before autoRefresh, or the first request would go out with the default,
        // unfilled parameters.
        initRequestParams()
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadData() }
        // Fires the refresh listener, so the first load calls startLoadData() without the loading
        // dialog while the refresh header shows progress.
        refreshLayout.autoRefresh()

        // 搜索框
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Filters the cached list locally; no request is sent.
                        doSearch(et_search.text.toString())
                        return true
                    }
                }
                return false
            }
        })
        et_search?.run {
            setOnClearListener(object : EditTextField.OnClearListener {
                override fun onClear() {
                    // An empty filter is contained in every string, so clearing the box restores
                    // the whole cached list.
                    doSearch("")
                }
            })
        }
    }

    private var selectorSingleDialog: SelectorSingleDialog? = null

    private var adapter: DSRSaleGoodsAdapter? = null

    // 列表数据
    private var dataList: List<AvailableItemBean>? = null

    /**
     * One mutable parameter object, reused by every load, so date changes persist across
     * pull-to-refresh.
     */
    private var requestParam = AvailableItemBean.RequestParam()

    /**
     * A null date is ignored. For a date in some month, date_start and date_end become
     * DatePickerUtil's first-day and last-day strings for that month, and the list reloads with
     * the loading dialog.
     */
    fun setPageViewDate(date: Date?) {
        date?.run {
            monthlyStr = FormatHelper.mouthFormatStr.format(date)
            tv_top_bar.setMoreTxt("$monthlyStr ▼")
            requestParam?.apply {
                date_start = DatePickerUtil.getFirstDayDateOfMonthStr(date)
            }
            requestParam?.apply {
                date_end = DatePickerUtil.getLastDayOfMonthStr(date)
            }
            startLoadData(true)
        }
    }

    private fun startLoadData(isLoad:Boolean = false) {
        if (isLoad){
            showLoading()
        }
        // The result arrives later, in onSalesAvailableListResponse.
        mPresenter?.requestSalesAvailableList(requestParam)
    }

    override fun onSalesAvailableListResponse(entry: AvailableItemBean.ResponseResult?) {
        // Runs first so the refresh header stops even when entry is null, in which case the views
        // stay as they were.
        refreshLayout.finishRefresh()
        // Replaced even with null, so a failed or empty response makes later searches return
        // early. A new response shows the full list; filter text is applied only on the next
        // search action.
        dataList = entry?.data_list
        entry?.run {
            if (entry.data_list == null || entry.data_list.size == 0) {
                no_data_msg01.visibility = View.VISIBLE
                recyclerview_list.visibility = View.GONE
            } else {
                no_data_msg01.visibility = View.GONE
                recyclerview_list.visibility = View.VISIBLE
                adapter?.setNewData(entry.data_list)
            }
        }
    }

    /**
     * 执行搜索
     */
    private fun doSearch(filterStr: String) {
        // With nothing cached there is nothing to filter, so the adapter keeps whatever it shows.
        if (dataList == null || (dataList != null && dataList!!.size == 0))
            return
        val datas = ArrayList<AvailableItemBean>()
        dataList?.run {
            for (data in this) {
                // Case-insensitive substring match on name, number or barcode, where any one match
                // keeps the item; for example, "ab" matches an item_name of "Abc".
                if (data.item_name.contains(filterStr, true)
                        || data.item_num.contains(filterStr, true)
                        || data.piece_bar_code.contains(filterStr, true)) {
                    datas.add(data)
                }
            }
        }
        if (datas.size == 0) {
            // No matches: the adapter is emptied and a search-specific empty view is shown in its
            // place.
            adapter?.setNewData(null) // 清空列表
            if (mContext != null) {
                mContext?.run {
                    adapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(this))
                }
            }
        } else {
            adapter?.setNewData(datas)
        }
    }

    private fun initRequestParams() {
        requestParam.run {
            // isDay and monthlyStr are not request fields; the date range alone drives the query.
            date_start = this@ActivityGoodsSaleList.date_start
            date_end = this@ActivityGoodsSaleList.date_end
            from_tab = this@ActivityGoodsSaleList.from_tab
            status = this@ActivityGoodsSaleList.status
        }
    }

}
