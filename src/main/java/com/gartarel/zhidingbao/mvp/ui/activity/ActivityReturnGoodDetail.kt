/*
 * Shows one refund, keyed by refund_num, by firing two independent requests in initData. The
 * detail fills ori_view and org_view, and the logistics list fills odi_view. The detail is also
 * kept in entry, which the click handlers read for the contact phone and the buy-again order.
 * Until it arrives, those two clicks do nothing. The activity listens to odi_view's callbacks, but
 * only the logistics click and the phone call act on them. A successful buy-again opens the shop
 * cart.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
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
import com.gartarel.zhidingbao.mvp.model.entity.OrderReturnDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.router.ARouterConstants
import kotlinx.android.synthetic.main.layout_return_good_detail.*

/**
 * 退货单详情 (refund.get) with its logistics (refund.logistics.get).
 */
class ActivityReturnGoodDetail : BaseActivity<MallPresenter>(), MallContract.View, IOnOrderDetailViewListener {

    // Key for both requests; the refund list screen passes it under the extra name "refund_num".
    @Autowired
    @JvmField
    var refund_num: String? = null

    // Latest detail received; it stays null until onRefundDetailResp gets a non-null response, and
    // nothing here clears it afterwards.
    private var entry: OrderReturnDetailEntry? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_return_good_detail

    override fun initData(savedInstanceState: Bundle?) {
        odi_view.setiOnOrderDetailViewListener(this)
        mPresenter?.requestRefundDetail(refund_num)
        mPresenter?.requestRefoundOrderLogistics(refund_num)
    }

    override fun onRefundDetailResp(entry: OrderReturnDetailEntry?) {
        // A null response returns before touching entry or the views, so an earlier detail stays
        // on screen.
        this.entry = entry ?: return
        ori_view.setData(entry)
        // A null item_list leaves org_view as it was, while ori_view is still updated.
        entry.item_list?.let { org_view.setData(it) }
    }

    override fun onRefundLogistResp(response: OrderLogistEntry.OrderLogistEntryResponse?) {
        // A null or empty logistics list is skipped, so odi_view keeps whatever it showed before.
        response?.data_list?.takeIf { it.isNotEmpty() }?.let { odi_view.setLogistData(it) }
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.tv_contact_service -> entry?.ship_to_phone?.let { mPresenter?.callPhone(it) }
            // Sends the refund's order_id and sub_dt_num with an empty string between them;
            // success comes back through onBuyAgainSuccess.
            R.id.tv_order_again -> entry?.let { mPresenter?.requestOrderBuyAgain(it.order_id, "", it.sub_dt_num) }
        }
    }

    override fun onClickLogistInfo() {
        // Navigates even before the detail has arrived, in which case trans_id is passed as null.
        ARouter.getInstance().build(ARouterConstants.ACTIVITY_URL_MALL_ORDER_TRACE).withString("trans_id", entry?.trans_id).navigation(this)
    }

    override fun onCallPhone(number: String) {
        mPresenter?.callPhone(number)
    }

    // This and the next four listener methods are overridden with empty bodies, so those odi_view
    // actions have no effect here.
    override fun onClickCollseBootom() {}

    override fun onClickExpandBottom() {}

    override fun onClickAddGoodToCart(shipItem: OrderDetailEntry.OrderShipItem) {}

    override fun onClickAddGoodToCart(shipItem: List<SearchGoodResponse.SearchGoodItem>) {}

    override fun onClickAfterSaleService() {}

    override fun onBuyAgainSuccess(entry: CartAddResponse) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART").navigation(this)
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
