/*
 * Requests one customer's details through SalePresenter when the screen opens. onCustomDetailResp
 * copies the fields into read-only text views. Nothing on the screen triggers a reload.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.jess.arms.base.BaseActivity
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_custom_info_detail.*

/**
 * 门店详情 of the current customer.
 */
class ActivityCustomInfoDetail : BaseActivity<SalePresenter>(), SaleContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_custom_info_detail

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("门店详情")
        // The top bar's esc only finishes the activity.
        tv_top_bar.setOnEscClickListener(object : TopView.OnEscClickListener {
            override fun clickEsc(esc: View?) {
                finish()
            }
        })
        // One request per opening, so the fields stay blank until the reply arrives.
        mPresenter?.requestCustomerDetail("N")
    }

    override fun onCustomDetailResp(enrty: CustomerDetailEntry?) {
        // A null response or null customer leaves every field blank, and no error is shown.
        val customer = enrty?.customer ?: return
        tv_customer_name.text = customer.customer_name
        tv_customer_num.text = customer.customer_num
        tv_contact_name.text = customer.contact_name
        tv_phone_mobile.text = customer.phone_mobile
        tv_store_type_name.text = customer.store_type_name
        tv_sales_channel_name.text = customer.sales_channel_name
        tv_address.text = customer.ship_to_location
    }

    override fun getActivity(): Activity = this
}
