/*
 * Second step of changing the account's phone number: the user types a new number and a
 * verification code into the screen's two fields. Dagger injects the UserPresenter before any
 * click can reach it. Tapping the verify link disables that button and asks the presenter to send
 * a code. Tapping next asks the presenter to update the phone. The presenter answers through the
 * UserContract.View callbacks: a send failure re-enables the button, and a successful update saves
 * the number locally, broadcasts a refresh event and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_user_edit_phone_step_two.*

import org.greenrobot.eventbus.EventBus

class ActivityEditPhoneStepTwo : ActivityBase<UserPresenter>(), UserContract.View {
    override fun getActivity(): Activity = this

    /**
     * Passes this activity as the view so the presenter built by the component can call the
     * callbacks below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_user_edit_phone_step_two
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.setTitle("修改手机")
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }


    /**
     * Both buttons share one handler; each branch checks only for empty text, so any non-empty
     * value goes to the presenter unchanged.
     */
    @OnClick(R.id.bt_next, R.id.tv_get_verify)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_next -> {
                val newPhone = et_phone.text.toString()
                val verify = et_verify.text.toString()
                if (newPhone.isEmpty()) {
                    DMG.show("请输入手机号码")
                    return
                }
                if (verify.isEmpty()) {
                    DMG.show("请输入验证码")
                    return
                }
                // Uses a safe call, so the update request is skipped without error when no
                // presenter was injected.
                mPresenter?.requestUpdateUserPhone(newPhone, verify)
            }
            R.id.tv_get_verify -> {
                val newPhone = et_phone.text.toString()
                if (newPhone.isEmpty()) {
                    DMG.show("请输入手机号码")
                    return
                }
                // The button stays disabled until regSendVerifyError resets it; this screen never
                // re-enables it on success.
                tv_get_verify.setBtnEnable(false)
                mPresenter!!.requestRegisterSendVerify(newPhone, "insert")
            }
        }
    }

    /**
     * Safe call keeps this callback from throwing if the view is no longer available when the
     * error arrives.
     */
    override fun regSendVerifyError() {
        tv_get_verify?.resetBtn()
    }

    /**
     * The new number is read back from the field at success time and stored with the unchanged
     * saved password. The event then tells subscribers to reload user info before this screen
     * finishes.
     */
    override fun onUpdateUserPhoneSuccess() {
        val userSec = UserManager.getInstance().getUserSec()
        UserManager.getInstance().updateUserSec(et_phone.text.toString(), userSec.password)
        DMG.show("亲，手机号码修改成功")
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
        finish()
    }

    override fun showErrrMsg(msg: String?) {
        // The empty listener only dismisses the dialog.
        DialogHelper.showErrorDialog(mContext, "提示", msg) { dialog, which -> }
    }
}
