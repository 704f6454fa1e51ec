/*
 * Shows a fixed list of visit-plan entries handed in at construction, with no presenter request
 * and no refresh. newInstance stores the list in a field. initData builds the RecyclerView and
 * adapter and pushes that list once. A row tap turns the tapped entry into a
 * SaleRouteEntry.CustomItem carrying only the customer number and name, then routes it to the
 * customer info screen.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomStoreLineAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

/**
 * The "自定义" route: the stores of the visit plan; a tap opens the store's customer info.
 */
class FragmentCustomStoreLineItem : BaseFragment<EmptyPresenter>() {

    /**
     * Held only in a field, not in the arguments Bundle, so a fragment recreated through the
     * no-argument constructor starts with null customers.
     */
    private var customers: List<VisitPlanBean>? = null

    companion object {
        fun newInstance(customers: List<VisitPlanBean>?): FragmentCustomStoreLineItem {
            return FragmentCustomStoreLineItem().apply { this.customers = customers }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_store_line_item
    }

    override fun initData(savedInstanceState: Bundle?) {
        val adapter = CustomStoreLineAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val plan = adapter.getItem(position)
            // Other fields of the new CustomItem keep their defaults, and a null plan gives a null
            // number and a null name.
            ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO_V2")
                    .withObject("customItem", SaleRouteEntry.CustomItem().apply {
                        customer_num = plan?.customer_num
                        customer_name = plan?.customer_name
                    })
                    .navigation(mContext)
        }
        adapter.setNewData(customers)
    }

    override fun setData(data: Any?) {
    }
}
