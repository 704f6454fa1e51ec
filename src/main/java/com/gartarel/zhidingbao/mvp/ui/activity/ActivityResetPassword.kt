/*
 * First reset-password step: the user enters a phone number, requests a verification code, then
 * submits both for checking before moving to the second step. UserPresenter, injected through
 * DaggerUserComponent, sends and checks the code and replies through UserContract.View callbacks.
 * The TimeButton is disabled when a code is requested, reset when sending fails, and cleaned up in
 * onDestroy. A shared TextWatcher enables the next button only while both phone and code fields
 * hold non-blank text. On a successful check the phone and VerifyCodeEntry are passed by ARouter
 * to the second step, and this screen finishes once that screen is reached.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.view.TimeButton
import com.norvezo.moduleresource.view.TopView

class ActivityResetPassword : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * Only afterTextChanged acts, re-checking the next button after edits to either the phone or
     * the code field.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            checkNextBtnStatu()
        }

    }

    override fun getActivity() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter with this activity as the View; the mPresenter!! calls below rely on
        // it.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_reset_passsword

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitle("重置密码")

        val etPhone = findViewById<EditText>(R.id.et_phone)
        // The button state is not evaluated here, only after the first edit.
        etPhone.addTextChangedListener(textWatcher)

        val etVerify = findViewById<EditText>(R.id.et_verify)
        etVerify.addTextChangedListener(textWatcher)

    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    @OnClick(R.id.tv_contact_service, com.gartarel.liduoquan.R.id.tv_get_verify, com.gartarel.liduoquan.R.id.bt_next)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_contact_service -> {
                mPresenter!!.callPhone("4000-000-000")
            }

            com.gartarel.liduoquan.R.id.tv_get_verify -> {
                preparedGetVerify()
            }

            // Sends the untrimmed text with no local validation; the only guard is that the button
            // is enabled once both fields have non-blank content.
            com.gartarel.liduoquan.R.id.bt_next -> {
                val presenter = mPresenter!!

                val etPhone = findViewById<EditText>(R.id.et_phone)
                val phone = etPhone.text.toString()

                val etVerify = findViewById<EditText>(R.id.et_verify)
                val verify = etVerify.text.toString()

                // A passing check comes back through regCheckVerifySuccess.
                presenter.requestRegisterCheckVerifyCode(phone, verify)
            }

        }
    }

    /**
     * Rejects an empty phone first, then one AppUtils.isMobileValid refuses, showing a dialog and
     * sending nothing in either case.
     */
    private fun preparedGetVerify() {
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val phone: String = etPhone.text.toString()

        if (TextUtils.isEmpty(phone)) {
            showNomalMsg("请输入手机号码")
            return
        }

        if (!AppUtils.isMobileValid(phone)) {
            showNomalMsg("手机号码格式不正确")
            return
        }

        val timeButton = findViewById<TimeButton>(R.id.tv_get_verify)
        // Disabled before the request so repeated taps cannot send again; regSendVerifyError is
        // the path that resets it.
        timeButton.setBtnEnable(false)

        // "update" is passed unchanged as the second argument of requestRegisterSendVerify.
        mPresenter!!.requestRegisterSendVerify(phone, "update")
    }

    override fun onDestroy() {
        // Done before super.onDestroy, while the view can still be reached through findViewById.
        val timeButton = findViewById<TimeButton>(R.id.tv_get_verify)
        timeButton.onDestroy()
        super.onDestroy()
    }

    private fun checkNextBtnStatu() {
        // Trimming with it <= ' ' means a field holding only spaces or control characters keeps
        // the button disabled.
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
        val verify = findViewById<EditText>(R.id.et_verify).text.toString().trim { it <= ' ' }

        val enable = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(verify))
        findViewById<Button>(R.id.bt_next).run {
            isEnabled = enable
        }
    }

    override fun regSendVerifyError() {
        // Resetting lets the user request a code again after a failed send.
        val timeButton = findViewById<TimeButton>(R.id.tv_get_verify)
        timeButton.resetBtn()
    }

    override fun regCheckVerifySuccess(verifyCodeEntry: VerifyCodeEntry) {
        // The phone is read again from the field, so an edit made after submitting is what gets
        // forwarded.
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val phone = etPhone.text.toString()
        // The next screen must read the extras under the keys "phone" and "codeEntry"; finish runs
        // only on arrival, so this screen stays if navigation fails.
        ARouter.getInstance().build("/app/ACTIVITY_URL_RESET_PASSWORD2")
                .withString("phone", phone)
                .withSerializable("codeEntry", verifyCodeEntry)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    override fun showNomalMsg(msg: String) {
        // The empty listener means closing the dialog has no further effect.
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ ->
        })
    }

    override fun showErrrMsg(msg: String) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ ->
        })
    }
}
