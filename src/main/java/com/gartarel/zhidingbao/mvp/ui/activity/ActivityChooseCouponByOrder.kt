/*
 * Lists coupons through MallPresenter. initData sets the header, the refresh handler and the item
 * click, then requests the list. onMyCouponListResp fills the adapter and toggles the empty text.
 * Tapping an item ends the screen with RESULT_OK and the picked CouponEntry, which the caller
 * receives in onActivityResult.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.MyCouponListAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_cart_simple_list.*

/**
 * 选择优惠券 for an order being paid: the unused coupons of order_num; a tapped one goes back as chooseCouponEntry.
 */
class ActivityChooseCouponByOrder : BaseActivity<MallPresenter>(), MallContract.View {

    // Used only for the subtitle text. A null amount is shown as 0.
    @Autowired
    @JvmField
    var orderAmount: String? = null

    @Autowired
    @JvmField
    var choosedCouponn: CouponEntry? = null

    // Passed with every list request, including each pull-to-refresh.
    @Autowired
    @JvmField
    var order_num: String? = null

    private val adapter = MyCouponListAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_cart_simple_list

    override fun initData(savedInstanceState: Bundle?) {
        tv_title.text = "选择优惠券"
        tv_sub_title.text = "订单金额：¥${orderAmount ?: "0"}"
        tv_sub_title.visibility = View.VISIBLE
        img_esc.setOnClickListener { finish() }
        // Load-more is disabled, so the first request and every refresh repeat the same single
        // call.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { mPresenter?.requestMyCouponList(1, 100, "N", order_num, false) }
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("chooseCouponEntry", adapter.getItem(position)))
            finish()
        }
        mPresenter?.requestMyCouponList(1, 100, "N", order_num, false)
    }

    override fun onMyCouponListResp(entry: CouponEntry.CouponEntryResponse?) {
        // Stops the refresh indicator whether or not a list came back.
        refreshLayout?.finishRefresh()
        adapter.setNewData(entry?.coupon_list)
        // The empty text shows for a null response, a null list or an empty list.
        tv_empty.visibility = if (entry?.coupon_list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showErrrMsg(msg: String?) {
        // The null listener means the dialog only shows the message.
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
