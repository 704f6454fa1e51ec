/*
 * Runs an order-confirmation screen. It takes a pre-order response from a shared manager and hands
 * it to section views for address, goods, promotions, coupons, amounts, payment and logistics,
 * then shows the payable total. Changes in those sections come back through one listener object,
 * which asks the presenter for coupon repricing or gift changes; the presenter's view callbacks
 * then update the shared response and the total. Submitting checks the address and payment, may
 * first go through a scheduled-delivery picker or an offline-payment dialog, then fills a params
 * map that lasts for the screen's lifetime and sends it. A submit result either opens a success or
 * online-payment screen, or shows a credit-limit dialog whose confirmation resubmits with a flag.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View

import butterknife.OnClick

import cc.shinichi.library.tool.text.MD5Util

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderSuccess
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.listener.IOnPreOrderGoodLackListener
import com.gartarel.zhidingbao.listener.IOnPreorderOfflinePayInfoListener
import com.gartarel.zhidingbao.listener.IPreOrderNewListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.model.entity.ChangeCouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.OffLinePayInfo
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse.PaymentItem
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse.PreOrderOptionItem
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager
import com.gartarel.zhidingbao.mvp.ui.widgets.OrderLoadingDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.ChooseGoodGiftDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.ChooseOrderScheduledDelivery
import com.gartarel.zhidingbao.mvp.ui.widgets.order.PreOrderGoodLackDialog
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.GsonUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.layout_mall_cart_pre_order.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements MallContract.View: onCartSubmitResp, onCartSubmitErrorResp, onCartUpdateCouponSuccess
 * and onPreOrderChangeGiftGoodsSuccess are the callbacks that receive the results of the requests
 * made through mPresenter.
 */
