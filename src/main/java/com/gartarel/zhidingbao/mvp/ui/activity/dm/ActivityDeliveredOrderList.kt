/*
 * Shows a paged list of signed-for orders, lets the user select several and pay them together, or
 * start a return for one order. initData wires the adapter and refresh layout, and autoRefresh
 * then triggers startLoadDate, which asks DMPresenter for a page; replies come back through
 * onDeliveryOrderList2Response for the first page or onDeliveryOrderList2MoreResponse for later
 * ones, with order_cursor_id carrying the paging position between calls. Selection state lives in
 * DeliveredOrderAdapter, and onChangeView mirrors it into the select-all checkbox, total and
 * confirm button. The confirm button requests a pre-pay entry whose reply opens the pay screen,
 * the return button loads the order before routing to a return screen, and EventBus success events
 * reload the first page.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventReturnSuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliveredOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_delivered_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 已签收的订单列表
 */
class ActivityDeliveredOrderList : ActivityBase<DMPresenter>(), DMContract.View {

    /**
     * Filled from the 'requestParam' intent extra by the ARouter injector; it stays null when no
     * serialization service exists, and is then passed on as null to the presenter.
     */
    @JvmField
    @Autowired(name = "requestParam")
    var requestParam: DeliveredBean.RequestParam? = null

