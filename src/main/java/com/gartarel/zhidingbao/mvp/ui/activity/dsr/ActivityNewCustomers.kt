/*
 * Lists newly added customers fetched through DSRPresenter, and reloads them on pull-to-refresh
 * and after the add screen returns. Tapping a child view in a row opens the customer add route
 * with that row's customerBean. The tv_add button opens the same route with no data. Both routes
 * use request code 100. onActivityResult reloads the list with a loading indicator when the result
 * code is 1001.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.NewCustomerAdapter
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_new_customers.*

/**
 * 新增客户列表
 */
class ActivityNewCustomers : ActivityBase<DSRPresenter?>(), DSRContract.View {

    private var adapter: NewCustomerAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_new_customers


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        //设置标题
        tv_top_bar.setTitle("新增客户列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        //初始化列表
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview_list?.layoutManager = layoutManager

        // The adapter is only created when recyclerview_list exists; otherwise it stays null and
        // every later adapter call is skipped.
        recyclerview_list?.let {
            adapter = NewCustomerAdapter().also {
                recyclerview_list.adapter = it
            }
        }

        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val customerBean = adapter?.data?.get(i)
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ADD")
                .withSerializable("customerBean", customerBean)
                .navigation(this, 100)
        }

        //刷新
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startLoadData()
            }
        })
        // This fires the listener above, which makes the first load.
        refreshLayout.autoRefresh()
    }

    // Refreshes pass false because the refresh header already shows progress. The reload after the
    // add screen passes true, because no refresh animation runs then.
    private fun startLoadData(isLoad: Boolean = false) {
        if (isLoad) {
            showLoading()
        }

        // Always sends null as the request parameter.
        mPresenter?.requestNewCustomerList(null)
    }

    // A null response leaves the previous rows in place, and no empty view is set here.
    override fun onNewCustomerListResponse(entry: NewCustomerBean.ResponseResult?) {
        //刷新的的返回动画
        refreshLayout.finishRefresh()
        entry?.let {

            adapter?.setNewData(entry.data_list)
        }
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity() = this

    @OnClick(R.id.tv_add)
    fun onClickViews(v : View) {
        ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ADD")
            .navigation(this@ActivityNewCustomers, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both conditions must hold, so other request codes and other result codes never trigger a
        // reload.
        if (resultCode == 1001 && requestCode == 100) {
            startLoadData(true)
        }
    }


}
