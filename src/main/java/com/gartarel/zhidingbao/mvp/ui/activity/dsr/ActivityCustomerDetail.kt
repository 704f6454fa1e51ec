/*
 * Shows one customer's details. initData passes the intent's "customer_num" extra to the
 * presenter. onCustomDetailResp writes the returned number, name, contact, phone, store type and
 * address into the layout's views through Kotlin synthetic properties. A null response or customer
 * leaves the views unchanged, and errors are shown with DMG.show.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_customer_detail.*

/**
 * 客户详情: the customer (customer_num) with contact, phone, store type and address.
 */
@Route(path = "/app/ACTIVITY_CUSTOMER_DETAIL")
class ActivityCustomerDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_detail

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("客户详情")
        mPresenter?.requestCustomerDetail(intent.getStringExtra("customer_num"))
    }

    override fun onCustomDetailResp(enrty: CustomerDetailEntry?) {
        enrty?.customer?.run {
            // String templates print a null field as "null"; store type and address are assigned
            // directly.
            tv_customer_name.text = "$customer_num $customer_name"
            tv_contact.text = "$contact_name $phone_mobile"
            tv_store_type.text = store_type_name
            tv_address.text = ship_to_location
        }
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
