/*
 * Runs the checkout screen for one sales order: it reads the order id, amount, allowed pay
 * methods, a partial-pay flag and QR accounts from route extras, shows the methods as a checkable
 * list and keeps the confirm button label in step with the chosen method and amount. On confirm it
 * asks the presenter for WeChat or Alipay parameters, or opens the QR pay screen for a result.
 * WeChat parameters go to PayLogic or to a pay page in the web view; an Alipay order string runs
 * through PayTask on a worker thread, and the companion handler turns its status into EventBus
 * events. Outcomes return through the EventBus subscribers, through onActivityResult, or through a
 * status check in onResume when a web pay page was loaded. The fields req_id, isH5Pay, payReqMap
 * and isWXPaying carry state between these steps.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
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
import android.widget.EditText

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventRefreshPayOrders
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayCancel
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayError
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPaySuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.external.pay.PayLogic
import com.gartarel.zhidingbao.external.pay.PayResult
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AliPayBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.WxPayBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePayTypeAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_dsr_order_pay.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/ACTIVITY_DSR_ORDER_PAY")
class ActivityDSROrderPay: ActivityBase<DSRPresenter>(), DSRContract.View {
    override fun getActivity(): Activity {
        return this
    }

    @JvmField
    var prePayEntry: OrderPayEntry? = null

    @Autowired(name = "customer_name")
    @JvmField
    var customer_name: String? = null

    @Autowired(name = "order_id")
    @JvmField
    var order_id: String? = null

    /**
     * Order amount as a decimal string; it is both the default amount paid and the upper bound for
     * an edited amount, compared with BigDecimal.
     */
    @Autowired(name = "req_amount")
    @JvmField
    var req_amount: String? = null

    /**
     * Comma-separated method keys read by payTypeEntries, e.g. "wxpay,alipay"; unknown keys add no
     * row.
     */
    @Autowired(name = "online_pay_flag")
    @JvmField
    var online_pay_flag: String? = null

    /**
     * Only the exact string "Y" lets the user edit the amount; any other value, null included,
     * pays the full req_amount.
     */
    @Autowired(name = "enable_part_pay")
    @JvmField
    var enable_part_pay: String? = null

    /**
     * Not read here except to be forwarded unchanged to the QR pay screen.
     */
    @Autowired(name = "qr_accounts")
    @JvmField
    var qr_accounts: SaleOrderEntry.QRAccounts? = null

    /**
     * Created in initData before initPagePrice reads its checked item; click handlers dereference
     * it with !!.
     */
    private var adapter: ChoosePayTypeAdapter? = null

    /**
     * Builds the Dagger component with this activity as the view, which supplies mPresenter used
     * by the pay requests.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dsr_order_pay
    }

    /**
     * Order matters: the list gets its data before initPagePrice, so the first checked method is
     * known when the button label is first set.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        tv_top_bar.setTitle("收款台")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        adapter = ChoosePayTypeAdapter()

        rl_recycler.adapter = adapter
        // payTypeEntries marks the row from the first token as checked; "alipay,wxpay" starts with
        // Alipay checked, while "x,wxpay" starts with nothing checked.
        adapter?.setNewData(payTypeEntries())
        // Adds a 1 px gap under each row.
        rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // thin gap between pay type rows
                outRect.bottom = 1
            }
        })
        // Tapping a row checks it and rewrites the button label with the price now in tv_price;
        // other pay types leave the label as it was.
        adapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            adapter!!.setCheckedItem(position)
            val item = adapter!!.getItem(position)
            when (item!!.payType) {
                PayTypeEntry.PayType.WECHATPAY -> {
                    val price = (tv_price?.text)?.toString()
                    bt_confirm!!.text = "微信支付¥${price}"
                }
                PayTypeEntry.PayType.ALIPAY -> {
                    val price = (tv_price?.text)?.toString()
                    bt_confirm!!.text = "支付宝支付¥${price}"
                }
                PayTypeEntry.PayType.QSPAY -> {
                    val price = (tv_price?.text)?.toString()
                    bt_confirm!!.text = "二维码支付¥${price}"
                }
                else -> {}
            }
        }

        // Selecting all on focus makes typing replace the amount instead of appending to it.
        tv_price.setSelectAllOnFocus(true)
        tv_price.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                (view as EditText).selectAll()
            }
        }

        if (!TextUtils.isEmpty(customer_name)){
            tv_pay_name?.text = customer_name
        }

        initPagePrice()

        initWebView()
    }

    /**
     * Sets the first label, then attaches the watcher before setText, so setting req_amount
     * already runs onTextChanged and relabels the button with the checked name and amount.
     */
    private fun initPagePrice(){
        val checkedItem = adapter?.getCheckedItem()
        if (checkedItem == null) {
            bt_confirm!!.text = "支付¥"+req_amount
        } else {
            bt_confirm!!.text = "${checkedItem.payName}¥"+req_amount
        }

        tv_price.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Empty or non-numeric text shows an amount of 0. A value above req_amount shows a
            // toast and resets the text, which re-enters here with an equal value: for req_amount
            // "100.00", typing "150" resets to "100.00" and moves the cursor to index 6.
            // BigDecimal.compareTo ignores scale, so "100" equals "100.00".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val price = s.toString()
                if (price.isNullOrEmpty() || price.toBigDecimalOrNull() == null){
                    bt_confirm!!.text = "${adapter?.getCheckedItem()?.payName ?: "支付"}￥"+0
                }else{
                    var bigdemice = BigDecimal(price)
                    val cp = bigdemice.compareTo(BigDecimal(req_amount!!))
                    if (cp == 1) {
                        DMG.show("支付金额大于订单金额，请核对后输入")
                        tv_price?.setText(req_amount)
                        tv_price?.setSelection(req_amount?.length ?: 0)
                    } else {
                        bt_confirm!!.text = "${adapter?.getCheckedItem()?.payName ?: "支付"}￥${price}"
                    }
                }
            }

        })
        // The field starts disabled and is enabled only when partial payment is allowed.
        tv_price!!.setText(req_amount.toString())
        tv_price?.isEnabled = false

        if ("Y" == enable_part_pay) {
            iv_pay_edit?.visibility = View.VISIBLE
            tv_price?.isEnabled = true
        } else {
            iv_pay_edit?.visibility = View.GONE
            tv_price?.isEnabled = false
        }
    }

    /**
     * A transparent web view for the pay pages loaded in the H5 flows.
     */
    private fun initWebView() {
        wv_webview?.setBackgroundColor(0)
    }

    /**
     * An id that matches neither branch below does nothing.
     */
    @OnClick(R.id.iv_pay_edit, R.id.bt_confirm, 2131297639)
    fun onClickViews(v: View) {
        when (v.id) {
            // Makes the amount field focusable, focuses it, which selects all through the focus
            // listener, and opens the keyboard.
            R.id.iv_pay_edit -> {
                tv_price.isFocusable = true
                tv_price.isFocusableInTouchMode = true
                tv_price.requestFocus()
                val inputManager =
                    tv_price.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(tv_price, 0)
            }
            // The amount defaults to req_amount. With partial pay the typed value must be above 0
            // and not above req_amount, otherwise a toast shows and no request is sent: for
            // req_amount "80", "0.00" is rejected, "30" pays 30, and empty or "abc" text fails
            // parsing and is caught.
            R.id.bt_confirm -> {
                val checkedItem = adapter!!.getCheckedItem()
                var temper_amount = req_amount
                if ("Y" == enable_part_pay) {
                    try {
                        val price = tv_price.text.toString()
                        var bigdemice = BigDecimal(price)
                        val cp = bigdemice.compareTo(BigDecimal("0"))
                        // Amounts of zero or below are stopped here.
                        if (cp <= 0) {
                            DMG.show("最小支付金额不能为0")
                            return
                        }

                        var bigdemice2 = BigDecimal(tv_price.text.toString())
                        val cp2 = bigdemice2.compareTo(BigDecimal(req_amount!!))
                        if (cp2 == 1) {
                            DMG.show("支付金额大于订单金额，请核对后输入")
                            return
                        } else {
                            temper_amount = tv_price.text.toString()
                        }

                    } catch (e: Exception) {
                        DMG.show("支付金额错误，请核对后输入")
                        e.printStackTrace()
                        return
                    }
                }

                // A null checked item sends nothing. WeChat waits for onIdsOrderWxPayResponse,
                // Alipay for onIdsOrderAliPayResponse, and the QR screen reports back to
                // onActivityResult with request code 100.
                when (checkedItem?.payType) {
                    PayTypeEntry.PayType.WECHATPAY -> {
                        mPresenter?.requestIdsOrderWxPay(order_id, temper_amount)
                    }

                    PayTypeEntry.PayType.ALIPAY -> {
                        if (payReqMap != null) {
                            payReqMap = null
                        }
                        isWXPaying = false
                        mPresenter?.requestIdsOrderAliPay(order_id, temper_amount)
                    }

                    PayTypeEntry.PayType.QSPAY -> {
                        if (payReqMap != null) {
                            payReqMap = null
                        }
                        isWXPaying = false
                        ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_QS_PAY")
                            .withString("order_id", order_id)
                            .withString("req_amount", temper_amount)
                            .withSerializable("qr_accounts", qr_accounts)
                            .navigation(this, 100);
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds rows in token order, matching keys without regard to case. Tokens are not trimmed, so
     * " alipay" with a leading space adds no row, and unknown tokens still count toward the index:
     * "wxpay,QR_PAY" gives WeChat (checked) then QR.
     */
    private fun payTypeEntries(): List<PayTypeEntry> {
        var entries = ArrayList<PayTypeEntry>()
        if (online_pay_flag.isNullOrEmpty()) {
            return entries
        }

        val payArr = online_pay_flag?.split(",")
        if (payArr.isNullOrEmpty()) {
            return entries
        }
        payArr?.forEachIndexed { index, pe ->
            if ("wxpay".equals(pe, true)) {
                entries.add(
                    PayTypeEntry(
                        "微信支付",
                        PayTypeEntry.PayType.WECHATPAY,
                        R.mipmap.ic_o_pay_wechat,
                        index == 0
                    )
                )
            } else if ("alipay".equals(pe, true)) {
                entries.add(
                    PayTypeEntry(
                        "支付宝支付",
                        PayTypeEntry.PayType.ALIPAY,
                        R.mipmap.ic_o_pay_ali,
                        index == 0
                    )
                )
            } else if ("QR_PAY".equals(pe, true)) {
                entries.add(
                    PayTypeEntry(
                        "二维码支付",
                        PayTypeEntry.PayType.QSPAY,
                        R.mipmap.ic_o_pay_qs,
                        index == 0
                    )
                )
            }
        }
        return entries
    }

    /**
     * Id of the latest pay request; onResume uses it to poll the status after a web pay page.
     */
    private var req_id: String? = null
    /**
     * Set true when a pay page is loaded into the web view; with a non-empty req_id it triggers
     * the status check on resume.
     */
    private var isH5Pay: Boolean = false

    /**
     * Filled from the WeChat response and cleared before an Alipay or QR payment starts.
     */
    private var payReqMap: WxPayBean.PayReqMap? = null
    private var wxPayParamEntry: WxPayBean.WxPayReq? = null
    /**
     * One instance reused for every Alipay response; both fields are overwritten each time, so
     * values from an earlier response don't carry over.
     */
    private var aliPayParamEntry: AliPayParamEntry? = AliPayParamEntry()

    /**
     * Stores the request id and parameters, and starts payment only when the response holds a
     * WeChat request.
     */
    override fun onIdsOrderWxPayResponse(entry: WxPayBean?) {
        this.req_id = entry?.wxPayReq?.req_id
        this.payReqMap = entry?.PayReqMap
        this.wxPayParamEntry = entry?.wxPayReq
        wxPayParamEntry?.let {
            preparedWXPay(it)
        }
    }

    /**
     * A non-empty order_str goes to the Alipay SDK. Otherwise a non-empty qr_code is loaded as a
     * page with a Referer header and isH5Pay is set so the status is checked on resume. If both
     * are empty nothing happens.
     */
    override fun onIdsOrderAliPayResponse(entry: AliPayBean?) {
        this.req_id = entry?.req_id
        aliPayParamEntry?.order_str = entry?.order_str
        aliPayParamEntry?.qr_code = entry?.qr_code
        aliPayParamEntry?.let {
            if (it?.order_str?.isNotEmpty() == true) {
                calAlipay(it?.order_str)
            } else if (it?.qr_code?.isNotEmpty() == true) {
                isH5Pay = true
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = AppConfig.APP_PAY_REFERENCE
                wv_webview.loadUrl(it.qr_code, extraHeaders)
            }
        }
    }

    /**
     * True while a WeChat payment is under way; cleared before Alipay or QR dispatch and when a
     * status check answers.
     */
    private var isWXPaying: Boolean = false

    /**
     * Chooses by trade_type without regard to case: "APP" and "CMB" go to the matching PayLogic
     * call and clear isH5Pay; any other value loads mweb_url in the web view with a Referer
     * header. The loading indicator stays until a result handler hides it.
     */
    private fun preparedWXPay(entry: WxPayBean.WxPayReq) {
        showLoading()
        isWXPaying = true
        tv_pay_log!!.text =
            "req.appId:${entry.appId}\nreq.partnerId:${entry.partnerId}\nreq.prepayId:${entry.prepayId}\nreq.nonceStr:${entry.nonceStr}\nreq.timeStamp:${entry.timeStamp}\nreq.packageValue:${entry.packageValue}\nreq.sign:${entry.sign}\nentry.signType:${entry.signType}"
        if ("APP".equals(entry.trade_type, true)) {
            PayLogic().callDSRWXPay(mContext, entry)
            isH5Pay = false
        } else if ("CMB".equals(entry.trade_type, true)) {
            PayLogic().callDSRCMBPay(mContext, entry)
            isH5Pay = false
        } else {
            isH5Pay = true
            val extraHeaders = HashMap<String, String>()
            extraHeaders["Referer"] = AppConfig.APP_PAY_REFERENCE
            wv_webview.loadUrl(entry.mweb_url, extraHeaders)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * isH5Pay is not reset after the check, so every later resume with a request id issues the
     * check again.
     */
    override fun onResume() {
        super.onResume()

        if (isH5Pay && !req_id.isNullOrEmpty()) {
            mPresenter!!.requestCheckPayStatus(req_id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * "1" posts the success event and shows the success dialog, "2" shows failure, "3" and "0"
     * show cancelled, and any other state shows failure.
     */
    override fun onCheckPayStatusResponse(resultEntry: PayReultPeekModel) {
        isWXPaying = false
        hideLoading()
        if ("1".equals(resultEntry.req_state, true)) {
            EventBus.getDefault().post(EventUserOrderPaySuccess())
            orderPaySuccess()
        } else if ("2".equals(resultEntry.req_state, true)) {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "提示",
                "支付失败",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )

        } else if ("3".equals(resultEntry.req_state, true)) {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "提示",
                "已取消支付",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        } else if ("0".equals(resultEntry.req_state, true)) {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "提示",
                "已取消支付",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        } else {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "提示",
                "支付失败",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Posted by the companion handler after Alipay status "9000"; it relays a general payment
     * success before showing the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPaySuccess) {
        hideLoading()
        EventBus.getDefault().post(EventUserOrderPaySuccess())
        orderPaySuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayError) {
        hideLoading()
        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败",
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayCancel) {
        hideLoading()
        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付已取消",
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Closes this screen whenever pay orders are refreshed, whatever the pay state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventRefreshPayOrders) {
        finish()
    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread; its result map returns to the main-thread
     * handler as a message tagged SDK_PAY_FLAG. A null order string starts nothing.
     */
    private fun calAlipay(psm: String?) {
        if (psm != null) {
            val payRunnable = Runnable {
                val alipay = PayTask(this@ActivityDSROrderPay)
                val result = alipay.payV2(psm, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    companion object {
        /**
         * Tags messages that carry an Alipay result map.
         */
        private const val SDK_PAY_FLAG: Int = 1

        /**
         * Lives in the companion, so every instance of this screen shares it; it reports only
         * through EventBus, so results reach whichever instance is subscribed.
         */
        private val mHandler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // "9000" posts success, "6001" posts cancel, and "8000" or any other
                        // status posts the error event.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val resultInfo = payResult.getResult()// 同步返回需要验证的信息
                        val resultStatus = payResult.getResultStatus()
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(EventUserOrderAlyPaySuccess())
                        } else if (TextUtils.equals(resultStatus, "6001")) {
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

    /**
     * Tags are compared without regard to case; success follows the same path as the other success
     * events, and tags other than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {
        when {
            "KEY_WECHAT_PAY_SUCCESS".equals(messageEvent.messageTag, true) -> {
                hideLoading()
                EventBus.getDefault().post(EventUserOrderPaySuccess())
                orderPaySuccess()
            }

            "KEY_WECHAT_PAY_ERROR".equals(messageEvent.messageTag, true) -> {
                hideLoading()
                val errMsg = "支付失败"

                DialogHelper.showSingleNomalDialog(mContext, "提示", errMsg,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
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
     * Posts to the UI thread so the presenter may call it from any thread.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * The dialog button closes the screen, ending the checkout after a successful payment.
     */
    private fun orderPaySuccess() {
        DialogHelper.showSingleNomalDialog(
            mContext,
            "",
            "支付成功！！",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    finish()
                }
            })
    }

    /**
     * Closes this screen when the QR pay screen, opened with request code 100, returns result code
     * 1001; other results keep it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 1001 && requestCode == 100) {
            finish()
        }
    }
}
