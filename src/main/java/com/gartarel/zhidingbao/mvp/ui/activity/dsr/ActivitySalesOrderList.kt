/*
 * Shows a refreshable list of sales orders. initData sets up the status bar, the title, a vertical
 * RecyclerView backed by SaleOrderAdapterV1 and a pull-to-refresh layout, then starts an automatic
 * refresh. Each refresh asks the presenter for data using requestParam, which the ARouter syringe
 * must fill from the intent beforehand. The presenter answers through
 * onCustomerSalesVolumeListResp, which ends the refresh and either shows the bill list or clears
 * it and shows an empty view. Errors end the refresh and open an error dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderAdapterV1
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_customer_item_list.*

/**
 * @describe 订单列表
 */
class ActivitySalesOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {
    // Created in initData and null until then, so every later use goes through a safe call.
    private var mAdapter: SaleOrderAdapterV1? = null

    // Filled in by the ARouter syringe from the "requestParam" intent extra
    @JvmField
    var requestParam: SalesVolumeBean.RequestParam? = null

    // Builds the DSR Dagger component with this activity as the view, which is what supplies
    // mPresenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_item_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
                false)
        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color);

        tv_top_bar.setTitle("订单列表")


        recyclerview_list.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        mAdapter = SaleOrderAdapterV1()
        recyclerview_list.adapter = mAdapter
        // Only clicks on a row's child views navigate. The position indexes the adapter's current
        // data, so it always refers to the rows from the latest setNewData.
        mAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var item = mAdapter?.data?.get(position)
                item?.let {
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                            .withString("order_num", it.auto_bill_num)
                            .navigation(mContext)
                }
            }
        }


        // Data loads only by pull-to-refresh. Auto load-more is off, and each refresh replaces the
        // whole list.
        refreshLayout.setEnableAutoLoadMore(false)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startLoadData()
            }
        })

        // Triggers the first load when the screen opens; the refresh listener fires and calls
        // startLoadData.
        refreshLayout?.autoRefresh()

    }

    private fun startLoadData() {
        // requestParam is passed even when it is null. No request is made while mPresenter is
        // null.
        mPresenter?.requestCustomerSalesVolumeList(requestParam)
    }
    /****************************************以下是异步结果回调方法*****************************************************/

    override fun onCustomerSalesVolumeListResp(entry: SalesVolumeBean.ResponseResult?) {

        // Stops the refresh spinner before the list is updated, whatever the result.
        refreshLayout?.finishRefresh()
        // Counts the rows. A null entry and a null bill_list both give 0; for example, a response
        // without bill_list takes the empty branch.
        var isemp = entry?.let {
            it.bill_list?.size ?: 0
        } ?: 0

        // An empty result clears the old rows and sets the empty view; the empty view is skipped
        // when no context is available.
        if (isemp == 0) {
            mAdapter?.setNewData(null)
            var _context = mContext ?: return
            mAdapter?.run {
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(_context))
            }

        } else {
            mAdapter?.setNewData(entry?.bill_list)
        }
    }

    /****************************************以下是固定代码*****************************************************/

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    // Ends the refresh so the spinner stops after a failed load. The dialog is posted to the UI
    // thread, and its click listener does nothing.
    override fun showErrrMsg(msg: String?) {
        refreshLayout?.finishRefresh()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->
            })
        }
    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->
            })
        }
    }
}
