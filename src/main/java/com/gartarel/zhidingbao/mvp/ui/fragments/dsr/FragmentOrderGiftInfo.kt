/*
 * Lists the gift items of a sales order, with refresh and load-more turned off, so rows arrive
 * only through setData. initData attaches an OrderGiftInfoAdapter. setData swaps in a list of
 * SalesOrderBean.GetItemBean, or, for null or empty input, clears the rows and shows the visit
 * empty view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderGiftInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_order_gift_info.*

class FragmentOrderGiftInfo : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: OrderGiftInfoAdapter? = null

    override fun getLayoutId() = R.layout.frg_order_gift_info

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setEnableRefresh(false)//禁用刷新
        refreshLayout.setEnableLoadMore(false)//禁用加载
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        rl_recycler.layoutManager = layoutManager
        // setData uses this adapter through ?., so calls made before initData have no effect.
        rl_recycler.adapter = OrderGiftInfoAdapter().also { adapter = it }
    }

    override fun setData(data: Any?) {

        if (data == null) {
            adapter?.setNewData(null)
            mContext?.let { adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it) }
        }

        // 为空时，显示空页面
        if (data != null) {
            // Non-null data must be a List; a non-list value throws ClassCastException, and the
            // element type is not checked here.
            val list = data as List<SalesOrderBean.GetItemBean>
            if (list.size == 0) {
                // Unlike the null branch, this clears the rows only when mContext is non-null,
                // because setNewData sits inside the let block.
                mContext?.let {
                    adapter?.setNewData(null)
                    adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it)
                }
            } else {
                adapter?.setNewData(list)
            }
        }

    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }
}
