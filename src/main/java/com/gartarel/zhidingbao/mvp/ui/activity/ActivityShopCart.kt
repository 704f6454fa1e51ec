/*
 * Hosts the shopping cart screen. initData tints the status bar and then puts a FragmentCartV1
 * made with newInstance(true) into ll_container, so all cart content lives in that fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCartV1
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

/**
 * @Package com.gartarel.zhidingbao.mvp.ui.activity
 * 购物车列表
 */

class ActivityShopCart : BaseActivity<EmptyPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_shop_cart
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),false)
        naviToFragment(FragmentCartV1.newInstance(true))
    }

    /**
     * Replaces whatever sits in ll_container. commit() runs asynchronously, and without
     * addToBackStack the Back key leaves the activity instead of removing the fragment.
     */
    private fun naviToFragment(f: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.ll_container, f)
        ft.commit()
    }

    override fun showLoading() {
        super.showLoading()
    }
    override fun hideLoading() {
        super.hideLoading()
    }
}
