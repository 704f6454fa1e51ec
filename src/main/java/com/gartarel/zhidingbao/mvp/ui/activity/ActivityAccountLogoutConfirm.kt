/*
 * Confirms account deletion with an SMS code. It shows the stored phone number, asks the presenter
 * to send a code to it, and submits the deletion with the code and the user's number and uid. The
 * send button is disabled while a code is being sent, and regSendVerifyError re-enables it. When
 * onLogoutUserAccountSuccess is called, it clears the local user and opens login without
 * auto-login.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TimeButton
import com.norvezo.moduleresource.view.TopView

class ActivityAccountLogoutConfirm : ActivityBase<UserPresenter?>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_info_account_logout_confirm
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this@ActivityAccountLogoutConfirm, ContextCompat.getColor(
                mContext, R.color.public_c_title_bg_second
            ), false
        )
        findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("申请注销")
        // preparedGetVerify later reads the phone number back from this TextView.
        findViewById<TextView?>(R.id.tv_phone)!!.text = UserManager.getInstance().userInfo.phone_mobile
    }

    @OnClick(
        R.id.bt_next, R.id.tv_get_verify
    )
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.bt_next -> {
                var verify = findViewById<EditText?>(R.id.et_verify)!!.text.toString()
                // An empty code stops here, before any request is made.
                if (verify.isEmpty()) {
                    DMG.show("请输入验证码")
                    return
                }
                // The safe call skips the request if no presenter was injected.
                mPresenter?.requestLogoutUserAccount(
                    UserManager.getInstance().userInfo.user_num,
                    verify,
                    UserManager.getInstance().userInfo.uid
                )
            }
            com.gartarel.liduoquan.R.id.tv_get_verify -> {
                preparedGetVerify()
            }
        }
    }

    private fun preparedGetVerify() {
        // The phone number must be non-empty and pass AppUtils.isMobileValid before a code is
        // requested.
        val phone = findViewById<TextView?>(R.id.tv_phone)!!.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showNomalMsg("请输入手机号码")
            return;
        } else if (!AppUtils.isMobileValid(phone)) {
            showNomalMsg("手机号码格式不正确")
            return;
        }
        // The button is disabled before the request so that repeated taps do not send twice.
        findViewById<TimeButton?>(R.id.tv_get_verify)!!.setBtnEnable(false)
        // The "update" argument is passed as the verification-code type.
        mPresenter!!.requestRegisterSendVerify(phone, "update")
    }

    override fun regSendVerifyError() {
        // Re-enables the send button after a failed send so the user can try again.
        findViewById<TimeButton?>(R.id.tv_get_verify)?.resetBtn()
    }

    /**
     * Same success path as the notice screen: toast, local logout, then login with auto-login off.
     */
    override fun onLogoutUserAccountSuccess() {
        DMG.show("注销成功")
        UserManager.getInstance().logoutUser()
        //跳转至登录页
        ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN")
            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            .withBoolean("isAutoLogin", false)
            .navigation(mContext)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // The error dialog's button listener is empty, so tapping it only dismisses the dialog.
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> })
        }
    }
}
