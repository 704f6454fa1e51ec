/*
 * Shows an order's QR payment accounts one per page in a swipeable pager with a row of dots,
 * asking the presenter for each page's QR code on demand. initData builds the pager, dots and
 * request parameters. onPageSelect records the page, restyles the dots, rebuilds the parameters
 * and may start a request. The response writes the code into the account of the page that asked,
 * and hideLoading then requests any page swiped to meanwhile. The confirm button sends the current
 * page's req_id; the success dialog sets result 1001, posts EventUserOrderPaySuccess and finishes.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.QSPayBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.QsCodePayAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_dsr_order_qs_pay.*

import org.greenrobot.eventbus.EventBus

class ActivityDSROrderQSPay : ActivityBase<DSRPresenter>(), DSRContract.View, PagerGridLayoutManager.PageListener {

    /**
     * These four fields are filled from intent extras by the ARouter injector and may each be
     * null.
     */
    @Autowired
    @JvmField
    var order_id: String? = null

    @Autowired
    @JvmField
    var qr_accounts: SaleOrderEntry.QRAccounts? = null

    @Autowired
    @JvmField
    var req_amount: String? = null

    @Autowired
    @JvmField
    var trans_id: String? = null

    private var pagerGridLayoutManager: PagerGridLayoutManager? = null
    private var adapter: QsCodePayAdapter? = null
    private var qrAccounts: List<SaleOrderEntry.QRAccount>? = null
    /**
     * Index of the selected page; the request parameters, the load check and the confirm click all
     * read it.
     */
    private var position: Int = 0
    /**
     * Holds one dot per account: the selected one is 20dp wide, the rest 10dp, all 6dp high.
     */
    private var ivPoints: Array<ImageView?>? = null
    /**
     * A single object is reused and refilled for every request, so it always describes the current
     * page.
     */
    private var requestParam: QSPayBean.RequestParams = QSPayBean.RequestParams()
    // The page whose code is being asked for, or -1. One code is asked for at a time.
    private var loadingPage = -1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dsr_order_qs_pay
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle("扫码支付")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // This is the same list held by qr_accounts, so codes written in onIdsOrderQSPayResponse
        // are seen through both fields.
        qrAccounts = qr_accounts?.qr_accounts

        //1行1列
        pagerGridLayoutManager = PagerGridLayoutManager(1, 1, 1)
        rl_recycler.layoutManager = pagerGridLayoutManager

        pagerGridLayoutManager!!.setPageListener(this)

        val pageSnapHelper = PagerGridSnapHelper()
        pageSnapHelper.attachToRecyclerView(rl_recycler)

        adapter = QsCodePayAdapter()
        rl_recycler.adapter = adapter

        pagerGridLayoutManager?.scrollToPage(0)

        // Throws if the qr_accounts extra or its list is missing; three accounts give three dots.
        ivPoints = arrayOfNulls(qrAccounts!!.size)
        ll_points.removeAllViews()

        ivPoints!!.forEachIndexed { position, _ ->
            val iv = ImageView(mContext)

            // Dot 0 starts in the selected style, matching page 0.
            if (position == 0) {
                iv.layoutParams = ViewGroup.LayoutParams(getDp(20), getDp(6))
                iv.setBackgroundResource(R.drawable.page_dot_yellow2)
            } else {
                iv.layoutParams = ViewGroup.LayoutParams(getDp(10), getDp(6))
                iv.setBackgroundResource(R.drawable.page_dot_gray3)
            }

            ivPoints!![position] = iv

            // The params are copied into LinearLayout.LayoutParams because setImageBackground
            // casts each dot's params to that type.
            val layoutParams = LinearLayout.LayoutParams(iv.layoutParams)
            layoutParams.leftMargin = getDp(6)
            layoutParams.rightMargin = getDp(6)

            ll_points.addView(iv, layoutParams)
        }

        initRequestParam()
    }

    private fun initRequestParam() {
        // get(position) needs position inside the account list. trans_id and order_id become ""
        // when null, while req_amount is passed as is.
        requestParam.account_id = qr_accounts?.qr_accounts?.get(position)?.account_id
        requestParam.req_amount = req_amount
        requestParam.trans_id = trans_id.orEmpty()
        requestParam.order_id = order_id.orEmpty()
    }

    private fun startLoadData() {
        // A page whose account already has a qrcode_url is not requested again, so swiping back
        // makes no call. A page reached while another's code is on its way is asked for after it.
        val qr_code = qrAccounts?.get(position)?.qrcode_url
        // loadingPage of -1 means no request is in flight.
        if (qr_code.isNullOrEmpty() && loadingPage < 0) {
            loadingPage = position
            mPresenter?.requestIdsOrderQRPay(requestParam)
        }
    }


    override fun onIdsOrderQSPayResponse(data: QSPayBean?) {
        // A null result leaves loadingPage set; hideLoading clears it.
        if (data == null) {
            return
        }
        // The result goes to the page that asked for it, even after a swipe to another page, and
        // it never overwrites a code already present. Every account's req_amount is reset to the
        // amount passed in.
        var target = qr_accounts?.qr_accounts ?: return
        // The lambda's position is the list index and shadows the field.
        target.forEachIndexed { position, qrAccount ->
            if (position == loadingPage) {
                if (qrAccount.qrcode_url.isNullOrEmpty()) {
                    qrAccount.qrcode_url = data.qrcode_url
                    qrAccount.req_id = data.req_id
                }
            }
            //恢复默认值
            qrAccount.req_amount = req_amount
        }
        // The whole list is handed to the adapter, so every page shows the codes fetched so far.
        adapter?.setNewData(target)
    }

    override fun getActivity(): Activity {
        return this
    }

    @OnClick(R.id.order_pay_success)
    fun onClickViews(v:View) {
        DialogHelper.showNomalDialog(mContext, "", "亲，请确认客户已经支付?", DialogInterface.OnClickListener { dialog, which ->
            var req_id = adapter?.data?.getOrNull(position)?.req_id
            if (!req_id.isNullOrEmpty()) {
                mPresenter?.requestIdsOrderQRPaySuccess(req_id!!)
            }
        }, null)
    }

    /**
     * Only the dialog's button finishes the screen; see showNomalMsg.
     */
    override fun onIdsOrderQRPaySuccessResponse(data: BaseResponse<String>?) {
        showNomalMsg("收款成功！！")
    }


    private fun orderPaySuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "", "支付成功！！", DialogInterface.OnClickListener { dialog, which ->
            EventBus.getDefault().post(EventUserOrderPaySuccess())
            finish()
        })
    }

    override fun onPageSelect(pageIndex: Int) {
        // position must be set before initRequestParam reads it, and the parameters before
        // startLoadData sends them.
        position = pageIndex
        setImageBackground(pageIndex)

        initRequestParam()

        startLoadData()
    }

    override fun onPageSizeChanged(pageSize: Int) {
    }

    /**
     * Restyles every dot for the selected page; with three dots and page 2 selected, dot 2 becomes
     * 20dp yellow and dots 0 and 1 become 10dp gray.
     */
    private fun setImageBackground(selectItems: Int) {
        if (ivPoints == null || ivPoints!!.isEmpty()) {
            return
        }
        ivPoints!!.forEachIndexed { position, _ ->
            val iv = ivPoints!![position]!!
            val layoutParams = iv.layoutParams as LinearLayout.LayoutParams
            if (position == selectItems) {
                layoutParams.width  = getDp(20)
                layoutParams.height = getDp(6)
                iv.setBackgroundResource(R.drawable.page_dot_yellow2)
            } else {
                layoutParams.width = getDp(10)
                layoutParams.height = getDp(6)
                iv.setBackgroundResource(R.drawable.page_dot_gray3)
            }
            // Reassigning the params makes the view lay itself out again with the new size.
            iv.layoutParams = layoutParams
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // A request has ended, answered or not; the page swiped to meanwhile is asked for now.
        val loadedPage = loadingPage
        // loadingPage is reset before startLoadData so its "loadingPage < 0" check passes. For
        // example, with loadingPage 0 and position 2, page 2 is requested if it has no code.
        loadingPage = -1
        if (loadedPage >= 0 && loadedPage != position) startLoadData()
    }

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread lets these messages be shown from any thread.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which ->

            })
        }
    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->
                setResult(1001)
                EventBus.getDefault().post(EventUserOrderPaySuccess())
                finish()
            })
        }
    }



    override fun onPayResultRespError() {
        // A failed payment-result check shows an error dialog whose button does nothing beyond
        // closing it.
        showErrrMsg("未支付")
    }


}
