/*
 * Loads the sale tasks whose task_type and task_state are both "1" through the presenter and shows
 * them grouped by day, with a pull-to-refresh but no load-more. A refresh, or an
 * EventCompanyReload event, sends the same requestParam. Each response replaces the cached
 * dailyList, the photo limits and the adapter data, and passes data_count to the host. doSearch
 * filters that cached list locally without another request. setCallBack must be called before the
 * first non-null response, because onSaleTaskListResponse invokes callBack unconditionally.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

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
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AgendaOverOutsideAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_over_agenda.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * # 已执行的日程
 */
class FragmentOverAgendaV : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var isInit = true
    private var adapter: AgendaOverOutsideAdapter? = null
    /**
     * lateinit: if a non-null response arrives before setCallBack, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: (String) -> Unit
    /**
     * Unfiltered day groups from the last response, kept so doSearch can filter them and restore
     * them when the search is cleared.
     */
    private var dailyList: List<SaleTaskBean>? = null
    private val requestParam = SaleTaskBean.RequestParam()
    /**
     * Defaults of 1 and 6 hold until a response overwrites them; both are forwarded to the detail
     * screen.
     */
    private var minPicNum = 1
    private var maxPicNum = 6

    fun setCallBack(callBack: (String) -> Unit) {
        this.callBack = callBack
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_over_agenda
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rl_recycler.layoutManager = linearLayoutManager
        adapter = AgendaOverOutsideAdapter()
        rl_recycler.adapter = adapter
        adapter?.setOnMiddleItemClickListener {
            // task_state is read with !!, which holds because initRequestParam runs in the same
            // initData before any item can be clicked.
            ARouter.getInstance().build("/app/ACTIVITY_COMPANY_AGENDA_DETAIL")
                .withObject("remarkTaskItem", it)
                .withInt("minPicNum", minPicNum)
                .withInt("maxPicNum", maxPicNum)
                .withInt("task_state",requestParam.task_state!!.toInt())
                .navigation(mContext)
        }
        // Must run before autoRefresh, since the refresh sends requestParam as it stands.
        initRequestParam()
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            startLoadData()

        }
        // Triggers the refresh listener, so the first load goes through startLoadData.
        refreshLayout.autoRefresh()
    }

    private fun initRequestParam() {
        requestParam.task_type = "1"
        requestParam.task_state = "1"
    }

    fun startLoadData() {
        mPresenter?.requestSaleTaskList(requestParam)
    }

    override fun onSaleTaskListResponse(entry: SaleTaskBean.ResponseResult?) {
        // Stops the spinner first, so it ends even when the entry is null.
        refreshLayout.finishRefresh()
        // A null entry only shows the no-data message; the adapter and dailyList keep their
        // previous contents.
        if (entry == null) {
            no_data_msg.visibility = View.VISIBLE
        }
        entry?.let {
            dailyList = it.daily_list
            minPicNum = it.task_photo_min
            maxPicNum = it.task_photo_max
            if (it.daily_list != null && it.daily_list!!.size != 0) {
                no_data_msg.visibility = View.GONE
            } else {
                no_data_msg.visibility = View.VISIBLE
            }
            // data_count is passed to the host as the server sent it, not counted from daily_list.
            callBack(it.data_count)
            adapter?.setNewData(it.daily_list)
        }
    }

    override fun setData(data: Any?) {
    }

    /**
     * 搜索
     */
    fun doSearch(str: String) {
        // Before the first load, or after an empty result, searching does nothing.
        if (dailyList!=null&&dailyList!!.size>0){
            if (str.isEmpty()){
                adapter?.setNewData(dailyList)
            }else{
                // Example: a day with three tasks, one of whose titles contains str, becomes a new
                // group holding that day and the one task; a day with no match is dropped.
                val newDailyList:ArrayList<SaleTaskBean> = ArrayList()
                dailyList!!.forEach{ item ->
                    val count = item?.task_list?.size?:0
                    if (count>0){
                        val tempList = SaleTaskBean()
                        val arrayList = ArrayList<CustomerDetailEntry.StoreRemarkTaskItem>()
                        val filter =
                            item.task_list.filter { tt-> tt.event_title?.contains(str) == true || tt.event_detail?.contains(str) == true }
                        filter.forEach {
                            tempList.daily = item.daily
                            arrayList.add(it)
                        }
                        tempList.task_list = arrayList
                        if (arrayList.size > 0) {
                            newDailyList.add(tempList)
                        }
                    }
                }
                // No match anywhere clears the list and shows the search empty view.
                if (newDailyList.size == 0) {
                    adapter?.setNewData(null)
                    mContext?.let {
                        adapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(it))
                    }
                }else{
                    adapter?.setNewData(newDailyList)
                }
            }
        }
    }


    /**
     * Reloads on the main thread with the current requestParam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventCompanyReload) {
        startLoadData()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showErrrMsg(msg: String) {
        // The error dialog has an empty title, and its button callback does nothing.
        DialogHelper.showErrorDialog(mContext,"",msg){_, _ ->
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
