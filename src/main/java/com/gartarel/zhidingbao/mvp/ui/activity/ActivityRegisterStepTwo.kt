/*
 * Second registration step: the user enters a password twice, the screen validates it locally,
 * then asks the injected UserPresenter to register using that password plus the phone, code and
 * referral values that arrived in the intent. Both password fields share one TextWatcher that
 * keeps the next button enabled only while both hold non-blank text. The presenter answers through
 * UserContract.View callbacks: registerUserSuccess saves the phone and password, posts
 * EventRegisterSuccess on EventBus and closes the screen, while validation and request errors
 * appear as single-button dialogs.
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
import com.gartarel.zhidingbao.external.eventbus.events.EventRegisterSuccess
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import org.greenrobot.eventbus.EventBus

/**
 * Implements UserContract.View so UserPresenter can call back into this screen; mPresenter is only
 * usable after setupActivityComponent has injected it.
 */
class ActivityRegisterStepTwo : BaseActivity<UserPresenter>(), UserContract.View {

    // Filled from the intent extras by ActivityRegisterStepTwo$$ARouter$$Autowired
    @JvmField
    var phone: String? = null

    /**
     * Like phone, these stay null when the intent lacks the matching extra and are forwarded
     * unchanged to requestRegisterUser.
     */
    @JvmField
    var verifyCode: String? = null

    @JvmField
    var invitation_code: String? = null

    @JvmField
    var customer_num: String? = null

    @JvmField
    var from_user_num: String? = null

    /**
     * Only afterTextChanged does work, re-evaluating the next button after every edit to either
     * password field.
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
        // Passes this activity as the View and injects mPresenter, which every later mPresenter!!
        // call depends on.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_register_step_two

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitle("注册第二步，设置登录密码")

        val etPassword = findViewById<EditText>(R.id.et_password)
        // The button is not re-checked here, so it keeps its layout state until the first edit.
        etPassword.addTextChangedListener(textWatcher)

        val etRePassword = findViewById<EditText>(R.id.et_re_password)
        etRePassword.addTextChangedListener(textWatcher)

    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    @OnClick(R.id.tv_contact_service, com.gartarel.liduoquan.R.id.bt_next)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_contact_service -> {
                mPresenter!!.callPhone("4000-000-000")
            }

            com.gartarel.liduoquan.R.id.bt_next -> {
                val etPassword = findViewById<EditText>(R.id.et_password)
                val password = etPassword.text.toString()

                val etRePassword = findViewById<EditText>(R.id.et_re_password)
                val repassword = etRePassword.text.toString()

                // Checks stop at the first failure: empty, then exactly 6 characters, then
                // equality; "12345" fails on length, while "123456" against "123457" fails on the
                // match.
                if (TextUtils.isEmpty(password)) {
                    showNomalMsg("请输入密码")
                    return
                }

                if (password.length != 6) {
                    showNomalMsg("密码长度不对")
                    return
                }

                if (!TextUtils.equals(password, repassword)) {
                    showNomalMsg("两次输入的密码不一致")
                    return
                }

                // The outcome arrives later through registerUserSuccess or the error dialog
                // callbacks, not as a return value.
                mPresenter!!.requestRegisterUser(phone, verifyCode, password, invitation_code, customer_num, from_user_num)
            }
        }
    }

    private fun checkNextBtnStatu() {
        // Trimming with it <= ' ' also strips control characters, so a field holding only "   "
        // counts as empty and keeps the button disabled.
        val phone = findViewById<EditText>(R.id.et_password).text.toString().trim { it <= ' ' }
        val verify = findViewById<EditText>(R.id.et_re_password).text.toString().trim { it <= ' ' }

        val enable = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(verify))
        findViewById<Button>(R.id.bt_next).run {
            isEnabled = enable
        }
    }

    /**
     * Reads the password back from the field rather than from the request, so the field must still
     * hold the submitted value when this callback runs.
     */
    override fun registerUserSuccess() {
        DMG.show("注册成功")

        val etPassword = findViewById<EditText>(R.id.et_password)
        val password = etPassword.text.toString()

        UserManager.getInstance().updateUserSec(phone, password)

        // Posted before finish so listeners elsewhere are told registration completed.
        EventBus.getDefault().post(EventRegisterSuccess())
        finish()
    }

    override fun loginSuccess(userInfo: UserInfo) {
        // finish runs only in onArrival, so this screen stays open if the route is not reached.
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    override fun showErrrMsg(msg: String) {
        // Wrapped in runOnUiThread so it can be called from a non-main thread; the empty listener
        // means dismissing the dialog does nothing else.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ ->

            })
        }
    }

    /**
     * Used both by the local checks in onClickViews and by the presenter.
     */
    override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ ->
        })
    }
}
