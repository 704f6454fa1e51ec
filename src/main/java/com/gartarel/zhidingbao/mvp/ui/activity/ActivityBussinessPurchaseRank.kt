/*
 * Shows a ranking list for a period. ARouter opens it at its route and injects randType, year and
 * month from the intent. initData uses randType to choose the title, the two column headers and
 * the presenter request. The matching callback then puts a new adapter holding the returned rows
 * on the RecyclerView. A randType other than 1 or 2 sets no title and sends no request, so the
 * list stays empty.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.BussinessGoodRankEntry
import com.gartarel.zhidingbao.mvp.model.entity.BussinessProfitRankEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank1Adapter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank2Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

@Route(path = "/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK")
class ActivityBussinessPurchaseRank : ActivityBase<UserPresenter>(), UserContract.View {

    @JvmField
    var randType: Int = 1

    @JvmField
    var year: Int = 0

    @JvmField
    var month: Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int =
        R.layout.layout_mall_bussiness_analysis_purchase_rank

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),
            false
        )

        // 1 gives the goods purchase ranking and 2 gives the profit ranking. Each sends year and
        // month to its own presenter request.
        when (randType) {
            1 -> {
                findViewById<TopView>(R.id.tv_top_bar).setTitle("进货明细排行")
                mPresenter!!.requestBussinessGoodRank(year, month)

                findViewById<TextView>(R.id.tv_title3).text = "进货金额(当期)"
                findViewById<TextView>(R.id.tv_title4).text = "进货金额占比%"
            }
            2 -> {
                findViewById<TopView>(R.id.tv_top_bar).setTitle("利润明细排行")
                mPresenter!!.requestBussinessProfitRank(year, month)

                findViewById<TextView>(R.id.tv_title3).text = "利润金额(当期)"
                findViewById<TextView>(R.id.tv_title4).text = "利润金额占比%"
            }

        }

        // The layout manager is set here, and the adapter is attached later when the response
        // callback runs.
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = LinearLayoutManager(mContext)

    }

    override fun getActivity(): Activity {
        return this
    }

    private var rank1Adapter: Rank1Adapter? = null
    /**
     * Every response creates a new Rank1Adapter and replaces whatever adapter the list had.
     * rank1Adapter keeps a reference so the data can be set on it.
     */
    override fun onBussinessGoodRank(entry: BussinessGoodRankEntry.BussinessGoodRankEntryResponse) {
        findViewById<RecyclerView>(R.id.rl_recycler)
            .adapter = Rank1Adapter().also {
            rank1Adapter = it
        }

        rank1Adapter?.setNewData(entry.data_list)
    }

    private var rank2Adapter: Rank2Adapter? = null
    /**
     * Same flow as the goods ranking, but with Rank2Adapter and the profit rows.
     */
    override fun onBussinessProfitRank(entry: BussinessProfitRankEntry.BussinessProfitRankEntryResponse) {
        findViewById<RecyclerView>(R.id.rl_recycler)
            .adapter = Rank2Adapter().also {
            rank2Adapter = it
        }

        rank2Adapter?.setNewData(entry.data_list)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Shown on the main thread through runOnUiThread. The button listener does nothing, so the
     * button only dismisses the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg
                , DialogInterface.OnClickListener { dialog, which -> })
        }
    }
}
