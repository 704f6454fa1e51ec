/*
 * Lists refund records in pages of 20, and ActivityReturnGoodSearch reuses it by setting q before
 * initData runs. refresh() clears the paging state and asks MallPresenter for the first page with
 * no cursor. onRefundListResp then replaces the rows and moves pageNum to 2. Load-more sends the
 * saved pageNum and cursorId, and onRefundListRespMore appends the rows it gets. Both callbacks
 * store the response's cursor_id, so each load-more continues from the latest answer.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderReturnAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_cart_simple_list.*

/**
 * 退货单 (refund.list), paged by cursor; a row opens its detail. The search screen extends it with a keyword.
 */
open class ActivityReturnGood : BaseActivity<MallPresenter>(), MallContract.View {

    protected val adapter = OrderReturnAdapter()
    // Page number sent with each request: refresh resets it to 1, the first response sets it to 2,
    // and each non-empty extra page adds one.
    private var pageNum = 1
    private val pageSize = 20
    // Cursor from the most recent response; refresh clears it to null so the first page starts
    // without one.
    private var cursorId: String? = null
    protected var q: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_cart_simple_list

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<android.widget.TextView>(R.id.tv_title)?.text = "退货单"
        findViewById<View>(R.id.img_esc)?.setOnClickListener { finish() }
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_RETURN_DETAIL")
                    .withString("refund_num", adapter.getItem(position)?.refund_num)
                    .navigation(this)
        }
        refreshLayout.setOnRefreshListener { refresh() }
        // Load-more sends true with the saved page and cursor, while refresh sends false, page 1
        // and a null cursor.
        refreshLayout.setOnLoadMoreListener { mPresenter?.requestRefundList(true, pageNum, pageSize, cursorId, q) }
        refresh()
    }

    protected fun refresh() {
        pageNum = 1
        cursorId = null
        mPresenter?.requestRefundList(false, pageNum, pageSize, null, q)
    }

    override fun onRefundListResp(entry: OrderItem.OrderItemResponse?) {
        refreshLayout?.finishRefresh()
        cursorId = entry?.cursor_id
        adapter.setNewData(entry?.order_list)
        tv_empty?.visibility = if (entry?.order_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        pageNum = 2
        // Example: 20 rows keep load-more on; 7 rows, or a null list counted as 0, mark that there
        // is no more data.
        refreshLayout?.setNoMoreData((entry?.order_list?.size ?: 0) < pageSize)
    }

    override fun onRefundListRespMore(entry: OrderItem.OrderItemResponse?) {
        cursorId = entry?.cursor_id
        val list = entry?.order_list
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
            pageNum++
        }
        // A page shorter than 20 ends paging; a full page leaves it on, even if the next page then
        // comes back empty.
        if ((list?.size ?: 0) < pageSize) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
