/*
 * Shows the day-grouped sale tasks that the presenter returns, with local keyword search over
 * them. Each refresh sends a request with fixed type and state filters to DSRPresenter, and
 * onSaleTaskListResponse receives the result. The response is cached in dailyList, sets the photo
 * limits, toggles the empty message, reports data_count through callBack and fills the adapter.
 * doSearch filters only that cached copy and never calls the presenter. A click on an item opens
 * the detail screen with the cached photo limits, the title and the request's task state.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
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

class FragmentOverAgenda : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var isInit: Boolean = true
    private var adapter: AgendaOverOutsideAdapter? = null
    private val requestParam = SaleTaskBean.RequestParam()

    // The host must assign this before any non-null response arrives, because each response
    // invokes it with data_count.
    lateinit var callBack: (String) -> Unit
    var title: String? = null

    // These defaults of 1 and 6 hold until a response overwrites them, and they are passed to the
    // detail screen as photo count bounds.
    private var minPicNum = 1
    private var maxPicNum = 6

    // This is the unfiltered list from the last response, so doSearch does nothing before the
    // first successful load.
    private var dailyList: List<SaleTaskBean>? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_over_agenda
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     *  按关键字过滤任务列表（匹配标题或详情）
     * */
    fun doSearch(str: String) {
        dailyList?.let {
            if (it.isNotEmpty()) {
                // An empty query restores the full cached list.
                if (str.isEmpty()) {
                    adapter?.setNewData(dailyList)
                } else {
                    // Each day becomes a new SaleTaskBean holding only the items whose title or
                    // detail contains the query as a case-sensitive substring. Days with no
                    // matches are dropped. For example, a day with items titled "store visit" and
                    // "photo" keeps only the first for the query "visit".
                    val newDailyList = mutableListOf<SaleTaskBean>()

                    it.forEach { d ->
                        if (d.task_list?.isNotEmpty() == true) {
                            val tamBean = SaleTaskBean()
                            val tmpList = mutableListOf<CustomerDetailEntry.StoreRemarkTaskItem>()
                            d.task_list.filter { t ->
                                (!t.event_title.isNullOrEmpty() && t.event_title.indexOf(
                                    str
                                ) > -1) ||
                                        (!t.event_detail.isNullOrEmpty() && t.event_detail.indexOf(
                                            str
                                        ) > -1)
                            }.forEach { tSal ->
                                tamBean.daily = d.daily
                                tmpList.add(tSal)
                            }
                            tamBean.task_list = tmpList
                            if (tamBean.task_list?.isNotEmpty() == true) {
                                newDailyList.add(tamBean)
                            }
                        }
                    }

                    // When nothing matches, the adapter is cleared and shows the search-specific
                    // empty view.
                    if (newDailyList.size == 0) {
                        adapter?.setNewData(null)
                        mContext?.let { cnt ->
                            adapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(cnt))
                        }
                    } else {
                        adapter?.setNewData(newDailyList)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rl_recycler.layoutManager = linearLayoutManager
        adapter = AgendaOverOutsideAdapter().apply {
            rl_recycler.adapter = this
        }
        // task_state is converted with toInt(), so it has to stay a numeric string.
        adapter?.setOnMiddleItemClickListener { item ->
            ARouter.getInstance().build("/app/ACTIVITY_MY_AGENDA_DETAIL")
                .withObject("remarkTaskItem", item)
                .withInt("minPicNum", minPicNum)
                .withInt("maxPicNum", maxPicNum)
                .withString("title", title)
                .withInt("task_state", requestParam.task_state.toInt())
                .withBoolean("isEdit", true)
                .navigation(mContext)
        }

        // This must run before autoRefresh, which fires the refresh listener and sends
        // requestParam.
        initRequestParam()

        // Load more is turned off, so pull-to-refresh is the only way the list is reloaded.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            startLoadData()
        }
        refreshLayout.autoRefresh()
    }

    /**
     * 初始化请求参数
     */
    private fun initRequestParam() {
        requestParam.apply {

            task_type = "0"
            task_state = "1"
        }
    }

    fun startLoadData() {
        mPresenter?.requestSaleTaskList(requestParam)
    }

    override fun onSaleTaskListResponse(entry: SaleTaskBean.ResponseResult?) {
        refreshLayout.finishRefresh()
        // A null response shows the empty message but leaves the cached list and the adapter
        // unchanged.
        if (entry == null)
            no_data_msg.visibility = View.VISIBLE

        entry?.run {
            dailyList = entry.daily_list
            minPicNum = entry.event_photo_min
            maxPicNum = entry.event_photo_max
            // Both null and empty lists count as no data. The adapter still receives the list
            // either way.
            if (entry.daily_list == null || entry.daily_list.size == 0)
                no_data_msg.visibility = View.VISIBLE
            else
                no_data_msg.visibility = View.GONE
            callBack(data_count)
            adapter?.setNewData(entry.daily_list)
        }
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // The error dialog has an empty title and a click handler that does nothing.
        DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
    }
}
