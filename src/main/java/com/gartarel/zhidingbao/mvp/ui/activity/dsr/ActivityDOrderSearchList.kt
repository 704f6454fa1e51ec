/*
 * Shows a cursor-paged list of sale orders and lets the user select several of them for one batch
 * payment. A refresh clears the paging cursor and asks DSRPresenter for the first page. The
 * response callbacks store the next cursor, fill the list adapter and reset the footer totals.
 * Load-more sends the saved cursor and appends rows, and an empty cursor stops further paging. Row
 * check boxes and the select-all button keep the footer's total and count in step with the
 * adapter's selection. Paying needs one customer and a total above zero; it requests a pre-pay
 * entry, then opens the pay screen with it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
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

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_d_order_search_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 查看销售订单及支付
 *
 */
class ActivityDOrderSearchList : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Selectable row adapter, used only when isShowFooter is true; every selection, total and
     * batch-pay step reads from it.
     */
    private var adapter: SaleOrderAdapter? = null

    /**
     * Read-only row adapter, used when isShowFooter is false; its rows only open the order detail.
     */
    private var adapterV: SaleOrderAdapterV? = null

    /**
     * When true, initData adds a filter icon that opens the filter screen with request code 100,
     * whose result onActivityResult handles.
     */
    private var isShowFilter = false

    /**
     * Filter and paging parameters passed to the presenter; it may be null, and then no cursor is
     * written into it. The filter screen's result replaces it.
     */
    @JvmField
    var requestParam: SaleOrderEntry.RequestParam? = null

    /**
     * Chooses between SaleOrderAdapter with the batch-pay footer and the plain adapterV; nothing
     * in this class changes it after this line.
     */
    private var isShowFooter = true

    private var itemList: List<SaleOrderEntry>? = null
    /**
     * Holds the QR accounts from the latest refresh response, which are forwarded to the pay
     * screen.
     */
    private var qsCounts: SaleOrderEntry.QRAccounts? = SaleOrderEntry.QRAccounts()
    /**
     * Cursor for the next page; an empty value means nothing more to load, which the load-more
     * listener checks before requesting.
     */
    private var order_cursor_id = ""

    /**
     * Builds the DSR component with this activity as its view and injects this activity's
     * dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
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

    override fun getActivity(): Activity? {
        return this
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return com.gartarel.zhidingbao.R.layout.activity_d_order_search_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, com.gartarel.zhidingbao.R.color.dsc_main_bg_color),
            false
        )

        tv_top_bar.setTitle("订单销售列表")
        tv_top_bar.setTitleBarBg(com.gartarel.zhidingbao.R.color.dsc_main_bg_color)

        if (isShowFilter) {
            tv_top_bar.replaceMoreIcon(com.gartarel.zhidingbao.R.mipmap.ic_fifter_white)
            tv_top_bar.setMoreIconPadding(10)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(view: View?) {
                    // Opens the filter screen with the current parameters and request code 100;
                    // onActivityResult accepts only that code.
                    ARouter
                        .getInstance()
                        .build("/app/ACTIVITY_SEARCH_ORDER_FILTER")
                        .withSerializable("requestParam", requestParam)
                        .navigation(this@ActivityDOrderSearchList, 100)
                }

            })
        }

        initAdapter()

        // The footer holds the select-all box, the total and the pay button, so it is shown only
        // in the selectable mode.
        if (isShowFooter) {
            layout_footer.visibility = View.VISIBLE
        } else {
            layout_footer.visibility = View.GONE
        }

        // Load-more with an empty cursor marks the list finished instead of sending a request with
        // an empty cursor.
        refreshLayout.setEnableAutoLoadMore(false)//设置为不自动加载
        refreshLayout.setOnRefreshListener { loadDate(isLoad = false, isLoadMore = false) }
        refreshLayout.setOnLoadMoreListener {
            if (TextUtils.isEmpty(order_cursor_id)) {
                refreshLayout?.setNoMoreData(true)
            } else {
                loadDate(isLoad = true, isLoadMore = true)
            }
        }
        // Fires the refresh listener, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh()
    }

    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager

        if (isShowFooter) {
            adapter = SaleOrderAdapter()
            recyclerview_list.adapter = adapter
            adapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.check_btn, R.id.ll_check_index -> {
                        // Flips the row's selection flag; a missing flag counts as false, so the
                        // first tap selects it.
                        adapter?.data?.get(position)?.isSelect = !(adapter?.data?.get(position)?.isSelect ?: false)
                        adapter?.notifyItemChanged(position)

                        /*更新底部所选值*/
                        findViewById<CheckBox>(R.id.cb_checked_all)?.isChecked = adapter?.isSelectAll()!!
                        // After each toggle the footer is recomputed from the adapter: the
                        // select-all state, the sum of the selected amounts and the count of
                        // selected orders.
                        findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.getTotalAmount()}"
                        findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.getSelectCount()}笔)"

                    }
                    else -> {
                        // Any other child view opens the order detail, keyed by the row's
                        // auto_bill_num.
                        ARouter.getInstance()
                            .build("/app/AC_SALE_ORDER_DETAIL")
                            .withString("order_num", adapter?.data?.get(position)?.auto_bill_num)
                            .navigation(mContext)
                    }
                }
            }
        } else {
            adapterV = SaleOrderAdapterV()
            recyclerview_list.adapter = adapterV
            adapterV?.setOnItemChildClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/app/AC_SALE_ORDER_DETAIL")
                    .withString("order_num", adapterV?.data?.get(position)?.auto_bill_num)
                    .navigation(mContext)
            }
        }
    }

    @OnClick(com.gartarel.zhidingbao.R.id.btn_checked, com.gartarel.zhidingbao.R.id.btn_pay)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.btn_checked -> {
                // The select-all box sets the direction: checked clears every selection and
                // unchecked selects every row. Both branches then refresh the footer.
                val isSelectAll = findViewById<CheckBox>(R.id.cb_checked_all).isChecked
                if (isSelectAll) {/*已选择，点击全部取消*/
                    adapter?.cancelAll()
                    findViewById<CheckBox>(R.id.cb_checked_all).isChecked = false
                    findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.getTotalAmount()}"
                    findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.getSelectCount()}笔)"
                } else {/*未选择，点击全选*/
                    adapter?.selectAll()
                    findViewById<CheckBox>(R.id.cb_checked_all).isChecked = true
                    findViewById<TextView>(R.id.total_amount)?.text = "¥${adapter?.getTotalAmount()}"
                    findViewById<Button>(R.id.btn_pay)?.text = "批量支付(${adapter?.getSelectCount()}笔)"
                }
            }

            com.gartarel.liduoquan.R.id.btn_pay -> {/*批量支付*/
                // Batch pay goes ahead only when every selected order belongs to one customer and
                // the total is above zero; otherwise an error dialog explains why.
                val isSameCustomer = adapter?.isSameCustomer()
                if (isSameCustomer!!) {
                    //判断是否大于零
                    val ponint =
                        BigDecimal(adapter?.getTotalAmount()).compareTo(BigDecimal.ZERO)
                    // BigDecimal.compareTo ignores scale, so a total of 0.00 compares equal to
                    // ZERO (result 0) and is rejected just like 0.
                    if (ponint > 0) {
                        // Sends the selected order ids and order numbers together for the pre-pay
                        // request.
                        mPresenter?.requestPreOrderPayEntry(
                            adapter?.getOrderIds(),
                            adapter?.getOrderNums()
                        )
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
     * A null entry opens nothing. The selected ids, pay flag and customer come from the adapter's
     * current selection; the amount and part-pay flag come from the entry. The QR accounts are
     * those saved by the last refresh.
     */
    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {
        if (entry != null) {
            ARouter.getInstance()
                .build("/app/ACTIVITY_DSR_ORDER_PAY")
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
     * isLoad shows the loading indicator. A refresh clears the cursor both here and in
     * requestParam, so the first page is asked for; a load-more writes the saved cursor into
     * requestParam. With a null requestParam the presenter gets null and no cursor.
     */
    private fun loadDate(isLoad: Boolean = false, isLoadMore: Boolean = false) {
        if (isLoad) {
            showLoading()
        }

        if (!isLoadMore) {
            order_cursor_id = ""
            if (requestParam != null) {
                requestParam?.order_cursor_id = ""
            }
        } else {
            if (requestParam != null) {
                requestParam?.order_cursor_id = order_cursor_id
            }
        }

        mPresenter?.requestDailyOrderListMore(requestParam, isLoadMore)
    }

    override fun onDailyOrderListMoreResponse(entry: SaleOrderEntry.SaleOrderEntryResponse?) {
        // Stores the next cursor first; the !! needs a non-null entry with a non-null cursor.
        order_cursor_id = entry?.order_cursor_id!!

        // Non-empty pages are appended to adapter, not adapterV. An empty page or an empty next
        // cursor ends paging; otherwise the footer is released for the next load.
        if ((entry.data_list?.size ?: 0) > 0) {
            adapter?.addData(entry.data_list)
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
        // Stops the refresh animation before the cursor and rows are applied.
        refreshLayout.finishRefresh()

        // 无 order_cursor_id 时，禁止加载更多
        if (entry?.order_cursor_id.isNullOrEmpty()) {
            refreshLayout?.setNoMoreData(true)
            order_cursor_id = ""
        } else {
            // The check above makes sure the cursor is non-empty here, so this !! cannot throw.
            order_cursor_id = entry?.order_cursor_id!!
            refreshLayout?.setNoMoreData(false)
        }

        if (entry != null) {
            // Keeps this response's QR accounts for a later payment.
            qsCounts?.qr_accounts = entry.qr_accounts
            itemList = entry.data_list

            if (isShowFooter) {
                // An empty list clears the adapter and attaches the search empty view. The call
                // after this if/else sets itemList again, so the adapter always ends with this
                // response's rows.
                if (itemList != null && itemList?.size == 0) {
                    adapter?.setNewData(null)
                    adapter?.setNewData(null)
                    adapter?.emptyView = ViewUtils.getEmptyViewWithSearch(mContext)
                } else {
                    adapter?.setNewData(itemList)
                }
                adapter?.setNewData(itemList)
            } else {
                adapterV?.setNewData(itemList)
            }
        } else {
            // A null response clears the list and shows the empty view.
            adapter?.setNewData(null)
            mContext
            adapter?.emptyView = ViewUtils.getEmptyViewWithSearch(mContext)
        }
        // The rows were replaced, so earlier selections are gone; the footer resets to unchecked,
        // ¥0.00 and a pay button with no count.
        initPageView()
    }

    private fun initPageView() {
        /*更新底部所选值*/
        findViewById<CheckBox>(R.id.cb_checked_all).isChecked = false
        findViewById<TextView>(R.id.total_amount)?.text = "¥0.00"
        findViewById<Button>(R.id.btn_pay)?.text = "批量支付"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the filter screen's result is accepted (request 100, result 1001). Its parameters
        // replace requestParam, and autoRefresh reloads the first page with them. The cast throws
        // if the extra is missing.
        if (resultCode == 1001 && requestCode == 100) {
            requestParam = data?.getSerializableExtra("requestParam") as SaleOrderEntry.RequestParam
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread; shows an untitled error dialog
     * that closes on its button.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Works like showErrrMsg but uses the normal single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * 支付成功后，收到此消息后，要重新请求接口
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        // Shows the loading indicator; isLoadMore defaults to false, so the cursor is cleared and
        // the list reloads from the first page.
        loadDate(isLoad = true)
    }
}
