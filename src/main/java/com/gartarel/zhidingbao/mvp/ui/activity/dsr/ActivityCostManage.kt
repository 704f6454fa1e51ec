/*
 * Runs the cost management screen: a view pager of cost fragments, a floating tab view, and a
 * pull-to-refresh layout that drives paged customer cost requests through DSRPresenter. initData
 * builds the fragments, the pager and a three-month date range before auto-refresh fires the first
 * page request. It also asks the presenter for the BEFORE settings list. Results come back through
 * the DSRContract.View callbacks, which store the next page cursor and pass data to the customer
 * fragment only while tab 0 is selected. Event bus messages about added or cancelled customer
 * costs reset the cursor and reload the first page.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCancelSuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCostAddConfirm
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerCostManage
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentPersonalCostManage
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CostManageFloatView
import com.donkingliang.consecutivescroller.ConsecutiveViewPager
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述： 费用管理
 */
class ActivityCostManage : ActivityBase<DSRPresenter>(),
    DSRContract.View {

    /**
     * Index of the selected tab, shared by the pager listener, the float view listener and the
     * load paths; startLoadData and the list response handler act only when it is 0.
     */
    private var position = 0
    /**
     * Cursor from the last customer list response; the fragment's load-more callback sends it back
     * to fetch the next page, while refreshes send an empty cursor instead.
     */
    private var customerOrderCursorId: String? = null
    /**
     * One request object is reused for every customer list call, so the date range set once in
     * initRequestParam persists and only order_cursor_id changes between calls.
     */
    private val requestParam =
        CustApResponse.RequestParam()
    private var fragmentCustomerCostManage: FragmentCustomerCostManage? = null
    private var fragmentPersonalCostManage: FragmentPersonalCostManage? = null

    /**
     * Rebuilt on each read; it holds the customer fragment once initFragment has created it, so
     * initFragment must run before initViewPager or the adapter gets an empty list.
     */
    private val fragments: List<Fragment>
        get() {
            val fragments: MutableList<Fragment> = ArrayList()
            fragmentCustomerCostManage?.let { fragments.add(it) }
            return fragments
        }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatuBarAndFontColor(this@ActivityCostManage,
                ContextCompat.getColor(mContext,R.color.dsc_main_bg_color),false);
        val topView=findViewById<TopView>(R.id.tv_top_bar);
        topView.setTitleBarBg(R.color.dsc_main_bg_color);
        topView.setTitle("费用管理");
        initFragment()
        initViewPager()
        initRequestParam()
        // The listener is set before autoRefresh below so that the automatic refresh reaches
        // startLoadData and requests the first page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
            setOnRefreshListener {
                startLoadData()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        // The BEFORE response to this call updates the budget control flags in DSRCostHistory.
        mPresenter?.requestApList("BEFORE", "")
    }

    private fun initFragment() {
        fragmentCustomerCostManage = FragmentCustomerCostManage()
        // Load more continues from the stored cursor and passes true so the fragment adds the new
        // page to the existing data.
        fragmentCustomerCostManage?.setOnLoadMoreListener {
            requestParam.order_cursor_id = customerOrderCursorId
            mPresenter?.requestCustapList(requestParam, true)
        }
        fragmentPersonalCostManage = FragmentPersonalCostManage()
    }

    private fun startLoadData() {
        if (position == 0) {
            // An empty cursor asks for the first page; nothing is requested while another tab is
            // selected.
            requestParam.order_cursor_id = ""
            mPresenter?.requestCustapList(requestParam, false)
        }
    }

    override fun onApListResponse(entry: CustApBean.ResponseResult<*>?, baseType: String?) {
        when (baseType) {
            "BEFORE" -> {
                entry?.data_list?.forEach {
                    (it as CustApBean.BeforeItem).run {
                        if (code_value == "GP_BUDGET_CONTROL") {
                            DSRCostHistory.getInstance.updateEnableControl(code_desc)
                        } else if (code_value == "GP_BC_OVER_BUDGET_AP") {
                            DSRCostHistory.getInstance.updateHideBalance(code_desc)
                        }
                    }
                }
            }
        }
    }

    override fun onCustapListResponse(entry: CustApResponse?) {}
    override fun onCustapListResponse(entry: CustApResponse?, isLoadMore: Boolean) {
        // Stops the refresh spinner for both refresh and load-more results, even when entry is
        // null.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        if (entry != null) {
            if (position == 0) {
                // The cursor from this page is kept for the next load-more call.
                customerOrderCursorId = entry.order_cursor_id
                fragmentCustomerCostManage?.setData(entry, isLoadMore, customerOrderCursorId)
            }
        }
    }

    private fun initRequestParam() {
        val calendar = Calendar.getInstance()
        // Start date is three months before today; for example, on 31 May Calendar clamps the day
        // and yields the last day of February, and the range ends today.
        calendar.add(Calendar.MONTH, -3)
        requestParam.date_start = DatePickerUtil.formatDayStr(calendar.time)
        requestParam.date_end = DatePickerUtil.currentDateStr
    }

    private fun initViewPager() {
        findViewById<ConsecutiveViewPager>(R.id.view_pager)!!.setOffscreenPageLimit(1)
        findViewById<ConsecutiveViewPager>(R.id.view_pager).adapter = BasePagerAdapter(supportFragmentManager, fragments)
        findViewById<ConsecutiveViewPager>(R.id.view_pager).setCurrentItem(position)
        findViewById<ConsecutiveViewPager>(R.id.view_pager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(pos: Int) {
                position = pos
                findViewById<CostManageFloatView>(R.id.hef_float_view)?.setTabChecked(pos)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<CostManageFloatView>(R.id.hef_float_view).run {
            // Posted so the float view has been laid out and its height is known before it is
            // passed to the pager.
            post { this@ActivityCostManage.findViewById<ConsecutiveViewPager>(R.id.view_pager).setAdjustHeight(height) }
            // Tapping a tab in the float view moves the pager, whose onPageSelected then checks
            // the same tab, keeping both in step.
            menuChangeListener = {
                position = it
                this@ActivityCostManage.findViewById<ConsecutiveViewPager>(R.id.view_pager)?.setCurrentItem(position, true)
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cost_manage
    }

    @OnClick(R.id.tv_customer_apply, R.id.tv_customer_search, R.id.tv_pervonal_apply,  R.id.tv_pervonal_search)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_customer_apply -> {
                // Opens the customer cost apply screen by its ARouter path, using mContext as the
                // navigation context.
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_APPLY").navigation(mContext)
            }
            R.id.tv_customer_search -> {
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_SEARCH").navigation(mContext)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventCustApCostAddConfirm) {
        // A confirmed cost addition resets the cursor and reloads the first page whichever tab is
        // selected.
        requestParam.order_cursor_id = ""
        mPresenter?.requestCustapList(requestParam, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventCustApCancelSuccess) {
        // A cancelled request triggers the same first-page reload as an added cost.
        requestParam.order_cursor_id = ""
        mPresenter?.requestCustapList(requestParam, false)
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Errors also end a pending refresh so the spinner does not stay visible; the dialog is
        // posted to the UI thread so this can be called off the main thread.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { arg0, arg1 -> })
        })
    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread(Runnable {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { arg0, arg1 -> })
        })
    }
}
