/*
 * Order review screen that lists orders page by page, lets the user tick some of them and submits
 * the ticked orders. Paging runs on a cursor. A refresh sends an empty cursor, and
 * onDailyOrderListResponse replaces the list. A load more sends the stored cursor, and
 * onDailyOrderListMoreResponse appends to the list. An empty cursor in a reply ends paging.
 * Selection lives on the adapter's items, and updateBottom recomputes the footer after every
 * change. A successful submit triggers a fresh refresh from the first page.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderCheckAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

//审核订单
class ActivityCheckOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var from_tab: String? = null

    private val adapter = SaleOrderCheckAdapter()
    /**
     * One request object is reused for every page; only its cursor and from_tab are changed here.
     */
    private val requestParam = SaleOrderEntry.RequestParam("SUBMIT")
    /**
     * Holds the cursor for the next page, taken from the latest response; empty or null means
     * there are no more pages.
     */
    private var order_cursor_id: String? = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_check_order_list

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("审核订单")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview_list).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityCheckOrderList.adapter
        }
        // Tapping the check box toggles that order's selection in place, and tapping any other
        // child view opens the order detail.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cb_checked) {
                adapter.data[position].isSelect = !adapter.data[position].isSelect
                // Only the changed row is redrawn, and the footer is then recomputed.
                adapter.notifyItemChanged(position)
                updateBottom()
            } else {
                ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                    .withString("order_num", adapter.data[position].order_num)
                    .navigation(mContext)
            }
        }
        // Set before the refresh below, so the very first request already carries the tab.
        requestParam.from_tab = from_tab
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setOnRefreshListener { loadData(false) }
            setOnLoadMoreListener { loadData(true) }
            // autoRefresh fires the refresh listener, so the first page loads through
            // loadData(false).
            autoRefresh()
        }
    }

    private fun loadData(isLoadMore: Boolean) {
        // A refresh clears the cursor to restart from the first page, while a load more resends
        // the cursor from the last reply.
        requestParam.order_cursor_id = if (isLoadMore) order_cursor_id else ""
        mPresenter?.requestDailyOrderListMore(requestParam, isLoadMore)
    }

    override fun onDailyOrderListResponse(entry: SaleOrderEntry.SaleOrderEntryResponse?) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            finishRefresh()
            // If the first page returns no cursor, no-more-data is flagged at once and load more
            // is disabled.
            setNoMoreData(entry?.order_cursor_id.isNullOrEmpty())
        }
        order_cursor_id = entry?.order_cursor_id
        // The list is replaced wholesale, and updateBottom then brings the footer in line with it.
        adapter.setNewData(entry?.data_list)
        updateBottom()
    }

    override fun onDailyOrderListMoreResponse(entry: SaleOrderEntry.SaleOrderEntryResponse?) {
        order_cursor_id = entry?.order_cursor_id
        // A null list appends nothing, but the cursor is still overwritten by the new value.
        entry?.data_list?.let { adapter.addData(it) }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            // An empty or null cursor ends paging; otherwise the footer is reset so the next load
            // can run.
            if (order_cursor_id.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
        }
        updateBottom()
    }

    private fun updateBottom() {
        // The footer is derived from adapter state each time rather than kept in fields.
        findViewById<CheckBox>(R.id.cb_checked_all).isChecked = adapter.isAll()
        findViewById<TextView>(R.id.total_amount).text = "¥${adapter.getTotalPrice()}"
        findViewById<Button>(R.id.btn_submit).text = "审核(${adapter.selectCount()}笔)"
    }

    @OnClick(R.id.btn_submit, R.id.cb_checked_all)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.cb_checked_all -> {
                // The box has already toggled when the click arrives, so its new state decides
                // whether to select or clear all.
                if (findViewById<CheckBox>(R.id.cb_checked_all).isChecked) adapter.selectAll() else adapter.cancelAll()
                updateBottom()
            }
            R.id.btn_submit -> {
                val orders = adapter.getSelectData()
                // With nothing ticked, a prompt is shown and no request is sent.
                if (orders.isEmpty()) {
                    showErrrMsg("亲，请选择要审核的订单")
                    return
                }
                // Each order becomes a one-entry map, and a null order number is sent as an empty
                // string.
                val orderList = orders.map { hashMapOf("order_num" to (it.order_num ?: "")) as Map<String, String> }
                mPresenter?.requestOrderSubmit(SaleOrderEntry.SubmitParam(orderList))
            }
        }
    }

    override fun onOrderSubmitResponse(entry: BaseResponse<String>?) {
        // After the success message the list is reloaded from the first page.
        showNomalMsg("审核成功！！")
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // A failure stops both loading indicators so the list does not stay stuck; ?. skips this
        // when the view is not found.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }

    override fun showNomalMsg(msg: String?) {
        // runOnUiThread allows callers on any thread.
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
