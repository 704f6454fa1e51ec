/*
 * Shows the customer list behind one product's sales figures, loaded through DSRPresenter.
 * initData sets up the status bar, title bar, adapter and pull-to-refresh, then calls autoRefresh.
 * The refresh listener calls startLoadData, and the presenter answers through
 * onCustomerSalesVolumeListResp or showErrrMsg. Both of those stop the refresh animation. Tapping
 * a child view in a row opens the sales order list with a request narrowed to that row's customer.
 * title, uomType and requestParam are written from the Intent extras by the ARouter injector in
 * this package, and initData reads them.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_customer_item_list.*

/**
 * 商品客户列表
 */
class ActivityItemCustomerList : ActivityBase<DSRPresenter?>(), DSRContract.View {

    // When this is null, the top bar falls back to "商品", so it reads "商品客户列表".
    @JvmField
    var title: String? = ""

    // Copied into the adapter once, in initData, so later changes to this field do not reach the
    // list.
    @JvmField
    var uomType : String? = ""

    // The filter sent with every load, and the template for the order-list request built on a row
    // tap; when null, the presenter receives null and every copied field of that request is null.
    @JvmField
    var requestParam: SalesVolumeBean.RequestParam? = null

    private var mAdapter : DSRSaleV1Adapter? = null

    // Dagger injects mPresenter here; until then startLoadData's safe call does nothing.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) : Int  = R.layout.activity_customer_item_list

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setTitleTextSize(14)
        tv_top_bar.setTitle("${title ?: "商品"}客户列表")

        //设置Adapter
        recyclerview_list.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DSRSaleV1Adapter().also {
            recyclerview_list.adapter = it
        }

        mAdapter?.uomType = uomType

        mAdapter?.setOnItemChildClickListener { _, _, position ->
            run {
                // position comes from the adapter's own callback, so it indexes the same data list
                // the row was bound from.
                val custItem = mAdapter?.let { it.data?.let { itx -> itx[position] } }
                custItem?.let { item ->
                    val customer = SalesVolumeBean.RequestParam()
                    customer.date_start = requestParam?.date_start
                    customer.date_end = requestParam?.date_end
                    customer.options = "BILL"
                    customer.customer = requestParam?.customer
                    customer.bill_type = requestParam?.bill_type
                    customer.sub_bill_type = requestParam?.sub_bill_type
                    customer.customer_num = item.customer_num
                    customer.item_num = requestParam?.item_num
                    // withObject hands the object to ARouter's SerializationService, and the
                    // target screen parses it back.
                    ARouter.getInstance().build("/app/ACTIVITY_SALES_ORDER_LIST")
                        .withObject("requestParam", customer)
                        .navigation(mContext)
                }
            }
        }

        //刷新
        refreshLayout.setEnableAutoLoadMore(false)
        // Each pull reloads the whole list; load-more is turned off above.
        refreshLayout.setOnRefreshListener {
            startLoadData()
        }
        // This fires the refresh listener, which makes the first load.
        refreshLayout?.autoRefresh()
    }


    //获取客户销量列表
    private fun startLoadData() = run {
        mPresenter?.requestCustomerSalesVolumeList(requestParam)
    }

    override fun onCustomerSalesVolumeListResp(entry: SalesVolumeBean.ResponseResult?) {
        //刷新的的返回动画
        refreshLayout?.finishRefresh()
        // A null response, a null cust_list and an empty cust_list all take the empty branch. That
        // branch clears the adapter data and sets the empty view.
        if ((entry?.cust_list?.size ?:0)  == 0) {
            mAdapter?.setNewData(null)
            mContext?.let {
                // The empty view is only set when mContext is non-null; otherwise the cleared list
                // shows nothing.
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it))
            }
        } else {
            // Replaces the previous rows instead of appending to them.
            mAdapter?.setNewData(entry?.cust_list)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity() = this

    override fun showErrrMsg(msg: String?) {
        // Stops the refresh animation so that it does not keep spinning after a failed load.
        refreshLayout?.finishRefresh()

        // Posted to the UI thread because the dialog may be requested from another thread; the
        // click listener ignores the button pressed.
        runOnUiThread {
            run {
                DialogHelper.showErrorDialog(this@ActivityItemCustomerList.mContext,"", msg,
                    DialogInterface.OnClickListener { _, which -> })
            }
        }
    }

    // Unlike showErrrMsg, this leaves the refresh state alone.
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            run {
                DialogHelper.showSingleNomalDialog(this@ActivityItemCustomerList.mContext, "", msg,
                    DialogInterface.OnClickListener { _, which -> })
            }
        }
    }
}
