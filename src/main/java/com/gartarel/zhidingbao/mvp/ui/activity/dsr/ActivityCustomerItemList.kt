/*
 * Shows a refreshable list of goods sold to a customer, loaded with the requestParam taken from
 * the launch intent. initData sets up the title, adapter and refresh layout, then calls
 * autoRefresh, which runs startLoadData. The presenter answers through
 * onCustomerSalesVolumeListResp or showErrrMsg, and both end the refresh. Tapping an item child
 * opens the sales order list, passing on this screen's period, customer and bill filters plus the
 * tapped row's item_num.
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleGoodsV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_customer_item_list.*

class ActivityCustomerItemList : ActivityBase<DSRPresenter>(), DSRContract.View {


    private var mAdapter: DSRSaleGoodsV1Adapter? = null

    // The injector class assigns these public fields directly from the intent extras.
    @JvmField
    var title: String? = null

    @JvmField
    var requestParam: SalesVolumeBean.RequestParam? = null

    @JvmField
    var uomType: String? = null



    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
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
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),false)

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setTitleTextSize(14)
        // A null title falls back to the fixed prefix, and the list suffix is always appended, so
        // an empty title shows only the suffix.
        tv_top_bar.setTitle((if(title != null) title else "客户-") + "商品列表")


        //list
        recyclerview_list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = DSRSaleGoodsV1Adapter()
        recyclerview_list.adapter = mAdapter

        this.mAdapter?.uomType = uomType
        this.mAdapter?.isShowCustomerCount = false
        this.mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Looks up the tapped row by position; if there is no row, the tap is ignored.
                val data = this@ActivityCustomerItemList.mAdapter?.getData()?.get(position)
                if(data != null) {
                    val param = SalesVolumeBean.RequestParam()
                    param.date_start = this@ActivityCustomerItemList.requestParam?.date_start
                    param.date_end = this@ActivityCustomerItemList.requestParam?.date_end
                    // options is fixed to BILL for the follow-up query, while the other filters
                    // are copied from this screen's requestParam, so a null requestParam sends
                    // them all as null.
                    param.options = "BILL"
                    param.customer = this@ActivityCustomerItemList.requestParam?.customer
                    param.bill_type = this@ActivityCustomerItemList.requestParam?.bill_type
                    param.sub_bill_type = this@ActivityCustomerItemList.requestParam?.sub_bill_type
                    param.customer_num = this@ActivityCustomerItemList.requestParam?.customer_num
                    param.item_num = data.item_num
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_SALES_ORDER_LIST")
                            .withObject("requestParam",param)
                            .navigation(this@ActivityCustomerItemList.mContext)
                }
            }
        })


        //refresh
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@ActivityCustomerItemList.startLoadData()
            }
        })
        // autoRefresh fires the listener above, so the first load takes the same startLoadData
        // path as a manual pull-to-refresh.
        refreshLayout?.autoRefresh()
    }

    private fun startLoadData(){
        // Without a requestParam no request is made, so the refresh indicator is stopped here;
        // otherwise the response or error callback stops it.
        if(requestParam == null){
            refreshLayout?.finishRefresh()
        }
        requestParam?.let {
            this.mPresenter?.requestCustomerSalesVolumeList(it)
        }
    }
    override fun onCustomerSalesVolumeListResp(entry: SalesVolumeBean.ResponseResult?) {

        refreshLayout?.finishRefresh()
        // A null entry, a null item_list and an empty list all give size 0 and switch to the empty
        // view; an item_list of 3 rows replaces the adapter data with those 3.
        val size = entry?.item_list?.size ?: 0
        if (size == 0) {
            // With no context the method returns before touching the adapter, so the previous rows
            // stay shown.
            val context = this.mContext ?: return
            this.mAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit(context)
            this.mAdapter?.setNewData(null)
        } else this.mAdapter?.setNewData(entry?.item_list)
    }


    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showErrrMsg(msg: String?) {
        refreshLayout?.finishRefresh()

        // The dialog is posted with runOnUiThread so it is shown on the main thread whichever
        // thread calls this, and its button listener does nothing.
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(this.mContext, "", msg) { dialog, which -> }
        })
    }

    override fun showNomalMsg(msg: String?) {

        runOnUiThread(Runnable {
            DialogHelper.showSingleNomalDialog(this.mContext, "", msg) { dialog, which -> }
        })
    }
}
