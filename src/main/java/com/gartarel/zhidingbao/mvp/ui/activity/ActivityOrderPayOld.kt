/*
 * Runs a checkout screen for one order. It reads the enabled pay methods from online_pay_flag,
 * lists them, loads the order's amounts through the presenter, and lets the user pick a coupon and
 * pay. A confirmed payment goes one of two ways: a native call (WeChat APP, CMB, or Alipay
 * order_str on a worker thread), or an H5 page loaded into wv_webview. Outcomes come back
 * asynchronously through EventBus events or, for H5, through a status check in onResume. Most
 * paths end in a presenter status query or a reload of the order entry. wxPayParamEntry, isH5Pay
 * and the delayed waiting dialog are the shared state these callbacks set and clear.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventPayLog
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayCancel
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayError
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPaySuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.external.pay.PayLogic
import com.gartarel.zhidingbao.external.pay.PayResult
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.PayTypeAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.PayWaittingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_mall_order_pay.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MallContract.View so the presenter injected in setupActivityComponent can deliver
 * results to the on...Resp overrides below.
 */
class ActivityOrderPayOld : ActivityBase<MallPresenter>(), MallContract.View {
    /**
     * Public plain field. It is sent with every order-entry and pay-param request, so it must be
     * set before initData runs.
     */
    @JvmField
    var order_id: String? = null
    /**
     * Comma-separated method list parsed once by dealPayType. Only the exact tokens "wxpay" and
     * "alipay" count.
     */
    @JvmField
    var online_pay_flag: String? = null
    private var adapter: PayTypeAdapter? = null
    private var orderPayEntry: OrderPayEntry? = null
    /**
     * True only after an H5 pay page (WeChat mweb_url or Alipay qr_code) was loaded. onResume uses
     * it to check the status when the user returns from that page.
     */
    private var isH5Pay: Boolean = false
    private var isWXPaying: Boolean = false
    /**
     * Set by a WeChat pay-param response and cleared by a result, a result error or a WeChat error
     * event. While it is set, coupon choosing is refused and it is attached to pay logs.
     */
    private var wxPayParamEntry: WXPayParamEntry? = null
    private var aliPayParamEntry: AliPayParamEntry? = null
    private var chooseCouponEntry : CouponEntry? = null
    private var payWaittingDialog: PayWaittingDialog? = null
    /**
     * Pending delayed show of the waiting dialog. It is cancelled by dismissWaittingDialog.
     */
    private var waittingJob: Job? = null
    var order_pay_type = 1//1=微信 2=支付宝 3=两者都有 -1=未配置

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_order_pay
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.title = "收款台"

        dealPayType()
        // The order details stay hidden until onOrderPayEntryResp fills them and makes them
        // visible.
        ll_container.visibility = View.GONE

        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        // apply stores the new adapter in the field while attaching it, so the later adapter!!
        // calls find it set.
        rl_recycler.adapter = PayTypeAdapter().apply { adapter = this }
        adapter!!.setNewData(payTypeEntries())

        rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each row gets a 15 dp top gap, including the first one.
                outRect.top = AppUtils.dp2px(mContext, 15)
            }
        })

        // Picking a method marks it checked and reloads the order entry, so the amounts shown are
        // refreshed on every change.
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
            adapter!!.setCheckedItem(position)
            mPresenter?.requestOrderPayEntryOld(order_id)
        }

        initWebview()

        mPresenter!!.requestOrderPayEntryOld(order_id)
    }

    private fun initWebview() {
        wv_webview?.setBackgroundColor(0)
    }

    override fun getActivity(): Activity {
        return this
    }
    /**
     * Both buttons rely on orderPayEntry from the presenter. Until it arrives, the coupon button
     * does nothing.
     */
    @OnClick(R.id.tv_choose_coupon, R.id.bt_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_choose_coupon -> {
                // Once WeChat pay params have arrived, the coupon cannot change until a result or
                // error clears wxPayParamEntry.
                if (wxPayParamEntry != null){
                    DMG.show("请先完成支付")
                    return
                }
                if (orderPayEntry!=null){
                    // The chooser is opened for a result with REQUEST_CODE_CHOOSE_COUPON. The
                    // chosen coupon comes back in onActivityResult.
                    ARouter
                            .getInstance()
                            .build("/app/ACTIVITY_URL_MALL_PAY_CHOOSE_COUPON")
                            .withString("order_num",orderPayEntry!!.order_num)
                            .withObject("choosedCouponn",this.chooseCouponEntry)
                            .withString("orderAmount",orderPayEntry!!.req_amount)
                            .navigation(this, REQUEST_CODE_CHOOSE_COUPON)

                }
            }

            R.id.bt_confirm -> {
                // Assumes a checked item exists. In the list from payTypeEntries, only the WeChat
                // entry is created with the last argument true.
                val payType = adapter!!.getCheckedItem()!!.payType

                if (payType != null) {
                    when (payType) {

                        PayTypeEntry.PayType.WECHATPAY, PayTypeEntry.PayType.ALIPAY -> {
                            val req_amount = orderPayEntry!!.req_amount

                            when (payType) {
                                PayTypeEntry.PayType.WECHATPAY -> {
                                    // WeChat is requested with trade type "MWEB". preparedWXPay
                                    // later branches on the trade_type the server returns, not on
                                    // this value.
                                    mPresenter!!.requestWXPayParamOld(order_id, orderPayEntry!!.req_id, req_amount, "MWEB" , if (chooseCouponEntry != null) chooseCouponEntry!!.coupon_num else "")
                                }
                                PayTypeEntry.PayType.ALIPAY -> {
                                    // Alipay is requested with "APP". onAliPayParamResp then takes
                                    // the SDK route if order_str is present, or the page route if
                                    // qr_code is present.
                                    mPresenter!!.requestAliPayParamOld(order_id, orderPayEntry!!.req_id, req_amount, "APP", if (chooseCouponEntry != null) chooseCouponEntry!!.coupon_num else "" )
                                }else -> {

                            }
                            }

                        }


                        else -> {

                        }
                    }
                }


            }
        }
    }

    /**
     * Example: for order_pay_type 3 the list is WeChat then Alipay. For -1 no branch matches and
     * the list is empty.
     */
    private fun payTypeEntries(): List<PayTypeEntry> {
        val entries = ArrayList<PayTypeEntry>()

        when (order_pay_type) {
            1 -> entries.add(PayTypeEntry("wechat", PayTypeEntry.PayType.WECHATPAY, R.mipmap.wechat_pay, true))
            2 -> entries.add(PayTypeEntry("ali", PayTypeEntry.PayType.ALIPAY, R.mipmap.ic_pay_alipay, false))
            3 -> {
                entries.add(PayTypeEntry("wechat", PayTypeEntry.PayType.WECHATPAY, R.mipmap.wechat_pay, true))
                entries.add(PayTypeEntry("ali", PayTypeEntry.PayType.ALIPAY, R.mipmap.ic_pay_alipay, false))
            }
        }

        return entries
    }

    override fun onOrderPayEntryResp(entry: OrderPayEntry) {

        this.orderPayEntry = entry

        ll_container.visibility = View.VISIBLE

        tv_order_num.text = entry.order_num
        tv_order_pay_statu.text = entry.pay_flag
        tv_total_money.text = entry.amount_ar
        tv_has_pay.text = entry.pay_amount
        tv_pay_ing.text = entry.on_pay_amount
        tv_balance.text = entry.req_amount

        // With a coupon, the amount due is derived from req_amount and the coupon's coupon_amount.
        // This keeps a chosen coupon applied when the entry reloads after a result.
        tv_need_pay.text = if (chooseCouponEntry != null) CalculateUtils.sub1(entry.req_amount, chooseCouponEntry!!.coupon_amount, 2) else entry.req_amount
    }

    /**
     * The screen cannot work without the order entry, so dismissing this dialog closes it.
     */
    override fun onOrderPayEntryErrorResp(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                finish()
            }
        })
    }

    override fun onWXPayParamResp(entry: WXPayParamEntry.WXPayParamEntryResponse) {

        // Stored even when null. A null value skips payment and leaves coupon choosing open.
        this.wxPayParamEntry = entry.wxPayReq

        if (wxPayParamEntry != null) {
            preparedWXPay(entry.wxPayReq)
        }
    }

    override fun onAliPayParamResp(entry: AliPayParamEntry) {
        this.aliPayParamEntry = entry

        if (aliPayParamEntry != null) {
            // order_str takes priority. A qr_code is only loaded when order_str is empty, and if
            // both are empty nothing happens.
            if (!TextUtils.isEmpty(aliPayParamEntry!!.order_str)) {
                isH5Pay = false
                calAlipay(entry.order_str)
                showWaittingDialog()
                return
            }

            if (!TextUtils.isEmpty(aliPayParamEntry!!.qr_code)) {
                isH5Pay = true

                val extraHeaders = HashMap<String, String>()
                extraHeaders.put("Referer", AppConfig.APP_PAY_REFERENCE)

                // The Referer header goes with the pay page request. isH5Pay, set just above,
                // makes onResume check the status afterwards.
                wv_webview.loadUrl(aliPayParamEntry!!.qr_code, extraHeaders)
            }
        }

    }

    private fun preparedWXPay(entry: WXPayParamEntry) {
        // This loading indicator is hidden again by onPause once the pay app or page takes over.
        showLoading()
        isWXPaying = true

        // trade_type is compared case-insensitively. Any value other than APP or CMB falls through
        // to the H5 branch.
        if ("APP".equals(entry.trade_type, true)) {
            val payLogic = PayLogic()
            payLogic.callWXPay(mContext, entry)
            isH5Pay = false
            showWaittingDialog()
        } else if ("CMB".equals(entry.trade_type,true)){
            //招行支付
            val payLogic = PayLogic()
            payLogic.callCMBPay(mContext,entry)
            isH5Pay = false
            showWaittingDialog()
        } else {
            //使用h5
            isH5Pay = true

            val extraHeaders = HashMap<String, String>()
            extraHeaders.put("Referer", AppConfig.APP_PAY_REFERENCE)

            // The WeChat H5 route loads mweb_url with the same Referer header as the Alipay page
            // route.
            wv_webview.loadUrl(entry.mweb_url, extraHeaders)

        }

    }

    private fun dealPayType() {

        // With null or empty input the result is -1, and payTypeEntries then returns an empty
        // list.
        if (online_pay_flag.isNullOrEmpty()) {
            order_pay_type = -1
            return
        }

        var hasWX = false
        var hasAli = false

        // Example: "wxpay,alipay" gives 3, and "alipay" gives 2. A string with neither token, or
        // one with spaces such as " alipay", sets no flag, so order_pay_type keeps its initial 1.
        val byCommas = online_pay_flag!!.split(",")
        byCommas.forEach {
            when (it) {
                "wxpay" -> hasWX = true
                "alipay" -> hasAli = true
            }
        }

        if (hasWX && hasAli)
            order_pay_type = 3
        if (hasWX && !hasAli) {
            order_pay_type = 1
        }

        if (!hasWX && hasAli) {
            order_pay_type = 2
        }

    }



    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()

        // Only H5 payments are polled here. SDK payments report back through EventBus events
        // instead.
        if (isH5Pay && orderPayEntry != null) {
            mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoading() {
        super.showLoading()
    }
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Wrapped so the dialog is always shown on the UI thread, whichever thread reports the
        // error.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
    }

    /**
     * Posted by mHandler after the Alipay SDK reports success. It shows the dialog without asking
     * the server for the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPaySuccess?) {
        hideLoading()

        dismissWaittingDialog()
        EventBus.getDefault().post(EventUserOrderPaySuccess())
        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付成功", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                finish()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayError?) {
        hideLoading()

        dismissWaittingDialog()
        // Relies on orderPayEntry being set. That holds because a payment can only start from
        // bt_confirm after the entry has loaded.
        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAlyPayCancel?) {
        hideLoading()

        dismissWaittingDialog()

        mPresenter!!.requestCheckPayStatu(orderPayEntry!!.req_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {

        val messageTag = messageEvent.messageTag

        // The waiting dialog is dismissed for every EventAction, including tags this screen does
        // not handle.
        dismissWaittingDialog()

        if ("KEY_WECHAT_PAY_SUCCESS".equals(messageEvent.messageTag, true)) {
            hideLoading()
            //支付成功,查询支付状态
            mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
        } else if ("KEY_WECHAT_PAY_ERROR".equals(messageEvent.messageTag, true)) {
            //微信支付错误
            hideLoading()
            // Clearing this unlocks coupon choosing again before the order entry is reloaded.
            wxPayParamEntry = null

            val errMsg = "支付失败"
            DialogHelper.showSingleNomalDialog(mContext, "提示", errMsg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    mPresenter!!.requestOrderPayEntry(order_id)
                }

            })
        }

    }

    override fun onPayResultPeekResp(resultEntry: PayReultPeekModel) {
        // Resetting the flags first stops onResume from polling again and unlocks coupon choosing,
        // whatever the state turns out to be.
        isWXPaying = false
        isH5Pay = false
        wxPayParamEntry = null

        hideLoading()

        dismissWaittingDialog()

        // req_state is matched case-insensitively. "1" shows success and closes the screen. "0"
        // and "3" show the cancelled text. "2" and any other value show failure. Every non-success
        // branch reloads the order entry.
        if ("1".equals(resultEntry.req_state, true)) {
            EventBus.getDefault().post(EventUserOrderPaySuccess())
            DialogHelper.showSingleNomalDialog(mContext, "提示", "支付成功", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    finish()
                }
            })

        } else if ("2".equals(resultEntry.req_state, true)) {
            mPresenter!!.requestOrderPayEntryOld(order_id)
            DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", DialogInterface.OnClickListener { _, _ -> })
        } else if ("3".equals(resultEntry.req_state, true)) {
            mPresenter!!.requestOrderPayEntryOld(order_id)
            //已取消
            DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付", DialogInterface.OnClickListener { _, _ -> })
        } else if ("0".equals(resultEntry.req_state, true)) {
            mPresenter!!.requestOrderPayEntryOld(order_id)
            DialogHelper.showSingleNomalDialog(mContext, "提示", "已取消支付", DialogInterface.OnClickListener { _, _ -> })
        } else {
            mPresenter!!.requestOrderPayEntryOld(order_id)
            DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", DialogInterface.OnClickListener { _, _ -> })
        }

    }

    /**
     * Handles a failed status query the same way as a failed payment: the flags are reset and the
     * entry is reloaded.
     */
    override fun onPayResultRespError() {
        isWXPaying = false
        isH5Pay = false
        wxPayParamEntry = null
        hideLoading()

        dismissWaittingDialog()
        mPresenter!!.requestOrderPayEntryOld(order_id)
        DialogHelper.showSingleNomalDialog(mContext, "提示", "支付失败", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                mPresenter!!.requestOrderPayEntry(order_id)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the coupon chooser is handled. Any other result keeps the
        // previous coupon.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_CHOOSE_COUPON == requestCode){
            chooseCouponEntry = data!!.getSerializableExtra("chooseCouponEntry") as CouponEntry

            if (chooseCouponEntry != null){
                tv_coupon_deduct.text = "-" + chooseCouponEntry!!.coupon_amount
                // Uses orderPayEntry!!, which is safe only because the chooser is launched when
                // orderPayEntry is non-null.
                tv_need_pay.text = CalculateUtils.sub1(orderPayEntry!!.req_amount, chooseCouponEntry!!.coupon_amount, 2)
            }

        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes to
     * the main thread through mHandler.
     */
    private fun calAlipay(psm: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@ActivityOrderPayOld);
            val result = alipay.payV2(psm, true);
            val msg = Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        val payThread = Thread(payRunnable);
        payThread.start();
    }

    /**
     * Creates the dialog lazily, once per activity. Confirm triggers a status query, and cancel
     * reloads the order entry.
     */
    private fun payWaittingDialog() : PayWaittingDialog{
        if (payWaittingDialog == null){
            payWaittingDialog = PayWaittingDialog(mContext)
            payWaittingDialog!!.iOnPayWaittingDialogConfirmBlock = {
                mPresenter?.requestCheckPayStatu(orderPayEntry?.req_id)
            }
            payWaittingDialog!!.iOnPayWaittingDialogCancelBlock = {
                mPresenter?.requestOrderPayEntryOld(order_id)
            }
        }

        return payWaittingDialog!!
    }

    private fun showWaittingDialog() {
        // The waiting dialog appears only after 2000 ms, which gives the payment app time to come
        // to the front first. An event handler that dismisses it before then cancels the pending
        // show.
        waittingJob = launch {
            delay(2000)
            payWaittingDialog().show()
        }
    }

    private fun dismissWaittingDialog() {
        waittingJob?.cancel()
        // Going through payWaittingDialog() means a dialog is created even when none was ever
        // shown.
        payWaittingDialog().dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventPayLog?) {

        if (messageEvent != null) {
            val phase = messageEvent.phase
            val resp = messageEvent.resp

            // Forwards the log along with the current wxPayParamEntry. That value is null when no
            // WeChat payment is in progress.
            mPresenter?.requestPayLog(wxPayParamEntry, phase, resp)
        }

    }

    companion object {
        private const val SDK_PAY_FLAG = 1
        /**
         * Public request code. onActivityResult matches it against the coupon chooser result.
         */
        const val REQUEST_CODE_CHOOSE_COUPON = 2
        /**
         * Shared by every instance through the companion. It reaches the screen only by posting
         * EventBus events, which MAIN-mode subscribers receive on the main thread.
         */
        private val mHandler = object : Handler() {
            @Suppress("UNCHECKED_CAST")
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // msg.obj is the map returned by payV2 in calAlipay, hence the unchecked
                        // cast.
                        val payResult = PayResult(msg.obj as Map<String?, String?>);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
                        payResult.getResult();
            // Both the "8000" result and any unlisted status post the same error event, which
            // leads to a server status query.
            val resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            EventBus.getDefault().post(EventUserOrderAlyPaySuccess());

                        } else if (TextUtils.equals(resultStatus, "6001")) {

                            // 该支付结果为用户手动取消支付
                            EventBus.getDefault().post(EventUserOrderAlyPayCancel());

                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // 该笔订单的支付结果未知(有可能已经支付成功)，请不要重复发起支付。

                            EventBus.getDefault().post(EventUserOrderAlyPayError());

                        } else {
                            // 任意一个环节支付失败

                            EventBus.getDefault().post(EventUserOrderAlyPayError());
                        }
                    }
                }
            }
        }
    }

}
