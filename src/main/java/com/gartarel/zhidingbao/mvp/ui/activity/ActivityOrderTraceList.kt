/*
 * Shows the trace steps of one order, fetched through MallPresenter by trans_id when the screen
 * starts and on every pull-to-refresh. It reuses the simple-list layout and switches on the
 * subtitle, which shows the order number, and a copy button. The button puts trans_id on the
 * clipboard and confirms with a dialog. Each response stops the refresh, replaces the steps and
 * toggles the empty view.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderTraceAdapter
import com.jess.arms.base.BaseActivity

/**
 * 订单跟踪 (preorder.trace) of the order named by trans_id; tv_copy copies the order number.
 */
class ActivityOrderTraceList : BaseActivity<MallPresenter>(), MallContract.View {

    @Autowired
    @JvmField
    var trans_id: String? = null

    private val adapter = OrderTraceAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_cart_simple_list

    override fun initData(savedInstanceState: Bundle?) {
        tv_title.text = "订单跟踪"
        tv_copy.text = "复制单号"
        tv_copy.visibility = View.VISIBLE
        // A missing trans_id leaves the label with nothing after it.
        tv_sub_title.text = "订单号：${trans_id ?: ""}"
        tv_sub_title.visibility = View.VISIBLE
        img_esc.setOnClickListener { finish() }
        refreshLayout.setEnableLoadMore(false)
        // A refresh repeats the first request with the same id; loading more is off, so there is
        // no page counter.
        refreshLayout.setOnRefreshListener { mPresenter?.requestOrderTraceList(trans_id) }
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        mPresenter?.requestOrderTraceList(trans_id)
    }

    override fun onOrderTraceResp(entry: OrderTraceEntry.OrderTraceEntryResponse?) {
        refreshLayout?.finishRefresh()
        adapter.setNewData(entry?.step_list)
        // A null response and an empty step_list both count as empty through isNullOrEmpty, so
        // tv_empty shows in either case.
        tv_empty.visibility = if (entry?.step_list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun onClickViews(v: View) {
        if (v.id == R.id.tv_copy) {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip = ClipData.newPlainText("trans_id", trans_id)
            // Goes through showNomalMsg, which this class overrides below to show a single-button
            // dialog.
            showNomalMsg("已复制")
        }
    }

    /**
     * Overriding showNomalMsg makes plain messages, the copy confirmation among them, appear as a
     * one-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(this, "提示", msg, null)
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
