/*
 * Shows an order's line items in a vertical RecyclerView inside a refresh layout whose pull
 * gestures are off. The list changes only through setData, which the DSR contract exposes to its
 * presenter: null or an empty list clears the adapter and shows an empty view, and anything else
 * goes to the adapter. Tapping a child view in a row opens a price dialog for that row's item.
 * Dagger injection binds the presenter to this fragment as its view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderGoodInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_order_good_info.*

class FragmentOrderGoodInfo : BaseFragment<DSRPresenter>(), DSRContract.View {
    override fun getLayoutId(): Int {
        return R.layout.frg_order_good_info
    }

    // Stays null until initData runs, so the safe calls make setData do nothing before then.
    private var adapter: OrderGoodInfoAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        // With refresh and load-more both off, the list can only change through setData.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rl_recycler.layoutManager = linearLayoutManager
        adapter = OrderGoodInfoAdapter()
        rl_recycler.adapter = adapter
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(ada: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The item is taken from this fragment's adapter, not the one passed in
                val good: SalesOrderBean.BuyItemBean? = adapter?.data?.get(position)
                // The dialog gets the BuyItemBean at the tapped position, or null if the adapter
                // is gone.
                DialogHelper.showPriceInfoDialog(mContext, good)
            }

        })
    }

    // Expects a List of BuyItemBean, and any other non-null type fails the cast.
    override fun setData(data: Any?) {

        if (data == null) {
            adapter?.setNewData(null)
            mContext?.let { adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it)) }
        }
        data?.run {
            val list: List<SalesOrderBean.BuyItemBean> = this as List<SalesOrderBean.BuyItemBean>
            // An empty list takes the same empty-view path as null, but here clearing the data
            // also needs mContext to be set.
            if (list.size == 0) {
                mContext?.let { mcontext ->
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mcontext))
                }
            } else
                adapter?.setNewData(this)
        }
    }

    // Builds the DSR component from the app component with this fragment as the view, then injects
    // the presenter.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    // These overrides only call through to BaseFragment.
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
