/*
 * Lists refund balance records for one chosen month, page by page. Pull-to-refresh and load-more
 * both go through startLoadData, which passes the month, page size and a cursor to the presenter;
 * the cursor is the flow_id of the last record received, and an empty cursor asks for the first
 * page. The presenter answers in onUserRefoundListResp, which replaces the list, or
 * onUserRefoundListRespMore, which appends. Picking a month clears the cursor and triggers a fresh
 * refresh.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.UserRefundEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.UserRefundListAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ActivityUserRefundBalanceList:ActivityBase<UserPresenter>(),UserContract.View{

    private var mAdapter : UserRefundListAdapter? = null
    /**
     * Date the picker opens on; set together with month by setCurrentDateStr.
     */
    private var currentDate: Date? = null     // 当前选中的日期
    /**
     * Month sent with every request; null until setCurrentDateStr runs.
     */
    private var month : String? = null
    private var pageSize : Int = 20
    /**
     * Paging cursor: empty means start from the first record, otherwise the flow_id of the last
     * record already loaded.
     */
    private var last_flow_id : String = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_user_refund_balance_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),false)
        findViewById<TopView>(R.id.tv_top_bar)!!.apply {
            setTitle("退货余额明细")
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            // With auto load-more off, the next page loads only when the user pulls up.
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                startLoadData(false)
            }
            setOnLoadMoreListener {
                startLoadData(true)
            }
        }

        findViewById<RecyclerView>(R.id.rl_recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            mAdapter = UserRefundListAdapter()
            adapter = mAdapter
        }
        // The month must be set before autoRefresh fires the refresh listener, or the first
        // request would carry a null month.
        setCurrentDateStr(Date())
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    @OnClick(R.id.ll_choose_date)
    fun onClickViews(v:View){
        when(v.id){
            R.id.ll_choose_date ->{
                val now = Calendar.getInstance()
                //起始日期为12个月前
                now.add(Calendar.MONTH, -12)
                // The range ends today, so future months cannot be chosen.
                val endDate = Calendar.getInstance()
                if (currentDate == null) {
                    currentDate = Date()
                }

                val calenderEn = Calendar.getInstance()
                // The picker opens on the month currently shown, falling back to today if none was
                // set.
                calenderEn.setTime(currentDate)

                DatePickerUtil.datePicker(mContext,
                        Calendar.MONTH,
                        now,
                        endDate,
                        object : DatePickerUtil.Callback {
                            override fun confirm(date: Date) {
                                // startLoadData also clears the cursor on refresh, so the new
                                // month starts from its first record either way.
                                last_flow_id = ""
                                setCurrentDateStr(date)

                                //选择时间后刷新数据
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
                            }
                        },
                        calenderEn)
            }
        }
    }

    /**
     * 下拉刷新--起始为空，加载更多起始为last_flow_id
     */
    private fun startLoadData(isLoadMore: Boolean){
        //下拉刷新
        if(!isLoadMore){
            last_flow_id = ""
        }
        mPresenter?.requestUserRefundList(month,pageSize,last_flow_id,isLoadMore)
    }
    /**
     * 退货余额明细返回
     */
    override fun onUserRefoundListResp(entry: UserRefundEntry.UserRefundResponse?) {
        // Refresh is finished even when entry is null, so the spinner does not stay open; a null
        // entry leaves the old list in place.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()

        if (entry != null) {
            // Replacing the data drops earlier pages; with 20 records the cursor becomes the 20th
            // record's flow_id, while an empty page shows the empty view and keeps the cursor
            // cleared by the refresh.
            mAdapter?.setNewData(entry.flow_list)

            //加载更多设置从此处开始
            if (entry.flow_list.size  > 0) {
                //设置加载更多数据的起点
                last_flow_id = (entry.flow_list[entry.flow_list.size - 1].flow_id)
            } else {
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithRank(mContext))
            }
        }

    }
    /**
     * 退货余额明细加载更多返回
     */
    override fun onUserRefoundListRespMore(entry: UserRefundEntry.UserRefundResponse?) {
        // A null or empty page ends loading with the no-more-data state; otherwise the last
        // record's flow_id becomes the cursor and the page is appended.
        if (entry?.flow_list != null && entry.flow_list.size > 0) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            //设置加载更多数据的起点
            last_flow_id = (entry.flow_list[entry.flow_list.size - 1].flow_id)

            mAdapter?.addData(entry.flow_list)

        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun setCurrentDateStr(date: Date) {
        currentDate = date
        // Pattern yyyy-MM gives a four-digit year and two-digit month joined by a dash, used both
        // as the shown text and the request parameter.
        month = SimpleDateFormat("yyyy-MM").format(date)
        findViewById<TextView>(R.id.tv_date)?.let {
            it.text = month
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }


    override fun getActivity(): Activity {
        return this
    }
}
