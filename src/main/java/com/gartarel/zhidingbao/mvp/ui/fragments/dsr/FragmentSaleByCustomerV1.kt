/*
 * Shows SalesVolumeBean.CustItemBean customer rows in a vertical list, with name filtering and a
 * per-row click callback. getInstance stores uomType, and initData copies it into the
 * DSRSaleV1Adapter, so the unit must be given through getInstance before the fragment starts.
 * setData takes the rows as a plain list, shows them or an empty view, and keeps them as the
 * source that doSearch filters. clearData drops the rows, so isLoadData becomes false. A click
 * passes the whole tapped row object to onCustomerClickListener.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.contract.EmptyContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.view.*

class FragmentSaleByCustomerV1 : BaseFragment<EmptyPresenter>(), EmptyContract.View {


    var onCustomerClickListener: ((SalesVolumeBean.CustItemBean?) -> Unit)? = null
    private var list: List<SalesVolumeBean.CustItemBean>? = null
    private var adapter: DSRSaleV1Adapter? = null
    // Empty until getInstance sets it; it is read only in initData.
    private var uomType: String = ""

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
        adapter = DSRSaleV1Adapter()
        // The only copy into the adapter, so changing uomType later does not reach it.
        adapter?.uomType = uomType
        view!!.recyclerview.adapter = adapter
        // position indexes the adapter's current, possibly filtered, rows.
        adapter?.setOnItemChildClickListener { _, view, position ->
            onCustomerClickListener?.invoke(this.adapter?.data?.get(position))
        }
    }

    // The same rule as a case-sensitive substring match on customer_name; a null or empty keyword
    // shows all rows.
    fun doSearch(keyword: String?) {
        if (keyword == null || keyword.isEmpty()) {
            adapter?.setNewData(list)
        } else {
            val newList : MutableList<SalesVolumeBean.CustItemBean> = mutableListOf()
            if (list!=null){
                newList.addAll(list!!.filter { it.customer_name.indexOf(keyword)>-1 })
            }
            adapter?.setNewData(newList)
        }
    }

    override fun setData(data: Any?) {
        if (data != null) {
            // Only the List type is checked at runtime; a non-List argument throws
            // ClassCastException.
            val response = data as List<SalesVolumeBean.CustItemBean>
            // For an empty list the empty view is set, the old adapter rows stay, and list still
            // becomes the empty list, so isLoadData is true.
            if (response.size ==0){
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            }else{
                adapter?.setNewData(response)
            }
            list = response
        }
    }

    fun isLoadData() = (list != null)

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    fun clearData() {
        adapter?.setNewData(null)
        list = null
    }

    companion object{
        fun getInstance(uomType: String): FragmentSaleByCustomerV1 {
            val fragmentSaleByCustomer = FragmentSaleByCustomerV1()
            fragmentSaleByCustomer.uomType = uomType
            return fragmentSaleByCustomer
        }
    }

}
