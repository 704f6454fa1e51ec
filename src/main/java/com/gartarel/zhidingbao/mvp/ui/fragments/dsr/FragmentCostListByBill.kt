/*
 * Shows the bill_detail_list of a cost summary response as a list, one row per bill. The search
 * conditions arrive through setData and are sent once, from initData, to
 * DSRPresenter.requestCustapCollect. The presenter answers through onCustapCollectResponse, which
 * replaces the list. A tap on a row opens the cost detail page for that bill's ap_header_id.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CostByBillAdapter
import com.jess.arms.di.component.AppComponent

/**
 * 单据明细: every cost bill the search found; a bill opens its detail.
 */
class FragmentCostListByBill : FragmentBase<DSRPresenter>(), DSRContract.View {

    private val mAdapter = CostByBillAdapter()
    /**
     * Set only by setData, so setData has to run before initData for the search to carry any
     * conditions; otherwise the request is made with null.
     */
    private var requestParam: CustapCollectBean.RequestParam? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_cost_list

    override fun initData(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        // The position indexes the adapter's current data, so the id comes from the row as it was
        // last loaded.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_DETAIL")
                .withString("ap_header_id", mAdapter.data[position].ap_header_id)
                .navigation(mContext)
        }
        mPresenter?.requestCustapCollect(requestParam)
    }

    override fun onCustapCollectResponse(entry: CustapCollectBean.ResponseResult?) {
        // The same response type also feeds the per-customer list; this list takes only
        // bill_detail_list.
        mAdapter.setNewData(entry?.bill_detail_list)
    }

    override fun setData(data: Any?) {
        // A null argument stores null, and a non-null value of another type throws
        // ClassCastException.
        requestParam = data as CustapCollectBean.RequestParam?
    }
}
