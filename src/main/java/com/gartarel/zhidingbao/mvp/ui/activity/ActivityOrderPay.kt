/*
 * Runs the checkout screen for one order. It builds the list of payment methods from
 * online_pay_flag, asks the presenter for the order's payment entry, and shows the amount, which
 * the user may change when the entry allows partial payment. Confirm checks the amount, then
 * requests WeChat or Alipay parameters or opens the QR payment screen; the replies start an SDK
 * call, a CMB call or a page in the embedded web view. Results come back as EventBus events, a
 * Handler message from the Alipay thread, an activity result, or a status check in onResume after
 * web payment, and each one ends in a success dialog or a dialog that reloads the payment entry.
 * Confirm does nothing until orderPayEntry is loaded, and isH5Pay, the waiting-dialog job and
 * customerAmount carry state between these steps.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventPayLog
import com.gartarel.zhidingbao.external.eventbus.events.EventRefreshPayOrders
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayCancel
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayError
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPaySuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderSuccess
import com.gartarel.zhidingbao.external.pay.PayLogic
import com.gartarel.zhidingbao.external.pay.PayResult
import com.gartarel.zhidingbao.external.x5.utils.PrimitiveWebView
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePayTypeAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.PayWaittingDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import java.math.BigDecimal
import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付页面Activity
 *
 */
class ActivityOrderPay : ActivityBase<MallPresenter>(), MallContract.View {

    //选择支付方式
    private var adapter: ChoosePayTypeAdapter? = null
    //订单总价
    private var totalPrice: String? = null

    //可选支付方式 wxpay,alipay,QR_PAY
    @JvmField
    var online_pay_flag: String? = null
    //交易单号 外部订单号/交易单号
    @JvmField
    var order_id: String? = null

    //为1时显示切换支付单入口
    @JvmField
    var settlement_method_my: String? = null

    //微信支付参数
    private var wxPayParamEntry: WXPayParamEntry? = null
    //支付宝支付参数
    private var aliPayParamEntry: AliPayParamEntry? = null

    /**
     * Set to true when WeChat parameters are handed to preparedWXPay, and set back to false when a
     * status result or a status error arrives.
     */
    private var isWXPaying: Boolean = false
    /**
     * True while a payment page is open in the web view. The next onResume runs one status check
     * and clears it, and the native SDK paths set it to false.
     */
    private var isH5Pay: Boolean = false

    /**
     * Created on first use by payWaittingDialog() and then reused, so its confirm and cancel
     * blocks are set only once.
     */
    private var payWaittingDialog: PayWaittingDialog? = null
    /**
     * The pending coroutine that shows the waiting dialog after a delay. It is cancelled before a
     * new one starts and on dismiss, so the dialog does not pop up after a result has already
     * arrived.
     */
    private var waittingJob: Job? = null

    //二维码支付
    @JvmField
    var qr_accounts: SaleOrderEntry.QRAccounts? = null
    /**
     * The last amount the watcher accepted, or "0" after the field is cleared. onOrderPayEntryResp
     * writes it back into the field, so reloading the entry after a failure keeps the partial
     * amount the user typed.
     */
    private var customerAmount = ""   //部分支付用户输入的金额

