/*
 * The user types the new password twice, and the activity checks it on the device before asking
 * UserPresenter to update it for the injected phone. The credential sent with it is codeEntry's
 * verifyToken when there is one, and otherwise the raw verifyCode. Validation messages and server
 * errors both appear as dialogs whose button only closes them.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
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
import com.norvezo.moduleresource.view.TopView

/**
 * Second step of resetting a password: the new password is sent with the phone and the token of
 * the code checked on the first step, then the login screen opens.
 */
class ActivityResetPasswordTwo : BaseActivity<UserPresenter>(), UserContract.View {

    @JvmField
    @Autowired
    var verifyCode: String? = null

    @JvmField
    @Autowired
    var phone: String? = null

    @JvmField
    @Autowired
    var codeEntry: VerifyCodeEntry? = null

    override fun getActivity() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_reset_passsword_two

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("重置密码")
    }

    fun onClickViews(v: View) {
        when (v.id) {
            // Dials the service number through the presenter; this button plays no part in the
            // reset itself.
            R.id.tv_contact_service -> mPresenter!!.callPhone("4000-000-000")
            R.id.bt_next -> {
                val password = findViewById<EditText>(R.id.et_password).text.toString().trim()
                val confirm = findViewById<EditText>(R.id.et_password_confirm).text.toString().trim()
                // Both fields are trimmed, so input made only of spaces counts as empty, and
                // leading or trailing spaces never reach the request.
                if (TextUtils.isEmpty(password)) {
                    showNomalMsg("请输入新密码")
                    return
                }
                // The comparison happens after trimming, so "abc " and "abc" count as a match.
                if (password != confirm) {
                    showNomalMsg("两次输入的密码不一致")
                    return
                }
                // For example, a codeEntry with a verifyToken sends that token. If codeEntry is
                // null, or its token is null, verifyCode is sent instead, and that may be null
                // too.
                mPresenter!!.requestUpdateUserPassword(phone, codeEntry?.verifyToken ?: verifyCode, password)
            }
        }
    }

    override fun onUpdateUserPasswordSuccess() {
        ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN")
                .navigation(mContext, object : NavCallback() {
                    // finish waits for onArrival, so this screen stays open if the route to the
                    // login screen does not arrive.
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    /**
     * Overriding showNomalMsg shows validation messages in a one-button dialog whose listener does
     * nothing beyond closing it.
     */
    override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
