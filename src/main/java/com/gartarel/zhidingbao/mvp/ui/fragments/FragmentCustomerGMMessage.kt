/*
 * Shows a customer GM message screen built from a fixed layout, with its sale presenter injected
 * by Dagger when the base fragment sets up its component. It takes no data; loading and mask calls
 * go to the base class, and errors appear as a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentCustomerGMMessage : BaseFragment<SalePresenter>(), SaleContract.View{

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_gm_message
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }
    override fun showErrrMsg(msg:String?){
        // Posting to the UI thread lets presenter callbacks on any thread show the dialog; if the
        // fragment has no activity, nothing is shown, and tapping the dialog button runs an empty
        // handler.
        activity?.runOnUiThread({
            DialogHelper.showErrorDialog(activity, "提示",msg,{
                dialog, which ->
            })

        })
    }

}
