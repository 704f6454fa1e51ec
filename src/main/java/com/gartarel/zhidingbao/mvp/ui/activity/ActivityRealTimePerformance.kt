/*
 * Shows a sales-performance ranking for one of three ranges, chosen with a radio group. One
 * request made at start fetches all three rank lists together. The response is kept in entry, so
 * switching the range only swaps the adapter's data and sends no new request.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.jess.arms.base.BaseActivity
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.PerformanceCurrentMonthAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_real_time_performance.*

/**
 * DSR实时业绩看板: the rank lists of today, yesterday and this month.
 */
class ActivityRealTimePerformance : BaseActivity<SalePresenter>(), SaleContract.View {

    // The last response, kept so that range changes can redraw from it without another request.
    private var entry: PerformanceEntryResponse? = null
    private val adapter = PerformanceCurrentMonthAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_real_time_performance

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("实时业绩")
        tv_top_bar.setOnEscClickListener(object : TopView.OnEscClickListener {
            override fun clickEsc(esc: View?) {
                finish()
            }
        })
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = adapter
        // Runs on every change of the checked button. Both arguments are ignored because showRank
        // reads the checked id itself.
        rg_range.setOnCheckedChangeListener { _, _ -> showRank() }
        mPresenter?.requestRealTimePerformanceList()
    }

    private fun showRank() {
        // Any id other than today or yesterday, including -1 when nothing is checked, falls
        // through to the month list. Until the response arrives, entry is null, so the adapter is
        // given null.
        adapter.setNewData(when (rg_range.checkedRadioButtonId) {
            R.id.rb_today -> entry?.today_rank
            R.id.rb_yesterday -> entry?.yesterday_rank
            else -> entry?.month_rank
        })
    }

    override fun onRealTimePerformanceResp(entry: PerformanceEntryResponse?) {
        this.entry = entry
        // Redraws at once for whichever range is already checked.
        showRank()
    }

    override fun getActivity(): Activity = this
}
