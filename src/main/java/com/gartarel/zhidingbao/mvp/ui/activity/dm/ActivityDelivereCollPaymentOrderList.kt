/*
 * Shows one customer's unpaid sales orders as a paged, selectable list and starts batch payment
 * collection or a return from it. Pull-to-refresh, load-more and event-driven reloads all go
 * through startLoadDate, which sends saleRequestParam to the presenter. The presenter answers
 * through onSalesDebtDetailResponse for page one and onSalesDebtDetailMoreResponse for later
 * pages. Each response stores the server's cursor in order_cursor_id, and an empty cursor means
 * there are no more pages. Selection state lives in the adapter, and onChangeView must run after
 * any selection change to sync the select-all box, the total and the confirm label.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliveredCollPaypentOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_delivered_coll_payment_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityDelivereCollPaymentOrderList : ActivityBase<DMPresenter>(), DMContract.View {

    /**
     * Takes the QR accounts from the latest first-page response and is handed as a Serializable
     * extra to the payment screen.
     */
    private var qsCounts: SaleOrderEntry.QRAccounts? = SaleOrderEntry.QRAccounts()
    /**
     * Paging cursor returned by the server; it is empty both before the first load and after the
     * last page.
     */
    private var order_cursor_id: String = ""
    private var adapter: DeliveredCollPaypentOrderAdapter? = null
    /**
     * Injected from the "saleRequestParam" Serializable extra; if it is absent, initRequestParams
     * builds one. It is the object actually sent with each debt-detail request.
     */
    @JvmField
    @Autowired
    var saleRequestParam: SaleOrderEntry.RequestParam? = null
    private var enable_part_pay: String? = "N"
    /**
     * Parsed from the JSON "requestParam" extra. It supplies the title, customer_num for a default
     * request, the auto-select flag and the order numbers to pre-check.
     */
    @JvmField
    @Autowired
    var requestParam: DeliveredBean.RequestParam? = null

    /**
     * Set to the row whose confirm button was tapped; isReturnAll records which return-range
     * choice was picked before the order load is requested.
     */
    private var currentBean: SalesDebtDetailBean? = null
    private var isReturnAll: Boolean = false

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_delivered_coll_payment_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    /**
     * initRequestParams must run before autoRefresh, because the first load sends saleRequestParam
     * and would otherwise send null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitle(requestParam?.customer_name)
        this.tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        initAdapter()
        refreshLayout.setOnRefreshListener {
            startLoadDate()
        }
        refreshLayout.setOnLoadMoreListener {

            // The cursor is copied into both parameter objects, but only saleRequestParam is
            // passed on by startLoadDate. An empty cursor ends paging without another request.
            if (order_cursor_id.isNotEmpty()) {
                requestParam?.order_cursor_id = order_cursor_id
                saleRequestParam?.order_cursor_id = order_cursor_id
                startLoadDate(true, true)
            } else {
                refreshLayout?.setNoMoreData(true)
            }
        }
        initRequestParams()
        refreshLayout.autoRefresh()
    }

    /**
     * Builds a default request only when none was injected: tab "DM" plus the customer number from
     * requestParam. An injected saleRequestParam is left as it is.
     */
    fun initRequestParams() {
        if (saleRequestParam == null) {
            saleRequestParam = SaleOrderEntry.RequestParam()
            saleRequestParam?.from_tab = "DM"
            saleRequestParam?.customer_num = requestParam?.customer_num
        }
    }

    /**
     * isLoad shows the loading dialog for event reloads, while pull-to-refresh relies on the
     * refresh header. Any load that is not load-more clears the cursor, so startLoadDate(true)
     * shows the dialog and fetches page one again.
     */
    private fun startLoadDate(isLoad: Boolean = false, isLoadMore: Boolean = false) {
        if (isLoad) {
            showLoading()
        }
        if (!isLoadMore) {
            order_cursor_id = ""
            saleRequestParam?.order_cursor_id = ""
        }
        mPresenter?.requestSalesDebtDetail(saleRequestParam, isLoadMore)
    }

    /**
     * Appends a further page. A response with a null cursor throws a NullPointerException, and an
     * empty cursor marks this page as the last.
     */
    override fun onSalesDebtDetailMoreResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        var order_cursor_id = entry?.order_cursor_id ?: throw NullPointerException()
        this.order_cursor_id = order_cursor_id

        // A page with no rows also ends load-more, even if it carries a cursor.
        val count = entry?.data_list?.size ?: 0
        when {
            count > 0 -> {
                adapter?.apply {
                    this.addData(entry?.data_list ?: throw NullPointerException())
                }
                if (TextUtils.isEmpty(this.order_cursor_id)) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }
            else -> refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Replaces the whole list with page one and resets paging. A null response or a null cursor
     * throws before any view is updated.
     */
    override fun onSalesDebtDetailResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        this.refreshLayout.finishRefresh()

        var order_cursor_id = entry?.order_cursor_id ?: throw NullPointerException()
        this.order_cursor_id = order_cursor_id
        qsCounts?.qr_accounts = entry?.qr_accounts
        if (entry!!.order_cursor_id.isNullOrEmpty())
            refreshLayout?.setNoMoreData(true)
        else
            refreshLayout?.setNoMoreData(false)

        val dataList = entry.data_list
        // A null or empty list clears the adapter and shows the visit-style empty view.
        if (dataList == null || dataList.size == 0) {
            adapter?.setNewData(null)
            mContext?.let {
                adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it)
            }
        } else {
            adapter?.setNewData(dataList)
        }
        // Auto-selection flips the select-all box after it takes the new list's state, so every
        // loaded order is selected unless all are selected already.
        if (requestParam != null && requestParam!!.is_auto_selected) {
            onChangeView()
            if (cb_checked_all.isChecked)
                adapter?.cancelAll()
            else
                adapter?.selectAll()

            onChangeView()
        }
        // Orders named in requestParam are checked after any auto-selection, then onChangeView
        // refreshes the footer for the final state.
        adapter?.setCheckedOrders(requestParam?.order_nums)
        onChangeView()
    }

    //初始化适配器
    private fun initAdapter() {
        recyclerview_list.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        recyclerview_list.adapter = DeliveredCollPaypentOrderAdapter().apply {
            adapter = this
        }

        // Row clicks are routed by child view id: return, toggle selection or open the order
        // detail.
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->

            when (view.id) {

                //确认按钮
                R.id.bt_confirm -> {
                    // Both choices in the return-range dialog load the same sale order and differ
                    // only in the isReturnAll flag set before the request.
                    val item = adapter?.getData()?.get(position)
                    currentBean = item
                    DialogHelper.selectReturnRangeDialog(mContext, "退货范围",
                            DialogInterface.OnClickListener { dialog, which ->
                                isReturnAll = true
                                mPresenter?.requestSaleOrderLoad(item?.order_num)
                            }, DialogInterface.OnClickListener { dialog, which ->
                        isReturnAll = false
                        mPresenter?.requestSaleOrderLoad(item?.order_num)
                    })
                }

                //选择按钮
                R.id.btn_checked -> {
                    adapter?.getData()?.apply {
                        this.get(position)?.apply {
                            // Flips the row's selection; a null isSelect would throw here.
                            this.isSelect = !this.isSelect!!
                        }
                    }
                    adapter?.notifyItemChanged(position)
                    onChangeView()
                }

                //跳转订单详情
                R.id.layout_item -> {
                    // Opens the order detail with its action options hidden, keyed by the row's
                    // order number.
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                            .withBoolean("isHideOptions", true)
                            .withString("order_num", adapter?.getData()?.get(position)?.order_num)
                            .navigation(mContext)
                }
            }
        }

    }

    @OnClick(R.id.btn_checked_all, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_checked_all -> {
                if (cb_checked_all.isChecked)
                    adapter?.cancelAll()
                else
                    adapter?.selectAll()

                onChangeView()
            }
            R.id.btn_confirm -> {
                // Confirm does nothing while no order is selected.
                if ((adapter?.getSelectNum() ?: throw NullPointerException()) < 1)
                    return
                if (adapter?.isSameCustomer() ?: throw NullPointerException()) {
                    val totalAmount = adapter?.getTotalAmount()
                    // The selected total must parse to more than zero. For example, a total of
                    // "0.00" shows the error instead of requesting payment.
                    if (totalAmount?.toBigDecimal()!! > BigDecimal.ZERO) {
                        when {
                            adapter?.getSelectCount()!! > 1 || enable_part_pay == null -> {
                            }
                            else -> {
                            }
                        }
                        // The pre-pay entry for the selected ids and numbers comes back through
                        // onOrderPrePayEntryResp.
                        mPresenter?.requestPreOrderPayEntry(adapter?.getOrderIds(), adapter?.getOrderNums())
                    } else {
                        showErrrMsg("亲，批量收款的合计金额必须大于零")
                    }
                } else {
                    //订单是否为同一个客户
                    showErrrMsg("亲，您选的订单，不属于同一客户，不能批量收款！！")
                }
            }
        }
    }


    /**
     * A null entry is ignored. The ids, online-pay flag and customer name are read from the
     * adapter when the response arrives, not when the request was sent.
     */
    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        if (entry != null) {
            ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY")
                    .withString("order_id", adapter?.getOrderIds())
                    .withString("online_pay_flag", adapter?.getOnlinePayFlag())
                    .withString("req_amount", entry.req_amount)
                    .withSerializable("qr_accounts", qsCounts)
                    .withString("enable_part_pay", entry.enable_part_pay)
                    .withString("customer_name", adapter?.getCheckedCustomerName())
                    .withObject("prePayEntry", entry)
                    .navigation(mContext)
        }
    }

    /**
     * Both the adapter and the select-all checkbox must exist; a null adapter throws a
     * NullPointerException.
     */
    fun onChangeView() {
        cb_checked_all.isChecked = adapter?.isSelectAll() ?: throw NullPointerException()
        total_amount.setText("¥" + CalculateUtils.moneyFormat(adapter?.getTotalAmount()))
        val selectNum = adapter?.getSelectNum() ?: throw NullPointerException()
        if (selectNum > 0) {
            // For example, three selected orders label the button "批量收款(3笔)".
            btn_confirm.setText("批量收款(${selectNum}笔)")
        } else {
            btn_confirm.setText("批量收款")
        }
    }

    /**
     * A successful return reloads page one with the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventReturnSuccess) {
        startLoadDate(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserOrderPaySuccess) {
        startLoadDate(true)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Stops the refresh header on the calling thread, then posts an error dialog with an empty
     * title and a no-op button to the UI thread.
     */
    override fun showErrrMsg(msg: String?) {
        this.refreshLayout.finishRefresh()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg,
                    DialogInterface.OnClickListener { dialog, which -> })
        }
    }
}
