/*
 * Shows one order with a header line (number and status) and its goods in a list, loaded through
 * MallPresenter by order_id as soon as the screen starts. Cancelling asks for confirmation and
 * then reloads the detail, so the header shows whatever status the server now returns. Buying
 * again sends the stored goods to the cart and then opens the cart screen. Paying opens the pay
 * screen with the same order_id.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderDetailGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_mall_order_detail.*

/**
 * 订单详情 of the older order list (order.get): cancel (order.cancel), buy again (cart.adds), pay.
 */
class ActivityOrderDetail : BaseActivity<MallPresenter>(), MallContract.View {

    @Autowired
    @JvmField
    var order_id: String? = null

    @Autowired
    @JvmField
    var sub_dt_num: String? = null

    // Holds the last detail received. bt_order_again reads its item_list, so that button does
    // nothing until a response has arrived.
    private var entry: OrderDetailEntry? = null
    private val goodAdapter = OrderDetailGoodAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_order_detail

    override fun initData(savedInstanceState: Bundle?) {
        img_esc.setOnClickListener { finish() }
        rl_goods.layoutManager = LinearLayoutManager(this)
        rl_goods.adapter = goodAdapter
        mPresenter?.requestOrderDetail(order_id)
    }

    override fun onOrderDetailResp(entry: OrderDetailEntry?) {
        // A null response returns early and leaves the previous entry and all views unchanged.
        this.entry = entry ?: return
        // A null number or status is shown as empty, so the header still has both labels, each
        // with nothing after it.
        tv_order_info.text = "订单号：${entry.order_num ?: ""}\n状态：${entry.status_name ?: ""}"
        goodAdapter.setNewData(entry.item_list)
    }

    fun onClickViews(v: View) {
        when (v.id) {
            // Only the dialog's positive button sends the cancel request; the negative listener is
            // null.
            R.id.bt_order_cancel -> DialogHelper.showNomalDialog(this, "提示", "确定取消该订单吗？",
                    { _, _ -> mPresenter?.requestOrderCancel(order_id) }, null)
            // The goods list is passed as it is held in entry; the other three arguments are fixed
            // strings.
            R.id.bt_order_again -> entry?.item_list?.let { mPresenter?.requestOrderAddCart(it, "", "Y", "") }
            R.id.bt_order_pay -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY")
                    .withString("order_id", order_id)
                    .navigation(this)
        }
    }

    // The screen refetches the order instead of editing entry locally, so the header and goods
    // come fresh from the server.
    override fun onOrderCancelSuccess() {
        mPresenter?.requestOrderDetail(order_id)
    }

    // The response content is not read; any add-cart response leads straight to the cart screen.
    override fun onAddCardResp(entry: CartAddResponse?) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART").navigation(this)
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