    /**
     * Cursor returned with the last page; empty means no further pages, so onLoadMore stops
     * instead of sending a request.
     */
    private var order_cursor_id = ""
    /**
     * QR account data copied from each first-page response and passed whole to the pay screen.
     */
    private var qsCounts = SaleOrderEntry.QRAccounts()
    /**
     * Partial-pay flag taken from each first-page response; it is "N" only until the first
     * response arrives.
     */
    private var enable_part_pay: String? = "N"
    var adapter: DeliveredOrderAdapter? = null
    /**
     * Row whose return button was tapped last; onSaleOrderLoadResponse reads its order_num and
     * orgn_num for a full return.
     */
    var currentBean: DeliveredBean? = null
    /**
     * Set by the option chosen in the return-range dialog and read when the order load returns:
     * true builds a whole-order return, false opens the return detail screen.
     */
    private var isReturnAll = false


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_delivered_order_list
    }

    /**
     * Builds the DM Dagger component with this view and the app component, then injects this
     * activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent//如找不到该类,请编译一下项目
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        //设置标题
        tv_top_bar.setTitle("订单列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        // The adapter must exist before autoRefresh below, because the refresh reply writes into
        // it.
        initAdapter()
        // Pull-to-refresh always restarts from the first page and shows no loading dialog.
        refreshLayout.setOnRefreshListener { startLoadDate() }
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                if (order_cursor_id.isNullOrEmpty()) {
                    refreshLayout?.setNoMoreData(true)
                } else {
                    // Copy the cursor into the request so the presenter asks for the page after
                    // it.
                    requestParam?.order_cursor_id = order_cursor_id
                    startLoadDate(true, true)
                }
            }

        })
        // Starts the first load in code, which fires the refresh listener set above.
        refreshLayout.autoRefresh()
    }

    /**
     * isLoad shows the loading dialog first. When isLoadMore is false, both the local and request
     * cursors are cleared so the request starts at the first page; the flag is also passed on to
     * the presenter.
     */
    private fun startLoadDate(isLoad: Boolean = false, isLoadMore: Boolean = false) {
        if (isLoad) {
            this.showLoading()
        }
        if (!isLoadMore) {
            order_cursor_id = ""
            requestParam?.order_cursor_id = ""
        }
        mPresenter?.requestDeliveryOrderList2(requestParam, isLoadMore)
    }

    /**
     * Appends a later page. If items arrived and the new cursor is empty, or if no items arrived
     * at all, the footer switches to no more data; otherwise it only ends the load-more spinner.
     */
    override fun onDeliveryOrderList2MoreResponse(entry: DeliveredBean.ResultResponse?) {
        // A response without a cursor is treated as the last page.
        order_cursor_id = entry?.order_cursor_id
                ?: ""

        if ((entry?.order_list?.size ?: 0) > 0) {
            // The size check above guarantees order_list is non-null here.
            adapter?.addData(entry!!.order_list)
            if (TextUtils.isEmpty(order_cursor_id)) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Replaces the list with the first page: ends the refresh, stores the cursor, QR accounts and
     * partial-pay flag, and sets no-more-data from whether a cursor came back. A null or empty
     * list clears the adapter and shows the empty view.
     */
    override fun onDeliveryOrderList2Response(entry: DeliveredBean.ResultResponse?) {
        refreshLayout.finishRefresh()
        order_cursor_id = entry?.order_cursor_id
                ?: ""
        qsCounts?.qr_accounts = entry?.qr_accounts
        enable_part_pay = entry?.enable_part_pay
        if (order_cursor_id.isNullOrEmpty()) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
        }
        if (entry?.order_list?.isNotEmpty() == true) {
            adapter?.setNewData(entry?.order_list)
        } else {
            adapter?.setNewData(null)
            mContext?.let {
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it))
            }
        }
        // With is_auto_selected, each fresh load toggles select-all from the checkbox, which first
        // takes the new list's state. Unless all are selected already, every loaded order is.
        if (requestParam?.is_auto_selected == true) {
            onChangeView()
            if (cb_checked_all.isChecked) {
                adapter?.cancelAll()
            } else {
                adapter?.selectAll()
            }
            onChangeView()
        }
        // Always resync the checkbox, total and button text for the new list, including when it is
        // empty.
        onChangeView()
    }

    private fun initAdapter() {
        recyclerview_list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = DeliveredOrderAdapter()
        recyclerview_list.adapter = adapter


        // Child clicks are routed by view id: the return button asks for the return range, the
        // check button toggles one order, and any other child opens the order detail.
        adapter?.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                R.id.bt_confirm -> {
                    // Kept in currentBean so the later order-load reply can read this row's
                    // numbers.
                    val item = this.adapter?.data?.get(position)
                    currentBean = item

                    // The first listener chooses a full return and the second a partial one; both
                    // load the order first so its refund eligibility can be checked.
                    DialogHelper.selectReturnRangeDialog(mContext, "退货范围", DialogInterface.OnClickListener { dialogInterface, i ->
                        isReturnAll = true
                        mPresenter?.requestSaleOrderLoad(item?.order_num)
                    }, DialogInterface.OnClickListener { dialogInterface, i ->
                        isReturnAll = false
                        mPresenter?.requestSaleOrderLoad(item?.order_num)

                    })
                }
                R.id.btn_checked -> {
                    // The elvis throws if the row or its flag is missing rather than writing a
                    // default.
                    this.adapter?.data?.get(position)?.is_select = !(this.adapter?.data?.get(position)?.is_select
                            ?: throw NullPointerException())
                    this.adapter?.notifyItemChanged(position)
                    // Recompute the total and select-all state after the toggle.
                    onChangeView()
                }

                else -> {
                    // Opens the order detail with its options hidden, keyed by the row's order
                    // number.
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                            .withBoolean("isHideOptions",true)
                            .withString("order_num", this.adapter?.data?.get(position)?.order_num).navigation(mContext)
                }
            }
        }

    }


    /**
     * 退货
     */
    @SuppressLint("NewApi")
    override fun onSaleOrderLoadResponse(entry: SalesOrderBean.ResponseResult?) {
        // Closes any loading dialog before the checks below, each of which may return early.
        this.hideLoading()
        if (entry == null) {
            DialogHelper.showErrorDialog(mContext, "", "亲，未找到该订单，请确认单号是否输入正确", null)
            return
        }
        // A return is allowed only when status_enable_list contains REFUND; a missing order or
        // list is refused with the same message.
        if (entry.order == null ||entry.order.status_enable_list==null|| entry.order.status_enable_list.indexOf("REFUND") == -1) {
            DialogHelper.showErrorDialog(mContext, "", "亲,该订单未达到退货条件,暂时不能退货", null)
            return
        }
        // Full return: every bought item is copied with its quantity into the submission, then the
        // confirm screen opens.
        if (isReturnAll) {
            val submitData = ReturnItemBean.SubmitData()
            val itemList: MutableList<ReturnItemBean.ItemData> = mutableListOf()
            if (entry.buy_item_list != null) {
                for (item in entry.buy_item_list) {

                    val im = ReturnItemBean.ItemData()
                    im.net_price_ti = item.net_price_ti
                    im.conversion_rate = item.conversion_rate
                    im.uom = item.uom
                    im.quantity = item.quantity//销量（可售数量）
                    im.item_num = item.item_num
                    itemList.add(im)
                }
                submitData.item_list = itemList
            }
            else{
                showErrrMsg("亲，该订单没有可退货商品")
                return
            }

            // The source bill number and orgn_num come from the tapped row, not from the loaded
            // entry.
            submitData.source_bill_num = currentBean?.order_num
            ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                    .withSerializable("submitData", submitData)
                    .withString("orgn_num", currentBean?.orgn_num)
                    .navigation(mContext)
        } else {
            // A partial return passes only the order number to the detail screen, where the items
            // are chosen.
            ARouter.getInstance().build("/app/ACTIVITY_RETURN_DETAIL")
                    .withString("order_num", entry.order.order_num).navigation(mContext)
        }

    }

    @OnClick(R.id.btn_checked_all, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_checked_all -> {

                // The checkbox still shows the previous state here, so checked means deselect all
                // and unchecked means select all.
                if (cb_checked_all.isChecked) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                onChangeView()
            }
            R.id.btn_confirm -> {
                // A tap with no order selected does nothing.
                if ((adapter?.getSelectNum() ?: throw NullPointerException()) < 1) return

                // Batch pay needs every selected order to share one customer and a positive total.
                if (adapter?.isSameCustomer() ?: throw NullPointerException()) {
                    val total_amount = adapter?.getTotalAmount()
                    // The total is turned into a BigDecimal and compared with zero, so a total of
                    // 0.00 compares equal and is rejected with the message below.
                    if (BigDecimal(total_amount!!).compareTo(BigDecimal.ZERO) > 0) {
                        if ((adapter?.getSelectCount() ?: throw NullPointerException()) > 1 ||
                                enable_part_pay == null) {

                        }
                        // The reply arrives in onOrderPrePayEntryResp, which reads the adapter's
                        // selection again at that point.
                        mPresenter?.requestPreOrderPayEntry(adapter?.getOrderIds(), adapter?.getOrderNums())
                    } else {
                        showErrrMsg("亲，批量支付的合计金额必须大于零")
                    }
                } else {
                    showErrrMsg("亲，您选的订单，不属于同一客户，不能批量支付！！")
                }
            }
        }
    }

    /**
     * Opens the pay screen: order ids, online pay flag and customer name come from the adapter's
     * current selection, the amount and partial-pay flag from the pre-pay entry.
     */
    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        entry?.let {
            ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY")
                    .withString("order_id", adapter?.getOrderIds())
                    .withString("online_pay_flag", adapter?.getOnlinePayFlag())
                    .withString("req_amount", it.req_amount)
                    .withSerializable("qr_accounts", qsCounts)
                    .withString("enable_part_pay", it.enable_part_pay)
                    .withObject("prePayEntry", it)
                    .withString("customer_name", adapter?.getCheckedCustomerName())
                    .navigation(mContext)

        }
    }

    /**
     * Syncs the footer with the adapter: the checkbox mirrors isSelectAll, the total gets a yuan
     * sign, and the button shows the count, e.g. three selected gives 批量支付(3笔). It throws if the
     * adapter is missing, so it must run after initAdapter.
     */
    fun onChangeView() {
        cb_checked_all.isChecked = adapter?.isSelectAll() ?: throw NullPointerException()
        total_amount.text = "¥${CalculateUtils.moneyFormat(adapter?.getTotalAmount())}"
        val selectNum = adapter?.getSelectNum() ?: throw NullPointerException()
        if (selectNum > 0) {
            btn_confirm.text = "批量支付(${selectNum}笔)"
        } else {
            btn_confirm.text = "批量支付"
        }

    }

    /**
     * A completed return reloads the first page with the loading dialog, since the list contents
     * may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventReturnSuccess) {
        startLoadDate(true, false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserOrderPaySuccess) {
        // Same reload after a successful order payment.
        startLoadDate(true, false)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Stops any running refresh so an error reply does not leave the spinner turning; the dialog
     * is posted through runOnUiThread, so this may be called off the main thread.
     */
    override fun showErrrMsg(msg: String?) {
        refreshLayout.finishRefresh()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { _, _ ->

            }
        }

    }
}
