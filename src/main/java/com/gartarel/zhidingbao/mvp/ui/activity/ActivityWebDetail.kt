/*
 * Shows a titled WebView page built from three routed string fields, which initData reads once.
 * The title goes to the top bar. Then htmlStr is rendered if it is non-empty, otherwise url is
 * loaded if it is non-empty, and if both are empty the view stays blank.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * A web page under a title: htmlStr when given, else url.
 */
open class ActivityWebDetail : BaseActivity<EmptyPresenter>() {

    @JvmField
    @Autowired
    var htmlStr: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var url: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_web_detail

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        // A null title is shown as an empty string, so the bar never receives null.
        findViewById<TopView>(R.id.tv_top_bar).setTitle(title ?: "")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webView.webViewClient = WebViewClient()
        if (!TextUtils.isEmpty(htmlStr)) {
            // With a null base URL the HTML is loaded as data, and htmlStr wins whenever both
            // fields are set.
            webView.loadDataWithBaseURL(null, htmlStr!!, "text/html", "utf-8", null)
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url!!)
        }
    }
}
