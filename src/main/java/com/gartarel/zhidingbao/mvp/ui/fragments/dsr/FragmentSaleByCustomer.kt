/*
 * Shows per-customer DSRSaleEntry sales rows in a vertical list and lets the host filter them by
 * customer name. setData casts its argument to DSRSaleEntry.DSRSaleEntryResponse, shows its
 * data_list or an empty view, and keeps the rows in list, which doSearch filters. A row child
 * click sends that row's customer number and name to onCustomerClickListener. clearData sets list
 * back to null, so isLoadData is false until the next setData.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.EmptyContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.view.*

class FragmentSaleByCustomer : BaseFragment<EmptyPresenter>(), EmptyContract.View {


    var onCustomerClickListener: ((String?, String?) -> Unit)? = null
    // Unfiltered rows from the last setData; null means nothing is loaded yet.
    private var list: List<DSRSaleEntry>? = null
    private var adapter: DSRSaleAdapter? = null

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
        adapter = DSRSaleAdapter()
        view!!.recyclerview.adapter = adapter
        // position indexes the adapter's current data, so after a search it points into the
        // filtered rows, not into list.
        adapter?.setOnItemChildClickListener { _, view, position ->
            onCustomerClickListener?.invoke(this.adapter?.data?.get(position)?.customer_num, this.adapter?.data?.get(position)?.customer_name)
        }
    }

    // A null or empty keyword restores every row; otherwise only case-sensitive substring matches
    // on customer_name are kept, e.g. "Li" matches "Lin Store" but not "lin".
    fun doSearch(keyword: String?) {
        if (keyword == null || keyword.isEmpty()) {
            adapter?.setNewData(list)
        } else {
            val newList : MutableList<DSRSaleEntry> = mutableListOf()
            if (list!=null){
                newList.addAll(list!!.filter { it.customer_name.indexOf(keyword)>-1 })
            }
            adapter?.setNewData(newList)
        }
    }

    override fun setData(data: Any?) {
        if (data != null) {
            val response = data as DSRSaleEntry.DSRSaleEntryResponse
            // A null data_list counts as size 0; the empty view is set and the adapter's rows are
            // not replaced.
            if ((response.data_list?.size ?: 0) ==0){
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            }else{
                adapter?.setNewData(response.data_list)
            }
            // A null data_list is stored as an empty list, so isLoadData turns true after any
            // non-null response.
            list = data.data_list ?: ArrayList()
        }
    }

    // JvmName gives this getter its own JVM name, so it does not clash with the isLoadData
    // function.
    val isLoadData @JvmName("isLoadDataProperty") get() = isLoadData()
    fun isLoadData() = (list != null)

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    fun clearData() {
        adapter?.setNewData(null)
        list = null
    }

}
