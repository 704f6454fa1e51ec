/*
 * Shows a paged list of unpaid sales orders for one customer and lets the user select orders and
 * start a batch payment. Route arguments are copied once into a shared request object.
 * Pull-to-refresh clears the page cursor and asks the presenter for the first page, while
 * load-more sends the cursor from the previous response. The presenter replies through
 * onSalesDebtDetailResponse (replace the list) or onSalesDebtDetailMoreResponse (append to it).
 * Each selection change goes through the adapter and then checkBottomStatu, which keeps the
 * select-all box, the total and the pay button label in step.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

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
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleReceiptOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_receipt_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityReceiptOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity = this
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_receipt_order_list
    }

    @JvmField
    @Autowired
    var isShowFooter: Boolean = true
    @Autowired
    @JvmField
    var date_start: String = ""
    @Autowired
    @JvmField
    var date_end: String = ""
    @Autowired
    @JvmField
    var customer_num: String = ""
    @Autowired
    @JvmField
    var title: String = ""
    @Autowired
    @JvmField
    var from_tab: String = ""
    @Autowired
    @JvmField
    var monthly: String = ""
    @Autowired
    @JvmField
    var due_days_remaining: String = "";
    private var adapter: SaleReceiptOrderAdapter? = null
    private var itemList: List<SalesDebtDetailBean>? = null

    /**
     * One request object is reused for every page load. After initRequestParam, only
     * order_cursor_id changes between requests.
     */
    private var requestParam = SalesDebtDetailBean.RequestParam()
    /**
     * Holds qr_accounts from the latest first-page response and is passed unchanged to the pay
     * screen.
     */
    private var qsCounts = SaleOrderEntry.QRAccounts()

    private var isSelectAll: Boolean = true

    /**
     * Empty means the first page is next, or that the last response reported no further pages. Any
     * other value is sent to fetch the following page.
     */
    private var order_cursor_id = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {


        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        // With no title the fixed default title is shown. Otherwise the given title is prefixed to
        // the fixed order-list suffix.
        if (title.isNullOrEmpty()) {
            tv_top_bar.setTitle("待收款订单列表")

        } else {
            tv_top_bar.setTitle(title + "订单列表")
        }
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_customer_360)
        tv_top_bar.setMoreIconPadding(6)
        tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                // monthly is sent under two keys, monthly and monthlyStr, along with the customer
                // number.
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE")

                    .withString("monthly", monthly)
                    .withString("monthlyStr", monthly)
                    .withString("customer_num", customer_num)
                    .navigation(mContext)
            }
        })

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager

        adapter = SaleReceiptOrderAdapter()
        recyclerview_list.adapter = adapter
        adapter?.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                ada: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int,
            ) {
                when (view.id) {
                    R.id.cb_checked -> {
                        // Flips the selection flag on the item itself and redraws only that row.
                        // The bottom bar is then recomputed from all items.
                        adapter?.getItem(position)!!.apply {
                            isSelect = !isSelect
                        }
                        adapter?.notifyItemChanged(position)
                        checkBottomStatu()
                    }
                }
            }
        })

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                badapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int,
            ) {
                // Tapping a row opens the order detail screen keyed by that row's order_num.
                val list = adapter?.data
                val bean = list?.get(position)
                val order_id = bean?.order_num

                ARouter.getInstance()
                    .build("/app/AC_SALE_ORDER_DETAIL")
                    .withString("order_num", order_id)
                    .navigation(mContext)
            }

        })


        adapter?.setType(title)


        btn_pay.setText("批量支付")

        // This must run before autoRefresh below so that the first request already carries the
        // customer and tab filters.
        initRequestParam()
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes the request fetch from the first page. No loading
                // dialog is shown because the refresh header already shows progress.
                order_cursor_id = ""
                requestParam.order_cursor_id = order_cursor_id

                startLoadData(false)

            }

        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                // A request is sent only while a cursor is known. An empty cursor means the
                // earlier response marked the end of the list.
                if (!order_cursor_id.isNullOrEmpty()) {
                    requestParam.order_cursor_id = order_cursor_id
                    startLoadData(true, true)
                }

            }

        })

        // Runs the refresh listener above, so the first load takes the same path as a manual pull.
        refreshLayout.autoRefresh()


    }

    @OnClick(
        R.id.btn_pay, R.id.cb_checked_01
    )
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_pay -> {
                val contAmount = adapter?.getTotalAmount()
                // The adapter's total is parsed into a BigDecimal. compareTo ignores scale, so a
                // total of "0.00" compares equal to zero and the error dialog is shown instead of
                // a request.
                if (BigDecimal(contAmount).compareTo(BigDecimal.ZERO) > 0) {

                    val number = adapter?.getSelectCount()!!
                    if (number > 1 || enable_part_pay == null) {
                    }
                    // Sends the selected order ids and numbers. The reply arrives in
                    // onOrderPrePayEntryResp.
                    mPresenter?.requestPreOrderPayEntry(
                        adapter?.getOrderIds(),
                        adapter?.getOrderNums()
                    )
                } else {
                    showErrrMsg("亲，批量支付的合计金额必须大于零")
                }


            }

            // cb_checked_01 is the select-all box. Its new checked state is applied to every item.
            R.id.cb_checked_01 -> {
                //将当前状态设置给所有item
                if (cb_checked_01.isChecked) {
                    adapter?.selectAll()
                } else {
                    adapter?.cancelAll()
                }

                // Same bottom-bar update as checkBottomStatu, except the box state is left as the
                // user set it. For example, 3 selected orders put the count 3 into the button
                // label.
                total_amount.setText("¥" + adapter?.getTotalAmount())
                val count = adapter?.getSelectCount() ?: null
                if (count!! > 0) {
                    btn_pay.setText("批量支付(${count}笔)")
                } else {
                    btn_pay.setText("批量支付")
                }

            }
        }
    }

    /**
     * Replaced by enable_part_pay from each first-page response.
     */
    private var enable_part_pay: String? = "N"

    /**
     * A null entry does nothing. Otherwise the pay screen receives the selected ids and names from
     * the adapter, and the amount and part-pay flag from the entry.
     */
    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        if (null != entry) {
            ARouter.getInstance()
                .build("/app/ACTIVITY_DSR_ORDER_PAY")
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
     * Only the tab "SR" sets filter_zero to "Y". Other tabs leave it at the RequestParam default.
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
     * needLodding shows the loading dialog first. needMore is passed to the presenter together
     * with the shared request.
     */
    private fun startLoadData(needLodding: Boolean = false, needMore: Boolean = false) {
        if (needLodding) {
            showLoading()
        }
        mPresenter?.requestSalesDebtDetail(requestParam, needMore)
    }

    override fun onSalesDebtDetailMoreResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        // The cursor is replaced before anything else, so the next load-more uses the new value
        // even when this page is empty.
        order_cursor_id = entry?.order_cursor_id!!

        // Non-empty page: the items are appended, and loading stops for good if the new cursor is
        // empty. An empty page always ends paging.
        if (entry?.data_list?.size ?: 0 > 0) {
            adapter?.apply {
                addData(entry!!.data_list)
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

    override fun onSalesDebtDetailResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {

        // The no-more-data flag is cleared and then set again only when this response has no
        // cursor. This reopens paging after an earlier end.
        refreshLayout.finishRefresh()
        refreshLayout?.setNoMoreData(false)
        // A null response leaves the current list and bottom bar unchanged.
        entry?.let {
            qsCounts?.qr_accounts = entry.qr_accounts
            order_cursor_id = entry.order_cursor_id
            enable_part_pay = entry.enable_part_pay

            if (entry.order_cursor_id.isNullOrEmpty()) {
                refreshLayout?.setNoMoreData(true)
            }
            if (entry.data_list.isNullOrEmpty()) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }


            itemList = entry.data_list
            adapter?.apply {
                // Replaces the whole list, which drops earlier selections. checkBottomStatu then
                // resets the total and count to match the new data.
                setNewData(entry.data_list)
            }
            checkBottomStatu()


        }



    }

    override fun showErrrMsg(msg: String?) {
        // The dialog is always built on the UI thread, with an empty title and a click listener
        // that does nothing.
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, which ->
                })
        }
    }


    fun checkBottomStatu() {

        // The select-all box follows the adapter's own isSelectAll. The total is shown with a yuan
        // sign in front.
        cb_checked_01.isChecked = adapter?.isSelectAll()!!

        total_amount.text = "¥" + adapter?.getTotalAmount()
        val count = adapter?.getSelectCount() ?: null
        if (count!! > 0) {
            btn_pay.setText("批量支付(${count}笔)")
        } else {
            btn_pay.setText("批量支付")
        }


    }

    /**
     * Delivered on the main thread. After a successful payment, the list and bottom bar are
     * cleared before a first-page reload that shows the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        adapter?.setNewData(null)
        adapter?.notifyDataSetChanged()
        checkBottomStatu()
        isSelectAll = false
        // Both the request and the field cursor are cleared, so the reload starts from the first
        // page.
        requestParam.order_cursor_id = ""
        order_cursor_id = ""
        startLoadData(true)

    }


}
