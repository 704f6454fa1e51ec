/*
 * Shows one of three monthly purchase ranking lists, chosen by the routed randType, in a single
 * RecyclerView. A randType of 1 gives purchase frequency per barcode, 2 gives category share and 3
 * gives brand share; the default of 1 applies when the route omits it. initData sets the title and
 * column headers, sends the matching presenter request and attaches a LinearLayoutManager. The
 * presenter answers through onBussinessRank3, 4 or 5, and each of these builds its own adapter
 * over the same response type.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank3Entry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank3Adapter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank4Adapter
import com.gartarel.zhidingbao.mvp.ui.adapter.Rank5Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityBussinessRank3 : ActivityBase<UserPresenter>(),UserContract.View {

    /**
     * 报表类型
     */
    @JvmField
    @Autowired
    var randType: Int = 1

    /**
     * Routed by ARouter. It is passed with month to whichever ranking request randType selects,
     * and stays 0 if the route omits it.
     */
    @JvmField
    @Autowired
    var year: Int = 0

    @JvmField
    @Autowired
    var month: Int = 0

    /**
     * For each response only the adapter of the matching callback gets a value. The other two
     * adapters stay null on that screen.
     */
    private var rank3Adapter:Rank3Adapter ?= null
    private var rank4Adapter:Rank4Adapter?= null
    private var rank5Adapter:Rank5Adapter ?= null

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter, which the requests in initData depend on.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_bussiness_analysis_purchase_rank3
    }

    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        // The when has no else branch. For any randType other than 1 to 3, no request is sent and
        // the title and headers keep their layout values.
        when(randType){
            1->{
                findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("月商品进货频次")
                mPresenter!!.requestBussinessRank3(year, month)

                // The header texts mean category, barcode and purchase frequency. The other
                // branches use category or brand, then purchase amount and share.
                findViewById<TextView?>(R.id.tv_title1)!!.setText("品类")
                findViewById<TextView?>(R.id.tv_title2)!!.setText("条码")
                findViewById<TextView?>(R.id.tv_title3)!!.setText("进货频次")
            }
            2->{
                findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("月品类销售占比")
                mPresenter!!.requestBussinessRank4(year, month)

                findViewById<TextView?>(R.id.tv_title1)!!.setText("品类")
                findViewById<TextView?>(R.id.tv_title2)!!.setText("进货金额")
                findViewById<TextView?>(R.id.tv_title3)!!.setText("占比")
            }
            3->{
                findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("月品牌销售占比")
                mPresenter!!.requestBussinessRank5(year, month)

                findViewById<TextView?>(R.id.tv_title1)!!.setText("品牌")
                findViewById<TextView?>(R.id.tv_title2)!!.setText("进货金额")
                findViewById<TextView?>(R.id.tv_title3)!!.setText("占比")
            }
        }
        // The layout manager is set here, before any data arrives. The adapter is attached later,
        // when the callback runs.
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView?>(R.id.rl_recycler)!!.setLayoutManager(layoutManager)
    }

    override fun getActivity(): Activity? {

        return this
    }

    /**
     * Each call creates a new adapter and swaps it into the recycler. A repeated response
     * therefore replaces the list rather than appending to it.
     */
    override fun onBussinessRank3(entry: BussinessRank3Entry.BussinessRank3EntryResponse) {
        val recycler = findViewById<RecyclerView?>(R.id.rl_recycler)
        //设置Adapter
        rank3Adapter = Rank3Adapter()
        recycler!!.setAdapter(rank3Adapter)
        rank3Adapter!!.setNewData(entry!!.data_list)
    }

    override fun onBussinessRank4(entry: BussinessRank3Entry.BussinessRank3EntryResponse) {
        val recycler = findViewById<RecyclerView?>(R.id.rl_recycler)
        //设置Adapter
        rank4Adapter = Rank4Adapter()
        recycler!!.setAdapter(rank4Adapter)
        rank4Adapter!!.setNewData(entry!!.data_list)
    }

    override fun onBussinessRank5(entry: BussinessRank3Entry.BussinessRank3EntryResponse) {
        val recycler = findViewById<RecyclerView?>(R.id.rl_recycler)
        //设置Adapter
        rank5Adapter = Rank5Adapter()
        recycler!!.setAdapter(rank5Adapter)
        rank5Adapter!!.setNewData(entry!!.data_list)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Errors are shown as a dialog on the UI thread, and its listener does nothing beyond closing
     * it.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(mContext,"提示",msg,
                    DialogInterface.OnClickListener { _, _ ->

                    })
        })
    }
}
