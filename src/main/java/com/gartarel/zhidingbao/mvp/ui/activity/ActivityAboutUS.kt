/*
 * Shows the About screen: it tints the status bar, sets the title, prints the version line, and
 * opens the privacy policy or service agreement through the shared web-detail route.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.view.TopView

class ActivityAboutUS : ActivityBase<EmptyPresenter?>() {
    /**
     * This screen needs no dependency injection, so the method is left empty.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_about_us
    }


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this@ActivityAboutUS, ContextCompat.getColor(
                mContext, R.color.public_c_title_bg_second
            ), false
        )
        var topBar = findViewById<TopView?>(R.id.tv_top_bar)
        topBar?.setTitle("关于我们")
        var tvVersion = findViewById<TextView?>(R.id.tv_version)
        // The version line is built from the version name and version code, plus a test suffix.
        // For example, name 1.2.0 and code 12 in a test environment produce 版本号：1.2.0(12)(测试版).
        tvVersion?.text = "版本号：" + AppUtils.getVersionName(mContext) + "(" + AppUtils.getVersionCode(mContext) + ")" + if (TextParseUtils.isTestEnviro()) "(测试版)" else ""
    }

    @OnClick(
        R.id.tv_privacy, R.id.tv_service
    )
    /**
     * Both links use the same route and differ only in the title and url extras.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_privacy -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL").withString("title", "隐私政策")
                    .withString("url", AppConfig.APP_USER_SECRET).navigation(mContext)
            }
            R.id.tv_service -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL").withString("title", "服务协议")
                    .withString("url", AppConfig.APP_USER_PROTOCOL).navigation(mContext)
            }
        }
    }
}
