/*
 * Lets the user find a customer and hands the chosen one back to whoever listens on EventBus. An
 * empty query fills the list when the screen opens, the keyboard's search action sends the typed
 * text, and each response replaces the adapter's rows; tapping a row posts an EventCustomerSelect
 * and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomerSelect
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_select_customer.*
import org.greenrobot.eventbus.EventBus

/**
 * 选择客户 for a return: searches the customers and posts the one tapped as EventCustomerSelect.
 */
@Route(path = "/app/ACTIVITY_URL_SELECT_CUSTOMER")
class ActivitySelectCustomer : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val adapter = object : BaseQuickAdapter<ReturnCustomerBean, BaseViewHolder>(R.layout.customer_selector_item) {
        override fun convert(helper: BaseViewHolder, item: ReturnCustomerBean) {
            // Each part is blank when null, so a row never shows the text "null".
            helper.setText(R.id.tv_name, "${item.customer_num ?: ""} ${item.customer_name ?: ""}")
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_select_customer

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("选择客户")
        rl_customer.layoutManager = LinearLayoutManager(this)
        rl_customer.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(EventCustomerSelect(adapter.getItem(position)))
            finish()
        }
        et_search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) mPresenter?.requestReturnCustomerList(v.text.toString())
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        mPresenter?.requestReturnCustomerList("")
    }

    fun onClickViews(v: View) {}

    override fun onReturnRelListResponse(entry: ReturnCustomerBean.ResponseResult?) {
        // A null list from the response clears the rows.
        adapter.setNewData(entry?.customer_list)
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
