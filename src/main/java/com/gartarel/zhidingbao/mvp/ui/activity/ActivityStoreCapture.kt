/*
 * Sets up the layout_user_store_capture screen with a UserPresenter injected through
 * DaggerUserComponent. initData only paints the status bar with the public_c_title_bg_second color
 * and puts a title on the TopView. Every view wired to onClickViews closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityStoreCapture : BaseActivity<UserPresenter>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_store_capture

    override fun initData(savedInstanceState: Bundle?) {
        // The color is read through ContextCompat from mContext, and the false flag is passed to
        // StatusBarUtil unchanged.
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("门店拍照")
    }

    override fun getActivity(): Activity = this

    fun onClickViews(v: View) {
        // v is ignored, so each wired view, whatever its id, behaves like a back button.
        finish()
    }
}
