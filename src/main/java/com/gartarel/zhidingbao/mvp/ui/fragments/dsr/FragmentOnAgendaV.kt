/*
 * Shows the agenda's sales tasks as a list of date groups, loaded through DSRPresenter and
 * filtered by a local text search. initData sets up the RecyclerView and fixes the request to
 * task_type "1" and task_state "0". It then starts a pull-to-refresh whose listener calls
 * startLoadData. The presenter answers in onSaleTaskListResponse, which keeps the full list and
 * the photo limits and reports the count through the callback. doSearch filters that kept list
 * without a new request, while an EventCompanyReload event reloads from the server.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCompanyReload
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AgendaOutsideAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_on_agenda.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentOnAgendaV : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: AgendaOutsideAdapter? = null

    /**
     * Must be set through setCallBack before the first non-null response arrives, because it is
     * lateinit and is invoked unconditionally in onSaleTaskListResponse.
     */
    private lateinit var callBack: (String) -> Unit

    /**
     * Unfiltered result of the last response; doSearch always filters from this copy, so an empty
     * query can restore every row.
     */
    private var dailyList: List<SaleTaskBean>? = null

    private var isInit = true

    /**
     * Shared by the load request and the detail route, which parses task_state as an int.
     */
    private val requestParam = SaleTaskBean.RequestParam()

    // 最小照片数量
    private var minPicNum: Int = 1
    // 最大照片数量
    private var maxPicNum: Int = 6

    fun setCallBack(callBack: (String) -> Unit) {
        this.callBack = callBack
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId() = R.layout.frg_on_agenda

    override fun initData(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        rl_recycler.layoutManager = layoutManager
        rl_recycler.adapter = AgendaOutsideAdapter().also { adapter = it }
        adapter?.setIsShowReady(true)

        // minPicNum and maxPicNum are read at click time, so they reflect the latest response, or
        // 1 and 6 before any response.
        adapter?.setOnMiddleItemClickListener { remarkTaskItem ->
            ARouter.getInstance().build("/app/ACTIVITY_COMPANY_AGENDA_DETAIL")
                .withObject("remarkTaskItem", remarkTaskItem)
                .withInt("minPicNum", minPicNum)
                .withInt("maxPicNum", maxPicNum)
                .withInt("task_state", Integer.parseInt(requestParam.task_state))
                .navigation(mContext)
        }

        // Must run before autoRefresh starts the first load and before any click, since both read
        // task_type and task_state.
        initRequestParam()

        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadData() }
        // Fires the refresh listener, which makes the first request through startLoadData.
        refreshLayout.autoRefresh()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    private fun initRequestParam() {
        requestParam.task_type = "1"
        requestParam.task_state = "0"
    }

    fun startLoadData() {
        mPresenter?.requestSaleTaskList(requestParam)
    }

    override fun onSaleTaskListResponse(entry: SaleTaskBean.ResponseResult?) {
        // Called first so the spinner stops even when the response is null.
        refreshLayout.finishRefresh()
        // A null response only shows the message; the adapter keeps its earlier rows and the
        // callback is not called.
        if (entry == null) {
            no_data_msg.visibility = View.VISIBLE
        }
        if (entry != null) {
            dailyList = entry.daily_list
            // 最小照片数量
            minPicNum = entry.task_photo_min
            // 最大照片数量
            maxPicNum = entry.task_photo_max

            adapter?.setNewData(entry.daily_list)
            if (entry.daily_list == null || entry.daily_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }

            // Passes the server-reported total, not the size of daily_list.
            callBack(entry.data_count)
        }
    }

    /**
     * 模糊匹配搜索
     */
    fun doSearch(str: String) {
        // Before any list has loaded, or when it is empty, the search does nothing.
        if (this.dailyList != null && this.dailyList!!.size > 0) {
            // 空字符串，返回全部数据
            if (str.isEmpty()) {
                adapter?.setNewData(this.dailyList)
            } else {
                val newDailyList = arrayListOf<SaleTaskBean>()
                this.dailyList!!.forEach { byDate ->
                    val taskSize = byDate?.task_list?.size ?: 0
                    // Date groups with a null or empty task_list are skipped outright.
                    if (taskSize > 0) { // 任务数量 > 0
                        var byDateNew = SaleTaskBean()
                        val taskList = arrayListOf<CustomerDetailEntry.StoreRemarkTaskItem>()
                        // Matching is a case-sensitive substring test on the title or the detail,
                        // so "visit" matches "Store visit" but not "Visit".
                        byDate!!.task_list
                            // 内容匹配，添加入集合
                            .filter { item ->
                                (!item.event_title.isNullOrEmpty() && item.event_title.indexOf(str) > -1)
                                    || (!item.event_detail.isNullOrEmpty() && item.event_detail.indexOf(str) > -1)
                            }
                            .forEach { _item ->
                                byDateNew.daily = byDate.daily
                                taskList.add(_item)
                            }
                        // 执行过赋值操作，添加到新集合中
                        byDateNew.task_list = taskList
                        // A date group with no matching tasks is dropped, so only groups with hits
                        // appear.
                        if (byDateNew.task_list?.size ?: 0 > 0) {
                            newDailyList.add(byDateNew)
                        }
                    }
                }
                if (newDailyList.size == 0) {
                    // Clears the rows and installs the search empty view; the empty view is set
                    // only when mContext is non-null.
                    adapter?.setNewData(null)
                    mContext?.let { adapter?.emptyView = ViewUtils.getEmptyViewWithSearch(it) }
                } else {
                    adapter?.setNewData(newDailyList)
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so reloading may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventCompanyReload) {
        startLoadData()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> return@OnClickListener })
    }

    override fun setData(data: Any?) {

    }
}
