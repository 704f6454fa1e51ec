/*
 * A settings screen with two rows that each open another screen by ARouter path. There is no
 * presenter work here. The only state is the routed fromWhere flag, which initData reads once to
 * decide whether the account-deletion row is shown.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * Password change and account deletion. The sales rep's "my" page (fromWhere 1) offers only the
 * password.
 */
class ActivityAccountSecurity : BaseActivity<EmptyPresenter>() {

    /**
     * Routed parameter. Any value other than 1 leaves both rows visible.
     */
    @JvmField
    @Autowired
    var fromWhere: Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_account_security

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("账户与安全")
        if (fromWhere == 1) {
            // GONE also removes the row's space from the layout, so the password row stands alone.
            findViewById<View>(R.id.ll_logout_user_account).visibility = View.GONE
        }
    }

    /**
     * Dispatches by view id. Ids other than the two rows are ignored.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.ll_modify_pwd -> ARouter.getInstance().build("/app/ACTIVITY_URL_RESET_PASSWORD").navigation(mContext)
            R.id.ll_logout_user_account -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ACCOUNT_LOGOUT").navigation(mContext)
        }
    }
}
