package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * The H5 pay page at mweb_url; payType names the way (1 WeChat, 2 Alipay). Its PrimitiveWebView
 * hands the pay-app links to the system, as on the other H5 pay screens.
 */
class ActivityWebPay : BaseActivity<EmptyPresenter>() {

    @JvmField
    @Autowired
    var payType: Int = 0

    @JvmField
    @Autowired
    var mweb_url: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_web_pay

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle(if (payType == 2) "支付宝支付" else "微信支付")
        mweb_url?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }
}
