/*
 * Shows gross profit for one year and month. initData wires the list and calls
 * requestBussinessRank7. onBussinessRank7 then gives the adapter two things: the whole response,
 * and a row list with one extra blank entry reserved for the total. Injection in
 * setupActivityComponent has to come first, because mPresenter is dereferenced with !!.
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
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank7Entry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank7Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * Monthly gross profit by category (txn.item.rank7) for the year and month given, with a total row.
 */
class ActivityBussinessRank7 : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * Routed parameters forwarded as they are to requestBussinessRank7. They are 0 when the route
     * leaves them out.
     */
    @JvmField
    @Autowired
    var year: Int = 0

    @JvmField
    @Autowired
    var month: Int = 0

    /**
     * Receives both the response and the rows, so it can fill the total row from the response.
     */
    private val rank7Adapter = Rank7Adapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_bussiness_rank7
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("月品类毛利分析")
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = rank7Adapter
        mPresenter!!.requestBussinessRank7(year, month)
    }

    override fun getActivity(): Activity = this

    /**
     * The adapter shows its last row as the total, so one empty row is added for it.
     */
    override fun onBussinessRank7(entry: BussinessRank7Entry.BussinessRank7EntryResponse) {
        // Copies into a new list, so the response's own data_list is not changed. A null list
        // gives only the total row. For example, 5 categories give 6 rows, the sixth being the
        // blank one.
        val rows = ArrayList<BussinessRank7Entry>(entry.data_list ?: emptyList())
        rows.add(BussinessRank7Entry())
        // Set before the rows are handed over, so the response is in place when rows are bound.
        rank7Adapter.setEntryResponse(entry)
        rank7Adapter.setNewData(rows)
    }

    override fun showErrrMsg(msg: String?) {
        // Only informs: the empty listener does nothing, and the list keeps its previous rows.
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
