/*
 * Lists the customers developed in the month named by the monthly extra, and opens the
 * add-customer screen from btn_add. The list loads once in initData and again whenever the add
 * screen returns result 1001. Each response replaces the adapter's whole list.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.NewCustomerAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_new_customer_list.*

/**
 * 开发客户: the customers developed in the month (monthly), with a button to add one.
 */
@Route(path = "/app/ACTIVITY_NEW_CUSTOMER_LIST")
class ActivityNewCustomerList : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val adapter = NewCustomerAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_new_customer_list

    override fun initData(savedInstanceState: Bundle?) {
        // monthlyStr only labels the title. When it is missing, the title is "开发客户 " with a
        // trailing space.
        tv_top_bar.setTitle("开发客户 ${intent.getStringExtra("monthlyStr") ?: ""}")
        recyclerview_list.layoutManager = LinearLayoutManager(this)
        recyclerview_list.adapter = adapter
        mPresenter?.requestNewCustomerList(intent.getStringExtra("monthly"))
    }

    fun onClickViews(v: View) {
        // Request code 100 is not checked in onActivityResult; only the result code decides a
        // reload.
        if (v.id == R.id.btn_add) ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ADD").navigation(this, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as the one from a back press, skips the reload. The reload
        // uses the same monthly extra as the first load.
        if (resultCode == 1001) mPresenter?.requestNewCustomerList(intent.getStringExtra("monthly"))
    }

    override fun onNewCustomerListResponse(entry: NewCustomerBean.ResponseResult?) {
        adapter.setNewData(entry?.data_list)
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
