/*
 * Wraps the platform WebView so that WeChat and Alipay payment links open in the matching app
 * through an ACTION_VIEW intent, while any other link loads in the view itself. Both hooks of the
 * client feed doLoadPay. shouldOverrideUrlLoading passes the view, so the fallback branch can load
 * the page. onPageStarted passes null, so only the intent branches act there. Only the
 * AttributeSet constructor applies the settings and installs the client.
 */
package com.gartarel.zhidingbao.external.x5.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.norvezo.moduleresource.utils.DMG

class PrimitiveWebView : WebView {
    var title: TextView? = null

    /**
     * The single client instance is installed only by the AttributeSet constructor; views built
     * with the plain Context constructor do not intercept payment links.
     */
    private val client = object : WebViewClient() {
        // Returning true stops the WebView from navigating on its own. doLoadPay then either hands
        // the link to an app or calls loadUrl on this same view.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            doLoadPay(view, url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A null url would throw here because of the !! operator. The prefix test is on the
            // lowercased url, while the prefix tests in doLoadPay are case-sensitive.
            if (url!!.toLowerCase().startsWith("alipay")) { //支付宝请求路径
                // The view is null, so if no intent branch matches in doLoadPay, nothing further
                // happens.
                doLoadPay(null, url)
            } else if (url.toLowerCase().startsWith("weixin")) { //微信支付路径
                doLoadPay(null, url)
            }

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    constructor(context: Context) : super(context) {
        this.setBackgroundColor(85621)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Settings are applied before the client is attached, and neither happens in the
        // Context-only constructor.
        this.initWebViewSettings()
        webViewClient = client
    }

    private fun initWebViewSettings() {
        val webSetting = settings
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(true)
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.savePassword = false
        webSetting.allowFileAccess = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    private fun doLoadPay(webView: WebView?, url: String) {
        if (url.startsWith("weixin://wap/pay?")
                || url.startsWith("http://weixin/wap/pay")) {
            //拉起微信
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            //支付宝
            try {
                var tempUrl = url
                if (!url.toLowerCase().startsWith("alipays:")) {
                    tempUrl = url.replace("alipay", "alipays")
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tempUrl))
                // NEW_TASK allows startActivity to succeed when the view's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure to start the intent, such as no app being able to handle it, prints
                // the trace and passes the install-Alipay prompt to DMG.show.
                DMG.show("请安装支付宝客户端")
            }
        } else {
            // This only loads when a view was passed in, which means only from
            // shouldOverrideUrlLoading.
            webView?.loadUrl(url)
        }
    }
}
