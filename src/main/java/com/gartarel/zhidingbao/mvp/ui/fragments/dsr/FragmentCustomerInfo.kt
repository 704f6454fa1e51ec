/*
 * Shows one customer's details. setData casts the passed object to SaleCustomerBean and copies its
 * fields into text views. When the fragment is built with an outer CustomViewPager, initData
 * registers the root view with that pager at position 0.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_customer_info.view.*

/**
 *
 * 客户信息
 * */
class FragmentCustomerInfo(
    private var viewPager: CustomViewPager? = null /*外层viewPager*/
) : BaseFragment<EmptyPresenter>() {
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The constructor default leaves viewPager null, and in that case nothing is registered.
        if (viewPager != null) {
            viewPager!!.setViewForPosition(mRootView, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_info
    }

    override fun setData(data: Any?) {
        data?.let {
            // This needs the fragment's view to exist, and the cast throws ClassCastException for
            // any other type.
            val customerBean = data as SaleCustomerBean
            view!!.tv_customer_num.text = customerBean.customer_num
            view!!.tv_sales_region_name.text = customerBean.sales_region_name
            view!!.tv_sales_channel_name.text = customerBean.sales_channel_name
            view!!.tv_store_type_name.text = customerBean.store_type_name
            view!!.tv_store_type.text = customerBean.settlement_method_my_name
            view!!.tv_contact_name.text = customerBean.contact_name
            // A null or empty mobile number is shown as empty text.
            view!!.tv_phone.text = if (customerBean.phone_mobile.isNullOrEmpty()) "" else customerBean.phone_mobile
            view!!.tv_zdb_account_num.text = customerBean.zdb_account_num
            // Only the exact value "Y" shows "开通"; any other value, including null, shows "未开通".
            view!!.tv_zdb_account_flag.text = if (customerBean.zdb_account_flag == "Y") "开通" else "未开通"
            view!!.tv_ship_to_location.text = customerBean.ship_to_location
        }
    }

}
