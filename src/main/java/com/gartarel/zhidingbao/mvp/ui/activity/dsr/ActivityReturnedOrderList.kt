/*
 * Shows a refreshable list of order payment-receipt details, with the request criteria taken from
 * launch extras. initData sets up the top bar, list and footer, copies the extra fields into
 * requestParam and then starts a refresh. Each refresh asks DSRPresenter for data, and the
 * presenter answers through onSalesReceiptDetailResponse or showErrrMsg. Tapping a row opens the
 * order detail screen, and the top-bar icon opens customer analysis.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleReturnedOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_order_list.*

/**
 * @function 订单回款明细列表
 * =======================================================
 */

class ActivityReturnedOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {
    // These fields receive the launch extras of the same names. @JvmField makes them plain public
    // fields the injector can assign.
    @JvmField
    var isShowFooter: Boolean = false

    @JvmField
    var date_start: String? = ""

    @JvmField
    var date_end: String? = ""

    @JvmField
    var customer_num: String? = ""

    // monthly is not put into requestParam; it is only forwarded when customer analysis is opened.
    @JvmField
    var monthly: String? = ""

    @JvmField
    var from_tab: String? = ""

    // One request object is reused for every refresh. It is filled once, so later pull-to-refresh
    // calls resend the same criteria.
    private val requestParam = SalesReceiptDetailBean.RequestParam()

    private var adapter: SaleReturnedOrderAdapter? = null
    // Holds the list from the last response, the same reference given to the adapter.
    private var itemList: List<SalesReceiptDetailBean>? = null

    override fun getActivity(): Activity? {
        return this
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_order_list
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitle("订单回款列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_customer_360)
        tv_top_bar.setMoreIconPadding(6)
        tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View) {
                // The same monthly value goes out under both the "monthly" and "monthlyStr" keys.
                ARouter.getInstance()
                        .build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                        .withString("monthly", monthly)
                        .withString("monthlyStr", monthly)
                        .withString("customer_num", customer_num)
                        .navigation(mContext)
            }
        })

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager
        adapter = SaleReturnedOrderAdapter()
        recyclerview_list.adapter = adapter

        // position indexes adapter.data, which each response replaces, so the order_num comes from
        // the rows now shown.
        adapter?.setOnItemClickListener { baseAdapter, view, position ->
            ARouter.getInstance()
                    .build("/app/AC_SALE_ORDER_DETAIL")
                    .withString("order_num", adapter?.data?.get(position)?.order_num)
                    .navigation(mContext)
        }
        if(isShowFooter)layout_footer.visibility = View.VISIBLE else layout_footer.visibility = View.GONE

        // This must run before autoRefresh, or the first request would go out without the launch
        // criteria.
        initRequestParam()

        // Only pull-to-refresh loads data, since automatic load-more is turned off.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startLoadData()
            }
        })

        // This fires onRefresh, so the first load takes the same path as a manual pull.
        refreshLayout.autoRefresh()
    }

    private fun initRequestParam() {
        requestParam.customer_num = customer_num
        requestParam.date_end = date_end
        requestParam.date_start = date_start
        requestParam.from_tab = from_tab
    }

    private fun startLoadData() {
        // When no presenter is injected, no request is sent.
        mPresenter?.requestSalesReceiptDetail(requestParam)
    }

    override fun onSalesReceiptDetailResponse(entry: SalesReceiptDetailBean.SalesReceiptDetailResponse?) {
        // The refresh is finished before the null check, so the spinner stops even when entry is
        // null.
        refreshLayout.finishRefresh()
        entry?.let {
            // A null or empty list shows the no-data message but still replaces the adapter data,
            // so a zero-row response clears the old rows.
            if(it.data_list != null && it.data_list.isNotEmpty()){
                no_data_msg.visibility = View.GONE
            }else{
                no_data_msg.visibility = View.VISIBLE
            }

            itemList = it.data_list
            adapter?.setNewData(it.data_list)
        }
    }

    override fun showErrrMsg(msg: String?) {
        // Posting to the UI thread lets the dialog appear whichever thread reports the error.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
        }
    }
}
