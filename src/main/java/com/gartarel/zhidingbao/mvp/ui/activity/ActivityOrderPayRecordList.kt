/*
 * Lists the payment records of one order. The list is loaded through MallPresenter when the screen
 * starts and again on each pull-to-refresh; loading more is switched off. Each response ends the
 * refresh spinner, replaces the list, and shows the empty-state view when the response or its list
 * is missing. This screen extends ActivityBase, not BaseActivity, and shows errors with mContext.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_cart_simple_list.*
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayRecordResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderPayRecordListAdapter

/**
 * 支付记录 (gateway.preorder.payReq.list) of the order named by order_id.
 */
class ActivityOrderPayRecordList : ActivityBase<MallPresenter>(), MallContract.View {

    @Autowired
    @JvmField
    var order_id: String? = null

    private val adapter = OrderPayRecordListAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_cart_simple_list

    override fun initData(savedInstanceState: Bundle?) {
        tv_title.text = "支付记录"
        img_esc.setOnClickListener { finish() }
        // Only pull-to-refresh remains. Its listener repeats the first request with the same
        // order_id and has no paging state to reset.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { mPresenter?.requestOrderPayRecordList(order_id) }
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        mPresenter?.requestOrderPayRecordList(order_id)
    }

    override fun onOrderPayRecordListResp(entry: OrderPayRecordResponse?) {
        // Finishing the refresh comes first, so the spinner stops even when the response is null.
        refreshLayout?.finishRefresh()
        adapter.setNewData(entry?.pay_list)
        // isNullOrEmpty returns true for a null response as well as for an empty pay_list, so both
        // cases show tv_empty.
        tv_empty.visibility = if (entry?.pay_list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
