/*
 * Shows one customer's receivable lines or account-transaction lines in a single RecyclerView, and
 * changes the adapter to match the requested type. The secondary constructor keeps a
 * CustomViewPager. initData gives the list a vertical layout manager and registers this fragment's
 * root view with that pager at position 2. setData only stores the ResponseResult in entry.
 * setAdapterType fills the list: on each call it makes a new adapter, attaches it, and either
 * loads the rows or shows an empty view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ContactDetailAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerCostAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentCustomerCost @JvmOverloads constructor() : BaseFragment<EmptyPresenter>() {

    private var viewPager: CustomViewPager? = null
    private var offsetX: Int = 0
    /**
     * Holds the last type passed to setAdapterType.
     */
    private var currentIndex = 0
    private var mAdapter: ContactDetailAdapter? = null
    /**
     * If the no-argument constructor is used, viewPager stays null and initData skips the pager
     * registration.
     */
    constructor(viewPager: CustomViewPager) : this() {
        this.viewPager = viewPager
    }

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerview = view!!.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        viewPager?.setViewForPosition(mRootView, 2)

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_cost
    }

    private var entry: SaleCustomerBean.ResponseResult? = null

    override fun setData(data: Any?) {
        // Null leaves the earlier entry in place; a non-null value must be a ResponseResult or the
        // cast throws.
        data ?: return
        val params = data as SaleCustomerBean.ResponseResult
        entry = params
    }

    private var cAdapter: CustomerCostAdapter? = null

    var tabScrollViewListener: ((position: Int) -> Unit)? = null

    /**
     * 类型0显示应收明细,其它类型显示往来明细
     */
    fun setAdapterType(type: Int, data: Any? = null) {
        // This is recorded before the branch check, so it changes even when neither branch
        // matches.
        currentIndex = type
        // Type 0 with null or a ReceivableDetailBean goes here. For example, type 0 with an
        // ArDetailBean fails this test and goes to the else-if, which calls setType(0). Data of
        // any other class matches neither branch.
        if (type == 0 && (data == null || data is SaleCustomerBean.ReceivableDetailBean)) {
            val mData = data as SaleCustomerBean.ReceivableDetailBean?
            val dataList = mData?.data_list
            val recyclerview = view!!.findViewById<RecyclerView>(R.id.recyclerview)
            // A fresh adapter replaces the old one on every call, so earlier rows and empty views
            // are dropped.
            mAdapter = ContactDetailAdapter()

            recyclerview.adapter = mAdapter
            // A null list and an empty list are treated alike: the adapter is cleared, and the
            // empty view is set only when a context is present.
            if (dataList == null || dataList.size == 0) {
                mAdapter?.setNewData(null)
                mContext?.let {
                    mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit1(it))
                }
            } else {
                mAdapter?.let {
                    it.setNewData(dataList)
                }
            }
        } else if (data == null || data is SaleCustomerBean.ArDetailBean) {
            // A non-zero type with null data also reaches this branch and ends with the empty
            // view.
            val mData = data as SaleCustomerBean.ArDetailBean?
            val dataList = mData?.data_list
            val recyclerview = view!!.findViewById<RecyclerView>(R.id.recyclerview)
            cAdapter = CustomerCostAdapter()

            cAdapter?.run {
                // Opens the sale order detail route with the tapped row's bill_num as order_num;
                // position indexes the adapter's data at click time.
                setOnItemChildClickListener { _, _, position ->
                    ARouter
                            .getInstance()
                            .build("/app/AC_SALE_ORDER_DETAIL")
                            .withString("order_num", cAdapter?.data?.get(position)?.bill_num)
                            .navigation(mContext)
                }
            }
            recyclerview.adapter = cAdapter
            // The raw type is passed on, so a type of 0 reaches this adapter only when the data
            // was an ArDetailBean.
            cAdapter?.setType(type)
            if (dataList == null || dataList.size == 0) {
                cAdapter?.setNewData(null)
                mContext?.let {
                    cAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit1(it))
                }
            } else {
                cAdapter?.let {
                    it.setNewData(dataList)
                }
            }
        }

    }

}
