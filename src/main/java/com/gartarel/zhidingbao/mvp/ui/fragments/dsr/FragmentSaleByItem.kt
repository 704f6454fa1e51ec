/*
 * Shows AvailableItemBean item sales rows in a paged list. On the first page, setData with
 * isLoadMore false replaces list. Later pages, with isLoadMore true, append their data_list to
 * list and hand the whole list back to the adapter. order_cursor_id decides whether paging goes
 * on. When the list is scrolled to its end, the adapter calls onLoadMoreListener. The host is
 * expected to fetch the next page and call the three-argument setData again. A row child click
 * sends that row's item_key and item_name to onCustomerClickListener.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleGoodsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.view.*

class FragmentSaleByItem : BaseFragment<DSRPresenter>(), DSRContract.View {

    var onCustomerClickListener: ((String?, String?) -> Unit)? = null

    // Holds every page loaded so far; it is mutable so load-more pages can be appended.
    private var list: MutableList<AvailableItemBean>? = null

    private var mAdapter: DSRSaleGoodsAdapter? = null

    override fun showLoading() {//显示进度条
        super.showLoading()
    }

    override fun hideLoading() {//隐藏进度条
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) { //Dagger2注入
    }

    override fun showBalckMaskDialog() {//遮罩
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {

        view!!.recyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // apply stores the new adapter in mAdapter while attaching it to the RecyclerView.
        view!!.recyclerview.adapter = DSRSaleGoodsAdapter().apply {
            mAdapter = this
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            this.onCustomerClickListener?.invoke(this.mAdapter?.data?.get(position)?.item_key, this.mAdapter?.data?.get(position)?.item_name)
        }

        // The adapter fires this near the end of the list; without a host listener nothing is
        // fetched.
        mAdapter?.setOnLoadMoreListener({
            onLoadMoreListener?.invoke()
        }, view!!.recyclerview)
    }

    override fun setData(data: Any?) {

    }

    // data is a SalesGroupBean.ItemResponseResult; isLoadMore picks append or replace.
    fun setData(data: Any?, isLoadMore: Boolean,order_cursor_id : String) {
        if (isLoadMore) {
            if (data != null) {
                val data = data as SalesGroupBean.ItemResponseResult
                // list?.add adds nothing while list is null, before a first page or after
                // clearData.
                data.data_list?.forEach {
                    list?.add(it)
                }
                // Sets the same list back, so the adapter shows all pages so far.
                mAdapter?.setNewData(list)
            }
        } else {
            if (data != null) {
                val data = data as SalesGroupBean.ItemResponseResult
                if ((data.data_list?.size ?: 0) ==0){
                    mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
                }else{
                    mAdapter?.setNewData(data.data_list)
                }
                // A null data_list is stored as an empty list, so isLoadData becomes true.
                list = data.data_list ?: ArrayList()
            }
        }
        // An empty cursor completes the current load and then calls loadMoreEnd, so no more pages
        // are requested. A non-empty cursor completes the load and re-enables load more for the
        // next page.
        if (order_cursor_id.length == 0) {
            mAdapter?.loadMoreComplete()
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
            mAdapter?.setEnableLoadMore(true)
        }
    }

    val isLoadData @JvmName("isLoadDataProperty") get() = isLoadData()
    fun isLoadData() = (list != null)

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    // Empties the adapter and forgets the pages, so a later load-more with isLoadMore true appends
    // nothing until a first page is set again.
    fun clearData() {
        mAdapter?.setNewData(null)
        list = null
    }

    // Set by the host to request the next page; null means reaching the end does nothing.
    var onLoadMoreListener: (() -> Unit)? = null
}