    /**
     * Builds the Mall component with this activity as its view and injects it, which supplies the
     * mPresenter used by every request below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource used for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_order_pay_v1
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitle("收款台")

        // The content stays hidden until onOrderPayEntryResp receives the first payment entry.
        findViewById<LinearLayout>(R.id.ll_container)!!.visibility = View.GONE

        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler)!!.layoutManager = layoutManager
        adapter = ChoosePayTypeAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler)!!.adapter = adapter
        // payTypeEntries reads online_pay_flag, so that field must already hold its value at this
        // point.
        adapter!!.setNewData(payTypeEntries())
        findViewById<RecyclerView>(R.id.rl_recycler)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Tapping a method checks it and puts totalPrice on the button for WeChat or Alipay; the
        // QR method leaves the label as it was. The entry is then reloaded, and that reload
        // rewrites the label from the checked item and resets the field to customerAmount or the
        // total.
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            adapter!!.setCheckedItem(position)
            val entry = adapter!!.getItem(position)!!
            when (entry.payType) {
                PayTypeEntry.PayType.WECHATPAY -> {
                    findViewById<Button>(R.id.bt_confirm)!!.text = "微信支付￥$totalPrice"
                }

                PayTypeEntry.PayType.ALIPAY -> {
                    findViewById<Button>(R.id.bt_confirm)!!.text = "支付宝支付￥$totalPrice"
                }

                else -> {

                }
            }
            //点击后刷新支付单信息
            mPresenter?.requestOrderPayEntry(order_id)
        }

        // Selecting all text on focus means typing replaces the shown amount instead of appending
        // to it.
        findViewById<EditText>(R.id.tv_price).setSelectAllOnFocus(true)
        findViewById<EditText>(R.id.tv_price).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This runs on every change, including setText from code. Example with req_amount
            // "100.00": typing "150" is larger, so a toast appears and the field is reset to
            // "100.00" with the cursor at the end. That reset runs the watcher again, and since
            // 100.00 is not larger, customerAmount becomes "100.00". Text that does not parse
            // counts as zero here, so it is accepted into the label and customerAmount.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val valuse = s.toString()
                if (valuse.isNotEmpty()) {
                    //判断部分支付价格
                    if ((valuse.toBigDecimalOrNull() ?: BigDecimal.ZERO) > orderPayEntry?.req_amount!!.toBigDecimal()) {
                        DMG.show("支付金额大于订单金额，请核对后输入")
                        findViewById<EditText>(R.id.tv_price)?.setText(orderPayEntry?.req_amount)
                        findViewById<EditText>(R.id.tv_price)?.setSelection(orderPayEntry?.req_amount?.length ?: 0)
                    } else {
                        findViewById<Button>(R.id.bt_confirm)!!.text = "${adapter?.getCheckedItem()?.payName}￥$valuse"
                        customerAmount = valuse
                    }
                } else {
                    // An empty field shows 0 on the button and stores "0". That value is not
                    // empty, so a later entry reload puts "0" back into the field rather than the
                    // total.
                    findViewById<Button>(R.id.bt_confirm)!!.text = "${adapter?.getCheckedItem()?.payName}￥0"
                    customerAmount = "0"

                }
            }

        })

        // Only sets the web view background.
        initWebview()


        // The switch-order link appears only when settlement_method_my equals "1", ignoring case.
        if ("1".equals(settlement_method_my, true)) {
            findViewById<TextView>(R.id.tv_choose_order).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_choose_order).visibility = View.GONE
        }

        // The first entry request. Its reply goes to onOrderPayEntryResp, or to
        // onOrderPayEntryErrorResp, which closes the page.
        mPresenter!!.requestOrderPayEntry(order_id)

        // Tells the shopping cart to update each time this screen is set up.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    private fun initWebview() {
        // Background color 0 makes the web view fully transparent.
        findViewById<PrimitiveWebView>(R.id.wv_webview)?.setBackgroundColor(0)
    }

    override fun getActivity(): Activity {
        return this
    }

    @OnClick(R.id.bt_confirm, R.id.tv_total_detail, R.id.tv_choose_order, R.id.iv_pay_edit)
    fun onClickViews(v: View) {
        when (v.id) {
            // The price defaults to req_amount. With partial payment set to "Y", the field must
            // parse and lie between req_amount_min and req_amount, both included. Example with min
            // "10" and amount "100": "5" and "150" are rejected, "50" is sent, and "abc" throws
            // and is caught, which shows the error toast. If orderPayEntry is null, none of the
            // branches below sends anything.
            R.id.bt_confirm -> {
                val payType = adapter!!.getCheckedItem()
                var price = orderPayEntry?.req_amount

                //部分支付设置支付金额
                if (orderPayEntry != null) {
                    if (orderPayEntry!!.enable_part_pay == "Y") {
                        //可以分批支付
                        //判断部分支付价格
                        price = orderPayEntry!!.req_amount
                        try {
                            val inputPrice = findViewById<EditText>(R.id.tv_price).text.toString().toBigDecimal()
                            if (inputPrice < orderPayEntry!!.req_amount_min.toBigDecimal()) {
                                DMG.show("最小支付金额为:¥" + orderPayEntry!!.req_amount_min)
                                return
                            }

                            if (inputPrice > orderPayEntry!!.req_amount.toBigDecimal()) {
                                DMG.show("支付金额大于订单金额，请核对后输入")
                                return
                            }
                            // The raw field text is sent as typed, so "50" goes out as "50" and
                            // not "50.00".
                            price = findViewById<EditText>(R.id.tv_price).text.toString().toString()
                        } catch (e: Exception) {
                            DMG.show("支付金额错误，请核对后输入")
                            e.printStackTrace()
                            return
                        }
                    }
                }

                // If no method is checked, payType is null and nothing happens.
                when (payType?.payType) {
                    PayTypeEntry.PayType.WECHATPAY -> {
                        if (orderPayEntry != null) {
                            // WeChat is requested by req_id; the reply arrives in
                            // onWXPayParamResp.
                            mPresenter!!.requestWXPayParam(orderPayEntry!!.req_id, price, "Y")
                        }
                    }

                    PayTypeEntry.PayType.ALIPAY -> {
                        if (orderPayEntry != null) {
                            // Alipay is requested with both order_id and req_id and the "APP"
                            // mode; the reply arrives in onAliPayParamResp.
                            mPresenter!!.requestAliPayParam(order_id, orderPayEntry!!.req_id, price, "APP", "")
                        }
                    }

                    PayTypeEntry.PayType.QSPAY -> {
                        if (orderPayEntry != null) {
                            // The QR screen opens for a result with request code 100.
                            // onActivityResult treats result code 1001 for that request as a
                            // successful payment.
                            ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_QS_PAY")
                                .withString("trans_id", order_id)
                                .withString("req_amount", price)
                                .withSerializable("qr_accounts", qr_accounts)
                                .navigation(activity, 100)
                        }
                    }

                    else -> {

                    }
                }
            }

            // Makes the amount field focusable, focuses it and opens the soft keyboard on it.
            R.id.iv_pay_edit -> {
                findViewById<EditText>(R.id.tv_price).isFocusable = true
                findViewById<EditText>(R.id.tv_price).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.tv_price).requestFocus()
                var inputManager: InputMethodManager = findViewById<EditText>(R.id.tv_price).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                inputManager.showSoftInput(findViewById(R.id.tv_price), 0);
            }

            //切换选择支付交易单号
            R.id.tv_choose_order -> ARouter.getInstance().build("/app/ACTIVITY_URL_CHOOSE_PAY_ORDER").withString("trans_id", order_id).withString("online_pay_flag", online_pay_flag).withString("settlement_method_my", settlement_method_my).withSerializable("qr_accounts", qr_accounts).navigation(mContext)

            // Opens the payment record screen for this order.
            R.id.tv_total_detail -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_RECORD").withString("order_id", order_id).navigation(mContext)
        }
    }

    //支付方式
    private fun payTypeEntries(): MutableList<PayTypeEntry> {
        // A null or empty flag gives WeChat (checked) and Alipay. Otherwise the flag is split on
        // commas and each token is matched ignoring case. Unknown tokens are skipped, repeated
        // tokens add repeated rows, and tokens are not trimmed, so " alipay" with a leading space
        // matches nothing. Example: "wxpay,alipay" leaves WeChat checked, because its entry is
        // built checked. "alipay,QR_PAY" leaves nothing checked until the user taps a row.
        val array = mutableListOf<PayTypeEntry>()
        //添加默认微信支付
        if (online_pay_flag.isNullOrEmpty()) {
            array.add(PayTypeEntry("微信支付", PayTypeEntry.PayType.WECHATPAY, R.mipmap.ic_o_pay_wechat, true))
            array.add(PayTypeEntry("支付宝支付", PayTypeEntry.PayType.ALIPAY, R.mipmap.ic_o_pay_ali, false))
        } else {
            val payArr = this.online_pay_flag?.split(",")
            payArr?.apply {
                if (this.isNotEmpty()) {
                    this.forEach {
                        if ("wxpay".equals(it, true)) {
                            array.add(PayTypeEntry("微信支付", PayTypeEntry.PayType.WECHATPAY, R.mipmap.ic_o_pay_wechat, true))
                        } else if ("alipay".equals(it, true)) {
                            array.add(PayTypeEntry("支付宝支付", PayTypeEntry.PayType.ALIPAY, R.mipmap.ic_o_pay_ali, false))
                        } else if ("QR_PAY".equals(it, true)) {
                            array.add(PayTypeEntry("二维码支付", PayTypeEntry.PayType.QSPAY, R.mipmap.ic_o_pay_qs, false))
                        }
                    }

                    // A single available method is checked automatically, so confirm works without
                    // a tap.
                    if (array.size == 1) {
                        array[0].isChecked = true
                    }
                }
            }
        }

        return array
    }

    //*******************************************接口请求返回********************************************************//
    private var orderPayEntry: OrderPayEntry? = null
    /**
     * Every reload resets the screen from the new entry. The field is disabled first and enabled
     * again only for partial payment, and the button label is rewritten only when an item is
     * checked.
     */
    override fun onOrderPayEntryResp(entry: OrderPayEntry) {
        orderPayEntry = entry

        findViewById<LinearLayout>(R.id.ll_container)!!.visibility = View.VISIBLE

        // totalPrice comes from CalculateUtils.div2 with req_amount, divisor "1" and 2 as the last
        // argument, and it is the amount shown on the button and in the field.
        totalPrice = CalculateUtils.div2(entry.req_amount, "1", 2)
        findViewById<EditText>(R.id.tv_price)!!.isEnabled = false
        adapter?.getCheckedItem()?.let {
            findViewById<Button>(R.id.bt_confirm).text = "${it.payName}￥$totalPrice"
        }

        //是否支持分批支付 Y 可以 ，N不可以
        if (entry.enable_part_pay == "Y") {
            findViewById<EditText>(R.id.tv_price)?.isEnabled = true
            findViewById<ImageView>(R.id.iv_pay_edit)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
            findViewById<View>(R.id.v_divider)?.visibility = View.GONE
            if (customerAmount.isNotEmpty()) {
                findViewById<EditText>(R.id.tv_price)?.setText(customerAmount)
            } else {
                findViewById<EditText>(R.id.tv_price)?.setText(totalPrice.toString())
            }
            // The minimum-amount notice is filled with req_amount_min but kept hidden.
            findViewById<TextView>(R.id.tv_notice_part_pay)?.text = String.format(getString(R.string.st_zdtx_notice4), entry.req_amount_min)
            findViewById<TextView>(R.id.tv_notice_part_pay)?.visibility = View.GONE
            //应收 已付
            try {
                if (entry.paid_amount.toBigDecimal() > BigDecimal.ZERO) {
                    findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.v_divider)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_total_pay)?.text = "￥" + entry.ar_amount
                    findViewById<TextView>(R.id.tv_total_has_pay)?.text = "已付金额  " + entry.paid_amount
                } else {
                    findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
                    findViewById<View>(R.id.v_divider)?.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        } else {
            //不支持分批支付
            findViewById<EditText>(R.id.tv_price)?.setText(totalPrice.toString())
            findViewById<EditText>(R.id.tv_price)?.isEnabled = false
            findViewById<TextView>(R.id.tv_notice_part_pay)?.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_pay_edit)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
            findViewById<View>(R.id.v_divider)?.visibility = View.GONE
        }
    }

    /**
     * Any failure to load the entry shows an error dialog whose button closes the page.
     */
    override fun onOrderPayEntryErrorResp(msg: String) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which ->
            finish()
        })
    }

    /**
     * Payment starts only when the response carries a wxPayReq.
     */
    override fun onWXPayParamResp(entry: WXPayParamEntry.WXPayParamEntryResponse) {
        wxPayParamEntry = entry.wxPayReq
        if (wxPayParamEntry != null) {
            preparedWXPay(wxPayParamEntry!!)
        }
    }

    /**
     * A non-empty order_str starts the Alipay SDK and the delayed waiting dialog. Otherwise a
     * non-empty qr_code is loaded in the web view with a Referer header, and isH5Pay makes the
     * next onResume check the status. If both are empty, nothing happens.
     */
    override fun onAliPayParamResp(entry: AliPayParamEntry) {
        aliPayParamEntry = entry

        aliPayParamEntry?.let {
            if (it?.order_str?.isNotEmpty() == true) {
                isH5Pay = false
                calAlipay(it.order_str)
                showWaittingDialog()
            } else if (it.qr_code?.isNotEmpty() == true) {
                //二维码支付
                isH5Pay = true
                var header: HashMap<String, String> = HashMap()
                header.put("Referer", AppConfig.APP_PAY_REFERENCE)
                findViewById<PrimitiveWebView>(R.id.wv_webview).loadUrl(it.qr_code, header)
            }
        }
    }

    //微信支付
    private fun preparedWXPay(param: WXPayParamEntry) {
        // The loading indicator shown here is hidden again in onPause, when this screen loses
        // focus.
        showLoading()
        isWXPaying = true
        // Writes the request fields into tv_pay_log.
        findViewById<TextView>(R.id.tv_pay_log).text =
            "req.appId:" + param.appId +
                    "\nreq.partnerId:" + param.partnerId +
                    "\nreq.prepayId:" + param.prepayId +
                    "\nreq.nonceStr:" + param.nonceStr +
                    "\nreq.timeStamp:" + param.timeStamp +
                    "\nreq.packageValue:" + param.packageValue +
                    "\nreq.sign:" + param.sign +
                    "\nentry.signType:" + param.signType


        // trade_type "APP" goes to callWXPay and "CMB" goes to callCMBPay, both ignoring case and
        // both followed by the delayed waiting dialog. Any other type loads mweb_url in the web
        // view with the Referer header.
        if ("APP".equals(param.trade_type, true)) {
            PayLogic().callWXPay(mContext, param)
            isH5Pay = false
            //显示支付等待弹框
            showWaittingDialog()
        } else if ("CMB".equals(param.trade_type, true)) {
            PayLogic().callCMBPay(mContext, param)
            isH5Pay = false
            //显示支付等待弹框
            showWaittingDialog()
        } else {
            isH5Pay = true
            var header: HashMap<String, String> = HashMap()
            header.put("Referer", AppConfig.APP_PAY_REFERENCE)
            findViewById<PrimitiveWebView>(R.id.wv_webview).loadUrl(param.mweb_url, header)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * After web payment, one status request is sent by req_id and its result goes to
     * onPayResultPeekResp. The flag is cleared even when no entry is loaded.
     */
    override fun onResume() {
        super.onResume()
        //H5支付结果回调
        if (isH5Pay) {
            //如果是H5支付网页处理
            if (orderPayEntry != null) {
                mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
            }
            isH5Pay = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * req_state is compared ignoring case. "1" posts the success event and shows the success
     * dialog. "2" shows failure, "3" and "0" show cancelled, and any other value shows failure.
     * Every dialog except success reloads the payment entry when its button is pressed.
     */
    override fun onPayResultPeekResp(resultEntry: PayReultPeekModel) {
        isWXPaying = false
        //支付结果
        dismissWaittingDialog()
        hideLoading()

        if ("1".equals(resultEntry?.req_state, true)) {
            EventBus.getDefault().post(EventUserOrderPaySuccess())
            orderPaySuccess()
        } else if ("2".equals(resultEntry?.req_state, true)) {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", DialogInterface.OnClickListener { dialog, which ->
                mPresenter!!.requestOrderPayEntry(order_id)
            })
        } else if ("3".equals(resultEntry?.req_state, true)) {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付", DialogInterface.OnClickListener { dialog, which ->
                mPresenter!!.requestOrderPayEntry(order_id)
            })
        } else if ("0".equals(resultEntry?.req_state, true)) {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付", DialogInterface.OnClickListener { dialog, which ->
                mPresenter!!.requestOrderPayEntry(order_id)
            })
        } else {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", DialogInterface.OnClickListener { dialog, which ->
                mPresenter!!.requestOrderPayEntry(order_id)
            })
        }
    }

    /**
     * The status request itself failed, so the payment is reported as failed and the entry is
     * reloaded when the dialog is confirmed.
     */
    override fun onPayResultRespError() {
        //支付结果
        isWXPaying = false
        hideLoading()
        dismissWaittingDialog()

        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", DialogInterface.OnClickListener { dialog, which ->
            mPresenter!!.requestOrderPayEntry(order_id)
        })
    }

    /**
     * Posted by mHandler when the Alipay SDK reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPaySuccess) {
        hideLoading()
        dismissWaittingDialog()
        EventBus.getDefault().post(EventUserOrderPaySuccess())
        orderPaySuccess()
    }

    //支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayError) {
        // An error or cancel reported by the SDK is not taken as final; the server status for
        // req_id is checked and handled in onPayResultPeekResp.
        hideLoading()
        dismissWaittingDialog()
        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayCancel) {
        hideLoading()
        dismissWaittingDialog()
        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    //支付单刷新时关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventRefreshPayOrders) {
        // Another screen asking for pay orders to refresh closes this one.
        finish()
    }

    //支付宝支付
    private fun calAlipay(psm: String) {
        // payV2 blocks, so it runs on a new thread. The result map is sent to mHandler tagged with
        // SDK_PAY_FLAG, and the handler turns it into events.
        val payRunnable = Runnable {
            val alipay = PayTask(this@ActivityOrderPay)
            val result = alipay.payV2(psm, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {
        messageEvent?.messageTag
        // Tags are matched ignoring case: the success tag finishes like other successful payments,
        // the error tag shows a failure dialog that reloads the entry, and other tags are ignored.
        if ("KEY_WECHAT_PAY_SUCCESS".equals(messageEvent?.messageTag, true)) {
            hideLoading()
            dismissWaittingDialog()
            EventBus.getDefault().post(EventUserOrderPaySuccess())
            orderPaySuccess()
        } else if ("KEY_WECHAT_PAY_ERROR".equals(messageEvent?.messageTag, true)) {
            hideLoading()
            dismissWaittingDialog()

            var errMsg = "支付失败"
            DialogHelper.showSingleNomalDialog(mContext, "提示", errMsg, DialogInterface.OnClickListener { dialog, which ->
                mPresenter!!.requestOrderPayEntry(order_id)
            })
        }
    }

    private fun orderPaySuccess() {
        // Both buttons close the page; the second one also posts EventUserOrderSuccess after
        // finish.
        DialogHelper.showOrderPaySuccessDialog(mContext, DialogInterface.OnClickListener { dialog, which ->
            finish()
        }, DialogInterface.OnClickListener { dialog, which ->
            finish()
            EventBus.getDefault().post(EventUserOrderSuccess())
        })
    }

    /**
     * 支付等待弹框
     */
    private fun payWaittingDialog(): PayWaittingDialog {
        // Confirming in the waiting dialog asks the server for the status, with the result going
        // to onPayResultPeekResp. Cancelling reloads the payment entry.
        if (payWaittingDialog == null) {
            payWaittingDialog = PayWaittingDialog(mContext)
            payWaittingDialog?.iOnPayWaittingDialogConfirmBlock = {
                //点击确认后查询支付状态
                mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
            }
            payWaittingDialog?.iOnPayWaittingDialogCancelBlock = {
                mPresenter?.requestOrderPayEntry(order_id)
            }
        }
        return payWaittingDialog!!
    }

    private fun showWaittingDialog() {
        // The dialog appears 2000 ms later unless a result dismisses it first. Cancelling the
        // previous job keeps at most one show pending.
        waittingJob?.cancel()
        waittingJob = launch {
            delay(2000L)
            payWaittingDialog().show()
        }
    }

    private fun dismissWaittingDialog() {
        waittingJob?.cancel()
        // Dismissing goes through payWaittingDialog(), so it creates the dialog if it does not
        // exist yet.
        payWaittingDialog().dismiss()
    }

    //日志上抛
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventPayLog?) {
        if (messageEvent != null) {
            // wxPayParamEntry is null unless WeChat parameters have been received, so logs from
            // other payment paths carry no WeChat request.
            mPresenter?.requestPayLog(wxPayParamEntry, messageEvent.phase, messageEvent.resp)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 1001 from the QR screen started with request code 100 counts as a
        // successful payment; any other result does nothing here.
        if (resultCode == 1001 && requestCode == 100) {
            orderPaySuccess()
        }
    }

    companion object {
        /**
         * The message tag that marks an Alipay result in mHandler.
         */
        private const val SDK_PAY_FLAG = 1

        //支付宝支付结果
        private val mHandler = object : Handler() {
            // resultStatus "9000" posts the success event and "6001" posts the cancel event.
            // "8000" and every other code post the error event. The cancel and error handlers
            // above then check the real status with the server.
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val resultInfo = payResult.getResult()
                        val resultStatus = payResult.getResultStatus()
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(EventUserOrderAlyPaySuccess())
                        } else if (TextUtils.equals(resultStatus, "6001")) {//6001
                            EventBus.getDefault().post(EventUserOrderAlyPayCancel())
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            EventBus.getDefault().post(EventUserOrderAlyPayError())
                        } else {
                            EventBus.getDefault().post(EventUserOrderAlyPayError())
                        }
                    }
                }
            }
        }
    }

}
