/*
 * Shows one status tab of the user's coupons, with pull-to-refresh and paging through
 * MallPresenter.requestMyCouponList. position picks the status string. A refresh resets pageNum to
 * 1 and is answered in onMyCouponListResp. A load-more sends the current pageNum and is answered
 * in onMyCouponListRespMore. Both paths share pageNum, which holds the next page to request.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.MyCouponListV1Adapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.frg_mall_refresh_list.*

/**
 * 我的优惠券, one tab: position 0 未使用 (status N), 1 已使用 (Y), 2 已过期 (I).
 */
class FragmentMyCouponItem : BaseFragment<MallPresenter>(), MallContract.View {

    private var position = 0
    // The first-page response sets this to 2, and each non-empty extra page adds one.
    private var pageNum = 1
    private val pageSize = 20
    private val adapter = MyCouponListV1Adapter()

    companion object {
        fun newInstance(position: Int): FragmentMyCouponItem = FragmentMyCouponItem().apply { this.position = position }
    }

    override fun getLayoutId(): Int = R.layout.frg_mall_refresh_list

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) {}

    // Any position other than 1 or 2, including 0, maps to N.
    private fun status(): String = when (position) {
        1 -> "Y"
        2 -> "I"
        else -> "N"
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, pos ->
            val item = adapter.getItem(pos)!!
            when (view.id) {
                R.id.ll_coupon_detail -> {
                    // Flips the row's expanded flag on the item itself and redraws only that row.
                    item.isExpand = !item.isExpand
                    adapter.notifyItemChanged(pos)
                }
                R.id.tv_use_coupon -> {
                    // Both amounts go through CalculateUtils.div with divisor 1 and scale 2 before
                    // they are placed in the description text sent to the goods search screen.
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("coupon_num", item.coupon_num)
                        .withString("coupon_desc", "限时促销：以下商品可使用满" + CalculateUtils.div(item.coupon_min_amount, "1", 2) +
                                "元减" + CalculateUtils.div(item.coupon_amount, "1", 2) + "元的优惠券")
                        .navigation(mContext)
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            mPresenter?.requestMyCouponList(pageNum, pageSize, status(), false)
        }
        refreshLayout.setOnLoadMoreListener { mPresenter?.requestMyCouponList(pageNum, pageSize, status(), true) }
        // autoRefresh fires the refresh listener set above, so the first page loads through the
        // same path as a manual pull.
        refreshLayout.autoRefresh()
    }

    override fun onMyCouponListResp(entry: CouponEntry.CouponEntryResponse?) {
        refreshLayout?.finishRefresh()
        val list = entry?.coupon_list
        adapter.setNewData(list)
        tv_empty?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        pageNum = 2
        // Fewer rows than pageSize marks the last page. For example, 13 rows turns load-more off,
        // while 20 keeps it on.
        refreshLayout?.setNoMoreData((list?.size ?: 0) < pageSize)
    }

    override fun onMyCouponListRespMore(entry: CouponEntry.CouponEntryResponse?) {
        val list = entry?.coupon_list
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
            pageNum++
        }
        // An empty or null extra page leaves pageNum unchanged and ends paging with no more data.
        if ((list?.size ?: 0) < pageSize) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }
}
