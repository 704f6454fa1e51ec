/*
 * Shows the customer list behind a sales figure. Launch values, copied from the intent by the
 * companion injector, are turned into one request parameter object. The presenter is asked for
 * data on every pull-to-refresh. The presenter answers through onSalesAvailableDetailResponse,
 * which fills the adapter. Tapping a row opens that customer's order list, and the top bar icon
 * opens either the order filter or the item analysis screen, depending on isShowFilter.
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableDetailBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleGoodCustomerAdapter
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_order_list.*

class ActivityCustomerGoodSaleList : ActivityBase<DSRPresenter>(), DSRContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the DSR component with this activity bound as the contract view, then injects
        // this activity's dependencies from it.
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The returned layout supplies the views used through the synthetic imports, such as
        // tv_top_bar, refreshLayout and recyclerview_list.
        return R.layout.activity_customer_order_list
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }


    // The injector fills these fields from intent extras. A string field becomes null when its
    // extra is absent, so each one is nullable. @JvmField exposes them as plain fields.
    @JvmField
    var isShowFilter = false

    @JvmField
    var isShowFooter = false

    @JvmField
    var date_start: String? = ""

    @JvmField
    var date_end: String? = ""

    @JvmField
    var item_key: String? = ""

    @JvmField
    var from_tab: String? = ""

    @JvmField
    var title: String? = ""

    @JvmField
    var status: String? = ""

    @JvmField
    var monthly: String? = ""

    // Built once, filled by initRequestParams and sent unchanged on every refresh, so later
    // changes to the launch fields never reach a request.
    private var requestParam: AvailableDetailBean.RequestParam = AvailableDetailBean.RequestParam()

    private var adapter: SaleGoodCustomerAdapter? = null

    private var itemList: List<SaleOrderEntry>? = null

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        // A null or empty title falls back to a fixed default. Otherwise the passed title is
        // followed by a fixed suffix, so a title "A" gives "A" plus that suffix.
        if (this.title == null || this.title!!.isEmpty()) {
            tv_top_bar.setTitle("有效分销客户列表")
        } else {
            tv_top_bar.setTitle("${this.title}客户列表")
        }

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        if (isShowFilter) {
            //跳转过滤器
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
            tv_top_bar.setMoreIconPadding(10)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(it: View?) {
                    ARouter.getInstance().build("/app/ACTIVITY_ORDER_FILTER").navigation(mContext)
                }

            })
        } else {
            //跳转商品分析
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_customer_360)
            tv_top_bar.setMoreIconPadding(6)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(it: View?) {
                    // The monthly value is sent under both the "monthly" and "monthlyStr" keys.
                    ARouter.getInstance().build("/app/ACTIVITY_ITEM_ANALYSE")
                            .withString("monthly", this@ActivityCustomerGoodSaleList.monthly)
                            .withString("item_key", this@ActivityCustomerGoodSaleList.item_key)
                            .withString("monthlyStr", this@ActivityCustomerGoodSaleList.monthly)
                            .navigation(mContext)
                }

            })
        }

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL //不加的话，就是垂直方向
        recyclerview_list.layoutManager = linearLayoutManager
        adapter = SaleGoodCustomerAdapter()
        recyclerview_list.adapter = adapter

        // The tapped row's customer is read from the adapter's current data, so the position
        // indexes the list set by the last response. The date range comes from requestParam, which
        // holds the same values as date_start and date_end.
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            //跳转订单列表
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ORDER_LIST")
                    .withString("date_start", this@ActivityCustomerGoodSaleList.requestParam?.date_start)
                    .withString("date_end", this@ActivityCustomerGoodSaleList.requestParam?.date_end)
                    .withString("from_tab", this@ActivityCustomerGoodSaleList.from_tab)
                    .withString("monthly", this@ActivityCustomerGoodSaleList.monthly)
                    .withString("title", this@ActivityCustomerGoodSaleList.title)
                    .withString("item_key", this@ActivityCustomerGoodSaleList.item_key)
                    .withString("customer_num", adapter?.data?.get(position)?.customer_num)
                    .withString("customer_name", adapter?.data?.get(position)?.customer_name)
                    .withBoolean("isShowFilter", false) //隐藏底部汇总统计栏 以及 右上角过滤器,直接展示总和
                    .withBoolean("isShowFooter", false)
                    .navigation(mContext)
        }

        if (isShowFooter) {
            layout_footer.visibility = View.VISIBLE
        } else {
            layout_footer.visibility = View.GONE
        }

        // The parameters must be filled before autoRefresh, because the refresh it starts calls
        // startLoadData, which sends requestParam at once.
        initRequestParams()
        refreshLayout.setEnableAutoLoadMore(false) //关闭自动加载更多

        // The listener is set before autoRefresh below, so the first, automatic refresh also loads
        // data.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                startLoadData()
            }
        })
        refreshLayout.autoRefresh() //开始自动刷新

    }

    private fun startLoadData() {
        mPresenter?.requestSalesAvailableDetail(requestParam)
    }

    override fun onSalesAvailableDetailResponse(entry: AvailableDetailBean.ResponseResult?) {
        // Ends the refresh animation first, even when entry is null. A null entry leaves the list
        // and the no-data message as they were.
        refreshLayout.finishRefresh()
        entry?.let {
            // An absent or empty data_list shows the no-data message, and setNewData then replaces
            // the rows with that list.
            if (it.data_list == null || it.data_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }

            adapter?.setNewData(it.data_list)
        }
    }

    private fun initRequestParams() {
        requestParam.date_end = date_end
        requestParam.date_start = date_start
        requestParam.item_key = item_key
        requestParam.from_tab = from_tab
        requestParam.status = status
    }

}
