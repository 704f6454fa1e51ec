/*
 * Shows a pull-to-refresh list of daily task groups, lets the user filter it by text, and opens
 * the agenda detail route for a new or existing task. initData sets up the list and request
 * parameters, then auto-refreshes; each refresh asks the presenter for the list, and the reply
 * arrives in onSaleTaskListResponse. That reply keeps the unfiltered groups for doSearch, stores
 * the photo limits used in navigation, and reports the count through callBack. setCallBack must be
 * called before a non-null reply arrives.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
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

class FragmentOnAgenda : BaseFragment<DSRPresenter>(), DSRContract.View {

    // Called with data_count on every non-null reply. Because it is lateinit, it throws if
    // setCallBack was never called.
    private lateinit var callBack: (String) -> Unit
    fun setCallBack(callBack: (String) -> Unit) {
        this.callBack = callBack
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }


    private var isInit: Boolean = true
    var title: String? = null
    // The last unfiltered groups from the server; doSearch always filters this list and never the
    // adapter's current data.
    private var dailyList: List<SaleTaskBean>? = null

    override fun setData(data: Any?) {

    }

    // Opens the detail screen without a task item or isEdit. The picture limits stay at the
    // defaults of 1 and 6 until the first reply replaces them.
    fun addTask() {
        ARouter.getInstance().build("/app/ACTIVITY_MY_AGENDA_DETAIL")
                .withInt("minPicNum", minPicNum)/*最少上传图片*/
                .withString("title", title)/*标题*/
                .withInt("maxPicNum", maxPicNum)/*最多上传图片*/
                .navigation(mContext)
    }

    private var adapter: AgendaOutsideAdapter? = null
    // The same instance is sent on every refresh; its task_state is also passed to the detail
    // screen when an item is clicked.
    private val requestParam: SaleTaskBean.RequestParam = SaleTaskBean.RequestParam()
    private var minPicNum: Int = 1
    private var maxPicNum: Int = 6
    // The adapter and request parameters are set before autoRefresh, because the refresh listener
    // sends requestParam and the reply fills the adapter.
    override fun initData(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        rl_recycler.setLayoutManager(linearLayoutManager)
        adapter = AgendaOutsideAdapter()
        rl_recycler.setAdapter(adapter)

        // Same route as addTask, but it carries the clicked task and isEdit set to true, so the
        // detail screen opens an existing entry.
        adapter?.setOnMiddleItemClickListener { item ->
            ARouter.getInstance().build("/app/ACTIVITY_MY_AGENDA_DETAIL")
                    .withObject("remarkTaskItem", item)
                    .withInt("minPicNum", minPicNum)/*最少上传图片*/
                    .withInt("maxPicNum", maxPicNum)/*最多上传图片*/
                    .withString("title", title)/*标题*/
                    .withInt("task_state", requestParam.task_state.toInt())
                    .withBoolean("isEdit", true)
                    .navigation(mContext)
        }

        /*初始化请求参数*/
        initRequestParam()

        // Only pull-to-refresh reloads the list; the refresh listener calls startLoadData, and
        // autoRefresh triggers the first load.
        refreshLayout.setEnableLoadMore(false)

        refreshLayout.setOnRefreshListener { startLoadData() }

        refreshLayout.autoRefresh()
    }

    private fun initRequestParam() {
        requestParam.task_type = "0"
        requestParam.task_state = "0"
    }

    override fun getLayoutId(): Int {
        return com.gartarel.zhidingbao.R.layout.frg_on_agenda
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /*调请求接口*/
    fun startLoadData() {
        mPresenter?.requestSaleTaskList(requestParam)
    }

    override fun onSaleTaskListResponse(entry: SaleTaskBean.ResponseResult?) {
        // Stops the refresh indicator first, so it ends for both null and non-null replies.
        refreshLayout!!.finishRefresh()
        if (entry == null) {
            no_data_msg.visibility = View.VISIBLE
        }

        if (entry != null) {
            this.dailyList = entry.daily_list
            // Server limits replace the defaults and apply to later addTask and item-click
            // navigation.
            minPicNum = entry.event_photo_min
            maxPicNum = entry.event_photo_max
            adapter?.setNewData(entry.daily_list)
            // The empty message is shown when the reply is null or its list is null or empty.
            if (entry.daily_list == null || entry.daily_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }

            callBack.invoke(entry.data_count)

        }
    }

    // Returns without effect when no list is cached. An empty string restores the full list.
    // Example: a day with tasks titled "visit A" and "call B" searched for "call" becomes a new
    // group holding only "call B"; days with no match are dropped.
    fun doSearch(str: String) {


        if (this.dailyList != null && this.dailyList!!.size > 0) {
            if (str.length == 0) {
                adapter?.setNewData(this.dailyList)
            } else {
                val newDailyList = ArrayList<SaleTaskBean>()
                for (item in this.dailyList!!) {
                    if ((item.task_list?.size ?: 0) > 0) {
                        // A fresh bean per day leaves the cached dailyList unchanged, so a later
                        // empty search can restore it.
                        val taskBean = SaleTaskBean()
                        val taskList = ArrayList<CustomerDetailEntry.StoreRemarkTaskItem>()
                        // keep the tasks whose title or detail contains the search text
                        val newList = item.task_list.filter {
                                    (it.event_title.run { !this.isNullOrEmpty() && this.indexOf(str) > -1 })
                                            || (it.event_detail.run { !this.isNullOrEmpty() && this.indexOf(str) > -1 })
                                }
                        newList.forEach {
                            taskBean.daily = item.daily
                            taskList.add(it)
                        }
                        taskBean.task_list = taskList
                        // A day is kept only if at least one of its tasks matched, which is also
                        // the only case where daily was copied.
                        if ((taskBean.task_list?.size ?: 0) > 0) {
                            newDailyList.add(taskBean)
                        }
                    }

                }

                // When nothing matches, the adapter is cleared and given the search empty view,
                // but only while mContext is non-null.
                if (newDailyList.size == 0) {
                    adapter?.setNewData(null)
                    if (mContext != null) {

                        adapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(mContext!!))

                    }


                } else {
                    adapter?.setNewData(newDailyList)
                }


            }
        }
    }

    override fun showErrrMsg(msg: String?) {
        // Shows the message with an empty title and a click handler that does nothing.
        DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
