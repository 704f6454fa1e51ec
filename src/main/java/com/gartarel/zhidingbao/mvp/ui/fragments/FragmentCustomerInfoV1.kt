/*
 * Fills a customer-info layout from one CustomerDetailEntry.Customer, writing each field into its
 * own TextView. It has no presenter work: initData passes the data field to setData, which draws
 * only when given a non-null customer.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentCustomerInfoV1 : BaseFragment<EmptyPresenter>() {

    private var data:CustomerDetailEntry.Customer?=null

    /**
     * Needs the view to exist, since setData looks up each TextView with requireView; a null field
     * leaves all texts as laid out.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setData(data)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_info
    }

    override fun setData(data: Any?) {
        if (data!=null){

            // The cast throws if anything other than a Customer is passed, so callers must hand in
            // that type.
            data as CustomerDetailEntry.Customer
            requireView().findViewById<TextView>(R.id.tv_customer_num).text=data?.customer_num
            requireView().findViewById<TextView>(R.id.tv_sales_region_name).text=data?.sales_region_name
            requireView().findViewById<TextView>(R.id.tv_sales_channel_name).text=data?.sales_channel_name
            requireView().findViewById<TextView>(R.id.tv_store_type_name).text=data?.store_type_name
            requireView().findViewById<TextView>(R.id.tv_store_type).text=data?.settlement_method_my_name
            requireView().findViewById<TextView>(R.id.tv_contact_name).text=data?.contact_name
            // A null or empty mobile number is shown as an empty string rather than left unset.
            requireView().findViewById<TextView>(R.id.tv_phone).text=if(data?.phone_mobile.isNullOrEmpty()){
                ""
            }else{data?.phone_mobile}
            requireView().findViewById<TextView>(R.id.tv_zdb_account_num).text=data?.zdb_account_num
            // Only the exact value "Y" counts as enabled; null, lowercase or any other value shows
            // the not-enabled text.
            requireView().findViewById<TextView>(R.id.tv_zdb_account_flag).text=if (data?.zdb_account_flag=="Y"){
                "开通"
            }else{
                "未开通"
            }
            requireView().findViewById<TextView>(R.id.tv_ship_to_location).text=data.ship_to_location

        }
    }


}
