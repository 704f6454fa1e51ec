/*
 * Screen for sending feedback text: after the Dagger component injects the UserPresenter, tapping
 * confirm rejects empty input with a toast and otherwise passes the text to the presenter. The
 * presenter reports back through UserContract.View: onFeedBackSuccess shows a thank-you message
 * and closes the screen, and errors appear in a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_mall_me_feed_back.*

class ActivityFeedBack : ActivityBase<UserPresenter>(), UserContract.View {

    // Registers this activity as the view that the injected presenter reports back to.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_feed_back
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar?.setTitle("功能反馈")
    }

    // Only bt_confirm is bound, so the id check always matches; whitespace-only input counts as
    // non-empty.
    @OnClick(R.id.bt_confirm)
    fun onClickViews(v: View) {
        if (v.id == R.id.bt_confirm) {
            val contentStr = et_content.text.toString()
            if (contentStr.isEmpty()) {
                DMG.show("请输入反馈内容")
                return
            }
            // If no presenter was injected, the safe call makes the tap do nothing.
            mPresenter?.requestFeedback(contentStr)
        }
    }

    override fun onFeedBackSuccess() {
        DMG.show("反馈成功，工作人员会尽快处理您的反馈。")
        finish()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    // The empty listener just lets the dialog close.
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg) { dialog, which -> }
    }
}
