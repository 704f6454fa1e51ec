/*
 * Lists customer credit rows fetched through the injected SalePresenter. The Dagger injection in
 * setupFragmentComponent fills mPresenter. initData then creates the adapter and issues the single
 * request. The presenter answers through onCustomerCreditResp, which replaces the adapter's data
 * with data_list.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomerInfoCreditAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

/**
 * 客户授信: one row per organisation and sales rep.
 */
class FragmentCustomerCredit : BaseFragment<SalePresenter>(), SaleContract.View {

    private var mAdapter: CustomerInfoCreditAdapter? = null
    private var type: Int = 0
    private var customer_num: String? = null

    companion object {
        fun newInstance(type: Int, customer_num: String?): FragmentCustomerCredit {
            return FragmentCustomerCredit().apply {
                this.type = type
                this.customer_num = customer_num
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_credit
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is created and assigned before the request goes out, because the response
        // handler writes into mAdapter and does nothing while it is still null.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            mAdapter = CustomerInfoCreditAdapter()
            adapter = mAdapter
        }
        // If injection did not fill mPresenter, the safe call sends nothing and the list stays
        // unfilled.
        mPresenter?.requestCustomerCreditList()
    }

    override fun onCustomerCreditResp(entry: CustomerCreditResponse?) {
        // A null entry or a null data_list is passed on to the adapter as null.
        mAdapter?.setNewData(entry?.data_list)
    }

    override fun setData(data: Any?) {
    }
}
