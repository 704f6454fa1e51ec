/*
 * Shows the customers of one route handed in through newInstance, with no presenter requests and
 * no refresh. initData attaches the adapter and makes a tap route the tapped entry to the customer
 * info screen. It then loads routeItem's customer_list once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DSRStoreLineAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

/**
 * The stores of one route; a tap opens the store's customer info.
 */
class FragmentStoreLineItem : BaseFragment<EmptyPresenter>() {

    /**
     * Kept only in a field, not in the arguments, and a null route gives a null customer list to
     * the adapter.
     */
    private var routeItem: SaleRouteEntry.RouteItem? = null

    companion object {
        fun newInstance(routeItem: SaleRouteEntry.RouteItem?): FragmentStoreLineItem {
            return FragmentStoreLineItem().apply { this.routeItem = routeItem }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_store_line_item
    }

    override fun initData(savedInstanceState: Bundle?) {
        val adapter = DSRStoreLineAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // The adapter item itself is sent, unlike the custom-store list, which builds a new
        // CustomItem from two fields.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO_V2")
                    .withObject("customItem", adapter.getItem(position))
                    .navigation(mContext)
        }
        adapter.setNewData(routeItem?.customer_list)
    }

    override fun setData(data: Any?) {
    }
}
