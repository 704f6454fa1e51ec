/*
 * Shows a paged list of sales orders, either with checkboxes and a batch-payment footer or as
 * plain rows, and routes to the order detail, filter, customer analysis and payment screens.
 * Intent extras land in the public fields, and initData copies them into requestParam. autoRefresh
 * then fires the refresh listener, which asks the presenter for the first page. The list is
 * replaced in onDailyOrderListResponse and appended in onDailyOrderListMoreResponse, and the
 * order_cursor_id from each response drives load-more. A filter result from onActivityResult or a
 * pay-success event triggers a reload.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderAdapterV
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.io.Serializable
import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_customer_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityCustomerOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Filled from the "isShowFilter" extra; true shows a filter icon that opens the filter screen,
     * false swaps it for a customer-analysis shortcut.
     */
    @JvmField
    var isShowFilter = true  //默认打开筛选

    /**
     * True selects SaleOrderAdapter with checkboxes and the batch-pay footer; false selects
     * SaleOrderAdapterV with detail-only rows. Every list update in this class branches on this
     * flag.
     */
    @JvmField
    var isShowFooter = true

    @JvmField
    var date_start: String = ""

    @JvmField
    var date_end: String = ""

    @JvmField
    var customer_num: String = ""

    @JvmField
    var customer_name: String = ""

    @JvmField
    var from_tab: String = ""

    //    客户活跃度
    @JvmField
    var customer_active_flag: String = ""


    @JvmField
    var menu_type: String = ""

    @JvmField
    var ordered_by: String = ""

    @JvmField
    var item_key: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var status: String = ""

    @JvmField
    var monthly: String = ""


    /**
     * initAdapter creates only one of these two adapters, chosen by isShowFooter, and the other
     * stays null, so safe-call uses of it do nothing.
     */
    private var adapter: SaleOrderAdapter? = null
    private var adapterV: SaleOrderAdapterV? = null
    private var itemList: List<SaleOrderEntry>? = null
    /**
     * Current query, seeded by initRequestParam and replaced wholesale by the filter screen's
     * result; it also carries order_cursor_id for load-more.
     */
    private var requestParam: SaleOrderEntry.RequestParam = SaleOrderEntry.RequestParam()
    /**
     * Updated with each refresh response's qr_accounts and handed to the payment screen.
     */
    private var qsCounts: SaleOrderEntry.QRAccounts = SaleOrderEntry.QRAccounts()
    /**
     * Stays true until a pay-success event; while true, refresh responses set the select-all box's
     * checked and enabled state.
     */
    private var isSelectAll = true
    /**
     * Cursor for the next page; empty means there are no more pages, which makes the load-more
     * pull do nothing.
     */
    private var order_cursor_id = ""


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_order_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        // The "zxd" menu type overrides any passed title; otherwise an empty title falls back to
        // the generic sales-order title.
        if ("zxd" == menu_type) {
            tv_top_bar.title = "自下单订单列表"
        } else {
            if (title.isNullOrEmpty()) {
                tv_top_bar.title = "销售订单列表"
            } else {
                tv_top_bar.title = "${title}订单列表"
            }
        }
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        if (isShowFilter) {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
            tv_top_bar.setMoreIconPadding(10)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(view: View?) {
                    // Request code 100 is what onActivityResult matches to accept the returned
                    // filter.
                    ARouter.getInstance().build("/app/ACTIVITY_ORDER_FILTER").withSerializable("requestParam", requestParam)
                            .navigation(this@ActivityCustomerOrderList, 100)
                }
            })
        } else {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_customer_360)
            tv_top_bar.setMoreIconPadding(6)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(view: View?) {
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                            .withString("monthly", monthly).withString("monthlyStr", this@ActivityCustomerOrderList.monthly)
                            .withString("customer_num", this@ActivityCustomerOrderList.customer_num).navigation(mContext)
                }
            })
        }

        initAdapter()
        if (isShowFooter) {
            layout_footer.visibility = View.VISIBLE
        } else {
            layout_footer.visibility = View.GONE
        }
        initRequestParam()

        // Load-more runs only when the user pulls up, not automatically at the list end.
        refreshLayout.setEnableAutoLoadMore(false)
        this.refreshLayout.setOnRefreshListener { loadDate() }

        this.refreshLayout.setOnLoadMoreListener {
            // An empty cursor means the last page was reached, so the pull does nothing; otherwise
            // the cursor goes into requestParam and the next page is requested with a loading
            // dialog.
            if (!order_cursor_id.isNullOrEmpty()) {
                requestParam.order_cursor_id = order_cursor_id
                loadDate(true,true)
            }
        }


        // Fires the refresh listener, so the first page loads through loadDate() with its defaults
        // and no loading dialog.
        refreshLayout.autoRefresh()
    }

    private fun initAdapter() {
        val mLayoutManagerS = LinearLayoutManager(mContext)
        mLayoutManagerS.orientation = RecyclerView.VERTICAL
        recyclerview_list.layoutManager = mLayoutManagerS
        if (isShowFooter) {
            adapter = SaleOrderAdapter()
            recyclerview_list.adapter = adapter
            adapter?.setOnItemChildClickListener { ada, view, position ->
                when (view.id) {
                    R.id.check_btn -> {
                        // Flips this row's selection, then recomputes the check-all box, the total
                        // and the count from the adapter so that the footer matches the current
                        // picks.
                        adapter?.data?.get(position)?.let { m ->
                            m.isSelect = !(adapter?.data?.get(position)?.isSelect ?: false)
                        }
                        adapter?.notifyItemChanged(position)
                        cb_checked_all.isChecked = adapter?.isSelectAll!!
                        findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.totalAmount}"
                        findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.selectCount}笔)"
                    }
                    else -> {
                        ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                                .withString("order_num", adapter?.data?.get(position)?.auto_bill_num).navigation(mContext)
                    }
                }
            }
        } else {
            adapterV = SaleOrderAdapterV()
            recyclerview_list.adapter = adapterV
            adapterV?.setOnItemChildClickListener { ada, view, position ->
                ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", adapterV?.data?.get(position)?.auto_bill_num).navigation(mContext)
            }
        }

    }

    @OnClick(R.id.cb_checked_all, R.id.btn_pay)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.cb_checked_all -> {
                // The click has already flipped the box, so checked means select every row and
                // unchecked clears them all.
                if (this.cb_checked_all?.isChecked!!) {
                    adapter?.selectAll()
                } else {
                    adapter?.cancelAll()
                }
                findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.totalAmount}"
                findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.selectCount}笔)"
            }
            R.id.btn_pay -> {
                // Only a total above zero starts the pre-pay request, whose reply is handled in
                // onOrderPrePayEntryResp; a total of 0.00 shows the error dialog instead.
                if (BigDecimal(adapter?.totalAmount) > BigDecimal.ZERO) {
                    mPresenter?.requestPreOrderPayEntry(adapter?.orderIds, adapter?.orderNums)
                } else {
                    showErrrMsg("亲，批量支付的合计金额必须大于零")
                }
            }
        }
    }

    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        // A null entry skips navigation. Order ids, the pay flag and the customer name come from
        // the adapter's current selection, and the accounts come from the last refresh response.
        entry?.apply {
            ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY")
                    .withString("order_id", adapter?.orderIds)
                    .withString("online_pay_flag", adapter?.getOnlinePayFlag())
                    .withString("enable_part_pay", enable_part_pay) //是否支持部分支付
                    .withString("req_amount", req_amount)
                    .withSerializable("qr_accounts", qsCounts as Serializable)
                    .withObject("prePayEntry", this)
                    .withString("customer_name", adapter?.checkedCustomerName) //客户名称
                    .navigation(mContext)
        }
    }


    private fun initRequestParam() {
        requestParam.date_start = date_start
        requestParam.date_end = date_end
        requestParam.customer_num = customer_num
        requestParam.from_tab = from_tab
        requestParam.customer_active_flag = customer_active_flag
        requestParam.ordered_by = ordered_by
        requestParam.item_key = item_key
        // Without a status extra, the query defaults to these five statuses; checkIsFilter treats
        // this exact string as unfiltered.
        if (status.isNullOrEmpty()) {
            requestParam.status = "NEW,SUBMIT,APPROVING,APPROVED,CHECK"
        } else {
            requestParam.status = status
        }

    }

    /**
     * isLoad shows the loading dialog and isLoadMore is passed on to the presenter.
     * Pull-to-refresh uses the false defaults, load-more passes true for both, and the filter and
     * pay-success reloads pass only isLoad.
     */
    private fun loadDate(isLoad: Boolean = false,isLoadMore: Boolean = false) {
        if (isLoad) {
            showLoading()
        }
        mPresenter?.requestDailyOrderListMore(requestParam,isLoadMore)
    }

    override fun onDailyOrderListMoreResponse(entry: SaleOrderEntry.SaleOrderEntryResponse?) {
        // The cursor is taken before the size check, so even an empty page updates it.
        order_cursor_id = entry?.order_cursor_id ?: ""
        // Example: ten rows with cursor "c2" are appended and load-more stays open; ten rows with
        // an empty cursor are appended and load-more closes; zero rows or a null entry close it
        // whatever the cursor.
        if (entry != null && (entry.data_list?.size ?: 0) > 0) {
            if (isShowFooter) {
                adapter?.addData(entry.data_list)
            } else {
                adapterV?.addData(entry.data_list)
            }
            if (TextUtils.isEmpty(order_cursor_id)) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }
        } else {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onDailyOrderListResponse(entry: SaleOrderEntry.SaleOrderEntryResponse?) {
        // Clearing the no-more-data state reopens load-more after an earlier end; it is set again
        // at the bottom if the new cursor is empty.
        this.refreshLayout.finishRefresh()
        refreshLayout?.setNoMoreData(false)

        if (entry?.order_cursor_id == null || entry.order_cursor_id.isNullOrEmpty()) {
            order_cursor_id = ""
        } else {
            order_cursor_id = entry.order_cursor_id
        }

        // A null response clears the cursor and shows the empty view in whichever adapter is
        // active.
        if (entry == null) {
            order_cursor_id = ""
            if (isShowFooter) {
                adapter?.setNewData(null);
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            } else {
                adapterV?.setNewData(null);
                adapterV?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            }
        }

        if (entry != null) {
            itemList = entry.data_list
            if (itemList == null || itemList?.size == 0) {
                if (isShowFooter) {
                    adapter?.setNewData(null);
                    adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
                } else {
                    adapterV?.setNewData(null);
                    adapterV?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
                }
            }

            // Kept so that the next batch payment sends the accounts from the latest refresh.
            qsCounts?.qr_accounts = entry.qr_accounts

            if (isShowFooter) {
                itemList?.apply {
                    // Rows with a non-empty online_pay_flag start selected and the others
                    // unselected. Example: flags "1", "" and null give one selected row, number 1,
                    // and a checked select-all box.
                    itemList?.forEach { m ->
                        m.isSelect = (!m.online_pay_flag.isNullOrEmpty())
                    }
                    adapter?.setNewData(itemList)
                    val number = itemList?.count(){!it.online_pay_flag.isNullOrEmpty()}
                    if (isSelectAll) {
                        this@ActivityCustomerOrderList.cb_checked_all?.isChecked = number != null && number > 0
                    }
                    findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.totalAmount}"
                    findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.selectCount}笔)"
                }
                // checkCheckAllBtn enables the box only if at least one row can be paid online.
                if (isSelectAll) checkCheckAllBtn()
            } else {
                adapterV?.setNewData(itemList)
            }
        }

        if (order_cursor_id.isNullOrEmpty()) { //没有更多数据了
            //设置 Footer 为 没有更多数据 状态
            refreshLayout?.setNoMoreData(true)
        }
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the filter navigation request. The returned object replaces requestParam
        // entirely, so the filter choices and cursor both come from it.
        if (resultCode == 1001 && requestCode == 100) {
            requestParam = data?.getSerializableExtra("requestParam") as SaleOrderEntry.RequestParam
            checkIsFilter()
            loadDate(true)
        }
    }


    /**
     * Turns the filter icon red when any filter field differs from the defaults set by
     * initRequestParam and white otherwise; it returns at once when the filter icon is not shown.
     */
    private fun checkIsFilter() {
        if (!isShowFilter) return
        if (requestParam.order_type.isNullOrEmpty() && requestParam.print_flag.isNullOrEmpty() &&
                requestParam.status_as.isNullOrEmpty() && requestParam.status == "NEW,SUBMIT,APPROVING,APPROVED,CHECK" &&
                requestParam.pay_flag.isNullOrEmpty()) {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
        } else {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_red)
        }
    }


    override fun showErrrMsg(msg: String?) {
        // Ends any pending load-more animation so that an error dialog does not leave the footer
        // spinning.
        refreshLayout?.finishLoadMore()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }

    /**
     * Scans for a row with a non-empty online_pay_flag. return@forEach only moves on to the next
     * row, so the scan always runs to the end, but the result is the same.
     */
    fun checkCheckAllBtn() {
        adapter?.data?.let { data ->
            var isAllEnable = false
            data.forEach { m ->
                if (!m.online_pay_flag.isNullOrEmpty()) {
                    isAllEnable = true
                    return@forEach
                }
            }
            cb_checked_all.isEnabled = isAllEnable
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        // Empties the list so that the reload starts fresh. Setting isSelectAll to false stops
        // later refresh responses from re-checking or re-enabling the select-all box.
        adapter?.setNewData(null)
        adapter?.notifyDataSetChanged()
        isSelectAll = false
        loadDate(true)
    }



}
