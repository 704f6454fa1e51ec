/*
 * Loads the customer list once in initData with base type "CUST" and shows each customer as a
 * CustApSubmitBean. The tapped bean goes back to the caller as the submitBean result extra, and
 * the screen closes. Callers must start this screen for a result to receive the pick.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CommonCustomerAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_common_customer.*

/**
 * 常用客户: the rep's customers for a cost application; the one tapped goes back as submitBean.
 */
@Route(path = "/app/ACTIVITY_COMMON_CUSTOMER")
class ActivityCommonCustomer : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val adapter = CommonCustomerAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_common_customer

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("常用客户")
        rl_customer.layoutManager = LinearLayoutManager(this)
        rl_customer.adapter = adapter
        // The screen finishes right after setting RESULT_OK, so only one customer can be picked.
        adapter.onItemClickListener = { _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("submitBean", adapter.getItem(position)))
            finish()
        }
        // The empty second argument is passed on unchanged, and onApListResponse below handles the
        // reply.
        mPresenter?.requestApList("CUST", "")
    }

    fun onClickViews(v: View) {}

    override fun onApListResponse(entry: CustApBean.ResponseResult<*>?, base_type: String?) {
        // Only CustomerItem entries are kept, each copied field by field into a submit bean. A
        // null list is handed on as null.
        adapter.setNewData(entry?.data_list?.filterIsInstance<CustApBean.CustomerItem>()?.map {
            CustApSubmitBean().apply { customer_id = it.customer_id; customer_num = it.customer_num; customer_name = it.customer_name }
        })
    }

    // Errors go to DMG.show rather than to a dialog.
    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
