/*
 * Builds an order page out of several custom section views plus a list of shipments, all filled
 * from one OrderDetailEntry. On start it sends two separate requests for the same trans_id, one
 * for the detail and one for the logistics. Either response may arrive first, and each fills only
 * its own views. The activity is also the listener for three sections: the pay and expand sections
 * swap visibility to collapse or expand the bottom area, and the delivery section can open the
 * trace screen. Shipment rows can add their goods to the cart or dial the stored after-sale
 * number.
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
import com.gartarel.zhidingbao.listener.IOnOrderDetailViewListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderDetailGoodShipAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.router.ARouterConstants
import kotlinx.android.synthetic.main.layout_mall_order_detail_v1.*

/**
 * 订单详情 (preorder.get) of the order named by trans_id, with its logistics (preorder.logistics.get) and shipments.
 */
class ActivityOrderDetailV1 : BaseActivity<MallPresenter>(), MallContract.View, IOnOrderDetailViewListener {

    @Autowired
    @JvmField
    var trans_id: String? = null

    private val shipAdapter = OrderDetailGoodShipAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_order_detail_v1

    override fun initData(savedInstanceState: Bundle?) {
        // Only these three sections report clicks back here; the other sections only display what
        // onOrderDeatilRespV1 passes them.
        od_delivery.setiOnOrderDetailViewListener(this)
        od_pay.setiOnOrderDetailViewListener(this)
        od_expand.setiOnOrderDetailViewListener(this)
        rl_ship.layoutManager = LinearLayoutManager(this)
        rl_ship.adapter = shipAdapter
        // Clicks on views inside a shipment row are routed by view id. The safe call on getItem
        // skips a position that has no item.
        shipAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_add_cart -> shipAdapter.getItem(position)?.let { onClickAddGoodToCart(it) }
                R.id.tv_apply_after_sale -> onClickAfterSaleService()
            }
        }
        // The two requests are not chained; the detail does not wait for the logistics response,
        // nor the other way round.
        mPresenter?.requestOrderDetailV1(trans_id)
        mPresenter?.requestOrderLogistics(trans_id)
    }

    override fun onOrderDeatilRespV1(entry: OrderDetailEntry) {
        od_header.setData(entry)
        od_address.setDetailEntry(entry)
        od_goods.setDetailEntry(entry)
        od_pay.setDetailEntry(entry)
        od_ship.setDetailEntry(entry)
        od_expand.setDetailEntry(entry)
        od_delivery.setDetailEntry(entry)
        // Each detail response replaces the adapter's shipment data rather than appending to it.
        shipAdapter.setNewData(entry.shipment_list)
    }

    override fun onOrderLogisticResp(entry: OrderLogistEntry.OrderLogistEntryResponse?) {
        // A null response or an empty data_list leaves od_delivery untouched; only a non-empty
        // list is handed over and makes the section visible.
        entry?.data_list?.takeIf { it.isNotEmpty() }?.let {
            od_delivery.setLogistData(it)
            od_delivery.visibility = View.VISIBLE
        }
    }

    // Collapse and expand mirror each other: after either call exactly one of od_pay and od_expand
    // is visible.
    override fun onClickCollseBootom() {
        od_pay.visibility = View.GONE
        od_expand.visibility = View.VISIBLE
    }

    override fun onClickExpandBottom() {
        od_expand.visibility = View.GONE
        od_pay.visibility = View.VISIBLE
    }

    override fun onClickAddGoodToCart(shipItem: OrderDetailEntry.OrderShipItem) {
        // Adds all items of one shipment, together with its warehouse, order and sub numbers. The
        // two empty strings are fixed arguments.
        mPresenter?.requestOrderAddCartV1(shipItem.item_list, shipItem.warehouse_num, "", "", shipItem.order_num, shipItem.sub_dt_num)
    }

    override fun onClickAddGoodToCart(shipItem: List<SearchGoodResponse.SearchGoodItem>) {
    }

    override fun onCallPhone(number: String) {
        mPresenter?.callPhone(number)
    }

    override fun onClickAfterSaleService() {
        // Only a non-empty service number is dialled. If no current DT is stored, or it has no
        // number, the tap does nothing.
        PreferenceManager.getInstance().homeCurrentDT?.dt_service_call?.takeIf { it.isNotEmpty() }?.let { mPresenter?.callPhone(it) }
    }

    override fun onClickLogistInfo() {
        // Opens the trace screen with the same trans_id, which ActivityOrderTraceList receives by
        // injection.
        ARouter.getInstance().build(ARouterConstants.ACTIVITY_URL_MALL_ORDER_TRACE).withString("trans_id", trans_id).navigation(this)
    }

    override fun onAddCardResp(entry: CartAddResponse?) {
        // Confirms with a dialog and stays on the page, unlike ActivityOrderDetail, which jumps to
        // the cart.
        DialogHelper.showSingleNomalDialog(this, "提示", "已加入购物车", null)
    }

    fun onClickViews(v: View) {
        if (v.id == R.id.img_esc) finish()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
