/*
 * Displays a sales order's coupons in a static list that only setData fills. initData turns off
 * both pull-to-refresh and load-more and attaches an OrderCouponAdapter. setData then replaces the
 * adapter contents, or shows the visit empty view when there is nothing to list.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderCouponAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_order_coupon.*

class FragmentOrderCoupon : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: OrderCouponAdapter? = null

    private val data: List<SaleOrderBean.OrderCoupon>
        get() {
            val data_ = ArrayList<SaleOrderBean.OrderCoupon>()
            data_.add(SaleOrderBean.OrderCoupon())
            data_.add(SaleOrderBean.OrderCoupon())

            return data_
        }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_order_coupon
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setEnableRefresh(false)//禁用刷新
        refreshLayout.setEnableLoadMore(false)//禁用加载
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        rl_recycler.layoutManager = layoutManager
        // The adapter exists only after initData; an earlier setData call reaches the adapter
        // through ?. and so does nothing.
        rl_recycler.adapter = OrderCouponAdapter().also { adapter = it }
    }

    override fun setData(data: Any?) {

        // Null and empty input both end with cleared rows and the visit empty view; the view is
        // set only when mContext is non-null.
        if (data == null) {
            adapter?.setNewData(null)
            mContext?.let { adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it) }
        }

        // 为空时，显示空页面
        if (data != null) {
            // Non-null data must be a List of SalesOrderBean.CouponBean; a non-list value throws
            // ClassCastException here, and the element type is not checked at this point.
            val data = data as List<SalesOrderBean.CouponBean>
            if (data.size == 0) {
                adapter?.setNewData(null)
                mContext?.let { adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it) }
            } else {
                adapter?.setNewData(data)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }
}
