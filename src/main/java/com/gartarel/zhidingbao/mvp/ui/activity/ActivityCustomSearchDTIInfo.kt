/*
 * Shows supplier contact details for a search result. initData reads the CustomSearchGoodItem held
 * in goodItem and writes its supplier name, service phone, QQ, website and address into five
 * labelled TextViews. goodItem is assigned only by
 * ActivityCustomSearchDTIInfo$$ARouter$$Autowired, which must run before initData because each
 * read uses goodItem!!.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityCustomSearchDTIInfo : BaseActivity<EmptyPresenter>() {

    // Filled in by ActivityCustomSearchDTIInfo$$ARouter$$Autowired
    @JvmField
    var goodItem: CustomSearchResponse.CustomSearchGoodItem? = null

    /**
     * Left empty: nothing is taken from appComponent for this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_main_custom_search_dt_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar)!!.setTitle("供应商信息")
        // Each field goes into the string template as it is, so a null field prints as the text
        // "null" after its label.
        findViewById<TextView>(R.id.tv_text1)!!.text = "供应商名称：${goodItem!!.dt_name}"
        findViewById<TextView>(R.id.tv_text2)!!.text = "客服电话：${goodItem!!.dt_service_call}"
        findViewById<TextView>(R.id.tv_text3)!!.text = "客服QQ：${goodItem!!.dt_qq}"
        findViewById<TextView>(R.id.tv_text4)!!.text = "网址：${goodItem!!.dt_web_site}"
        findViewById<TextView>(R.id.tv_text5)!!.text = "地址：${goodItem!!.dt_address}"
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
