/*
 * Shows the cust_group_list of a cost summary response, with one row per customer. Like the bill
 * list, it gets its search through setData and requests it once in initData through
 * DSRPresenter.requestCustapCollect. Tapping a customer opens the bill list page with a copy of
 * that search whose customer_id is set to the tapped row.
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
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CostByCustomerAdapter
import com.norvezo.moduleresource.utils.GsonUtils
import com.jess.arms.di.component.AppComponent

/**
 * 客户汇总: the cost bills found by the search, summed per customer; a customer opens its bills.
 */
class FragmentCostListByCustomer : FragmentBase<DSRPresenter>(), DSRContract.View {

    private val mAdapter = CostByCustomerAdapter()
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
        mAdapter.setOnItemChildClickListener { _, _, position ->
            // A copy of the search narrowed to the tapped customer.
            val param = GsonUtils.fromJson<CustapCollectBean.RequestParam>(GsonUtils.toJson(requestParam ?: CustapCollectBean.RequestParam()), CustapCollectBean.RequestParam::class.java)
            // The JSON round trip gives a separate object, so setting customer_id here leaves this
            // fragment's requestParam unchanged. A null requestParam starts the copy from a
            // default RequestParam.
            param.customer_id = mAdapter.data[position].customer_id
            // The narrowed search is passed whole as the requestParam object extra.
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_BILL_LIST").withObject("requestParam", param).navigation(mContext)
        }
        mPresenter?.requestCustapCollect(requestParam)
    }

    override fun onCustapCollectResponse(entry: CustapCollectBean.ResponseResult?) {
        // Rows come from cust_group_list, not bill_detail_list, of the same response.
        mAdapter.setNewData(entry?.cust_group_list)
    }

    override fun setData(data: Any?) {
        requestParam = data as CustapCollectBean.RequestParam?
    }
}
