/*
 * Shows a cursor-paged list of a customer's unpaid sales orders, lets the user select orders, and
 * starts a batch payment for the selection. The values given to newInstance are copied into a
 * shared request object in initData, and the first automatic refresh then asks the presenter for
 * the first page. The presenter answers through onSalesDebtDetailResponse, which replaces the
 * list, or onSalesDebtDetailMoreResponse, which appends a page, and both keep order_cursor_id
 * current. Every selection change ends in checkBottomStatu, which syncs the select-all box, the
 * total and the pay button. Paying asks the presenter for a pre-pay entry, and its reply opens the
 * payment screen; a pay-success event clears the list and reloads from the first page.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleReceiptOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentReceiptOrderPayList : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Created in initData, and most handlers dereference it with !!, so they rely on initData
     * having run first.
     */
    private var adapter: SaleReceiptOrderAdapter? = null
    private var itemList: List<SalesDebtDetailBean?>? = null

    /**
     * These are set by newInstance before the view exists; initData reads title, customer_num,
     * from_tab and due_days_remaining once.
     */
    var isShowFooter: Boolean? = true

    var date_start: String? = ""

    var date_end: String? = ""

    var customer_num: String? = ""

    var title: String? = ""

    var from_tab: String? = ""

    var monthly: String? = ""

    var due_days_remaining: String? = ""

    /**
     * One request object is reused and changed in place for every refresh and load-more, so its
     * cursor must be reset before a first-page load.
     */
    private var requestParam = SalesDebtDetailBean.RequestParam()
    /**
     * Holds the QR accounts from the latest first-page response; it is sent on to the payment
     * screen.
     */
    private var qsCounts = SaleOrderEntry.QRAccounts()

    private var isSelectAll = true

    /**
     * Server paging cursor; an empty value means there is no further page.
     */
    private var order_cursor_id: String? = ""
    /**
     * Copied from each first-page response; the payment screen instead receives enable_part_pay
     * from the pre-pay entry.
     */
    private var enable_part_pay: String? = "N"

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dsr_receipt_order_pay_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val mRecyclerView = this.requireView().findViewById<RecyclerView>(R.id.recyclerview_list)
        mRecyclerView.layoutManager = mLayoutManager
        this.requireView().findViewById<RecyclerView>(R.id.recyclerview_list).adapter = SaleReceiptOrderAdapter().also { adapter = it }
        this.requireView().findViewById<RecyclerView>(R.id.recyclerview_list).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Tapping the check box or its row area flips that item's selection and redraws only that
        // row, then refreshes the bottom bar.
        adapter?.setOnItemChildClickListener { ada, view, position ->
            when (view.id) {
                com.gartarel.liduoquan.R.id.cb_checked, R.id.ll_check_index ->{
                    adapter?.getItem(position)!!.isSelect = !(adapter?.getItem(position)!!.isSelect)
                    adapter?.notifyItemChanged(position)
                    checkBottomStatu()
                }
            }
        }
        // Tapping elsewhere on an item opens that order's detail screen by its order_num.
        adapter?.setOnItemClickListener { badapter, view, position ->
            val order_num  = adapter?.data?.get(position)?.order_num
            ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL").withString("order_num", order_num).navigation(mContext)
        }

        adapter?.setType(title?:"")
        this.requireView().findViewById<Button>(R.id.btn_pay).setText("批量支付")
        // Must run after the fields are set and before autoRefresh, because the first request
        // reads requestParam.
        initRequestParam()

        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(true)
        // A refresh clears both copies of the cursor so the server returns the first page, without
        // showing the loading dialog.
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            order_cursor_id = ""
            requestParam.order_cursor_id = ""
            startLoadData()
        }
        // With an empty cursor nothing is requested; onSalesDebtDetailResponse has already marked
        // no-more-data in that case.
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            if (!order_cursor_id.isNullOrEmpty()) {
                requestParam.order_cursor_id = order_cursor_id
                startLoadData(true, true)
            }
        }
        // Fires the refresh listener above, which makes the initial load.
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    @OnClick(R.id.cb_checked_01, R.id.btn_pay)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.btn_pay -> {
                // The adapter's total is a string parsed as BigDecimal; for example "0.00"
                // compares equal to zero and leads to the error dialog instead of a request.
                val mmmm = adapter!!.getTotalAmount()
                if (BigDecimal(mmmm).compareTo(BigDecimal.ZERO) > 0) {
                    val selectCount = adapter!!.getSelectCount()

                    if (selectCount > 1 || (enable_part_pay !=null || enable_part_pay == "Y")) {
                        // Sends the selected order IDs and numbers; the reply arrives in
                        // onOrderPrePayEntryResp.
                        mPresenter?.requestPreOrderPayEntry(adapter?.getOrderIds(), adapter?.getOrderNums())
                    } else {
                        mPresenter?.requestPreOrderPayEntry(adapter?.getOrderIds(), adapter?.getOrderNums())
                    }

                } else {
                    showErrrMsg("亲，批量支付的合计金额必须大于零")
                }
            }

            // The box has already toggled when the click arrives, so an unchecked state means the
            // user cleared all items.
            com.gartarel.liduoquan.R.id.cb_checked_01 -> {
                val checkbox = this.requireView().findViewById<CheckBox>(R.id.cb_checked_01)
                if (!checkbox.isChecked) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                // Same bottom-bar update as checkBottomStatu, except the select-all box is left as
                // the user set it.
                this.requireView().findViewById<TextView>(R.id.total_amount).text = "¥" + adapter?.getTotalAmount()
                val selectCount = adapter!!.getSelectCount()
                if (selectCount > 0) {
                    this.requireView().findViewById<Button>(R.id.btn_pay).text = "批量支付($selectCount" + "笔)"
                } else {
                    this.requireView().findViewById<Button>(R.id.btn_pay).text = "批量支付"
                }
            }
        }
    }

    /**
     * A null entry does nothing. Otherwise the order IDs, pay flag and customer name are read from
     * the adapter's selection at the moment the reply arrives.
     */
    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        if (entry != null) {
            ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY")
                    .withString("order_id", adapter?.getOrderIds())
                    .withString("online_pay_flag", adapter?.getOnlinePayFlag())
                    .withString("req_amount", entry.req_amount)
                    .withSerializable("qr_accounts", qsCounts)
                    .withString("enable_part_pay", entry.enable_part_pay)
                    .withObject("prePayEntry", entry)
                    .withString("customer_name", adapter?.getCheckedCustomerName())
                    .navigation(mContext)
        }
    }

    /**
     * filter_zero is set to "Y" only when from_tab is "SR", and nothing here clears it.
     */
    private fun initRequestParam() {
        requestParam.customer_num = customer_num
        if (from_tab == "SR") {
            requestParam.filter_zero = "Y"
        }
        requestParam.from_tab = from_tab
        requestParam.order_cursor_id = order_cursor_id
        requestParam.due_days_remaining = due_days_remaining
    }

    /**
     * isLoad shows the loading dialog; isLoadMore is passed to the presenter to mark a next-page
     * request.
     */
    private fun startLoadData(isLoad: Boolean = false, isLoadMore: Boolean = false) {
        if (isLoad) showLoading()
        mPresenter?.requestSalesDebtDetail(requestParam, isLoadMore)
    }

    /**
     * Appends a page. The cursor is saved first, so with 10 items and an empty cursor the items
     * are added and the footer shows no more data.
     */
    override fun onSalesDebtDetailMoreResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        this.order_cursor_id = entry?.order_cursor_id ?: ""
        val listSize = entry?.data_list?.size ?:0
        if (listSize > 0) {
            adapter?.addData(entry!!.data_list)
            if (TextUtils.isEmpty(this.order_cursor_id)) {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
            } else {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }
        } else {
            this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Replaces the list with a first page. setNoMoreData(false) re-enables load-more, and it is
     * turned off again if the cursor comes back empty.
     */
    override fun onSalesDebtDetailResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
        if (entry != null) {
            // Updates the shared QR-accounts holder in place, so the next navigation sends the
            // newest accounts.
            qsCounts?.qr_accounts = entry.qr_accounts
            this.order_cursor_id = entry.order_cursor_id
            this.enable_part_pay = entry.enable_part_pay
            if (entry.order_cursor_id.isNullOrEmpty()) {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
            }
            if (entry.data_list == null || entry.data_list.size == 0) {
                this.requireView().findViewById<TextView>(R.id.no_data_msg).visibility = View.VISIBLE
            } else {
                this.requireView().findViewById<TextView>(R.id.no_data_msg).visibility = View.GONE
            }
            itemList = entry.data_list
            adapter?.setNewData(entry.data_list)
            // A new list can change the selection and the total, so the bottom bar is synced
            // again.
            checkBottomStatu()
        }
    }

    /**
     * Both refresh and load-more animations are stopped so neither spinner stays running after a
     * failure; the dialog is posted to the UI thread.
     */
    override fun showErrrMsg(msg: String?) {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
            finishRefresh()
            finishLoadMore()
        }
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(
                        mContext,
                        "",
                        msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            }
        })
    }

    /**
     * Syncs the bottom bar with the adapter. For example, 3 selected orders give the label
     * "批量支付(3笔)" and 0 gives the plain label; a null adapter throws.
     */
    fun checkBottomStatu() {
        this.requireView().findViewById<CheckBox>(R.id.cb_checked_01).isChecked = adapter?.isSelectAll() ?: throw NullPointerException()
        this.requireView().findViewById<TextView>(R.id.total_amount).text = "¥" + adapter?.getTotalAmount()
        val selectCount = adapter!!.getSelectCount()
        if (selectCount > 0) {
            this.requireView().findViewById<Button>(R.id.btn_pay).text = "批量支付($selectCount" + "笔)"
        } else {
            this.requireView().findViewById<Button>(R.id.btn_pay).text = "批量支付"
        }
    }

    /**
     * 刷新页面 支付成功后的刷新data_list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        // Clears the shown orders before the reload so no paid order can still be selected.
        adapter?.setNewData(null)
        adapter?.notifyDataSetChanged()
        isSelectAll = false
        requestParam.order_cursor_id = ""
        order_cursor_id = ""
        // Reloads from the first page with the loading dialog shown.
        startLoadData(true, false)
    }

    override fun setData(data: Any?) {
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    companion object {
        /**
         * @return A new instance of FragmentReceiptOrderPayList
         */
        fun newInstance(isShowFooter: Boolean?,
                        date_start: String?,
                        date_end: String?,
                        customer_num: String?,
                        title: String?,
                        from_tab: String?,
                        monthly: String?,
                        due_days_remaining: String?
        ): FragmentReceiptOrderPayList {
            // The values are stored in fields, so they must be set here, before the fragment's
            // view is created and initData reads them.
            val fragment = FragmentReceiptOrderPayList()
            fragment.isShowFooter = isShowFooter
            fragment.date_start = date_start
            fragment.date_end = date_end
            fragment.customer_num = customer_num
            fragment.title = title
            fragment.from_tab = from_tab
            fragment.monthly = monthly
            fragment.due_days_remaining = due_days_remaining
            return fragment
        }
    }
}
