/*
 * Runs a checkout screen that pays one or more orders by WeChat, Alipay or a QR-code flow, and can
 * accept a partial amount. Loading starts in initData. With an order_id it requests that order's
 * pay entry directly. Otherwise it asks for the orders of trans_id; onOrderListResp joins the
 * payable ids into order_id and then requests their pay entry. onOrderPayEntryResp fills the
 * amount and the button, and the confirm click validates the amount and asks the presenter for pay
 * parameters. The parameter callbacks either start an SDK, whose result comes back as EventBus
 * events, or load a web page and set isH5Pay so that onResume polls the status. Every path ends in
 * requestCheckPayStatu and onPayResultPeekResp, which read the shared orderPayEntry, order_id and
 * waiting-dialog state.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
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
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePayTypeAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.PayWaittingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收款台，支持部分支付
 */
class ActivityOrderPayPart : ActivityBase<MallPresenter>(), MallContract.View {

    /**
     * 支持的支付方式
     */
    @JvmField
    var online_pay_flag: String? = null

    /**
     * Holds a single id or a comma-joined list built in onOrderListResp. When null or empty,
     * loading goes through trans_id instead, and onOrderPayEntryResp replaces it with the entry's
     * own order_id.
     */
    @JvmField
    var order_id: String? = null

    /**
     * Used only while order_id is empty, to request the order list that the payable ids are picked
     * from.
     */
    @JvmField
    var trans_id: String? = null

    /**
     * The value "1" (case-insensitive) shows the choose-order link; the value is also forwarded to
     * that screen.
     */
    @JvmField
    var settlement_method_my: String? = null

    /**
     * Not read here; it is passed on to the choose-order screen and to the QR payment screen.
     */
    @JvmField
    var qr_accounts : SaleOrderEntry.QRAccounts?= null

    /**
     * Stays null until the first onOrderPayEntryResp. Confirm does nothing while it is null, and
     * its req_id is the key for every status check.
     */
    private var orderPayEntry: OrderPayEntry? = null

    private var adapter: ChoosePayTypeAdapter? = null

    private var payWaittingDialog: PayWaittingDialog? = null
    private var isWXPaying = false
    /**
     * The payable amount at two decimals, used in button labels; it is null until a pay entry has
     * arrived.
     */
    private var totalPrice: String? = null

    /**
     * Set when a payment continues in a web page instead of an SDK, so no SDK callback will report
     * back; onResume reads it and clears it.
     */
    private var isH5Pay = false

