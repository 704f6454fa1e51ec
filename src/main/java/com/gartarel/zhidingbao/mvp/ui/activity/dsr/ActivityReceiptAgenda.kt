/*
 * Shows the list of customers with money still to be collected for sales management. On start it
 * builds a SalesDebtBean request from the route extras, then triggers a pull-to-refresh that asks
 * the presenter for the list, and shows the reply through DSRSaleDebtAdapter. The full reply is
 * kept in itemList so the search box can filter it locally without another request. A filter
 * screen opened for a result can change due_days_remaining and route_id; the list then reloads and
 * the top-bar icon shows whether any filter is set. Tapping a customer opens one of three order
 * screens chosen by fromWhere, and closing the page posts a home-refresh event.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgHomeUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleDebtAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_sale_list.*

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

// 销售管理--客户应收款(待收款列表)
class ActivityReceiptAgenda : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var from_tab: String? = ""
    @JvmField
    var monthlyStr: String? = ""
    @JvmField
    var title: String? = ""
    // 是否显示筛选按钮
    @JvmField
    var isFilter = false
    // 点击客户后的跳转页面：1--收款订单列表  2--订单列表  3--配送收款订单列表
    @JvmField
    var fromWhere = 1

    /**
     * Last list returned by the server. doSearch filters this copy and restores it when the query
     * is cleared. It stays null until the first reply, so a search before then does nothing.
     */
    private var itemList: List<SalesDebtBean>? = null
    private var selectorSingleDialog: SelectorSingleDialog? = null
    /**
     * One request object reused for every load. initRequestParams seeds it once, and the filter
     * result changes only due_days_remaining and route_id, so all other fields carry over to later
     * reloads.
     */
    private var requestParam: SalesDebtBean.RequestParam? = SalesDebtBean.RequestParam()
    private val currentCalender = Calendar.getInstance()
    @JvmField
    var dmRequestParam: SaleOrderEntry.RequestParam? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_sale_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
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

        // Falls back to the default title when the extra is missing or empty. The result is also
        // passed on to the order screens opened from a row.
        title = if (title.isNullOrEmpty()) "待收款" else title

        tv_top_bar.setTitle(title.toString())
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        // The filter icon is added only when the caller asked for it. checkIsFilter later just
        // swaps its image between white and red.
        if (isFilter) {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white) //更改Icon
            tv_top_bar.setMoreIconPadding(10)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(it: View?) {
                    // Request code 100 is matched in onActivityResult together with result code
                    // 1001. The current filter values are passed along so the filter screen can
                    // start from them.
                    ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_FILTER")
                            .withString("title", "待收款客户筛选")
                            .withBoolean("isFilter", isFilter)
                            .withString("due_days_remaining", requestParam?.due_days_remaining)
                            .withString("route_id", requestParam?.route_id)
                            .navigation(this@ActivityReceiptAgenda, 100)
                }
            })
        }

        recyclerview_list.layoutManager = LinearLayoutManager(mContext)
                .apply { orientation = LinearLayoutManager.VERTICAL }
        // Stores the instance in the field through also, so the RecyclerView and the later
        // setNewData calls share the same adapter.
        recyclerview_list.adapter = DSRSaleDebtAdapter().also { adapter = it }
        adapter?.from_tab = from_tab ?: ""
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(ada: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes adapter.data, which after a search is the filtered list, so the
                // tapped row is the customer that was shown. A fromWhere other than 1, 2 or 3
                // makes the tap do nothing.
                if (1 == fromWhere) {
                    ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_COLLECY_ORDER_LIST")
                            .withString("title", title)
                            .withString("from_tab", from_tab)
                            .withString("monthly", monthlyStr)
                            .withString("due_days_remaining", requestParam?.due_days_remaining)
                            .withBoolean("isFilter", isFilter)
                            .withString("customer_num", adapter!!.data[position].customer_num)
                            .navigation(mContext)
                } else if (2 == fromWhere) {
                    ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_ORDER_LIST")
                            .withString("title", title)
                            .withString("from_tab", from_tab)
                            .withString("monthly", monthlyStr)
                            .withString("due_days_remaining", requestParam?.due_days_remaining)
                            .withBoolean("isFilter", isFilter)
                            .withString("customer_num", adapter!!.data[position].customer_num)
                            .navigation(mContext)
                } else if (3 == fromWhere) {
                    // Unlike the other routes, this one passes the customer as an object extra,
                    // which ARouter turns into a string through its SerializationService. It also
                    // passes on the sale request received from the caller.
                    ARouter.getInstance().build("/app/ACTIVITY_DELIVERED_COLL_PAYMENT_ORDER_LIST")
                            .withObject("requestParam", DeliveredBean.RequestParam().apply {
                                customer_num= adapter!!.data[position].customer_num
                                customer_name=adapter!!.data[position].customer_name
                            })
                            .withSerializable("saleRequestParam", dmRequestParam)
                            .navigation(mContext)
                }

            }
        })

        // Must run before autoRefresh, because the refresh callback sends requestParam to the
        // presenter and needs from_tab and the caller's filters already in place.
        initRequestParams()
        refreshLayout.setEnableAutoLoadMore(false)// 关闭自动加载更多
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                startLoadData(false)
            }
        })
        // Starts the first load by animating a refresh, which fires onRefresh and so calls
        // startLoadData(false) without the loading dialog.
        refreshLayout.autoRefresh()

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the search key, while
                // other actions keep their default handling.
                if (actionId == 3) {
                    doSearch(et_search.text.toString())
                    return true
                }
                return false
            }
        })
        et_search?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                // Clearing the field restores the full list through the empty-query branch of
                // doSearch.
                doSearch("")
            }

        })
    }

    /**
     * Filters locally on customer names that contain the query. For example, "Store" matches "Main
     * Store" but not "main store", because indexOf is called with ignoreCase false. An empty query
     * restores itemList, and no match clears the list and shows the empty view with the visit
     * guide.
     */
    private fun doSearch(customer: String) {
        if (itemList != null) {
            if (customer == null || customer.isEmpty()) {
                adapter?.setNewData(itemList)
            } else {
                val itemList_arrayList = arrayListOf<SalesDebtBean>()
                itemList?.forEach {
                    if (it.customer_name.indexOf(customer, 0, false) > -1) {
                        itemList_arrayList.add(it)
                    }
                }
                if (itemList_arrayList.size == 0) {
                    adapter?.setNewData(null)
                    //默认空图片+拜访引导
                    mContext?.let { it1 ->
                        adapter?.setEmptyView(
                                ViewUtils.getEmptyViewWithVisit(it1)
                        )
                    }
                    return
                }
                adapter?.setNewData(itemList_arrayList)
            }
        }
    }

    /**
     * isloading only decides whether the loading dialog appears: pull-to-refresh passes false, and
     * the filter result passes true.
     */
    private fun startLoadData(isloading: Boolean = false) {
        if (isloading) {
            showLoading()
        }
        // The reply arrives in onSalesDebtListResponse, which ends the refresh animation.
        mPresenter?.requestSalesDebtList(requestParam)
    }

    /**
     * A null reply only stops the refresh and keeps the previous rows. Otherwise itemList and the
     * adapter are replaced by the full list, so any search text still in the box no longer filters
     * what is shown.
     */
    override fun onSalesDebtListResponse(entry: SalesDebtBean.SalesDebtResponse?) {
        refreshLayout.finishRefresh()
        if (entry != null) {
            // The no-data message shows for a null or empty data_list and is hidden otherwise.
            if (entry!!.data_list == null || entry!!.data_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }
            itemList = entry.data_list
            adapter?.setNewData(itemList)
        }
    }

    private var adapter: DSRSaleDebtAdapter? = null


    /**
     * Copies the entry state into requestParam once. from_tab is always copied, and the SR tab
     * adds the zero filter. When the caller supplied dmRequestParam, its customer query, payment
     * flag, status, date range, order type, order number and zero filter are copied too.
     */
    private fun initRequestParams() {
        requestParam?.from_tab = from_tab
        if (from_tab == "SR") {
            requestParam?.filter_zero = "Y"
        }
        dmRequestParam?.apply {
            requestParam?.customer_q = customer_q
            requestParam?.pay_flag = pay_flag
            requestParam?.status = status
            requestParam?.check_date_start = date_start
            requestParam?.check_date_end = date_end
            requestParam?.order_type = order_type
            requestParam?.source_header_num = order_num
            // Runs after the SR check, so when dmRequestParam is present its filter_zero replaces
            // the "Y", even if it is null.
            requestParam?.filter_zero = filter_zero

        }
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so subscribers on the home screen can refresh their
        // receipt data once this page closes.
        EventBus.getDefault().post(EventFrgHomeUpdate(EventFrgHomeUpdate.Type.RECEIPT))
        super.onDestroy()
    }

    override fun showErrrMsg(msg: String?) {
        // Shows the dialog on the main thread whatever thread reports the error. The button
        // callback is empty.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { dialogInterface, which ->
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the filter screen's reply (request 100, result 1001) is handled. due_days_remaining
        // is taken as returned, and it can be null.
        if (resultCode == 1001 && requestCode == 100) {
            requestParam?.due_days_remaining = data?.getStringExtra("due_days_remaining")
            val route = data?.getStringExtra("route_id")
            // A missing or empty route becomes an empty string, which checkIsFilter treats as no
            // route filter.
            if (!TextUtils.isEmpty(route)) {
                requestParam?.route_id = route
            } else {
                requestParam?.route_id = ""
            }
            checkIsFilter()
            // Reloads with the loading dialog, because this path does not go through the refresh
            // header.
            startLoadData(true)
        }
    }
    /**
     * 判断是否筛选条件
     * */
    private fun checkIsFilter() {
        // The icon is white only when both filters are null or empty. For example,
        // due_days_remaining "30" with an empty route_id gives the red icon.
        if (requestParam?.due_days_remaining.isNullOrEmpty() && requestParam?.route_id.isNullOrEmpty()) {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white) //更改Icon
        } else {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_red) //更改Icon
        }
    }
}
