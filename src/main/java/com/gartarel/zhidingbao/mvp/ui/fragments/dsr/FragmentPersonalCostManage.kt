/*
 * Injects DSRPresenter and inflates the customer cost layout, but loads nothing and ignores
 * setData, so that layout is shown empty.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.jess.arms.di.component.AppComponent

/**
 * The personal cost page of ActivityCostManage; the pager does not show it yet.
 */
class FragmentPersonalCostManage : FragmentBase<DSRPresenter>(), DSRContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * The layout is shared with FragmentCustomerCostManage; no adapter or listener is bound to it
     * here.
     */
    override fun getLayoutId(): Int = R.layout.frg_customer_cost_manage

    override fun initData(savedInstanceState: Bundle?) {}

    override fun setData(data: Any?) {}
}
