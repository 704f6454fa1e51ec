/*
 * Shows a single, unpaged list of sale order entries and opens the order detail screen for the row
 * whose child view is tapped. setData shows an empty view for an empty result and otherwise
 * replaces the adapter's data. Either way it keeps the result in list, so isLoadData can report
 * that a result arrived, and clearData empties both.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderAdapterV1
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.*

class FragmentSaleByOrderV1: BaseFragment<DSRPresenter>(), DSRContract.View {

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    fun isLoadData(): Boolean {
        return list != null
    }

    fun clearData() {
        mAdapter?.setNewData(null)
        list = null
    }

    private var mAdapter: SaleOrderAdapterV1? = null
    // Elements are nullable here, so the click handler reads auto_bill_num through a safe call.
    private var list: List<SalesVolumeBean.BillItemBean?>? = null

    override fun initData(savedInstanceState: Bundle?) {

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = SaleOrderAdapterV1()
        recyclerview.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(ada: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The tapped row's auto_bill_num is sent to the detail screen as order_num.
                ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", mAdapter?.data?.get(position)?.auto_bill_num)
                        .navigation(mContext)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    override fun setData(data: Any?) {

        data?.let {
            // data must be a list of BillItemBean or the cast throws. An empty list shows the
            // empty view but is still stored, so isLoadData turns true.
            if ((it as MutableList<SalesVolumeBean.BillItemBean>).isEmpty()) {
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            } else {
                mAdapter?.setNewData(data as List<SalesVolumeBean.BillItemBean>)
            }
            list = it

        }
    }

    var onLoadMoreListener: (() -> Unit)? = null

}
