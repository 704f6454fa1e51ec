/*
 * Builds one card per VersionTypeEnum constant, in declaration order, and routes a tap to the
 * first registration step. No presenter work or network call is involved.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChooseTrialVersionAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.TrialVersionEntry
import com.norvezo.moduleresource.model.VersionTypeEnum
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * The three trial editions; a tapped card goes on to registration.
 */
class ActivityChooseTrialVersion : BaseActivity<EmptyPresenter>() {

    /**
     * Nothing is injected for this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_choose_trial_version

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("选择试用版本")
        val adapter = ChooseTrialVersionAdapter()
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter
        // Adding a constant to VersionTypeEnum adds a card here without any other change.
        adapter.setNewData(VersionTypeEnum.values().map { TrialVersionEntry(it) })
        // The position is ignored, so every card opens the same registration screen and the chosen
        // edition is not passed on.
        adapter.setOnItemClickListener { _, _, _ ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_REGISTER_ONE").navigation(mContext)
        }
    }
}
