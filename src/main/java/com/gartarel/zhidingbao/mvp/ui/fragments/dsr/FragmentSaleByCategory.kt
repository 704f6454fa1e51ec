/*
 * Displays sales-volume items for one unit type. The rows are pushed in by the host through
 * setData rather than requested here, since setupFragmentComponent injects nothing. The last full
 * list is kept so that doSearch can filter it by name or barcode and restore it. Clicks on a row's
 * child views report that row's item number and name through onCustomerClickListener.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleCategoryAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_customer_sales.view.*

class FragmentSaleByCategory : BaseFragment<DSRPresenter>(), DSRContract.View{

    private var uomType: String? = null
    private var mAdapter: DSRSaleCategoryAdapter? = null
    var onCustomerClickListener :((erpStoreid : String? , erpStoreName : String?)->Unit?)? = null
    var onLoadMoreListener:(()->Unit?)? = null

    // Null means no data has been set yet; clearData resets it to null.
    private var list: List<SalesVolumeBean.ItemBean>? = null

    companion object {
        /**
         * uomType is stored in a field, so it must be set here before initData hands it to the
         * adapter.
         */
        fun getInstance(uomType: String?): FragmentSaleByCategory {
            val frg = FragmentSaleByCategory()
            frg.uomType = uomType
            return frg
        }
    }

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

    override fun initData(savedInstanceState: Bundle?) {
        requireView().apply {
            recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
            mAdapter = DSRSaleCategoryAdapter()
            recyclerview.adapter = mAdapter
            mAdapter?.uomType = uomType
            mAdapter?.setOnItemChildClickListener{adapter, view, position ->
                if(onCustomerClickListener != null) {
                    // Reports the number and name of the item at the clicked position.
                    onCustomerClickListener!!(mAdapter?.data?.get(position)?.item_num
                        ,mAdapter?.data?.get(position)?.item_name)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    override fun setData(data: Any?) {
        if(data != null){
            // Any non-null value that is not a list throws ClassCastException here.
            data as MutableList<SalesVolumeBean.ItemBean>
            // An empty list shows the empty view without replacing rows already shown, but it is
            // still cached, so isLoadData becomes true.
            if(data.size == 0) mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            else mAdapter?.setNewData(data)
            list = data
        }
    }

    fun isLoadData() = list != null

    fun clearData(){
        mAdapter?.setNewData(null)
        list = null
    }

    fun doSearch(keyword: String?) {
        // Null or empty keyword restores the full cached list.
        if (keyword.isNullOrEmpty()){
            mAdapter?.setNewData(list)
        }else{
            var tempList = mutableListOf<SalesVolumeBean.ItemBean>()
            list?.filter {
                // Name matches on a substring; barcode matches only as a suffix, so "1234" matches
                // "6901234". A null barcode never matches.
                it.item_name.contains(keyword!!) ?: false  // 搜索名称
                    || it.piece_bar_code?.endsWith(keyword!!) ?: false      // 搜索条码
            }?.forEach {
                tempList.add(it)
            }
            // If list is null, tempList stays empty and the adapter is cleared.
            mAdapter?.setNewData(tempList)
        }

    }
}
