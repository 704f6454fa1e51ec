/*
 * Runs the login screen. It checks the entered phone number, the password and the agreement
 * checkbox, then asks the presenter to log in. On success it routes by the user type held in
 * UserManager: a city chooser, the dealer list request, or one of the main screens, finishing
 * itself once the next screen has arrived. The dealer path chains presenter callbacks:
 * requestCustomDTList leads to onCustomDTListResp, then requestCustomSwitchDT, then
 * onDTSwitchSuccess, which opens either the ad screen or the main screen. A login error that
 * carries several account numbers opens a chooser that logs in again, and stored credentials
 * refill the fields at start and after a registration event.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.edittext.AsteriskPasswordTransformationMethod
import com.gartarel.zhidingbao.external.eventbus.events.EventRegisterSuccess
import com.gartarel.zhidingbao.listener.IOnClickLoginAccountListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseLoginAccountDialog
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.layout_login.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class ActivityLogin : ActivityBase<UserPresenter>(), UserContract.View {

    @JvmField
    var isAutoLogin = true

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Saves the login date, clears the stored warehouse entry and sets the buy-model-self flag to
     * false before branching. The branch reads the user type from UserManager rather than from the
     * userInfo argument, while the city checks read userInfo.
     */
    override fun loginSuccess(userInfo: UserInfo) {
        PreferenceManager.getInstance().saveLoginDate()
        PreferenceManager.getInstance().saveWarehouseEntry(null)
        UserManager.getInstance().setBuyModelSelf(false)
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.KH -> {
                val cityNum = userInfo.city_num
                // A null or empty city number sends the user to pick a city first. The isFromLogin
                // extra tells that screen it was opened from login, and finishing on arrival
                // removes this screen from the back stack.
                if (TextUtils.isEmpty(cityNum)) {
                    hideIconLoading()
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                            .withBoolean("isFromLogin", true)
                            .navigation(mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    finish()
                                }
                            })
                } else {
                    // The loading indicator stays visible here; it is hidden later by
                    // onCustomDTListResp's chooser branch, onDTSwitchSuccess, or one of the error
                    // callbacks.
                    mPresenter!!.requestCustomDTList(UserManager.getInstance().userInfo.city, UserManager.getInstance().userInfo.city_num,
                            "Y", if (UserManager.getInstance().isBuyModeSelf) "Y" else "")
                }
            }
            UserInfo.UserType.XSDB -> {
                hideIconLoading()
                //共享经销商：未选择城市时先选择城市
                if ("Y".equals(userInfo.sharing_flag, ignoreCase = true)) {
                    val ciyyNum = userInfo.city_num
                    if (TextUtils.isEmpty(ciyyNum)) {
                        // Unlike the KH branch, this route passes no isFromLogin extra.
                        ARouter.getInstance()
                                .build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                                .navigation(mContext, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard) {
                                        finish()
                                    }
                                })
                    } else {
                        mPresenter!!.requestCustomDTList(UserManager.getInstance().userInfo.city, UserManager.getInstance().userInfo.city_num,
                                "Y", if (UserManager.getInstance().isBuyModeSelf) "Y" else "")
                    }
                } else {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_DSRMAIN")
                            .navigation(mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    finish()
                                }
                            })
                }
            }
            UserInfo.UserType.SJ -> {
                hideIconLoading()
                ARouter.getInstance().build("/app/ACTIVITY_URL_DMMAIN").navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
            }
            else -> {

            }
        }
    }

    override fun onCustomDTListErrorResp() {
        hideIconLoading()
    }

    override fun loginError(message: String) {
        hideIconLoading()
        showErrrMsg(message)
    }

    /**
     * If user_num_list is null or empty, the server message is shown. Otherwise it is split on
     * commas, so "a,b" becomes ["a","b"], and each entry becomes a choice in the reused account
     * dialog.
     */
    override fun loginError(userInfo: UserInfo?) {
        hideIconLoading()
        if (userInfo?.user_num_list.isNullOrEmpty()) {
            showErrrMsg(userInfo?.msg)
        } else {
            val chooseData = userInfo?.user_num_list?.split(",")
            chooseLoginAccountDialog().setAllDatas(chooseData) // 请选择登录账号
            chooseLoginAccountDialog().show()
        }
    }

    /**
     * Dagger injection sets mPresenter; every mPresenter!! call in this class depends on it having
     * run.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_login
    }

    /**
     * Sets the status bar colour, closes other activities, logs the current user out, then fills
     * the fields from any stored credentials.
     */
    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_bg_base), true)

        tv_login_net.text = "@WWW.MALL.EXAMPLE"

        // AppManager.killAll is given this activity's class, which that library treats as the
        // class to keep while it finishes the other activities.
        AppManager.getAppManager().killAll(activity::class.java)
        UserManager.getInstance().logoutUser()

        val userSec = UserManager.getInstance().getUserSec()
        userSec?.let {
            et_username.setText(it.userName)
            et_password.setText(it.password)
            if (!it.userName.isNullOrEmpty()) {
                // Moves the cursor to the end of the prefilled name. The checkbox below is
                // pre-ticked only when stored credentials exist.
                et_username.setSelection(it.userName.length)
            }
            cb_checked_option.isChecked = true
        }

        //是否显示测试环境状态
        if (TextParseUtils.isTestEnviro()) {
            // Shows the test badge only when TextParseUtils reports a test environment.
            iv_test.visibility = View.VISIBLE
        } else {
            iv_test.visibility = View.GONE
        }

        //密码屏蔽
        et_password.transformationMethod = AsteriskPasswordTransformationMethod()
        renderAggremnt()
    }

    /**
     * Left empty, so any message sent through showMessage is not displayed.
     */
    override fun showMessage(message: String) {

    }

    @OnClick(R.id.bt_login, R.id.tv_reset_password, R.id.tv_register, R.id.tv_register2, R.id.ll_aggremement)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.bt_login -> {
                // Both inputs are trimmed. The checks run in order (name, password, agreement),
                // and the first failure shows a dialog and returns before any loading indicator
                // appears.
                val userName = et_username.text.toString().trim()
                val password = et_password.text.toString().trim()

                if (TextUtils.isEmpty(userName)) {
                    showNomalMsg("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    showNomalMsg("请输入密码")
                    return
                }
                //协议
                if (!cb_checked_option.isChecked) {
                    showNomalMsg("请阅读并勾选下方协议")
                    return
                }

                showIconLoading()
                // Manual login passes true; the automatic logins after registration or account
                // choice pass false.
                mPresenter!!.requestLogin(userName, password, true)
            }
            R.id.ll_aggremement -> {
                // Tapping anywhere on the agreement row flips the checkbox.
                cb_checked_option.isChecked = !cb_checked_option.isChecked
            }
            R.id.tv_register -> {
                //注册
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_REGISTER_ONE")
                        .navigation(mContext)
            }
            R.id.tv_register2 -> {
                //注册  试用版
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_CHOOSETRIALVERSION")
                        .navigation(mContext)
            }
            R.id.tv_reset_password -> {
                //重置密码
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_RESET_PASSWORD")
                        .navigation(mContext)
            }
        }
    }

    /**
     * A null show_dt_list counts as size 0. Exactly one entry is switched to directly, passing
     * "guest" as the last argument in buy-mode-self. Zero or several entries (for example 3) open
     * the dealer switch screen so the user can choose.
     */
    override fun onCustomDTListResp(entry: DTEntry.DTEntryResponse) {
        val dtNum: String
        val dtSize = entry.show_dt_list?.size ?: 0
        if (dtSize == 1) {
            dtNum = entry.show_dt_list[0].dt_num
            mPresenter!!.requestCustomSwitchDT(dtNum, UserManager.getInstance().userInfo.city,
                    UserManager.getInstance().userInfo.city_num, if (UserManager.getInstance().isBuyModeSelf) "guest" else "")
        } else {
            hideIconLoading()
            ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
                    .withBoolean("isFromLogin", true)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
        }
    }

    override fun onDTSwitchSuccess(swicthEntry: DTSwicthEntry) {
        hideIconLoading()
        // adSize stays null when daily_img or img_list is null, and is then treated as 0.
        var adSize = swicthEntry.daily_img?.img_list?.size
        if (adSize == null) {
            adSize = 0
        }

        // With at least one ad image, the ad screen opens with a fade transition. Either route
        // carries a new empty WarehouseEntry and the switch response.
        if (adSize > 0) {
            ARouter.getInstance().build("/app/ACTIVITY_URL_USER_AD").withSerializable("checkedWarehouseEntry", WarehouseEntry())
                    .withSerializable("swicthEntry", swicthEntry).withTransition(android.R.anim.fade_in, android.R.anim.fade_out).navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
        } else {
            ARouter.getInstance().build("/app/ACTIVITY_URL_MAIN").withSerializable("checkedWarehouseEntry", WarehouseEntry())
                    .withSerializable("swicthEntry", swicthEntry)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
        }
    }

    /**
     * When the automatic switch fails, the user picks a dealer manually on the switch screen.
     */
    override fun onSwitchDtErrorResp() {
        hideIconLoading()
        ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
                .withBoolean("isFromLogin", true)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
    }

    /**
     * Logs out each time this screen returns to the foreground, so coming back from registration
     * or password reset never leaves a user logged in.
     */
    override fun onResume() {
        super.onResume()
        UserManager.getInstance().logoutUser()
    }

    /**
     * Delivered on the main thread after registration succeeds. If stored credentials exist, it
     * refills the fields and logs in automatically with the untrimmed field text; if none are
     * stored, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventRegisterSuccess) {
        val userSec = UserManager.getInstance().getUserSec()
        userSec?.let {
            et_username.setText(it.userName)
            et_password.setText(it.password)
            if (it.userName.length > 0) {
                et_username.setSelection(it.userName.length)
            }
            cb_checked_option?.isChecked = true

            mPresenter!!.requestLogin(et_username.text.toString(), et_password.text.toString(), false)
        }
    }

    /**
     * Only delegates to the base class, as does hideLoading below.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Error dialog titled "提示" whose button just dismisses it; showNomalMsg below does the same
     * using the normal single-button dialog.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Cached chooser, created on first use and reused for later multi-account errors.
     */
    private var chooseLoginAccountDialog: ChooseLoginAccountDialog? = null

    /**
     * Builds the dialog once and attaches a listener. A chosen account replaces the username,
     * moves the cursor to its end and triggers a new login with the current password and the false
     * flag. A null choice is ignored.
     */
    private fun chooseLoginAccountDialog(): ChooseLoginAccountDialog {
        if (null == chooseLoginAccountDialog) {
            chooseLoginAccountDialog = ChooseLoginAccountDialog(mContext)
            chooseLoginAccountDialog?.apply {
                onClickLoginAccountListener = object : IOnClickLoginAccountListener {
                    override fun onLoginAccountChanged(userSec: String?) {
                        userSec?.let {
                            et_username?.setText(it)
                            et_username?.setSelection(it.length)
                            mPresenter!!.requestLogin(et_username.text.toString(), et_password.text.toString(), false)
                        }
                    }
                }
            }
        }
        return chooseLoginAccountDialog!!
    }

    /**
     * Makes two parts of the agreement notice clickable and coloured, each opening the web detail
     * screen with a title and URL from AppConfig. The spans use fixed character ranges, so they
     * depend on the wording of R.string.st_fn_aggrement_notice1.
     */
    private fun renderAggremnt() {
        val msp = SpannableString(getString(R.string.st_fn_aggrement_notice1))

        val clickableSpanUserAggrement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title", "服务协议")
                        .withString("url", AppConfig.APP_USER_PROTOCOL)
                        .navigation(mContext)
            }

            // Keeps the link colour from the span but drops the underline that ClickableSpan draws
            // by default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false// 下划线
            }
        }

        val clickableSpanUserPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title", "隐私政策")
                        .withString("url", AppConfig.APP_USER_SECRET)
                        .navigation(mContext)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false// 下划线
            }
        }

        // The ends are exclusive, so [9,15) and [16,22) each cover 6 characters. A notice shorter
        // than 22 characters makes setSpan throw IndexOutOfBoundsException.
        msp.setSpan(clickableSpanUserAggrement, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpanUserAggrement = ForegroundColorSpan(getResources().getColor(R.color.public_c_text4))
        msp.setSpan(colorSpanUserAggrement, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        msp.setSpan(clickableSpanUserPrivacy, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpanUserPrivacy = ForegroundColorSpan(getResources().getColor(R.color.public_c_text4))
        msp.setSpan(colorSpanUserPrivacy, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_text_aggrement.text = msp
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tv_text_aggrement.movementMethod = LinkMovementMethod.getInstance()
    }
}
