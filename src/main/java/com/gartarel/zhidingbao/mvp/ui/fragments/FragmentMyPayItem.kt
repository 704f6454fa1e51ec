/*
 * Shows one req_state tab of payment requests, with refresh and paging through
 * MallPresenter.requestMyPayList, and lets the user cancel or resume a request from its buttons.
 * refresh resets pageNum and loads page one, answered by onMyPayListResp. A load-more sends the
 * current pageNum and is answered by onMyPayListRespMore. A successful cancel calls refresh, so
 * the tab reloads from page one, and presenter errors appear in an error dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.PayItemEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.MyPayListAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_order_item.*

/**
 * 我的支付 (gateway.payReq.list), one tab per req_state ("" all, 0 paying, 1 paid, 2 failed, 3 cancelled):
 * a paying request can be cancelled or paid on.
 */
class FragmentMyPayItem : BaseFragment<MallPresenter>(), MallContract.View {

    private var position = 0
    // Holds the next page to request. It is set to 2 after the first page and advanced only by
    // non-empty extra pages.
    private var pageNum = 1
    private val pageSize = 20
    private val adapter = MyPayListAdapter()

    companion object {
        fun newInstance(position: Int): FragmentMyPayItem = FragmentMyPayItem().apply { this.position = position }
    }

    override fun getLayoutId(): Int = R.layout.frg_order_item

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) {}

    // Position 0 sends an empty state, and any other position sends position minus one. For
    // example, position 3 sends "2".
    private fun reqState(): String = if (position == 0) "" else (position - 1).toString()

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        // A position with no item ends the click handler without any action.
        adapter.setOnItemChildClickListener { _, view, pos ->
            val item = adapter.getItem(pos) ?: return@setOnItemChildClickListener
            when (view.id) {
                // The cancel only goes to the presenter, and the list reloads only when
                // onMyPayCancelSuccess is called back.
                R.id.bt_cancel -> mPresenter?.requestMyPayCancel(item.order_id, item.req_id)
                R.id.bt_continue -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_V1")
                        .withString("order_id", item.order_id)
                        .navigation(mContext)
            }
        }
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { mPresenter?.requestMyPayList(pageNum, pageSize, "", reqState(), true) }
        // The first load calls refresh directly rather than autoRefresh, so it does not go through
        // the refresh layout.
        refresh()
    }

    private fun refresh() {
        pageNum = 1
        mPresenter?.requestMyPayList(pageNum, pageSize, "", reqState(), false)
    }

    override fun onMyPayListResp(entry: PayItemEntry.PayItemEntryResponse?) {
        refreshLayout?.finishRefresh()
        adapter.setNewData(entry?.pay_list)
        tv_empty?.visibility = if (entry?.pay_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        pageNum = 2
        // For example, 20 rows keep load-more available, while 7 rows mark that no more data
        // exists.
        refreshLayout?.setNoMoreData((entry?.pay_list?.size ?: 0) < pageSize)
    }

    override fun onMyPayListRespMore(entry: PayItemEntry.PayItemEntryResponse?) {
        val list = entry?.pay_list
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
            pageNum++
        }
        if ((list?.size ?: 0) < pageSize) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }

    override fun onMyPayCancelSuccess() {
        refresh()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, null)
    }
}
