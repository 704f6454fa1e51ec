/*
 * Lists golden distribution customers in a RecyclerView that is filled through DSRPresenter on
 * pull-to-refresh. The fields set by the route control the filter icon, the footer and the request
 * dates and item. initData copies those fields into requestParam and then calls autoRefresh. That
 * runs the refresh listener, so startLoadData asks the presenter for data. The DSRContract.View
 * callback onSalesGoldenDetailResponse ends the refresh and replaces the list contents.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_customer_order_list.*

/**
 * 黄金分销客户列表
 */
class ActivityCustomerGoldenSaleList : ActivityBase<DSRPresenter>(), DSRContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_order_list
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle("黄金分销客户列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // The filter icon appears only when the route asked for it; tapping it opens the order
        // filter route without passing any extras.
        if (isShowFilter) {
            tv_top_bar.replaceMoreIcon(R.mipmap.ic_fifter_white)
            tv_top_bar.setMoreIconPadding(10)
            tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
                override fun clickMore(it: View?) {
                    ARouter.getInstance()
                        .build("/app/ACTIVITY_ORDER_FILTER")
                        .navigation(mContext)
                }
            })
        }

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list.layoutManager = linearLayoutManager

        adapter = SaleGoodCustomerAdapter()
        recyclerview_list.adapter = adapter
        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, _ ->
        }
        // The footer shows only when isShowFooter is true; otherwise it is GONE and takes no
        // space.
        if (isShowFooter) {
            layout_footer.visibility = View.VISIBLE
        } else {
            layout_footer.visibility = View.GONE
        }
        // This must run before autoRefresh, so the first request already carries the dates and
        // item.
        initRequestParams()
        // Auto load-more is switched off, so data loads only through a pull-down refresh.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener {
            startLoadData()
        }
        // Starts a refresh in code, so the list loads as soon as the screen opens.
        refreshLayout.autoRefresh()

    }

    // 下拉刷新时加载数据
    private fun startLoadData() {
        // If mPresenter is null, no request is made.
        mPresenter?.requestSalesGoldenDetail(requestParam)
    }

    // The refresh always ends, even for a null result; a null result leaves the list and the empty
    // message unchanged. A null or empty data_list shows no_data_msg, and the adapter contents are
    // replaced either way.
    override fun onSalesGoldenDetailResponse(it: AvailableDetailBean.ResponseResult?) {
        refreshLayout.finishRefresh()
        if (it != null) {
            if (it.data_list == null || it.data_list.size == 0) {
                no_data_msg.visibility = View.VISIBLE
            } else {
                no_data_msg.visibility = View.GONE
            }
            adapter?.setNewData(it.data_list)
        }

    }

    // A single object reused for every refresh; initRequestParams fills it once.
    private var requestParam: AvailableDetailBean.RequestParam = AvailableDetailBean.RequestParam()

    /**
     * 组装下请求的相关数据
     */
    private fun initRequestParams() {
        // item_num is sent under the request key item_key.
        requestParam.date_end = date_end
        requestParam.date_start = date_start
        requestParam.item_key = item_num
    }

    private var adapter: SaleGoodCustomerAdapter? = null

    override fun getActivity(): Activity {
        return this
    }

    // Defaults to false when the route passes no value, which hides the filter icon.
    @JvmField
    var isShowFilter: Boolean = false

    @JvmField
    var isShowFooter: Boolean = false

    @JvmField
    var date_start: String? = ""

    @JvmField
    var date_end: String? = ""

    /**
     * 产品料号ID
     */
    @JvmField
    var item_num: String? = ""


    private var itemList: List<SaleOrderEntry>? = null

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
