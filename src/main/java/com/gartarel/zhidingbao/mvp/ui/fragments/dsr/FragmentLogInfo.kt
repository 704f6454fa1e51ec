/*
 * Shows an order's trace entries in a fixed vertical list and opens a detail page when an entry is
 * tapped. The list has no pull-to-refresh or load-more, so it changes only through setData. A List
 * of SalesOrderBean.TraceBean fills it, and null or an empty list shows the empty view instead.
 * Taps on entries whose order number starts with "CG" or "PO" go to one detail route with a
 * different title, passing the number last given to setSourceOrderNum.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderLogInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import java.util.ArrayList

import kotlinx.android.synthetic.main.frg_log_info.*

class FragmentLogInfo : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: OrderLogInfoAdapter? = null
    // Read only when an entry is tapped, so the value at tap time is what goes out; if never set,
    // null is passed as the extra.
    private var sourceOrderNum: String? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the DSR component with this fragment as its view and injects it, which supplies
        // mPresenter.
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_log_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both are off because the list is filled only by setData, never by user gestures.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rl_recycler.layoutManager = mLayoutManager
        // `also` stores the new adapter in the field in the same step, so the click listener below
        // can look items up through it.
        rl_recycler.adapter = OrderLogInfoAdapter().also { adapter = it }
        adapter?.setOnItemClickListener { ad, view, position ->
            val item = adapter?.getItem(position)
            if (item != null) {
                // Entries with a null order number, or one starting with any other prefix, ignore
                // the tap.
                item.order_num?.also { it ->
                    //进入详情页
                    if (it.startsWith("CG")) {
                        ARouter.getInstance().build("/app/ACTIVITY_DSR_CG_DETAIL")
                            .withString("order_num", it)
                            .withString("order_title", "采购单明细")
                            .withString("source_order_num", sourceOrderNum)
                            .navigation(mContext)
                    } else if (it.startsWith("PO")) {
                        // Same route as the "CG" branch; only the title extra differs.
                        ARouter.getInstance().build("/app/ACTIVITY_DSR_CG_DETAIL")
                            .withString("order_num", it)
                            .withString("order_title", "采购单确认单明细")
                            .withString("source_order_num", sourceOrderNum)
                            .navigation(mContext)


                    }


                }


            }

        }


    }

    override fun setData(data: Any?) {


        // Null clears the list; the empty view is set only when mContext is non-null.
        if (data == null) {
            adapter?.setNewData(null)
            mContext?.run {
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(this))
            }
        }
        if (data != null) {
            (data as List<SalesOrderBean.TraceBean>).let {
                if (it.size == 0) {
                    adapter?.setNewData(null)
                    //在RecyclerView中显示为空视图
                    mContext?.run {
                        adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(this))
                    }
                } else {
                    // If called before initData has created the adapter, the list is dropped
                    // rather than kept for later.
                    adapter?.setNewData(it)
                }
            }
        }


    }

    fun setSourceOrderNum(orderNum: String?) {
        sourceOrderNum = orderNum
    }

    private fun getData(): MutableList<SaleOrderBean.OrderTrace>? {

        val orderTraces: MutableList<SaleOrderBean.OrderTrace> = ArrayList()

        // 创建第一个 SaleOrderBean.OrderTrace 实例
        val orderTrace1 = SaleOrderBean.OrderTrace()
        orderTraces.add(orderTrace1)

        // 创建第二个 SaleOrderBean.OrderTrace 实例
        val orderTrace2 = SaleOrderBean.OrderTrace()
        orderTraces.add(orderTrace2)

        return orderTraces
    }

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
