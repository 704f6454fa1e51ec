/*
 * Hosts the DSR analysis screen on layout frg_dsr_analysis, with a DSRPresenter injected through
 * Dagger in setupFragmentComponent; the loading and mask overrides only defer to BaseFragment, and
 * initData and setData do nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentDSRAnalysis : BaseFragment<DSRPresenter>(), DSRContract.View {
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The generated builder needs both the app component and this view before build; inject then
     * fills the presenter field.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_analysis
    }

    override fun setData(data: Any?) {
    }
}