class ActivityPreOrderNew : BaseActivity<MallPresenter>(), MallContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which is how
        // mPresenter is supplied for the request methods below.
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns the layout whose views the synthetic properties (tv_price, po_*_view, the commit
     * buttons) refer to.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_cart_pre_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.setTitle("填写订单")
        // Takes the response held by SubmitCardManager; many later lines force-unwrap it, so it
        // has to be set before this screen opens, and onDestroy clears it again.
        this.submitCardResponse = SubmitCardManager.getInstance().submitCardResponse
        // pay_amount_local starts as amount_ar, or "" when that is null; coupon updates overwrite
        // it later and checkLocalPayAmount derives the shown price from it.
        this.submitCardResponse?.pay_amount_local = this.submitCardResponse?.amount_ar?:""
        // Every section that reports changes gets the same iPreOrderNewListener, so all their
        // events go to one set of handlers.
        po_address_view.setiPreOrderNewListener(iPreOrderNewListener)
        po_coupon_info_view.setiPreOrderNewListener(iPreOrderNewListener)
        po_prom_info_view.setiPreOrderNewListener(iPreOrderNewListener)
        po_pay_type_view.setiPreOrderNewListener(iPreOrderNewListener)
        po_amount_info_view?.setiPreOrderNewListener(iPreOrderNewListener)
        // All sections receive the same response object; the amount view also gets the current
        // book_way.
        po_address_view.setOrderResponse(submitCardResponse)
        po_good_info_view.setOrderResponse(submitCardResponse)
        po_prom_info_view.setOrderResponse(submitCardResponse)
        po_coupon_info_view.setOrderResponse(submitCardResponse)
        po_amount_info_view.setOrderResponse(submitCardResponse, book_way)
        po_pay_type_view.setOrderResponse(submitCardResponse)
        po_logistic_info_view.setOrderResponse(submitCardResponse)
        // The bottom address bar shows whichever address the address view chose from the response,
        // and hides when there is none.
        val addressEntry = po_address_view.orderAddressEntry
        setBottomAddr(addressEntry)
        // Builds the submit key: one "item_num:quantity" entry per bought item, then the item
        // amount, then the current time as text, joined with commas and MD5-hashed. For items A×2
        // and B×1 with amount 30 the input is "A:2,B:1,金额:30,<time>". The key is set only here, so
        // every submit from this screen reuses it.
        val keyStrings = ArrayList<String>()
        for (item in submitCardResponse!!.buy_item_list) {
            keyStrings.add("${item.item_num}:${item.quantity}")
        }
        keyStrings.add("金额:".plus(submitCardResponse?.item_amount))
        val c = Calendar.getInstance()
        val cartMd5 = c.time.toString()
        keyStrings.add(cartMd5)
        params["key"] = MD5Util.md5Encode(keyStrings.joinToString(","))
        Log.e("params", params["key"].toString())
        var allCouponAmount = "0"
        if ((this.submitCardResponse?.general_coupon_list?.size ?: 0) > 0) {
            allCouponAmount = CalculateUtils.add(CalculateUtils.div(submitCardResponse!!.general_coupon_list[0].coupon_amount, "1", 2), allCouponAmount, 2)
        }
        if ((this.submitCardResponse?.restrict_coupon_list?.size ?: 0) > 0) {
            CalculateUtils.add(CalculateUtils.div(submitCardResponse!!.restrict_coupon_list[0].coupon_amount, "1", 2), allCouponAmount, 2)
        }
        // Starting price; checkLocalPayAmount later rewrites the same text when the payment type,
        // coupons or refund change.
        tv_price.text = "¥${CalculateUtils.filterZero(submitCardResponse?.pay_amount_local?:"")}"
        // The promotion section shows only when option_list holds at least one entry whose
        // promotion_type is GIFTS, ignoring case.
        if (getOptionGiftList().size > 0) {
            po_prom_info_view.visibility = View.VISIBLE
        } else {
            po_prom_info_view.visibility = View.GONE
        }
        // All three submit buttons start hidden, and only XSDB and KH users get any back. book_way
        // 1 or 2 shows the single commit button, book_way 3 shows the kc and yd pair, and any
        // other value or user type leaves none visible.
        bt_order_commit_kc.visibility = View.GONE
        bt_order_commit_yd.visibility = View.GONE
        bt_order_commit.visibility = View.GONE
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB, UserInfo.UserType.KH -> {
                if (book_way == 1 || book_way == 2) {
                    bt_order_commit.visibility = View.VISIBLE
                } else {
                    if (book_way == 3) {
                        bt_order_commit_kc.visibility = View.VISIBLE
                        bt_order_commit_yd.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
            }
        }

        // Seeds currentPaymentItem from the payment view's default, then runs the same path as a
        // user's choice so coupon visibility, coupon pricing and the total match it.
        this.currentPaymentItem = po_pay_type_view.paymentType
        po_amount_info_view?.checkPaymentType(this.currentPaymentItem, po_coupon_info_view.checkedDefaultCommonCoupon, po_coupon_info_view.checkedDefaultLimitCoupon)
        onCheckPayTypeChange(this.currentPaymentItem)
        // Passes autoShowDialog false, so this call shows no message itself. It reapplies the pay
        // notice for the starting item, including when that item is null and onCheckPayTypeChange
        // returned early.
        checkAmountInfo(this.currentPaymentItem, false)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * One handler for three buttons. bt_order_commit keeps the current book_way, while kc sets it
     * to 1 and yd sets it to 2; the new value stays for later submits. The OFFLINE check comes
     * after validation, and the offline dialog submits by itself.
     */
    @OnClick(R.id.bt_order_commit, R.id.bt_order_commit_kc, R.id.bt_order_commit_yd)
    fun onClickView(v: View) {
        when (v.id) {
            R.id.bt_order_commit -> run {
                if (!isValid()) return@run
                val paymentItem = po_pay_type_view.paymentType
                if ("OFFLINE".equals(paymentItem.code, ignoreCase = true)) {
                    showOfflinePayInfoDialog()
                    return@run
                }
                preparedSubmitOrder("")
            }
            R.id.bt_order_commit_kc -> run {
                if (!isValid()) return@run
                book_way = 1
                val paymentItem = po_pay_type_view.paymentType
                if ("OFFLINE".equals(paymentItem.code, ignoreCase = true)) {
                    showOfflinePayInfoDialog()
                    return@run
                }
                preparedSubmitOrder("")
            }
            R.id.bt_order_commit_yd -> run {
                if (!isValid()) return@run
                book_way = 2
                // With two or more scheduled-delivery options, the yd button opens the picker,
                // whose callback does the OFFLINE check and the submit. With fewer options it
                // submits at once.
                val size = submitCardResponse?.xd_scheduled_delivery_list?.size?:0
                if (size >= 2) {
                    chooseOrderScheduledDelivery().setData(submitCardResponse?.xd_scheduled_delivery_list!!)
                    chooseOrderScheduledDelivery().show()
                    return@run
                } else {
                    preparedSubmitOrder("")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Checks the address first, so only the first missing item is reported. preparedSubmitOrder
     * repeats both checks because the dialogs also call it.
     */
    private fun isValid(): Boolean {
        val addressEntry = po_address_view.orderAddressEntry
        if (addressEntry == null) {
            showNomalMsg(mContext.getString(R.string.str_message_2))
            return false
        }
        val paymentItem = po_pay_type_view.paymentType
        if (paymentItem == null) {
            showNomalMsg(mContext.getString(R.string.str_message_6))
            return false
        }
        return true
    }

    /**
     * confirm_credit_flag is "" for a normal submit and "Y" after the user accepts the
     * credit-limit warning. Apart from the coupon numbers, keys in params are only added or
     * overwritten, never removed. Values
     * from an earlier attempt on this screen, such as confirm_credit_flag or the bank fields, stay
     * in later requests.
     */
    private fun preparedSubmitOrder(confirm_credit_flag: String?) {
        val addressEntry = po_address_view.orderAddressEntry
        if (addressEntry == null) {
            showNomalMsg(mContext.getString(R.string.str_message_2))
            return
        }
        val paymentItem = po_pay_type_view.paymentType
        if (paymentItem == null) {
            showNomalMsg(mContext.getString(R.string.str_message_6))
            return
        }
        // After a cancel in the offline dialog, offLinePayInfo is null and this block writes
        // nothing.
        if ("OFFLINE".equals(paymentItem.code, ignoreCase = true)) {
            offLinePayInfo?.let {
                params["pay_bank_name"] = it.pay_bank_name?:""
                params["pay_bank_card_num"] = it.pay_bank_card_num?:""
                params["pay_bank_trans_id"] = it.pay_bank_trans_id?:""
            }
        }
        if (!confirm_credit_flag.isNullOrEmpty()) {
            params["confirm_credit_flag"] = confirm_credit_flag!!
        }
        // The warehouse number is sent only for XSDB users who have a stored current warehouse.
        if (UserManager.getInstance().userType == UserInfo.UserType.XSDB) {
            val wareHouseEntry = PreferenceManager.getInstance().currentWareHouseEntry
            if (wareHouseEntry != null) {
                params["warehouse_num"] = wareHouseEntry.warehouse_num
            }
        }
        params["ItemConversionFlag"] = "Y"
        params["confirm_promotion_get_items_oos"] = "Y"
        // 1 after the kc button, 2 after the yd button, or whatever value the single commit button
        // found.
        params["book_way"] = book_way
        params["freight_fee"] = submitCardResponse!!.freight_fee
        params["comments"] = po_logistic_info_view.comments
        // Guest accounts send province, city and district in front of the address view's text;
        // other accounts send that text alone.
        if (PreferenceManager.getInstance().homeCurrentDT?.guest_flag == "Y") {
            params["ship_to_location"] = "${addressEntry.province_name}${addressEntry.city_name}${addressEntry.district_name}${po_address_view.getOrderAddress()}"
        } else {
            params["ship_to_location"] = po_address_view.getOrderAddress().toString()
        }
        // Date formatted as four-digit year, two-digit month and two-digit day, separated by
        // dashes.
        params["delivery_date"] = SimpleDateFormat("yyyy-MM-dd").format(po_logistic_info_view.deliveryDate)
        params["ship_to_time_range"] = po_logistic_info_view.deliveryAreaTime!!
        val shipItem = po_logistic_info_view.shipItem
        if (shipItem != null) {
            params["shipping_method"] = shipItem.code!!
        }
        params["payment_method"] = paymentItem.code!!
        params["ship_to_phone"] = addressEntry.phone_mobile
        params["ship_to_name"] = addressEntry.contact_name
        // These two keys are removed when nothing is selected, so a coupon chosen in an earlier
        // attempt is not sent again after it is cleared.
        if (!TextUtils.isEmpty(po_coupon_info_view.commonCouponNum)) {
            params["general_coupon_num"] = po_coupon_info_view.commonCouponNum!!
        } else {
            params.remove("general_coupon_num")
        }
        if (!TextUtils.isEmpty(po_coupon_info_view.limitCouponNum)) {
            params["restrict_coupon_num"] = po_coupon_info_view.limitCouponNum!!
        } else {
            params.remove("restrict_coupon_num")
        }
        // Without a known user location, lat and lng are sent as the string "0" rather than as
        // numbers.
        val locationModel = LocationManager.getInstance().userLocation
        if (locationModel != null) {
            val localParam = HashMap<String, Any?>()
            localParam["lat"] = locationModel.latitude
            localParam["lng"] = locationModel.longitude
            params["location"] = localParam
        } else {
            val localParam = HashMap<String, Any?>()
            localParam["lat"] = "0"
            localParam["lng"] = "0"
            params["location"] = localParam
        }
        // Gift choices go out as option_list, which onPreOrderChangeGiftGoodsSuccess may have
        // replaced, together with the bought items taken unchanged from the response.
        params["get_item_list"] = submitCardResponse!!.option_list
        params["buy_item_list"] = submitCardResponse!!.buy_item_list
        params["item_amount"] = submitCardResponse?.item_amount?:""
        params["item_amount_new"] = submitCardResponse?.item_amount_new?:""
        params["discount_amount"] = submitCardResponse?.discount_amount?:""
        params["discount_list"] = submitCardResponse?.discount_list?:ArrayList<CartPromResponse.CartPromDiscountItem>()
        params["ship_to_site_id"] = addressEntry.addr_id
        params["province_name"] = addressEntry.province_name
        params["city_name"] = addressEntry.city_name
        params["district_name"] = addressEntry.district_name
        params["region_name_lv4"] = addressEntry.region_name_lv4?:""
        params["region_name_lv5"] = addressEntry.region_name_lv5?:""
        // The refund amount is the amount view's balance only while its refund toggle is on; the
        // value is "0" when the toggle is off or the balance is null.
        if (po_amount_info_view.isUseRefund) {
            params["account_refund_amount"] = po_amount_info_view?.refundBalance
                    ?: "0"
        } else {
            params["account_refund_amount"] = "0"
        }
        // Only for book_way 2. With two or more options, the first one marked checked by the
        // picker is sent; with exactly one option, that one is sent. With no options, or with none
        // checked, the key keeps any value from an earlier attempt.
        if (book_way == 2 && (submitCardResponse?.xd_scheduled_delivery_list?.size?:0) >= 2) {
            submitCardResponse?.xd_scheduled_delivery_list?.firstOrNull { it?.isChecked!! }?.let {
                params["xd_scheduled_delivery"] = it.code
            }
        } else if (book_way == 2 && (submitCardResponse?.xd_scheduled_delivery_list?.size?:0) == 1) {
            params["xd_scheduled_delivery"] = submitCardResponse?.xd_scheduled_delivery_list!![0].code
        }
        mPresenter?.requestCardSubmit(params)
    }

    /**
     * Posts EventUserOrderSuccess before any navigation. An empty online_pay_flag goes to the
     * success screen. Otherwise an ONLINE payment code goes to the payment screen through onNext,
     * and a null payment item or any other code goes to the success screen, with payType added
     * only for another code.
     */
    override fun onCartSubmitResp(entry: SubmitCardResponse) {
        EventBus.getDefault().post(EventUserOrderSuccess())
        val ids = entry.trans_id
        if (entry.online_pay_flag.isNullOrEmpty()) {
            ARouter.getInstance().build("/app/ACTIVITY_URL_PRE_ORDER_SUCCESS")
                    .withObject("submitCardResponse", entry)
                    .navigation(this, object : NavCallback() {
                        // finish runs in onArrival, so this screen closes only after the
                        // navigation reaches its target.
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
        } else {
            val paymentItem = po_pay_type_view.paymentType
            if (paymentItem == null) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_PRE_ORDER_SUCCESS")
                        .withObject("submitCardResponse", entry)
                        .navigation(this, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                finish()
                            }
                        })
            } else {
                if ("ONLINE".equals(paymentItem.code, ignoreCase = true)) {
                    onNext(ids, entry.online_pay_flag, entry.settlement_method_my, entry.qr_accounts)
                } else {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_PRE_ORDER_SUCCESS")
                            .withObject("submitCardResponse", entry)
                            .withString("payType", paymentItem.code)
                            .navigation(this, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    finish()
                                }
                            })
                }
            }
        }
    }

    /**
     * When credit_over_list has entries, builds one "over_name：error_msg" line per entry, with
     * newlines between lines and none after the last. For entries A and B this gives "A：x\nB：y".
     * The positive button resubmits with "Y", which becomes confirm_credit_flag; the negative
     * button has no listener. Otherwise entry?.msg is shown, which also covers a null entry.
     */
    override fun onCartSubmitErrorResp(entry: SubmitCardResponse?) {
        val over_list_size = entry?.credit_over_list?.size?:0
        if (over_list_size > 0) {
            val creditMsg = StringBuffer()
            var i = 0
            for (item in entry!!.credit_over_list) {
                creditMsg.append(item.over_name)
                creditMsg.append("：").append(item.error_msg)
                if (i != entry?.credit_over_list!!.size - 1) {
                    creditMsg.append("\n")
                }
                i++
            }
            DialogHelper.showErrorDialogWithText(mContext, "提示", creditMsg.toString(), "继续下单", "取消下单", DialogInterface.OnClickListener { dialog, which -> preparedSubmitOrder("Y") }, null)
        } else {
            showErrrMsg(entry?.msg)
        }
    }

    /**
     * Same success navigation as the success branches of onCartSubmitResp, closing this screen
     * when the route arrives.
     */
    private fun onOrderSuccess(entry: SubmitCardResponse) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_PRE_ORDER_SUCCESS")
                .withObject("submitCardResponse", entry)
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
    }

    /**
     * Joins province, city and district, each followed by a fixed suffix character, then addr and
     * the optional level-4 and level-5 region names; null levels become empty text.
     */
    private fun setBottomAddr(entry: ReceiveAddreEntry?) {
        if (entry != null) {
            tv_address_bottom.visibility = View.VISIBLE
            tv_address_bottom.text = "${entry.province_name}省${entry.city_name}市${entry.district_name}区${entry.addr}${entry.region_name_lv4?:""}${entry.region_name_lv5?:""}"
        } else {
            tv_address_bottom.visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK under REQUEST_CODE_CHOOSE_ADDRESS is handled, and the address is read from
     * the Serializable extra "receiveAddressEntry". The bottom bar then rereads the address from
     * the view instead of using the extra directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_ADDRESS -> {
                    val receiveAddressEntry = data!!.getSerializableExtra("receiveAddressEntry") as ReceiveAddreEntry
                    po_address_view.setCheckedAddress(receiveAddressEntry)
                    setBottomAddr(po_address_view.orderAddressEntry)
                }
                else -> {
                }
            }
        }
    }

    private var preOrderGoodLackDialog: PreOrderGoodLackDialog? = null

    /**
     * Created on first use and reused after that. Going back to the cart finishes this screen, and
     * the continue callback does nothing.
     */
    private fun preOrderGoodLackDialog(): PreOrderGoodLackDialog {
        if (preOrderGoodLackDialog == null) {
            preOrderGoodLackDialog = PreOrderGoodLackDialog(mContext)
            preOrderGoodLackDialog!!.setiOnPreOrderGoodLackListener(object : IOnPreOrderGoodLackListener {
                override fun onClickGoodNotEnougnContinue(response: SubmitCardResponse?) {}
                override fun onClickBackCart() {
                    finish()
                }
            })
        }
        return preOrderGoodLackDialog!!
    }

    private var preOrderChooseGoodGiftDialog: ChooseGoodGiftDialog? = null

    /**
     * Created on first use and reused afterwards.
     */
    private fun preOrderChooseGoodGiftDialog(): ChooseGoodGiftDialog {
        if (preOrderChooseGoodGiftDialog == null) {
            preOrderChooseGoodGiftDialog = ChooseGoodGiftDialog(mContext)
        }
        return preOrderChooseGoodGiftDialog!!
    }

    /**
     * Wraps the QR account list in a QRAccounts holder so it travels as one Serializable extra,
     * next to the order id and the two flags; this screen finishes once the payment route arrives.
     */
    private fun onNext(ids: String?, online_pay_flag: String?, settlement_method_my: String?, qr_accounts: List<SaleOrderEntry.QRAccount>) {
        val saleOrderEntry = SaleOrderEntry.QRAccounts()
        saleOrderEntry.qr_accounts = qr_accounts
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_V1")
                .withString("order_id", ids)
                .withString("online_pay_flag", online_pay_flag)
                .withString("settlement_method_my", settlement_method_my)
                .withSerializable("qr_accounts", saleOrderEntry)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    private val iPreOrderNewListener: IPreOrderNewListener = object : IPreOrderNewListener {

        override fun onPayTypeChanged(payItem: PaymentItem?) {
            // Ignores a choice whose code matches the current one, so picking the same type again
            // does not request coupons or show messages again; two null codes also count as equal.
            if (currentPaymentItem?.code == payItem?.code) return
            onCheckPayTypeChange(payItem)
        }

        // The single-string overload does nothing; repricing goes through the two-argument version
        // below.
        override fun onCouponAmountChange(couponAmount: String) {}
        // Uses its own local map, so nothing here reaches the submit params. It sends the general
        // coupon number when one is given. With at least one limit coupon it sends their numbers
        // joined by commas (coupons 11 and 12 give "11,12") plus buy_item_list and
        // discount_share_list. The four amounts always go, with "0" defaults. When both coupons
        // are null, as when leaving online payment, only the amounts are sent.
        override fun onCouponAmountChange(nomalCoupon: CouponEntry?, limitCoupon: List<CouponEntry>?) {
            val params = HashMap<String, Any>()
            if (nomalCoupon != null) params["general_coupon_num"] = nomalCoupon.coupon_num
            if (limitCoupon != null) {
                if (limitCoupon.size > 0) {
                    val limitCouponNums = StringBuffer()
                    for (i in limitCoupon.indices) {
                        limitCouponNums.append(limitCoupon[i].coupon_num)
                        if (i != limitCoupon.size - 1) limitCouponNums.append(",")
                    }
                    params["restrict_coupon_num"] = limitCouponNums.toString()
                    submitCardResponse?.buy_item_list?.let {
                        params["buy_item_list"] = it
                    }
                    submitCardResponse?.discount_share_list?.let {
                        params["discount_share_list"] = it
                    }
                }
            }
            params["item_amount"] = submitCardResponse?.item_amount?:"0"
            params["discount_amount"] = submitCardResponse?.discount_amount?:"0"
            params["freight_fee"] = submitCardResponse?.freight_fee?:"0"
            params["order_amount"] = submitCardResponse?.order_amount?:"0"
            mPresenter?.requestUpdateOrderCoupon(params, nomalCoupon, limitCoupon)
        }

        // Opens the address list in choose mode for a result; the chosen address arrives in
        // onActivityResult under REQUEST_CODE_CHOOSE_ADDRESS.
        override fun onClickChooseAddress() {
            ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ADDRESS")
                    .withBoolean("isChoose", true)
                    .navigation(this@ActivityPreOrderNew, REQUEST_CODE_CHOOSE_ADDRESS)
        }

        // Changes to the refund only recompute the shown price; no request is made.
        override fun onRefundValueChange(refundValue: String) {
            checkLocalPayAmount()
        }

        // Serializing and parsing the items with Gson gives opList as separate copies, which are
        // passed to the presenter alongside the original list.
        override fun onClickConfirmChangeGiftGood(items: List<PreOrderOptionItem>) {
            val cpOption = GsonUtils.toJson(items)
            val optionType = object : TypeToken<List<PreOrderOptionItem>>() {

            }.type
            val opList = GsonUtils.fromJson<List<PreOrderOptionItem>>(cpOption, optionType)
            mPresenter?.requestPreorderChangeGiftGoods(items, opList)
        }
    }

    /**
     * Stores the returned gift options on the shared response and redraws the promotion section; a
     * later submit sends them as get_item_list.
     */
    override fun onPreOrderChangeGiftGoodsSuccess(entries: List<PreOrderOptionItem>) {
        showNomalMsg("修改赠品成功")
        submitCardResponse?.option_list = entries
        po_prom_info_view?.setOrderResponse(submitCardResponse)
    }

    /**
     * Replaces pay_amount_local with the repriced amount_ar, or "0" when it is missing.
     * checkLocalPayAmount then reapplies any refund on top of the new amount, and the coupon view
     * is updated last.
     */
    override fun onCartUpdateCouponSuccess(entry: ChangeCouponEntry?, nomalCoupon: CouponEntry?, limitCoupon: List<CouponEntry>?) {
        submitCardResponse?.pay_amount_local = entry?.amount_ar?:"0"
        po_amount_info_view?.setCouponChange(entry)
        checkLocalPayAmount()
        po_coupon_info_view?.setCouponChange(nomalCoupon, limitCoupon)
    }

    /**
     * Request body kept for the whole screen and reused by every submit attempt; the key entry is
     * written once, in initData.
     */
    private val params = HashMap<String, Any>()
    @JvmField
    var book_way = 1

    /**
     * Returns only the GIFTS-type options, or an empty list when option_list is null or empty.
     */
    private fun getOptionGiftList(): List<PreOrderOptionItem> {
        val gifts = ArrayList<PreOrderOptionItem>()
        if ((submitCardResponse?.option_list?.size?:0) > 0) {
            for (i in submitCardResponse!!.option_list!!.indices) {
                if ("GIFTS".equals(submitCardResponse!!.option_list!![i].promotion_type, ignoreCase = true)) {
                    gifts.add(submitCardResponse!!.option_list!![i])
                }
            }
        }
        return gifts
    }

    /**
     * A null item is ignored and the current item stays. A non-ONLINE type hides the coupon
     * section and reprices with no coupons. ONLINE shows the coupon section and reprices with its
     * default checked coupons.
     */
    private fun onCheckPayTypeChange(payItem: PaymentItem?) {
        if (payItem == null) return
        currentPaymentItem = payItem
        val currentPaymentType = payItem.code
        po_amount_info_view?.checkPaymentType(currentPaymentItem, po_coupon_info_view?.checkedDefaultCommonCoupon, po_coupon_info_view?.checkedDefaultLimitCoupon)
        if ("ONLINE" != currentPaymentType) {
            //非在线支付时隐藏优惠券选择
            po_coupon_info_view.visibility = View.GONE
            iPreOrderNewListener.onCouponAmountChange(null, null)
            //隐藏支付提示
            po_amount_info_view?.setPayNotice(false, "")
        } else {
            //在线支付时才可以使用优惠券
            po_amount_info_view?.setPayNotice(true, payItem.text)
            po_coupon_info_view.visibility = View.VISIBLE
            iPreOrderNewListener.onCouponAmountChange(po_coupon_info_view?.checkedDefaultCommonCoupon, po_coupon_info_view?.checkedDefaultLimitCoupon)
        }
        checkLocalPayAmount()
        // Any notice set above is set again here: ONLINE ends with no notice, and every other type
        // ends with a notice showing the item text.
        checkAmountInfo(payItem, true)
    }

    /**
     * autoShowDialog gates both the ONLINE expiry message and the OFFLINE message.
     */
    private fun checkAmountInfo(payItem: PaymentItem?, autoShowDialog: Boolean) {
        // ONLINE shows the expiry message only when order_expire_hours is not empty. TERM only
        // sets the notice. Every other code, null included, sets the notice, and OFFLINE also
        // shows the offline-payment message.
        if ("ONLINE".equals(payItem?.code, ignoreCase = true)) {
            if (!submitCardResponse?.order_expire_hours.isNullOrEmpty() && autoShowDialog) {
                showNomalMsg(mContext.getString(R.string.str_message_7, "${submitCardResponse?.order_expire_hours}小时"))
            }
            po_amount_info_view?.setPayNotice(false, "")
        } else if ("TERM".equals(payItem?.code, ignoreCase = true)) {
            po_amount_info_view?.setPayNotice(true, payItem?.text)
        } else {
            if ("OFFLINE".equals(payItem?.code, ignoreCase = true) && autoShowDialog) {
                showNomalMsg(mContext.getString(R.string.str_message_8, submitCardResponse?.order_offline_pay_hours.toString().plus("小时")))
            }
            po_amount_info_view?.setPayNotice(true, payItem?.text)
        }
    }

    private var orderLoadingDialog: OrderLoadingDialog? = null

    /**
     * Built once as a non-cancellable loading dialog, then shown and closed by
     * showOrderCommitLoading and hideOrderCommitLoading.
     */
    private fun orderLoadingDialog(): OrderLoadingDialog {
        if (orderLoadingDialog == null) {
            orderLoadingDialog = OrderLoadingDialog()
            orderLoadingDialog!!.createLoadingDialog(mContext)
            orderLoadingDialog!!.setCancelAble(false)
        }
        return orderLoadingDialog!!
    }

    private var chooseOrderScheduledDelivery: ChooseOrderScheduledDelivery? = null

    /**
     * Created once. When there are two or more options, its callback marks only the chosen
     * position as checked (three options and position 1 give false, true, false), and
     * preparedSubmitOrder reads that mark. The callback then takes the OFFLINE detour or submits.
     */
    private fun chooseOrderScheduledDelivery(): ChooseOrderScheduledDelivery {
        if (chooseOrderScheduledDelivery == null) {
            chooseOrderScheduledDelivery = ChooseOrderScheduledDelivery(mContext)
            chooseOrderScheduledDelivery!!.iOnChooseOrderScheduledDeliveryBlock = chooseOrderScheduledDeliveryBlock@{ position ->
                val size = submitCardResponse?.xd_scheduled_delivery_list?.size?:0
                if (size >= 2) {
                    var i = 0
                    submitCardResponse?.xd_scheduled_delivery_list?.forEach {
                        it.isChecked = i == position
                        i++
                    }
                }
                //进行后续提交存操作
                val paymentItem = po_pay_type_view.paymentType
                if ("OFFLINE".equals(paymentItem.code, ignoreCase = true)) {
                    showOfflinePayInfoDialog()
                    return@chooseOrderScheduledDeliveryBlock
                }
                preparedSubmitOrder("")
            }
        }
        return chooseOrderScheduledDelivery!!
    }

    /**
     * Both buttons submit: cancel clears the stored bank info, and confirm replaces it with the
     * values entered; the listener receives the card number before the bank name.
     */
    private fun showOfflinePayInfoDialog() {
        DialogHelper.showPreorderOfflinePayInfoDialog(mContext, submitCardResponse?.order_offline_pay_hours, object : IOnPreorderOfflinePayInfoListener {
            override fun onOfflinePayInfoCancel() {
                offLinePayInfo = null
                preparedSubmitOrder("")
            }

            override fun onOfflinePayInfoConfirm(bank_num: String?, bank_name: String?, pay_trans_id: String?) {
                offLinePayInfo = OffLinePayInfo()
                offLinePayInfo?.pay_bank_name = bank_name
                offLinePayInfo?.pay_bank_card_num = bank_num
                offLinePayInfo?.pay_bank_trans_id = pay_trans_id
                preparedSubmitOrder("")
            }
        })
    }

    /**
     * Written only by the offline-payment dialog and read by preparedSubmitOrder for OFFLINE
     * payments.
     */
    private var offLinePayInfo: OffLinePayInfo? = null
    /**
     * The same object that SubmitCardManager holds, so changes made here to option_list and
     * pay_amount_local are made on that shared instance.
     */
    private var submitCardResponse: PreOrderNewResponse? = null

    /**
     * With the refund in use, shows pay_amount_local minus refundBalance; 100.00 and 20 go to
     * CalculateUtils.sub before filterZero. Otherwise it shows pay_amount_local alone.
     */
    private fun checkLocalPayAmount() {
        if (po_amount_info_view.isUseRefund) {
            tv_price?.text = "¥" + CalculateUtils.filterZero(CalculateUtils.sub(submitCardResponse!!.pay_amount_local, po_amount_info_view.refundBalance))
        } else {
            tv_price?.text = "¥" + CalculateUtils.filterZero(submitCardResponse!!.pay_amount_local)
        }
    }

    /**
     * onPayTypeChanged compares against it to skip a repeated choice; it is set in initData and in
     * onCheckPayTypeChange.
     */
    private var currentPaymentItem: PaymentItem? = null
    private var checkedGiftItems: List<PreOrderNewResponse.PreOrderOptionGoodItem>? = null

    companion object {
        /**
         * Passed when opening the address list in onClickChooseAddress and matched in
         * onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE_ADDRESS = 0x03
    }

    /**
     * Error dialog with a titled header and a button whose listener does nothing, so the button
     * only closes it.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Single-button information dialog, used for validation messages, payment-type messages and
     * the gift-change confirmation.
     */
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Uses the lazily built loading dialog, so it is created on the first submit.
     */
    override fun showOrderCommitLoading() {
        orderLoadingDialog().showDialog()
    }

    override fun hideOrderCommitLoading() {
        orderLoadingDialog().closeDialog()
    }

    override fun onDestroy() {
        // The shared response is released here unless the screen is being recreated for a
        // configuration change. Any later instance of this screen needs it set again before
        // initData runs.
        if (!isChangingConfigurations) {
            SubmitCardManager.getInstance().submitCardResponse = null
        }
        super.onDestroy()
    }
}
