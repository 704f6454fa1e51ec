/*
 * Pages through coupons with MallPresenter. pageNum holds the next page to fetch. A refresh asks
 * for page 1, the first-page callback sets pageNum to 2, and each non-empty extra page advances it
 * by one. Tapping a coupon either claims it through requestGetCoupon, after which
 * onGetCouponSuccess marks the row, or, if already claimed, opens the goods search for that
 * coupon. Loading starts on its own through autoRefresh.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeCouponAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.layout_mall_custom_get_coupon.*

/**
 * 领券中心: the coupons that can be taken, page by page; a taken coupon opens the goods it
 * applies to.
 */
class ActivityCustomGetCoupon : BaseActivity<MallPresenter>(), MallContract.View {

    // The next page to request, not the last page loaded.
    private var pageNum = 1
    private val pageSize = 20
    private val adapter = HomeCouponAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_custom_get_coupon

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val entry = adapter.getItem(position)!!
            if (view.id == R.id.ll_coupon) {
                // A claimed coupon opens the search filtered by its coupon_num. The text is built
                // from the minimum and discount amounts, each passed through CalculateUtils.div by
                // "1" with scale 2.
                if (entry.isGeted) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("coupon_num", entry.coupon_num)
                        .withString("coupon_desc", "限时促销：以下商品可使用满" + CalculateUtils.div(entry.coupon_min_amount, "1", 2) +
                                "元减" + CalculateUtils.div(entry.coupon_amount, "1", 2) + "元的优惠券")
                        .navigation(mContext)
                } else {
                    // The row changes only after onGetCouponSuccess comes back, not when tapped.
                    mPresenter?.requestGetCoupon(entry)
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            // Reset before the request, so a pull-down always restarts at page 1.
            pageNum = 1
            mPresenter?.requestCouponMoreList(pageNum, pageSize, "Y", false)
        }
        // Sends pageNum as it is. The page callbacks, not this listener, move it forward.
        refreshLayout.setOnLoadMoreListener { mPresenter?.requestCouponMoreList(pageNum, pageSize, "Y", true) }
        // Fires the refresh listener, so the first load also goes through the page-1 path.
        refreshLayout.autoRefresh()
    }

    @OnClick(R.id.txt_more, R.id.img_esc)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.txt_more -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_MY_COUPON").navigation(mContext)
        }
    }

    override fun onGetCouponListResp(entry: CouponEntry.CouponEntryResponse?) {
        refreshLayout?.finishRefresh()
        val list = entry?.coupon_list
        adapter.setNewData(list)
        tv_empty?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Set to 2 even when the first page is empty, so a later load-more asks for page 2.
        pageNum = 2
        // Fewer than pageSize rows marks the last page. For example, 12 rows turn load-more off,
        // while 20 keep it on.
        refreshLayout?.setNoMoreData((list?.size ?: 0) < pageSize)
    }

    override fun onGetCouponListRespMore(entry: CouponEntry.CouponEntryResponse?) {
        val list = entry?.coupon_list
        // An empty page leaves pageNum unchanged.
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
            pageNum++
        }
        // A short or null page ends with no-more-data; a full page of 20 ends normally.
        if ((list?.size ?: 0) < pageSize) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }

    override fun onGetCouponSuccess(entry: CouponEntry) {
        // Updates the claimed coupon's row in place instead of reloading the list.
        adapter.setUsedItem(entry)
    }

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread lets the error arrive on any thread and still show the dialog on the main
        // one.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "提示", msg) { dialog, _ -> dialog.dismiss() } }
    }

    override fun getActivity(): Activity = this
}
