/*
 * Shows a paged, filterable list of XD orders and lets the user select orders and recalculate
 * their stock against a warehouse. initData wires the top bar, adapter and refresh layout, and
 * autoRefresh starts the first startLoadData call; onXDListResponse then replaces the rows for
 * page 1 or appends them for later pages. The filter screen returns a new requestParam through
 * onActivityResult, and an EventSaleOrderTransformSuccess event reloads from page 1. For the
 * calculation, btn_calc requests warehouses, which onReturnWarehouseListResponse loads into the
 * chooser dialog, and opens the selector dialog; its calc listener calls requestXDInventoryCalc,
 * and onXDInventoryCalcResponse writes stock flags and chosen warehouse ids back into the rows.
 * requestParam and currentWarehouse are the state these callbacks share.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventSaleOrderTransformSuccess
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDInventoryBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.XDItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.WarehouseSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_xd_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityXDList : ActivityBase<DSRPresenter>(),
    DSRContract.View {
    /**
     * Query sent with every list request; load-more advances page_no, refresh and the transform
     * event reset it to 1, and onXDListResponse reads it to choose between replacing and appending
     * rows.
     */
    private var requestParam: XDBean.RequestParam? = null
    private var mAdapter: XDItemAdapter? = null
    private var warehouseDialog: OrderChooseConditionDialog? = null
    /**
     * Warehouse picked in the chooser dialog; null means each row falls back to its own
     * warehouse_id when calculation results arrive.
     */
    private var currentWarehouse: OrderSearchConditionEntry? = null
    /**
     * Last list built by onReturnWarehouseListResponse.
     */
    private var warehouses: List<OrderSearchConditionEntry>? = null
    private var warehouseSelectorDialog: WarehouseSelectorDialog? = null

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
     * Builds the DSR component with this activity as the view and injects the presenter used by
     * every request below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xd_list
    }

    /**
     * Creates the selector dialog once and reuses it; the listeners read this activity's fields
     * when they run, so a later change to currentWarehouse is seen at calc time.
     */
    private fun getWarehouseSelectorDialog(): WarehouseSelectorDialog {
        if (warehouseSelectorDialog == null) {
            warehouseSelectorDialog = WarehouseSelectorDialog(mContext)
            // Empty key while no warehouse has been chosen.
            warehouseSelectorDialog?.setWarehouse(currentWarehouse?.key ?: "")
            // Opens the chooser dialog, whose listener updates currentWarehouse and this dialog's
            // label.
            warehouseSelectorDialog?.setSelectWarehouseListener { getWarehouseDialog().show() }
            warehouseSelectorDialog?.setCalcListener {
                // 0 drops the chosen warehouse, so each order keeps its own one
                if (it == 0) {
                    currentWarehouse = null
                }
                val orders = mAdapter?.saleOrderList
                if (!orders.isNullOrEmpty()) {
                    // Sends an empty warehouse id whenever currentWarehouse is null, including
                    // right after the 0 case above.
                    mPresenter?.requestXDInventoryCalc(orders, currentWarehouse?.id ?: "")
                }
            }
        }
        return warehouseSelectorDialog!!
    }

    /**
     * Dismisses the selector even when entry is null, then matches each adapter row to the result
     * entry with the same order_header_id; rows without a match keep their previous stock_flag and
     * choosed_warehouse_id.
     */
    override fun onXDInventoryCalcResponse(entry: XDInventoryBean.ResponseResult?) {
        getWarehouseSelectorDialog().dismiss()
        entry?.let {
            val orders = it.data_list
            mAdapter?.data?.forEach { order ->
                val orderStock = orders?.firstOrNull { stock -> stock.order_header_id == order.order_header_id }
                orderStock?.let { stock ->
                    order.stock_flag = stock.stock_flag
                    // With no warehouse chosen the row uses its source warehouse_id, so the detail
                    // screen later receives equal chosen and source ids.
                    if (currentWarehouse == null) {
                        order.choosed_warehouse_id = order.warehouse_id
                    } else {
                        order.choosed_warehouse_id = currentWarehouse?.id ?: ""
                    }
                }
            }
            // One full refresh after all rows are updated.
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: the adapter must exist before the refresh listeners fire, and
     * initRequestParam must run before autoRefresh so the first request carries dates and paging.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        tv_top_bar.title = "预订单"
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
        tv_top_bar.setMoreIconPadding(6)
        tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
            override fun clickMore(v: View?) {
                // Starts the filter screen with request code 100 and the current requestParam; its
                // reply is handled in onActivityResult.
                ARouter.getInstance().build("/app/ACTIVITY_XD_FILTER")
                    .withSerializable("requestParam", requestParam)
                    .navigation(this@ActivityXDList, 100)
            }
        })
        rl_xd.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = XDItemAdapter()
        rl_xd.adapter = mAdapter
        // A row tap opens the detail screen with the bill number, chosen and source warehouse ids
        // and orgn_id.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val entry: XDBean = mAdapter?.getItem(position)!!
            ARouter.getInstance().build("/app/ACTIVITY_DSR_XD_DETAIL")
                .withString("order_num", entry.auto_bill_num)
                .withString("choosed_warehouse_id", entry.choosed_warehouse_id)
                .withString("source_warehouse_id", entry.warehouse_id)
                .withString("orgn_num", entry.orgn_id)
                .navigation(mContext)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Flips the row's is_select, then syncs the select-all checkbox with the adapter's
                // isAllSelected.
                R.id.btn_checked_single -> {
                    run {
                        val currentOrder = mAdapter?.data?.get(position)
                        currentOrder?.let {
                            var isCheck = mAdapter?.data?.get(position)?.is_select ?: false
                            it.is_select = !isCheck
                        }
                        mAdapter?.notifyItemChanged(position)
                        cb_checked_03?.isChecked = mAdapter?.isAllSelected ?: false
                    }
                }
                else -> {
                    // Any other child view opens the same detail screen as a row tap.
                    run {
                        val currentOrder = mAdapter?.data?.get(position)
                        currentOrder?.run {
                            ARouter.getInstance().build("/app/ACTIVITY_DSR_XD_DETAIL")
                                .withString("order_num", this.auto_bill_num)
                                .withString("choosed_warehouse_id", this.choosed_warehouse_id)
                                .withString("source_warehouse_id", this.warehouse_id)
                                .withString("orgn_num", this.orgn_id)
                                .navigation(mContext)
                        }
                    }
                }
            }
        }
        initRequestParam()
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull to refresh restarts at page 1 and keeps the current filter.
                requestParam?.page_no = 1
                startLoadData()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val pageSize = requestParam?.page_size ?: 20
                var currentPage = requestParam?.page_no ?: 1
                // a page shorter than page_size means there is nothing left to load
                if (requestParam == null || mAdapter?.data?.size ?: 0  == 0 || (mAdapter?.data?.size ?: 0 < currentPage * pageSize)) {
                    refreshLayout.setNoMoreData(true)
                } else {
                    // page_no is advanced before the response arrives, so onXDListResponse sees a
                    // value above 1 and appends.
                    currentPage ++
                    requestParam?.page_no = currentPage
                    startLoadData()
                }
            }
        })
        // Fires onRefresh, which performs the first load.
        refreshLayout.autoRefresh()

    }

    /**
     * Default filter: date_start from getSubCurrentDateStr(-1, "M"), date_end the current date, 20
     * rows per page from page 1; setRequestParam compares against the same dates to pick the
     * filter icon.
     */
    private fun initRequestParam() {
        requestParam = XDBean.RequestParam()
        requestParam?.date_start = DatePickerUtil.getSubCurrentDateStr(-1, "M")
        requestParam?.date_end = DatePickerUtil.getCurrentDateStr()
        requestParam?.page_size = 20
        requestParam?.page_no = 1
    }

    /**
     * Built once; choosing a condition stores it as currentWarehouse and shows its key in the
     * selector dialog if that dialog already exists.
     */
    private fun getWarehouseDialog(): OrderChooseConditionDialog {
        if (warehouseDialog == null) {
            warehouseDialog = OrderChooseConditionDialog(mContext)
            warehouseDialog?.setiOnOrderChooseConditionListener(object :
                IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    currentWarehouse = condition
                    warehouseSelectorDialog?.setWarehouse(condition.key)
                }
            })
        }
        return warehouseDialog!!
    }

    private fun startLoadData() {
        // The presenter answers through onXDListResponse.
        mPresenter?.requestXDList(requestParam)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the filter screen started from the top bar
        if (resultCode == 1001 && requestCode == 100) {
            data?.getSerializableExtra("requestParam")?.run {
                setRequestParam(this as XDBean.RequestParam)
            }
        }
    }

    /**
     * Shows the red filter icon when the dates differ from the initRequestParam defaults or any
     * text filter is non-empty, white otherwise, then adopts the param and reloads; a null param
     * changes nothing.
     */
    private fun setRequestParam(param: XDBean.RequestParam?) {
        if (param != null) {
            var isChangeIcon = false
            if (param!!.date_start != DatePickerUtil.getSubCurrentDateStr(
                    -1,
                    "M"
                ) || param!!.date_end != DatePickerUtil.getCurrentDateStr()
            ) {
                isChangeIcon = true
            } else if (!param!!.scheduled_delivery.isNullOrEmpty() || !param!!.order_type.isNullOrEmpty() || !param!!.order_num.isNullOrEmpty() || !param!!.customer_q.isNullOrEmpty() || !param!!.item_key.isNullOrEmpty()) {
                isChangeIcon = true
            }
            if (isChangeIcon) {
                tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_red)
            } else {
                tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
            }
            requestParam = param
            startLoadData()
        }
    }

    /**
     * finishRefresh runs on every response. Page 1 replaces the data and shows the empty view when
     * nothing came back; later pages finish load-more, append, and mark no more data when a page
     * is short, e.g. 12 rows with page_size 20.
     */
    override fun onXDListResponse(entry: XDBean.ResponseResult?) {
        refreshLayout.finishRefresh()
        if (requestParam != null && requestParam?.page_no == 1) {
            if (entry == null || entry!!.data_list?.size ?: 0 == 0) {
                mAdapter?.setNewData(null)
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            } else {
                mAdapter?.setNewData(entry.data_list)
            }
        } else if (requestParam?.page_no ?: 0 > 1) {
            refreshLayout?.finishLoadMore()
            if (entry?.data_list?.size ?: 0 < (requestParam?.page_size ?: 20)) {
                refreshLayout?.setNoMoreData(true)
            }
            // Appends to the list returned by the adapter's data, then notifies the adapter.
            val list = mAdapter?.data ?: ArrayList()
            if (entry?.data_list?.size ?: 0 > 0) {
                list.addAll(entry?.data_list!!)
                mAdapter?.notifyDataSetChanged()
            }
        }

        // New rows may be unselected, so the select-all checkbox is resynced after both branches.
        cb_checked_03?.isChecked = mAdapter?.isAllSelected ?: false
    }

    /**
     * btn_checked sets every row's is_select to the opposite of the checkbox state and then flips
     * the checkbox; both buttons do nothing when the list is empty.
     */
    @OnClick(R.id.btn_checked, R.id.btn_calc) fun onClick(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.btn_checked -> {
                if (mAdapter?.data.isNullOrEmpty()) {
                    return
                }
                if (cb_checked_03.isChecked) {
                    mAdapter?.data?.forEach { data -> data.is_select = false }
                    mAdapter?.notifyDataSetChanged()
                    cb_checked_03.isChecked = false
                } else {
                    mAdapter?.data?.forEach { data -> data.is_select = true }
                    mAdapter?.notifyDataSetChanged()
                    cb_checked_03.isChecked = true
                }
            }
            R.id.btn_calc -> {
                if (mAdapter?.data.isNullOrEmpty()) {
                    return
                }
                val orderNums = mAdapter?.orgnNums
                // No order numbers from the adapter means nothing to calculate, so a message is
                // shown instead of opening the dialog.
                if (orderNums.isNullOrEmpty()) {
                    DMG.show("亲，还没选择订单")
                } else {
                    // The dialog opens at once while the warehouse list is still pending; the
                    // chooser's items arrive later through onReturnWarehouseListResponse.
                    mPresenter?.requestXDWarehouseList(mAdapter?.orgnNums)
                    getWarehouseSelectorDialog().setWarehouse(currentWarehouse?.key ?: "")
                    getWarehouseSelectorDialog().show()
                }
            }

        }
    }

    /**
     * Turns each warehouse into a condition entry from a name-and-number label, warehouse_num,
     * false and warehouse_id; an empty list shows an error dialog and leaves the chooser's items
     * unchanged.
     */
    override fun onReturnWarehouseListResponse(entry: ReturnItemBean.WarehouseResult?) {
        entry?.let {
            val warehouses = ArrayList<OrderSearchConditionEntry>()
            for (item in entry.data_list) {
                warehouses.add(
                    OrderSearchConditionEntry(
                        "${item?.warehouse_name} ${item?.warehouse_num}",
                        item?.warehouse_num,
                        false,
                        item?.warehouse_id
                    )
                )
            }
            this.warehouses = warehouses
            if (warehouses.size > 0) {
                getWarehouseDialog().allDatas = warehouses
            } else {
                showErrrMsg("亲，未找到符合权限的仓库！！")
            }
        }
    }

    /**
     * Runs on the main thread; a successful transform reloads from page 1 under the current
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventSaleOrderTransformSuccess) {
        requestParam?.page_no = 1
        startLoadData()
    }

    /**
     * Ends any running refresh so the spinner stops, then shows the message in an error dialog
     * whose button handler does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        refreshLayout?.finishRefresh()
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg) { dialog, which ->

        } }
    }

    /**
     * Shows the message in a single-button dialog on the UI thread; the button handler does
     * nothing.
     */
    override fun showNomalMsg(msg: String) {
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "", msg) { dialog, which ->

        } }
    }
}
