/*
 * Lists sale orders page by page and opens the order detail screen when a row's child view is
 * tapped. When the list scrolls to its end, the adapter fires onLoadMoreListener. The host then
 * passes the response to the three-argument setData with isLoadMore and the cursor for the
 * following page. Load-more pages are appended to list, which the adapter then shows in full. A
 * first page, or the one-argument setData, replaces the list. The cursor decides whether the
 * adapter keeps offering load-more or marks the end.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleOrderAdapterV
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.*

class FragmentSaleByOrder: BaseFragment<DSRPresenter>(), DSRContract.View {

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    // Exposes isLoadData() as a Kotlin property; the JvmName keeps its getter from clashing with
    // the function, which has the same JVM name.
    val isLoadData @JvmName("isLoadDataProperty") get() = isLoadData()
    fun isLoadData(): Boolean {
        return list != null
    }

    fun clearData() {
        mAdapter?.setNewData(null)
        list = null
    }

    private var mAdapter: SaleOrderAdapterV? = null
    // Mutable so later pages can be added to it in place.
    private var list: MutableList<SaleOrderEntry>? = null

    override fun initData(savedInstanceState: Bundle?) {

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = SaleOrderAdapterV()
        recyclerview.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(ada: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The tapped row's auto_bill_num is passed to the detail screen as order_num.
                ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", mAdapter?.data?.get(position)?.auto_bill_num)
                        .navigation(mContext)
            }
        })
        // The adapter calls this when the list reaches its end while load-more is enabled. The
        // host is then expected to answer with setData(data, true, cursor).
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                onLoadMoreListener?.invoke()
            }
        }, recyclerview)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    override fun setData(data: Any?) {
        data?.let {
            it as SalesGroupBean.BillResponseResult
            // A null data_list counts as size 0 through the elvis operator, so null and empty both
            // show the empty view.
            if (it.data_list?.size?:0 == 0) {
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            } else {
                mAdapter?.setNewData(it.data_list)
            }
            // Falling back to a new ArrayList gives later load-more pages a list to append to.
            list = it.data_list?:ArrayList()
        }
    }

    fun setData(data: Any?, isLoadMore: Boolean, order_cursor_id:String) {

        // Appending relies on an earlier first page having set list; while list is null, each add
        // is skipped.
        if (isLoadMore) {

            data?.let {
                data as SalesGroupBean.BillResponseResult
                data?.let {
                    it.data_list?.let {
                        for (entity in it) {
                            list?.add(entity)
                        }
                    }
                }
                // The accumulated list is re-submitted whole, so two pages of 20 show 40 rows.
                mAdapter?.setNewData(list)
            }

        } else {

            // Same replace-or-empty handling as the one-argument setData.
            data?.let {
                it as SalesGroupBean.BillResponseResult
                if (it.data_list?.size?:0 == 0) {
                    mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
                } else {
                    mAdapter?.setNewData(it.data_list)
                }
                list = it.data_list?:ArrayList()
            }

        }
        // an empty cursor means there are no further pages
        if (order_cursor_id.length == 0) {
            // loadMoreComplete clears the loading state, then loadMoreEnd stops further requests.
            mAdapter?.loadMoreComplete()
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
            // Re-enabling load-more lets the next scroll to the end fire onLoadMoreListener again.
            mAdapter?.setEnableLoadMore(true)
        }
    }

    // Must be set by the host; while null, load-more requests from the adapter do nothing.
    var onLoadMoreListener: (() -> Unit)? = null

}
