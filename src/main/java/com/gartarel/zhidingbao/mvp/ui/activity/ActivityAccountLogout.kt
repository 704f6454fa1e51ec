/*
 * Account-deletion notice screen. Part of its explanatory text links to the deletion terms page,
 * and the logout button leads to the confirmation screen. Dagger injects a UserPresenter with this
 * activity as its UserContract.View. When onLogoutUserAccountSuccess is called, it clears the
 * stored user and opens the login screen with auto-login turned off. Error messages are shown on
 * the UI thread in a dialog whose button does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

class ActivityAccountLogout : ActivityBase<UserPresenter?>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the user component with this activity as its view and injects mPresenter.
        DaggerUserComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_info_account_logout
    }

    /**
     * Returns this activity as the Activity that the contract view exposes.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this@ActivityAccountLogout, ContextCompat.getColor(
                mContext, R.color.public_c_title_bg_second
            ), false
        )
        findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("账号注销")

        val msp = SpannableString(getString(R.string.st_fn_set_2))
        val clickableSpanUserAggrement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL").withString("title", "帐号注销须知")
                    .withString("url", AppConfig.APP_USER_LOGOUT_DESC).navigation(mContext)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is removed here. The blue color comes from the separate
                // ForegroundColorSpan applied below.
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }

        // 设置部分文字点击事件
        val ss = getString(R.string.st_fn_set_2);
        // The resource text must contain this phrase. Its length is 8 (the brackets 《 and 》 plus
        // six characters), so the span covers aggIndex to aggIndex + 8.
        val aggIndex: Int = ss.indexOf("《帐号注销须知》")
        msp.setSpan(clickableSpanUserAggrement, aggIndex, aggIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Applies the blue color to exactly the same range as the clickable span.
        msp.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.public_default_blue_color)),
            aggIndex,
            aggIndex + 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (findViewById<TextView?>(R.id.tv_text)!!).setText(msp)
        (findViewById<TextView?>(R.id.tv_text)!!).setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick(
        R.id.bt_logout
    )
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_logout -> {
                // The account is not deleted on this screen. The confirmation screen asks for the
                // verification code.
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ACCOUNT_LOGOUT_CONFIRM").navigation(mContext)
            }
        }
    }

    /**
     * The order is: show a toast, clear the local user, then open login with isAutoLogin set to
     * false so the user is not signed straight back in.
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
        // runOnUiThread lets presenter callbacks call this from any thread.
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> })
        }
    }
}
