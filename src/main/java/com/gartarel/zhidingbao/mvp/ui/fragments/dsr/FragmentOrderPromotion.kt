/*
 * Shows an order's promotion activities as a vertical list inside a refresh layout whose
 * pull-to-refresh and load-more are both turned off, so the rows change only through setData.
 * setOrderEntry hands the whole sales order to OrderPromotionAdapter, and setData supplies the
 * promotion rows or switches the list to an empty view. Tapping a row's ll_good_set_top child
 * flips that row's isExpandSet flag and redraws just that row.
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
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderPromotionAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_order_promotion.*

/**
 * 销售单订单活动页。
 *
 */
class FragmentOrderPromotion : BaseFragment<DSRPresenter>(), DSRContract.View {

    // Created in initData, so setOrderEntry or setData called before then do nothing because of
    // the safe calls.
    private var adapter: OrderPromotionAdapter? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_order_promotion

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        rl_recycler.layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter = OrderPromotionAdapter()
        rl_recycler.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = this@FragmentOrderPromotion.adapter?.getItem(position)!!
            if (view.id == R.id.ll_good_set_top){
                bean.isExpandSet = !bean.isExpandSet
                // Rebinding only this position lets the adapter draw the new expanded or collapsed
                // state without refreshing the whole list.
                this@FragmentOrderPromotion.adapter?.notifyItemChanged(position)
            }

        }
    }

    fun setOrderEntry(order: SalesOrderBean?  = null){
        adapter?.setOrderBean(order)
    }

    // Both null and an empty list end with no rows and the empty view.
    override fun setData(data: Any?) {
        if (data == null) {
            adapter?.setNewData(null)
            // The empty view is set only when mContext is non-null.
            mContext?.apply {
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(this))
            }
            return
        }
        // The cast throws if data is not a List, but element types are not checked at runtime.
        data as List<SalesOrderBean.PromotionBean>
        if (data.isEmpty()) {
            mContext?.apply {
                // Unlike the null branch, the old rows are cleared here only when mContext is
                // non-null.
                adapter?.setNewData(null)
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(this))
            }
        } else {
            adapter?.setNewData(data)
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

    //fake 数据
    private fun getData(): List<SaleOrderBean.OrderPromotion>{
        val result = mutableListOf<SaleOrderBean.OrderPromotion>()
        result.add(SaleOrderBean.OrderPromotion())
        result.add(SaleOrderBean.OrderPromotion())
        return result
    }
}
