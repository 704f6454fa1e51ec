/*
 * Shows a list of visit records fetched through UserPresenter. setupActivityComponent injects the
 * presenter through DaggerUserComponent with this activity as the view. initData then attaches a
 * RecyclerView to one DGVisitorAdapter and asks the presenter for the list using the two routed
 * values. The presenter answers through the UserContract.View callbacks: onBussinessVisitResp
 * passes the visit list to the adapter, and showErrrMsg opens an error dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DGVisitorAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * The visits of one sales rep on one day (txn.visit.01), as asked for on ActivityBussinessRank8.
 */
class ActiivityBussinessVisitRecord : ActivityBase<UserPresenter>(), UserContract.View {

    @JvmField
    @Autowired
    var user_name: String? = null

    /**
     * Also routed; it goes to the request as the first argument, before the user name.
     */
    @JvmField
    @Autowired
    var location_date: String? = null

    /**
     * Created once along with the activity, so every response goes to the same adapter that is
     * already attached to the list.
     */
    private val visitorAdapter = DGVisitorAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Passing this activity as the view means the injected UserPresenter sends its callbacks
        // back to this screen.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_bussiness_visit_record
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("销售代表拜访明细")
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = visitorAdapter
        // The !! throws if injection has not filled mPresenter before initData. The date is passed
        // first and the name second, and either may be null.
        mPresenter!!.requestBussinessVisitList(location_date, user_name)
    }

    override fun getActivity(): Activity = this

    override fun onBussinessVisitResp(entry: VisitorEntry.VisitorEntryResponse) {
        // Only the visit_list part of the response is used, and it is handed to the adapter whole
        // on each response.
        visitorAdapter.setNewData(entry.visit_list)
    }

    override fun showErrrMsg(msg: String?) {
        // The click listener is empty, so pressing the dialog button leads to no retry or other
        // action from this screen.
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
