/*
 * A paged list of customer cost bills whose loading is driven by the host. The host registers a
 * callback with setOnLoadMoreListener and pushes each page with the three-argument setData.
 * Pull-to-refresh is off, so the only gesture is load-more, which just invokes the host's
 * callback. A row tap opens the cost detail page for its ap_header_id.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerCostItemAdapter
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The customer cost bills of ActivityCostManage; the host requests the pages, this list shows
 * them and asks the host for the next page.
 */
class FragmentCustomerCostManage : FragmentBase<DSRPresenter>(), DSRContract.View {

    private val mAdapter = CustomerCostItemAdapter()
    /**
     * Held until the host sets it. While it is null, a load-more gesture requests nothing.
     */
    private var onLoadMoreListener: (() -> Unit)? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_customer_cost_manage

    override fun initData(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_DETAIL")
                .withString("ap_header_id", mAdapter.data[position].ap_header_id)
                .navigation(mContext)
        }
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            // Refresh is disabled, so the first page must come from the host calling setData with
            // isLoadMore false.
            setEnableRefresh(false)
            setOnLoadMoreListener { onLoadMoreListener?.invoke() }
        }
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    /** An empty cursor means the last page has arrived. */
    fun setData(entry: CustApResponse, isLoadMore: Boolean, order_cursor_id: String?) {
        // Load-more appends the page, and a null data_list appends nothing. Otherwise the list is
        // replaced, and a null list goes straight to setNewData.
        if (isLoadMore) entry.data_list?.let { mAdapter.addData(it) } else mAdapter.setNewData(entry.data_list)
        // With no root view yet, the data is still applied but the refresh layout state is not
        // updated.
        mRootView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
            // A non-empty cursor ends the spinner and clears any earlier no-more-data state, so
            // further load-more gestures fire again.
            if (order_cursor_id.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else {
                finishLoadMore()
                setNoMoreData(false)
            }
        }
    }

    /**
     * The generic setData is ignored; pages arrive only through the three-argument overload.
     */
    override fun setData(data: Any?) {}
}
