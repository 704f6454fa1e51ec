package com.gartarel.zhidingbao.mvp.ui.fragments.dsr.task

import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

abstract class FragmentStepBase : FragmentBase<DSRPresenter>(), DSRContract.View {

    /**
     * Defaults to false, so a step blocks moving on unless a subclass overrides this.
     */
    open fun checkNext(): Boolean {
        return false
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

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
    }

    override fun showNomalMsg(msg: String?) {
        // Confirming the dialog triggers nothing further here.
        DialogHelper.showSingleNomalDialog(mContext, "", msg) { _, _ -> }
    }
}
