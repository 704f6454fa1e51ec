/*
 * Shows one coupon's details. initData reads the CouponEntry that
 * ActivityCouponDetail$$ARouter$$Autowired stored in entry. It writes the amount, validity window,
 * rule number, minimum order amount and description into five TextViews of the layout returned by
 * initView. entry must be set before initData runs, because every read goes through entry!!.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.TopView

class ActivityCouponDetail : BaseActivity<EmptyPresenter>() {

    // Filled in by ActivityCouponDetail$$ARouter$$Autowired
    @JvmField
    var entry: CouponEntry? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_order_pay_choose_coupon_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("优惠券详情")
        // coupon_amount is passed to CalculateUtils.div2 with divisor "1" and scale 2, and the
        // result gets a ¥ prefix. The layout must contain tv_text1, or the !! throws.
        findViewById<TextView>(R.id.tv_text1)!!.text = "¥${CalculateUtils.div2(entry!!.coupon_amount, "1", 2)}"
        // The \n puts the end date on its own line: a start of A and an end of B show as "A ~" and
        // then "B".
        findViewById<TextView>(R.id.tv_text2)!!.text = "${entry!!.active_date_start} ~ \n${entry!!.active_date_end}"
        findViewById<TextView>(R.id.tv_text3)!!.text = "1.券规则号：${entry!!.coupon_num}"
        findViewById<TextView>(R.id.tv_text4)!!.text = "2.使用条件：订单金额满${CalculateUtils.div(entry!!.coupon_min_amount, "1", 0)}可用"
        findViewById<TextView>(R.id.tv_text5)!!.text = "3.详细说明：${entry!!.coupon_desc}"
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
