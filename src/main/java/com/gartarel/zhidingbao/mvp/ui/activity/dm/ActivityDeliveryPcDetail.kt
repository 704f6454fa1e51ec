/*
 * Lists the orders for one pc_num and customer, and lets the user confirm delivery for a single
 * order or for a selected set of orders. On start, the extras are copied into requestParam and an
 * automatic refresh asks the presenter for the list. onDeliveryPcDetailResponse fills the adapter,
 * and changePageView keeps the footer in step with the selection. A confirmation asks for location
 * permission, then starts LocationManager with flag 6 for one order (stored in
 * currentDeliveryOrder) or flag 3 for the selection. The LocationSuccessEvent returns that flag to
 * doConfirm, which sends the matching sign request; a successful sign sets isUpdate, so onDestroy
 * posts EventDeliveryUpdate.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventDeliveryUpdate
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliveryDetailAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dm.PayOrderDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.act_delivery_pc_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityDeliveryPcDetail : ActivityBase<DMPresenter>(), DMContract.View {
    @JvmField
    var title: String = "我的送货单"

    @JvmField
    var pc_num = ""

    @JvmField
    var customer_num = ""

    @JvmField
    var customer_hash = ""

    @JvmField
    var bill_comments = ""

    /**
     * A single query object is filled once by initRequestParam and reused by every reload.
     */
    private val requestParam = DeliveryPcItemBean.RequestParam()
    var adapter: DeliveryDetailAdapter? = null

    /**
     * Builds the DM Dagger component with this activity as its view and injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource id of the screen, not a view.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.act_delivery_pc_detail

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )

        tv_top_bar.setTitle(title)
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        initAdapter()

        if (bill_comments.isNullOrEmpty()) {
            tv_bill_comments.visibility = View.GONE
        } else {
            tv_bill_comments.visibility = View.VISIBLE
            tv_bill_comments.text = bill_comments
        }

        // Runs before autoRefresh, so the first request already carries customer_hash,
        // customer_num and pc_num.
        initRequestParam()

        // Load-more is disabled, so the only load comes from pull-to-refresh, whose listener
        // reloads the whole list.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener {
            startLoadDate(false)
        }
        refreshLayout.autoRefresh()
    }

    /**
     * The dialog is created lazily on first use and then reused. Its handler starts location with
     * flag 3 for a batch and 6 otherwise, which are the same flags doConfirm switches on.
     */
    private var payOrderDialog: PayOrderDialog? = null
    private fun getPayOrderDialog(): PayOrderDialog {
        if (payOrderDialog == null) {
            payOrderDialog = PayOrderDialog(this)
            payOrderDialog!!.handlerClickListener = { _, isBatch ->
                if (isBatch) {
                    showLoading()
                    LocationManager.getInstance().initLocation(3)
                } else {
                    showLoading()
                    LocationManager.getInstance().initLocation(6)
                }
            }
        }
        return payOrderDialog!!
    }

    private fun initAdapter() {
        recyclerview_list.layoutManager = LinearLayoutManager(mContext, LinearLayout.VERTICAL, false)
        adapter = DeliveryDetailAdapter()
        recyclerview_list.adapter = adapter
        // Child clicks are dispatched by view id; position indexes adapter.data.
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.layout_item -> {
                    // Opens the order detail for this row with its options hidden.
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                        .withBoolean("isHideOptions", true)
                        .withString("order_num", adapter?.data?.get(position)?.order_num)
                        .navigation(mContext)
                }

                R.id.btn_price_info -> {
                    DialogHelper.showPriceInfoDialog(
                        mContext, adapter?.data?.get(position))
                }

                // Flips is_select for this row, redraws only that row, and then refreshes the
                // select-all box, the total and the button count.
                R.id.btn_checked -> {
                    adapter?.data?.get(position)?.is_select =
                        !adapter?.data?.get(position)?.is_select!!
                    adapter?.notifyItemChanged(position)
                    changePageView()
                }

                // The row is kept in currentDeliveryOrder because the sign request is only built
                // later, when the location event arrives. If permission is denied, onDeny does
                // nothing and the confirmation simply stops.
                R.id.bt_confirm -> {
                    currentDeliveryOrder = adapter?.data?.get(position)
                    if (currentDeliveryOrder != null) {
                        DialogHelper.showNomalDialog(
                            mContext,
                            "提示",
                            "亲，您确认已经送到了吗？",
                            DialogInterface.OnClickListener { dialog, which ->
                                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                                    override fun onGrant() {
                                        showLoading()
                                        LocationManager.getInstance().initLocation(6)
                                    }

                                    override fun onDeny() {
                                    }
                                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            },
                            null)
                    }
                }
            }
        }
    }


    var currentDeliveryOrder: DeliveryPcItemBean? = null

    /**
     * Runs on the main thread and passes on the flag that the location request was started with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        doConfirm(event.flag)
    }

    /**
     * Set after any successful sign, so that onDestroy notifies other screens.
     */
    private var isUpdate = false
    /**
     * Flag 6 signs currentDeliveryOrder alone; flag 3 signs every selected order. Any other flag
     * sends nothing. Without a user location, lat and lng stay unset but the request is still
     * sent.
     */
    private fun doConfirm(flag: Int) {
        val userLocation = LocationManager.getInstance().userLocation
        when (flag) {
            6 -> {
                val params = DeliverySignBean.RequestParam()

                userLocation?.let {
                    params.lat = it.latitude.toString()
                    params.lng = it.longitude.toString()
                }
                params.pc_id = currentDeliveryOrder?.pc_id
                params.pc_num = currentDeliveryOrder?.pc_num
                params.order_id = currentDeliveryOrder?.order_id
                params.order_num = currentDeliveryOrder?.order_num
                mPresenter?.requestDeliveryOrderSign(params);
            }

            3 -> {
                val params = DeliverySignBean.RequestParams()

                userLocation?.let {
                    params.lat = it.latitude.toString()
                    params.lng = it.longitude.toString()
                }

                // Each selected row becomes its own DeliverySignBean holding its order and pc ids
                // and numbers.
                adapter?.getSelectItem()?.let { list ->
                    params.order_list = list.map {
                        DeliverySignBean().apply {
                            order_id = it.order_id
                            order_num = it.order_num
                            pc_id = it.pc_id
                            pc_num = it.pc_num
                        }
                    }
                }
                mPresenter?.requestDeliveryOrderSigns(params)
            }
        }
    }

    override fun onDeliveryOrderSignSuccess(entry: BaseResponse<*>?) {
        isUpdate = true
        // 已选订单中结算方式为 5 且单号以 XH 开头的订单
        val result = adapter?.getSelectItem()?.filter { it.settlement_method_my == "5" && it.order_num.startsWith("XH") }
            ?: emptyList()
        // The filter reads the current selection even after a single-order confirmation. Example:
        // selected XH01 (method 5), XH02 (method 3) and AB03 (method 5) leave only XH01; with XH01
        // and XH07 both matching, order_num becomes "XH01,XH07".
        if (result.isNotEmpty()) {
            val params = DeliveredBean.RequestParam()
            params.is_auto_selected = true
            params.order_num = result.map { it.order_num }.joinToString(",")
            ARouter.getInstance()
                .build("/app/ACTIVITY_DELIVERED_ORDER_LIST")
                .withObject("requestParam", params)
                .navigation(mContext)
        }
        // Reloads the list so that signed orders show their new state.
        startLoadDate(false)
    }


    /**
     * Location failure ends the loading state that was started before initLocation and reports the
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {
        //获取定位信息失败
        hideLoading()
        showErrrMsg("地理信息获取失败，请稍后再试")
    }

    /**
     * Example: with 2 rows selected the button reads 确认送达(2笔); with 0 it shows no count. The total
     * is prefixed with ¥.
     */
    fun changePageView() {
        cb_checked_all.isChecked = adapter?.isSelectAll()!!
        total_amount.text = "¥${adapter?.getTotalAmount()}"
        val num = adapter?.getSelectNum()
        if (num == 0) {
            btn_confirm.text = "确认送达"
        } else {
            btn_confirm.text = "确认送达(${num}笔)"
        }
    }

    @OnClick(R.id.btn_checked_all, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            // Uses the checkbox's current state: if it is checked, everything is cleared;
            // otherwise everything is selected.
            R.id.btn_checked_all -> {
                if (cb_checked_all.isChecked) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                changePageView()
            }
            R.id.btn_confirm -> {
                //送货确认
                val selectNum = adapter?.getSelectNum()
                // The confirmation dialog opens only when at least one row is selected.
                if (selectNum!! > 0) {
                    //确认送货提示
                    DialogHelper.showNomalDialog(
                        mContext,
                        "提示",
                        "亲，您确认已经送到了吗？",
                        DialogInterface.OnClickListener { dialog, which ->
                            mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                                override fun onGrant() {
                                    showLoading()
                                    LocationManager.getInstance().initLocation(3)
                                }

                                override fun onDeny() {
                                }
                            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        },
                        null)
                }
            }
        }
    }

    /**
     * Copies the injected extras into the shared query object.
     */
    private fun initRequestParam() {
        requestParam.apply {
            this.customer_hash = this@ActivityDeliveryPcDetail.customer_hash
            this.customer_num = this@ActivityDeliveryPcDetail.customer_num
            this.pc_num = this@ActivityDeliveryPcDetail.pc_num
        }
    }

    /**
     * Every call shown passes false, so reloads show no loading dialog and rely on the refresh
     * header instead.
     */
    private fun startLoadDate(isLoad: Boolean = false) {
        if (isLoad) showLoading()
        mPresenter?.requestDeliveryPcDetail(requestParam)
    }

    override fun onDeliveryPcDetailResponse(entry: DeliveryPcItemBean.ResponseResult?) {
        // The refresh is finished first, so the spinner also stops when the result is empty.
        refreshLayout.finishRefresh()

        // A null response or an empty order_list clears the adapter, shows the empty view, and
        // resets the footer to zero.
        if (entry?.order_list == null || entry?.order_list?.size == 0) {
            adapter?.setNewData(null)
            adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
            changePageView()
            return
        }

        adapter?.setNewData(entry?.order_list)
        changePageView()
    }

    /**
     * EventDeliveryUpdate is posted only if at least one sign succeeded while this screen was
     * open, and before super.onDestroy runs.
     */
    override fun onDestroy() {
        if (isUpdate) {
            EventBus.getDefault().post(EventDeliveryUpdate())
        }

        super.onDestroy()
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Gives the presenter this activity as its Activity.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String) {
        // Posting to the UI thread lets callers on other threads show the dialog; the title is
        // empty and its button does nothing.
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }

    override fun showNomalMsg(msg: String) {
        runOnUiThread {
            // Dismissing this message reloads the list.
            DialogHelper.showSingleNomalDialog(
                mContext,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, which ->
                    startLoadDate(false)
                }
            )
        }
    }
}