    /**
     * Shared by every instance. It receives the Alipay result from the worker thread started in
     * calAlipay and republishes it through EventBus, so the handling happens in whichever onEvent
     * subscriber is listening.
     */
    companion object {
        private val SDK_PAY_FLAG = 1
        private val mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // msg.obj is the map returned by PayTask.payV2 in calAlipay.
                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg.obj as Map<String, String>)
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        val resultInfo = payResult.getResult()// 同步返回需要验证的信息
                        // 9000 posts the success event, 6001 the cancel event, and anything else,
                        // 8000 included, the error event. All three subscribers below then query
                        // the server, so this status only decides which event is posted.
                        val resultStatus = payResult.getResultStatus()
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(EventUserOrderAlyPaySuccess())
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            EventBus.getDefault().post(EventUserOrderAlyPayCancel())
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            EventBus.getDefault().post(EventUserOrderAlyPayError())
                        } else {
                            EventBus.getDefault().post(EventUserOrderAlyPayError())
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 此方法用于注入DaggerMallComponent
     * 来自[IActivity.setupActivityComponent]
     *
     * @param appComponent
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger graph with this activity as the view, which supplies mPresenter before
        // initData uses it.
        DaggerMallComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_order_pay_v1
    }

    /**
     * Order matters here. The pay-type list is built from online_pay_flag before any request goes
     * out, and the content container stays hidden until a response makes it visible.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this,
            ContextCompat.getColor(this.mContext, R.color.public_c_title_bg_second),
            false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("收款台")
        findViewById<LinearLayout>(R.id.ll_container).visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = linearLayoutManager
        adapter = ChoosePayTypeAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = adapter
        // The first pay type in this list may already be checked, and its name is later used in
        // the confirm button label.
        adapter!!.setNewData(payTypeEntries())
        findViewById<RecyclerView>(R.id.rl_recycler).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Picking a type checks it, relabels the button and then reloads the pay entry or order
        // list. Every selection therefore refetches, and onOrderPayEntryResp restores a typed
        // amount from customerAmount.
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, _, i ->
            // 单选选中
            adapter!!.setCheckedItem(i)
            when (adapter!!.getItem(i)!!.payType) {
                PayTypeEntry.PayType.WECHATPAY -> {
                    // Only WeChat and Alipay relabel here; choosing the QR type keeps the previous
                    // label.
                    findViewById<Button>(R.id.bt_confirm).text = "微信支付￥$totalPrice"
                }
                PayTypeEntry.PayType.ALIPAY -> {
                    findViewById<Button>(R.id.bt_confirm).text = "支付宝支付￥$totalPrice"
                }
                else -> {
                }
            }
            // Same branch as the initial load: with no order id, the ids are derived from
            // trans_id's order list.
            if (order_id.isNullOrEmpty()) {
                mPresenter?.requestOrderListFromPrePay(trans_id)
            } else {
                mPresenter?.requestOrderPayEntryOld(order_id)
            }
        }
        initWebview()

        if ("1".equals(settlement_method_my, true)) {
            findViewById<TextView>(R.id.tv_choose_order).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_choose_order).visibility = View.GONE
        }

        // 监听输入框输入的值
        findViewById<EditText>(R.id.tv_price)
            .addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each keystroke updates the button label from the checked item's name and stores
                // the raw text in customerAmount, so a later refresh can put the typed value back.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val moneyStr = s.toString()
                    findViewById<Button>(R.id.bt_confirm).setText(adapter?.getCheckedItem()?.payName.toString() +"￥"+ moneyStr)
                    customerAmount = moneyStr
                }

            })
        // Initial load; the response lands in onOrderListResp or onOrderPayEntryResp.
        if (order_id.isNullOrEmpty()) {
            mPresenter?.requestOrderListFromPrePay(trans_id)
        } else {
            mPresenter?.requestOrderPayEntryOld(order_id)
        }
    }

    private fun initWebview() {
        // Transparent background, so the web view used for H5 and QR payments does not visibly
        // cover the layout while it is idle.
        findViewById<PrimitiveWebView>(R.id.wv_webview)?.setBackgroundColor(0x00000000)
    }

    override fun getActivity(): Activity = this

    @OnClick(R.id.bt_confirm, R.id.tv_choose_order)
    fun onClickViews(v: View) {
        when (v.id) {
            // Hands trans_id, the pay flags and qr_accounts to the order-choosing screen, which
            // can post EventRefreshPayOrders back to this one.
            R.id.tv_choose_order -> ARouter.getInstance()
                .build("/app/ACTIVITY_URL_CHOOSE_PAY_ORDER")
                .withString("trans_id", trans_id)
                .withString("online_pay_flag", online_pay_flag)
                .withString("settlement_method_my", settlement_method_my)
                .withSerializable("qr_accounts", qr_accounts)
                .navigation(mContext)
            R.id.bt_confirm -> {
                // If no entry has arrived yet, a tap only triggers the reload and then returns at
                // the null check below. The user has to tap again after the response.
                if (orderPayEntry == null) {
                    // 手动刷新按钮
                    if (order_id.isNullOrEmpty()) {
                        mPresenter?.requestOrderListFromPrePay(trans_id)
                    } else {
                        mPresenter?.requestOrderPayEntryOld(order_id)
                    }
                }
                // 这个是选中的values值
                val checkedItem = adapter!!.getCheckedItem()
                // Defaults to the full requested amount, which is used as-is when partial payment
                // is off.
                var amount = orderPayEntry?.req_amount
                if (orderPayEntry == null) {
                    return
                }
                // With partial payment on, the typed amount must lie within req_amount_min and
                // req_amount, both ends included. Example: with min 10.00 and total 100.00, "5" is
                // rejected as too small and "150" as too large. "abc" throws and shows the generic
                // error, while "10", "50" and "100.00" are all accepted.
                if (orderPayEntry!!.enable_part_pay == "Y") {
                    // 如果是可部分支付换取EditText数据
                    amount = orderPayEntry!!.req_amount
                    // 取输入框
                    try {
                        val s = findViewById<EditText>(R.id.tv_price).text.toString()
                        val zero = BigDecimal(s).compareTo(BigDecimal(orderPayEntry!!.req_amount_min))
                        if (zero == -1) {
                            DMG.show("最小支付金额为:¥" + orderPayEntry!!.req_amount_min)
                            return
                        }
                        val zero1 = BigDecimal(findViewById<EditText>(R.id.tv_price).text.toString()).compareTo(BigDecimal(orderPayEntry!!.req_amount))
                        if (zero1 == 1) {
                            DMG.show("支付金额大于订单金额，请核对后输入")
                            return
                        }
                        // The typed text is sent unchanged, without rounding to two decimals.
                        amount = findViewById<EditText>(R.id.tv_price).text.toString()
                    } catch (e: Exception) {
                        DMG.show("支付金额错误，请核对后输入")
                        e.printStackTrace()
                        return
                    }

                }
                // With no checked pay type the click does nothing.
                checkedItem?.let {
                    when (it.payType) {
                        // The reply arrives in onWXPayParamResp.
                        PayTypeEntry.PayType.WECHATPAY -> {

                            // "MWEB" 移动端使用  "NATIVE"扫描的时候使用
                            mPresenter!!.requestWXPayParamOld(order_id,
                                orderPayEntry!!.req_id,
                                amount,
                                "MWEB",
                                "")
                        }
                        // The reply arrives in onAliPayParamResp, which picks the SDK or the QR
                        // page depending on which field is filled.
                        PayTypeEntry.PayType.ALIPAY -> {
                            mPresenter!!.requestAliPayParamOld(order_id,
                                orderPayEntry!!.req_id,
                                amount,
                                "APP",
                                "")
                        }
                        // Opens the QR collection screen with request code 100; onActivityResult
                        // treats its result as payment done. The amount is the validated one,
                        // partial included.
                        PayTypeEntry.PayType.QSPAY ->{
                            if (orderPayEntry != null){
                                ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_QS_PAY")
                                    .withString("order_id",order_id)
                                    .withString("req_amount",amount)
                                    .withSerializable("qr_accounts", qr_accounts)
                                    .navigation(this,100)
                            }

                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 支付方式列表
     */
    private fun payTypeEntries(): List<PayTypeEntry> {

        // Tokens are matched case-insensitively after a plain split, so surrounding spaces stop a
        // match and unknown tokens are skipped. Example: "wxpay,QR_PAY" gives WeChat (created
        // checked) and QR; "alipay" alone gives one entry that the size check below marks as
        // checked.
        val mutableListOf = mutableListOf<PayTypeEntry>()
        // 未配置支付方式时，默认显示微信和支付宝
        if (online_pay_flag.isNullOrEmpty()) {
            // With no flag, the list shows WeChat and Alipay, with WeChat pre-checked.
            mutableListOf.add(
                PayTypeEntry("微信支付", PayTypeEntry.PayType.WECHATPAY, R.mipmap.ic_o_pay_wechat, true)
            )
            mutableListOf.add(
                PayTypeEntry("支付宝支付", PayTypeEntry.PayType.ALIPAY, R.mipmap.ic_o_pay_ali, false)
            )
        } else {
            // 字符串拆分为List，按配置显示支付方式

            online_pay_flag?.split(",")?.also {
                if (it.isNotEmpty()) {
                    it.forEach { s ->
                        when {
                            // 如果是微信
                            "wxpay".equals(s, true) -> {
                                mutableListOf.add(
                                    PayTypeEntry("微信支付",
                                        PayTypeEntry.PayType.WECHATPAY,
                                        R.mipmap.ic_o_pay_wechat,
                                        true)
                                )
                            }
                            //如果是支付宝
                            "alipay".equals(s, true) -> {
                                mutableListOf.add(
                                    PayTypeEntry("支付宝支付",
                                        PayTypeEntry.PayType.ALIPAY,
                                        R.mipmap.ic_o_pay_ali,
                                        false)
                                )
                            }
                            "QR_PAY".equals(s,true) -> {
                                mutableListOf.add(
                                    PayTypeEntry("二维码支付",
                                        PayTypeEntry.PayType.QSPAY,
                                        R.mipmap.ic_o_pay_qs,
                                        false)
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    // 只有一项的时候，就把默认状态选中
                    if (mutableListOf.size == 1) {
                        // When no token matches, the list is empty, nothing is checked, and
                        // confirm does nothing.
                        mutableListOf[0].isChecked = true
                    }
                }
            }
        }
        return mutableListOf
    }

    /**
     * Stores the entry for confirm and for the status checks, then sets the amount field, the
     * button and the partial-payment widgets.
     */
    override fun onOrderPayEntryResp(entry: OrderPayEntry) {
        // 生成数据结构
        orderPayEntry = entry
        // From here on, refreshes go straight through requestOrderPayEntryOld and no longer
        // through trans_id.
        order_id = entry.order_id
        findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        // 处理价格
        totalPrice = CalculateUtils.div2(orderPayEntry!!.req_amount, "1",2)
        // 设置默认的设置值
        findViewById<EditText>(R.id.tv_price).isEnabled = false
        // Captured before setText, because setText fires the text watcher, which would overwrite
        // customerAmount with the full price and lose the user's typed value.
        val typedAmount = customerAmount
        findViewById<EditText>(R.id.tv_price).setText("${totalPrice}")
        adapter?.getCheckedItem()?.also {
            findViewById<Button>(R.id.bt_confirm).text = "${it.payName}￥$totalPrice"
        }

        // 支持部分付款时：金额可编辑，修改按钮显示，总应收隐藏
        if (orderPayEntry!!.enable_part_pay == "Y") {
            findViewById<EditText>(R.id.tv_price)?.isEnabled = true
            findViewById<ImageView>(R.id.iv_pay_edit)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
            findViewById<View>(R.id.v_divider)?.visibility = View.GONE
            // 自己输入的时候
            if (typedAmount.isNotEmpty()) {
                findViewById<EditText>(R.id.tv_price)?.setText(typedAmount)
            } else {
                // 默认全款
                findViewById<EditText>(R.id.tv_price)?.setText("${totalPrice}")
            }

            // The notice text is filled in even though the next line hides it.
            findViewById<TextView>(R.id.tv_notice_part_pay)?.text =
                String.format(getString(R.string.st_zdtx_notice4),orderPayEntry!!.req_amount_min)
            // 不显示部分付款提示语句
            findViewById<TextView>(R.id.tv_notice_part_pay)?.visibility = View.GONE
            // 当订单的已付金额大于零的时候，我们需要显示总应收金额和已付金额
            try {
                // If paid_amount is positive, the total receivable and the paid amount are shown.
                // If it cannot be parsed, the exception is swallowed and both rows stay hidden as
                // set above.
                val compare = BigDecimal(orderPayEntry!!.paid_amount).compareTo(BigDecimal.ZERO)
                if (compare > 0) {
                    findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.v_divider)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_total_pay)?.text = "￥${orderPayEntry!!.ar_amount}"
                    findViewById<TextView>(R.id.tv_total_has_pay)?.text = "已付金额  ${orderPayEntry!!.paid_amount}"
                } else {
                    findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
                    findViewById<View>(R.id.v_divider)?.visibility = View.GONE

                }
            } catch (e: Exception) { }
        } else {
            // Fixed full amount: the field is locked and every partial-payment widget is hidden.
            findViewById<EditText>(R.id.tv_price)?.setText("${totalPrice}")
            // 设置为不可用
            findViewById<EditText>(R.id.tv_price)?.isEnabled = false
            // 不显示部分付款提示语句
            findViewById<TextView>(R.id.tv_notice_part_pay)?.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_pay_edit)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_pay)?.visibility = View.GONE
            findViewById<View>(R.id.v_divider)?.visibility = View.GONE
        }
    }

    override fun onOrderPayEntryErrorResp(msg: String) {
        DialogHelper.showErrorDialog(mContext, "提示", msg) { dialog, _ -> dialog.dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // An H5 or QR payment returns to this screen without any SDK callback. The status is
        // therefore polled from the server once on the resume that follows it.
        if (isH5Pay && orderPayEntry != null) {
            mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
            isH5Pay = false
        }
    }

    private var wxPayParamEntry: WXPayParamEntry? = null
    /**
     * The request is kept in wxPayParamEntry so that the pay-log event can send it; a null
     * wxPayReq starts nothing.
     */
    override fun onWXPayParamResp(entry: WXPayParamEntry.WXPayParamEntryResponse) {
        wxPayParamEntry = entry.wxPayReq
        wxPayParamEntry?.also {
            preparedWXPay(it)
        }
    }

    /**
     * order_str present: Alipay SDK plus the delayed waiting dialog. Otherwise qr_code present:
     * the page is loaded and isH5Pay is set. If both are empty, nothing happens.
     */
    override fun onAliPayParamResp(entry: AliPayParamEntry) {
        this.aliPayParamEntry = entry
        // 在这里分裂支付宝的需求信息
        aliPayParamEntry?.also {
            // 如果“订单字符串”是有内容的，那么走支付宝的SDK，否则走二维码
            if (!it.order_str.isNullOrEmpty()) {
                isH5Pay = false
                calAlipay(entry.order_str)
                showWaittingDialog()
            } else if (!it.qr_code.isNullOrEmpty()) {
                // 二维码
                isH5Pay = true
                // The payment page is requested with the app's Referer header.
                val additionalHttpHeaders: MutableMap<String, String> = HashMap()
                additionalHttpHeaders["Referer"] = AppConfig.APP_PAY_REFERENCE
                findViewById<PrimitiveWebView>(R.id.wv_webview)
                    .loadUrl(it.qr_code, additionalHttpHeaders)
            }
        }
    }

    private var aliPayParamEntry: AliPayParamEntry? = null

    /**
     * trade_type "APP" goes to the WeChat SDK and "CMB" to callCMBPay; both report back through
     * EventAction. Any other value loads mweb_url in the web view and relies on onResume polling.
     */
    private fun preparedWXPay(entry: WXPayParamEntry) {
        showLoading()
        isWXPaying = true
        // Writes every request field into tv_pay_log.
        findViewById<TextView>(R.id.tv_pay_log).text = "req.appId:${entry.appId}\nreq.partnerId:${entry.partnerId}\nreq.prepayId:${entry.prepayId}\nreq.nonceStr:${entry.nonceStr}\nreq.timeStamp:${entry.timeStamp}\nreq.packageValue:${entry.packageValue}\nreq.sign:${entry.sign}\nentry.signType:${entry.signType}"
        if ("APP".equals(entry.trade_type,true)) {
            val payLogic = PayLogic()
            payLogic.callWXPay(mContext, entry)
            isH5Pay = false
            showWaittingDialog()
        } else if ("CMB".equals(entry.trade_type,true)) {
            val payLogic = PayLogic()
            payLogic.callCMBPay(mContext,entry)
            isH5Pay = false
            showWaittingDialog()
        } else {
            isH5Pay = true
            val additionalHttpHeaders: MutableMap<String, String> = HashMap()
            additionalHttpHeaders["Referer"] = AppConfig.APP_PAY_REFERENCE
            findViewById<PrimitiveWebView>(R.id.wv_webview)
                .loadUrl(entry.mweb_url, additionalHttpHeaders)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading indicator shown in preparedWXPay when the app leaves for the payment.
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Every outcome first resets the flags and hides both indicators. "1" posts success and shows
     * the success dialog. "0" and "3" show "cancelled", while "2" and any other or null state show
     * "failed". Each of those dialogs reloads the pay entry when confirmed.
     */
    override fun onPayResultPeekResp(resultEntry: PayReultPeekModel) {
        isWXPaying = false
        hideLoading()
        dismissWaittingDialog()
        // 判断支付状态
        when {
            "1".equals(resultEntry?.req_state, true) -> {
                EventBus.getDefault().post(EventUserOrderPaySuccess())
                orderPaySuccess()
            }
            "2".equals(resultEntry?.req_state, true) -> DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败") { _, _ ->
                mPresenter!!.requestOrderPayEntryOld(order_id)
            }
            "3".equals(resultEntry?.req_state, true) -> DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付") { _, _ ->
                mPresenter!!.requestOrderPayEntryOld(order_id)
            }
            "0".equals(resultEntry?.req_state, true) -> DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付") { _, _ ->
                mPresenter!!.requestOrderPayEntryOld(order_id)
            }
            else -> DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败") { _, _ ->
                mPresenter!!.requestOrderPayEntryOld(order_id)
            }
        }
    }

    /**
     * A failed status query is reported to the user as a failed payment, with the same reload on
     * confirm.
     */
    override fun onPayResultRespError() {
        isWXPaying = false
        hideLoading()
        dismissWaittingDialog()
        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败") { _, _ ->
            mPresenter!!.requestOrderPayEntryOld(order_id)
        }
    }

    /**
     * Even an SDK success is only shown after the server status query answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPaySuccess?) {
        hideLoading()
        dismissWaittingDialog()
        // 以服务端查询到的支付状态为准
        mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayError?) {
        hideLoading()
        dismissWaittingDialog()
        // Error and cancel from the Alipay SDK go through the same status query as success, so the
        // server state decides what is shown.
        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayCancel?) {
        hideLoading()
        dismissWaittingDialog()
        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventRefreshPayOrders?) {
        dismissWaittingDialog()
        // The order id comes from the event, not from order_id, so another screen can switch which
        // orders are being paid.
        mPresenter?.requestOrderPayEntryOld(messageEvent?.order_id)
    }

    /**
     * Last amount typed in the price field, written by the text watcher and read back by
     * onOrderPayEntryResp.
     */
    private var customerAmount: String = ""

    /**
     * 调支付宝
     */
    private fun calAlipay(psm: String) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result
        // map is passed to mHandler as an SDK_PAY_FLAG message.
        val payRunnable = Runnable {
            val alipay = PayTask(this@ActivityOrderPayPart)
            val result = alipay.payV2(psm, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Handles the WeChat result tags case-insensitively; other tags only dismiss the waiting
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {
        dismissWaittingDialog()
        val s = messageEvent.getMessageTag()
        if ("KEY_WECHAT_PAY_SUCCESS".equals(messageEvent.getMessageTag(),true)) {
            // 支付成功，以服务端查询到的支付状态为准
            hideLoading()
            // Success is confirmed by the server query, not by the tag.
            mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
        } else if ("KEY_WECHAT_PAY_ERROR".equals(messageEvent.getMessageTag(),true)) {
            // 支付失败
            hideLoading()
            val errMsg = "支付失败"
            // Failure skips the server query and offers a reload of the pay entry.
            DialogHelper.showSingleNomalDialog(mContext, "提示", errMsg) { _, _ ->
                mPresenter!!.requestOrderPayEntryOld(order_id)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Posted through runOnUiThread so the presenter may call it from any thread; confirming the
     * dialog closes the screen.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "提示", msg) { _, _ ->
                finish()
            }
        }
    }

    /**
     * 状态不是 SUBMIT、NEW、REJECT、APPROVING、CANCEL 时视为已支付
     */
    private fun checkIsPay(status: String): Boolean {
        // Case-sensitive membership test. "PAID" or any unlisted value counts as paid, "NEW" does
        // not, and "new" would count as paid.
        return !setOf("SUBMIT", "NEW", "REJECT", "APPROVING", "CANCEL").contains(status)
    }

    /**
     * Selects orders that are not cancelled, have amount_ar > 0 and pay_amount exactly 0.0, and
     * carry a non-empty online_pay_flag. Their ids become order_id for one combined pay entry. A
     * null or empty list changes nothing and shows no message.
     */
    override fun onOrderListResp(entry: OrderItem.OrderItemResponse?) {
        // 生成数据结构
        findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        adapter?.getCheckedItem()?.also {
            findViewById<Button>(R.id.bt_confirm).text = "${it.payName}￥$totalPrice"
        }

        val notpayOrderItems = mutableListOf<OrderItem>()
        val itemResponseSize = entry?.order_list?.size ?: 0
        if (itemResponseSize > 0) {
            // Cleared only when a non-empty list arrives, so the previous selection survives an
            // empty response.
            unpayList.clear()
            entry!!.order_list!!.forEach { orderItem ->
                if("CANCEL".equals(orderItem.status,true)){
                    orderItem.isChecked =false
                }else {
                    // Exact double comparison: any paid fraction, however small, excludes the
                    // order.
                    if (orderItem.amount_ar > 0 && orderItem.pay_amount == 0.0) {
                        notpayOrderItems.add(orderItem)
                    }

                    // 未支付过，可以支付的
                    if (orderItem.amount_ar > 0 && orderItem.pay_amount == 0.0) {
                        // 有效
                        if (orderItem.online_pay_flag.isNotEmpty() && orderItem.online_pay_flag != "") {
                            orderItem.isChecked =true
                            unpayList.add(orderItem)
                        } else {
                            orderItem.isChecked =false
                        }
                    } else {
                        orderItem.isChecked =false
                    }
                }

            }

            // Example: selected orders A and B give order_id "A,B", which is then requested as one
            // pay entry.
            if (unpayList.size > 0) {
                val order_ids = StringBuffer()
                for (i in unpayList.indices) {
                    order_ids.append(unpayList[i].order_id)
                    if (i != unpayList.size - 1) {
                        order_ids.append(",")
                    }
                }
                order_id = order_ids.toString()
                mPresenter?.requestOrderPayEntryOld(order_id)
            }else{
                // No payable order: the dialog closes the screen when dismissed.
                showErrrMsg("亲，很抱歉，没有查询到可以支付的运单!")
            }

        }
    }

    /**
     * 支付成功
     */
    private fun orderPaySuccess() {
        // Both buttons close the screen; only the second also posts EventUserOrderSuccess.
        DialogHelper.showOrderPaySuccessDialog(mContext, DialogInterface.OnClickListener { _, _ ->
            finish()
        }, DialogInterface.OnClickListener { dialog, which ->
            finish()
            EventBus.getDefault().post(EventUserOrderSuccess())
        })
    }

    /**
     * Created once and reused. Confirm on the dialog asks the server for the status, and cancel
     * reloads the list or the entry, just like the initial load.
     */
    private fun payWaittingDialog(): PayWaittingDialog {
        if (payWaittingDialog == null) {
            payWaittingDialog = PayWaittingDialog(mContext)

            payWaittingDialog!!.iOnPayWaittingDialogConfirmBlock = {
                mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
            }
            payWaittingDialog!!.iOnPayWaittingDialogCancelBlock = {
                if (order_id.isNullOrEmpty()) {
                    mPresenter?.requestOrderListFromPrePay(trans_id)
                } else {
                    mPresenter?.requestOrderPayEntryOld(order_id)
                }
            }
        }
        return payWaittingDialog!!
    }

    /**
     * Cancels any pending show and waits 2000 ms. If a result arrives sooner,
     * dismissWaittingDialog cancels the job and the dialog never appears.
     */
    private fun showWaittingDialog() {
        waittingJob?.cancel()
        waittingJob = launch {
            delay(2000L)
            payWaittingDialog().show()
        }
    }

    private var waittingJob: Job? = null

    /**
     * Goes through payWaittingDialog(), so it creates the dialog if it does not exist yet, even
     * though it only dismisses it.
     */
    private fun dismissWaittingDialog() {
        waittingJob?.cancel()
        payWaittingDialog().dismiss()
    }

    /**
     * Orders picked in onOrderListResp whose ids make up order_id.
     */
    private var unpayList = mutableListOf<OrderItem>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventPayLog?) {
        // 埋点
        if (messageEvent != null) {
            // Sends wxPayParamEntry, which is null if no WeChat parameters have arrived, together
            // with the event's phase and response.
            mPresenter?.requestPayLog(wxPayParamEntry, messageEvent.phase, messageEvent.resp)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the QR screen launched from confirm; result 1001 from it shows
        // the success dialog without querying the server.
        if (resultCode == 1001 && requestCode == 100) {
            // 已收款
            orderPaySuccess()
        }
    }

}
