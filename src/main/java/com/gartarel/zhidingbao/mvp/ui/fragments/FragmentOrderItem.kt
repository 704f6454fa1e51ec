/*
 * Shows one status tab of orders, with refresh and cursor-based paging through
 * MallPresenter.requestOrderlistV1, and handles the presenter's follow-up callbacks for cancel,
 * buy-again and order detail. refresh clears pageNum and cursorId and then calls requestPage,
 * which subclasses may override to send other filters. Every response stores the returned
 * cursor_id, so the next load-more sends it back. Row button clicks go to OrderSubItemClickAction,
 * which receives this fragment, and an order detail response is printed over Bluetooth once per
 * configured copy.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.bluetooth.BluetoothPrintManager
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderItemV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.PreferenceHelper
import kotlinx.android.synthetic.main.frg_order_item.*

/**
 * 我的订单, one tab: position 0 全部, 1 待确认 (SUBMIT), 2 待付款 (WAIT_PAY), 3 待收货 (WAIT_POD), 4 已完成 (POD).
 */
open class FragmentOrderItem : BaseFragment<MallPresenter>(), MallContract.View {

    private var position = 0
    protected var pageNum = 1
    protected val pageSize = 20
    // This is null on a fresh load, and it is replaced by every first or extra page response, even
    // with null.
    protected var cursorId: String? = null
    private val adapter = OrderItemV1Adapter()
    // Replaced by each first-page response, while extra pages leave it as it was.
    internal var qr_accounts: List<SaleOrderEntry.QRAccount>? = null
    // Passed unchanged to every receipt print call.
    internal var deviceId = 0

    companion object {
        fun newInstance(position: Int): FragmentOrderItem = FragmentOrderItem().apply { this.position = position }
    }

    override fun getLayoutId(): Int = R.layout.frg_order_item

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) {}

    // Position 0, or any position not listed, sends an empty status.
    private fun status(): String = when (position) {
        1 -> "SUBMIT"
        2 -> "WAIT_PAY"
        3 -> "WAIT_POD"
        4 -> "POD"
        else -> ""
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        adapter.onItemChildClick = OrderSubItemClickAction(this)
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { requestPage(true) }
        refresh()
    }

    // pageNum and cursorId are reset together, so a new first page is never requested with the
    // cursor of an older list.
    protected fun refresh() {
        pageNum = 1
        cursorId = null
        requestPage(false)
    }

    // In this tab only the load-more flag, paging values, status and cursor vary, and the
    // remaining arguments are empty strings.
    protected open fun requestPage(isLoadMore: Boolean) {
        mPresenter?.requestOrderlistV1(isLoadMore, pageNum, pageSize, status(), "", cursorId, "")
    }

    override fun onOrderItemV1Resp(entry: OrderItem.OrderItemV1Response?) {
        refreshLayout?.finishRefresh()
        qr_accounts = entry?.qr_accounts
        cursorId = entry?.cursor_id
        val list = entry?.order_list
        adapter.setNewData(list)
        tv_empty?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        pageNum = 2
        refreshLayout?.setNoMoreData((list?.size ?: 0) < pageSize)
    }

    override fun onOrderItemV1RespMore(entry: OrderItem.OrderItemV1Response?) {
        cursorId = entry?.cursor_id
        val list = entry?.order_list
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
            pageNum++
        }
        if ((list?.size ?: 0) < pageSize) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }

    override fun onOrderCancelSuccessV1() {
        refresh()
    }

    override fun onBuyAgainSuccess(entry: CartAddResponse) {
        if (!entry.miss_item_msg.isNullOrEmpty()) {
            // With a non-empty miss_item_msg, the entry goes to BuyAgainSuccessRunnable, which is
            // posted to the current thread's Looper rather than run at once. Otherwise a plain
            // confirmation dialog is shown.
            Handler().post(BuyAgainSuccessRunnable(this, entry))
        } else {
            showNomalMsg("已加入购物车")
        }
    }

    override fun onOrderDeatilRespV1(entry: OrderDetailEntry?) {
        if (entry != null) {
            // The copy count comes from preferences with a default of 1. For example, a stored 2
            // sends copy indexes 0 and 1, a stored 0 prints nothing, and a null entry prints
            // nothing.
            for (i in 0 until PreferenceHelper.getInstance().getIntShareData("KEY_BLUE_TOOTH_DEVICE_PRINT_SIZE", 1)) {
                BluetoothPrintManager.sendReceiptWithResponse(mContext, entry, i, deviceId)
            }
        }
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, ShowNomalMsgListener())
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, ShowErrrMsgListener())
    }
}
