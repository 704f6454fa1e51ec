/*
 * Shows a per-item sales list in a vertical RecyclerView and filters it locally by keyword. A
 * caller creates it through getInstance with a unit type, which initData hands to the adapter.
 * setData keeps the full result in list, and doSearch rebuilds the adapter's rows from that stored
 * list, not from what is currently shown. Tapping a row's child view reports that row's item
 * number and name through onCustomerClickListener. isLoadData and clearData let a host check
 * whether a result has arrived and reset it.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleGoodsV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.*

class FragmentSaleByItemV1: BaseFragment<DSRPresenter>(), DSRContract.View {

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

    private var uomType: String? = null

    companion object {
        fun getInstance(uomType: String?): FragmentSaleByItemV1 {
            val f: FragmentSaleByItemV1 = FragmentSaleByItemV1()
            // The value only reaches the adapter when initData runs, so it has to be set before
            // the view is created.
            f.uomType = uomType
            return f
        }
    }

    // True once setData has received any non-null result, even an empty one, until clearData runs.
    fun isLoadData(): Boolean {
        return list != null
    }

    fun clearData() {
        mAdapter?.setNewData(null)
        // With list null, isLoadData returns false and an empty-keyword doSearch sets the
        // adapter's data to null.
        list = null
    }

    private var mAdapter: DSRSaleGoodsV1Adapter? = null
    // Unfiltered source for doSearch; filtered results go only to the adapter, never back into
    // this field.
    private var list: List<SalesVolumeBean.ItemBean>? = null

    override fun initData(savedInstanceState: Bundle?) {

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = DSRSaleGoodsV1Adapter()

        recyclerview.adapter = mAdapter
        mAdapter?.uomType = uomType

        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes the adapter's current data, so after a search the number and
                // name come from the filtered row that was tapped.
                onCustomerClickListener?.invoke(mAdapter?.data?.get(position)?.item_num, mAdapter?.data?.get(position)?.item_name);
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    override fun setData(data: Any?) {
        data?.let {
            // An empty result shows the empty view without calling setNewData, but list is still
            // set, so isLoadData becomes true.
            if ((it as MutableList<SalesVolumeBean.ItemBean>).isEmpty()) {
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            } else {
                mAdapter?.setNewData(data as List<SalesVolumeBean.ItemBean>)
            }
            list = it

        }
    }


    var onLoadMoreListener: (() -> Unit)? = null
    var onCustomerClickListener: ((tokenId:String?, customerName: String?) -> Unit)? = null

    fun doSearch(keyword: String?) {
        // A null or empty keyword restores the full stored list.
        if (keyword.isNullOrEmpty()) {
            mAdapter?.setNewData(list)
        } else {
            val newList = ArrayList<SalesVolumeBean.ItemBean>()
            // matches items whose name contains the keyword or whose barcode ends with it
            this.list?.filter {
                // For example, keyword "12" matches item_name "A12B" or barcode "6900012", but not
                // barcode "1234"; the name match is case-sensitive.
                it.item_name.indexOf(keyword) > -1 || it.piece_bar_code?.endsWith(keyword) == true
            }?.forEach {
                newList.add(it)
            }
            mAdapter?.setNewData(newList)
        }
    }

}
