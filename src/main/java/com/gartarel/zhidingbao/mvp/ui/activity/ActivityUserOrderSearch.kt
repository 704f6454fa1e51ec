/*
 * Hosts one FragmentOrderResult in fl_result and forwards each search to it. The search button
 * calls searchData with two empty strings and a null, followed by the trimmed text of et_search.
 * MallPresenter is injected through DaggerMallComponent, but the search itself runs through the
 * fragment's method.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderResult
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_user_order_search_v1.*

/**
 * 订单搜索: the keyword goes to FragmentOrderResult, which lists the matching orders.
 */
class ActivityUserOrderSearch : BaseActivity<MallPresenter>(), MallContract.View {

    // Created with the activity and kept, so every search reaches the same instance that initData
    // placed in fl_result.
    private val resultFragment = FragmentOrderResult()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_order_search_v1

    override fun initData(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_result, resultFragment).commit()
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            // Trimmed before sending, so surrounding spaces never reach the search.
            R.id.tv_search -> resultFragment.searchData("", "", null, et_search.text.toString().trim())
        }
    }

    override fun getActivity(): Activity = this
}
