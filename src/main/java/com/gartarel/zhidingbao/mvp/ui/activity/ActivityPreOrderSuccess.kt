/*
 * Shows the confirmation screen after an order is submitted, using the order response and pay type
 * that the injector class copies from the intent. initData hides the three action buttons, shows
 * the order number, then reveals either the pay and pay-later pair or only the back button, and
 * posts a cart-update event. Clicks either close the screen or route to the pay or order-detail
 * screen with the order's trans_id. An EventUserOrderPaySuccess, delivered on the main thread,
 * also closes it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.layout_cart_preorder_success.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityPreOrderSuccess : ActivityBase<EmptyPresenter>() {

    // Filled in by ActivityPreOrderSuccess$$ARouter$$Autowired
    @JvmField
    var submitCardResponse: SubmitCardResponse? = null

    /**
     * Read from the "payType" extra and compared case-insensitively in initData; null or empty
     * means no pay step is offered.
     */
    @JvmField
    var payType: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_cart_preorder_success
    }

    /**
     * All buttons are hidden before the when so that only its chosen set ends up visible; if
     * submitCardResponse is null, all three stay hidden and no order number is set, but the cart
     * event is still posted.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),
                false)
        tv_top_bar?.setTitle("提交成功")
        bt_back.visibility = View.GONE
        bt_pay.visibility = View.GONE
        bt_pay_later.visibility = View.GONE

        submitCardResponse?.let {
            tv_order_num.text = "订单号：" + it.trans_id
            // Branch order matters: an empty online_pay_flag wins over payType. For example,
            // payType "term" with flag "1" shows pay and pay-later, while the same payType with
            // flag "" shows only back.
            when {
                it.online_pay_flag.isNullOrEmpty() -> {
                    // 没有在线支付配置，就默认不需要跳转到支付页面
                    bt_back.visibility = View.VISIBLE
                }
                payType.isNullOrEmpty() ->
                    // 没有传入payType，就默认不需要跳转到支付页面
                    bt_back.visibility = View.VISIBLE
                // ignoreCase is true, so "TERM", "term" and "Term" all match.
                payType.equals("TERM", true) -> {
                    bt_pay.visibility = View.VISIBLE
                    bt_pay_later.visibility = View.VISIBLE
                }
                payType.equals("COD", true) -> {
                    // 是线下支付
                    bt_back.visibility = View.VISIBLE
                }
                else -> bt_back.visibility = View.VISIBLE
            }
        }
        // Posted on every initData, whatever the response or pay type.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }


    @OnClick(R.id.bt_pay_later, R.id.bt_pay, R.id.bt_back, R.id.ll_order)
    fun onClickViews(v: View) {
        when (v.id) {
            // Pay-later closes the screen the same way as back, with no routing.
            R.id.bt_back, R.id.bt_pay_later -> {
                // 返回
                finish()
            }
            // bt_pay is only made visible when submitCardResponse was non-null, so these extras
            // come from a real response.
            R.id.bt_pay -> {
                // 去支付
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_V1")
                        .withString("order_id",submitCardResponse?.trans_id)
                        .withString("online_pay_flag",submitCardResponse?.online_pay_flag)
                        .withString("settlement_method_my",submitCardResponse?.settlement_method_my)
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {

                            }
                        })
            }
            R.id.ll_order -> {
                // 查看订单 详情
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_DETAIL_V1")
                        .withString("trans_id", submitCardResponse?.trans_id)
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                            }
                        })
            }
        }
    }


    /**
     * MAIN mode runs finish on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        // 已经支付成功了
        finish()
    }
}
