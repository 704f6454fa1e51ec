/*
 * Shows the shipments from a just-submitted order and lets the user pick a payment option. The
 * injector in ActivityChoosePayTypeAutowired fills submitCardResponse from the launch intent.
 * initData joins each shipment's bill_num into the order-number label. The click handler either
 * builds a bill_id list and routes to the order-pay screen, or shows a one-button dialog; each
 * path closes this screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityChoosePayType : BaseActivity<EmptyPresenter>() {

    @JvmField
    var submitCardResponse: SubmitCardResponse? = null

    /**
     * Nothing is registered with the app component, since this screen uses EmptyPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_pre_order_chosoe_pay_type
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        val view: TopView = findViewById(R.id.tv_top_bar)
        view.setTitle("付款方式")

        val idsStr = StringBuffer()
        // Elvis binds tighter than comparison, so this reads (size ?: 0) > 0, and a null response
        // or null list counts as zero and skips the label.
        if (submitCardResponse?.shipment_list?.size ?: 0 > 0) {
            for (i in 0 until submitCardResponse?.shipment_list!!.size) {
                idsStr.append(submitCardResponse?.shipment_list!![i].bill_num).append(",")
            }

            // Every entry adds a trailing comma, so a non-empty list always ends with one; bill
            // numbers 101 and 102 give "101,102," and trimming one character leaves "101,102".
            var ids = idsStr.toString()
            if (ids.contains(","))
                ids = ids.substring(0, ids.length - 1)

            val view: TextView = findViewById(R.id.tv_order_ids)
            view.text = ids
        }
    }

    @OnClick(R.id.bt_pay_immediately, R.id.bt_pay_after_delivery, R.id.bt_pay_later)
    fun onClickViews(v: View) {

        when (v.id) {
            R.id.bt_pay_immediately -> {

                var ids = ""
                // Same join as initData, but over bill_id, which is what the pay screen receives
                // as order_id.
                if (submitCardResponse?.shipment_list?.size ?: 0 > 0) {
                    val idsStr = StringBuffer()
                    for (i in 0 until submitCardResponse?.shipment_list!!.size) {
                        idsStr.append(submitCardResponse?.shipment_list!![i].bill_id).append(",")
                    }
                    ids = idsStr.toString()
                    if (ids.contains(","))
                        ids = ids.substring(0, ids.length - 1)
                }
                // With no shipments the id string stays empty and the button does nothing.
                if (ids.isEmpty())
                    return

                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_USER_ORDER_PAY")
                        .withString("order_id", ids)
                        .navigation(mContext, object : NavCallback() {
                            // The screen closes only once navigation arrives, so it stays open if
                            // the route is not reached.
                            override fun onArrival(postcard: Postcard) {
                                finish()
                            }
                        })
            }
            R.id.bt_pay_after_delivery -> {
                // The dialog's button callback closes this screen.
                DialogHelper.showSingleNomalDialog(mContext, "提示", "下单成功!"
                ) { dialog, which -> finish() }
            }
            R.id.bt_pay_later -> {
                DialogHelper.showSingleNomalDialog(mContext, "提示", "请注意收货!"
                ) { dialog, which -> finish() }
            }
        }
    }

    /**
     * Both loading overrides only delegate to BaseActivity.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
