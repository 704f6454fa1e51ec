/*
 * Shows the orders of one pick-up batch for a customer, lets the user tick rows and confirm
 * delivery singly or in batch with a location attached, and links to detail, payment and
 * delivered-order screens. The host calls setData before initData, which builds the list, copies
 * the fields into requestParam and starts an auto refresh; each load goes through startLoadDate to
 * the presenter and returns in onDeliveryPcDetailResponse, which fills the adapter and updates the
 * summary bar. Confirming runs a dialog, a location permission check and initLocation with a flag,
 * then a LocationSuccessEvent whose flag selects the single or batch branch in doConfirm. On
 * success, onDeliveryOrderSignSuccess may open the delivered-order list, reloads, and posts
 * EventPCOrderNeedRefresh. currentDeliveryOrder and isBatchSign carry state across these
 * asynchronous steps.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventPCOrderNeedRefresh
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.location.LocationModel
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliveryDetailAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dm.PayOrderDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_delivery_pc_order_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提货单列表详情
 */
class FragmentDeliveryPCOrderList : BaseFragment<DMPresenter>(), DMContract.View {

    /**
     * Filled once by initRequestParam during initData and reused by every reload, so values passed
     * to setData after initData do not reach the request unless initRequestParam runs again.
     */
    private val requestParam = DeliveryPcItemBean.RequestParam()

    /**
     * Set by the six-argument setData before the view is built; initData reads them.
     */
    var pc_num: String? = ""
    var customer_num: String? = ""
    var customer_hash: String? = ""
    var bill_comments: String? = ""
    var customer_name: String? = ""


    /**
     * When true, the confirm button is hidden and requests go out with delivery_flag "Y",
     * otherwise "N".
     */
    var is_delivery = false

    /**
     * Kept in step with setUserVisibleHint; the location success handler ignores events while this
     * is false, so an instance not shown to the user does not submit a sign request.
     */
    var isShowToUser = false
    private var isUpdate = false

    var adapter: DeliveryDetailAdapter? = null

    /**
     * Set when a row's confirm button is tapped and read later by doConfirm and
     * onDeliveryOrderSignSuccess, after the asynchronous location lookup; a second tap before that
     * finishes replaces it.
     */
    var currentDeliveryOrder: DeliveryPcItemBean? = null//调用送达接口需要的对象

    /**
     * Set by doConfirm so onDeliveryOrderSignSuccess knows whether the signed rows are the
     * adapter's selection or the single currentDeliveryOrder.
     */
    private var isBatchSign = false

    companion object {
        /**
         * Takes no arguments; the caller must call setData afterwards, or bill_comments stays ""
         * and the other fields stay empty.
         */
        fun newInstance(): FragmentDeliveryPCOrderList {
            val fragment = FragmentDeliveryPCOrderList()

            return fragment
        }
    }


    /**
     * Injection through the DM component supplies mPresenter, which every load and sign request
     * here goes through.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)

    }

    /**
     * Order matters: the adapter must exist before autoRefresh, and initRequestParam must run
     * before autoRefresh, since the refresh listener sends requestParam.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initAdapter()
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadDate() }
        // Throws if setData was given a null bill_comments; an empty string hides the comment
        // view.
        if (bill_comments!!.isEmpty()) {
            tv_bill_comments?.setVisibility(View.GONE)
        } else {
            tv_bill_comments?.setVisibility(View.VISIBLE)
            tv_bill_comments?.setText(bill_comments)
        }
        if (is_delivery) {
            btn_confirm?.setVisibility(View.GONE)
        } else {
            btn_confirm?.setVisibility(View.VISIBLE)
        }
        initRequestParam()
        refreshLayout!!.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_delivery_pc_order_list
    }

    override fun setData(data: Any?) {

    }

    /**
     * Only stores the values; they take effect when initData runs, so this must be called before
     * the fragment's view is initialised.
     */
    fun setData(pc_num: String?, customer_num: String?, customer_hash: String?, bill_comments: String?, is_delivery: Boolean, customer_name: String?) {
        this.pc_num = pc_num
        this.customer_num = customer_num
        this.customer_hash = customer_hash
        this.bill_comments = bill_comments
        this.is_delivery = is_delivery
        this.customer_name = customer_name
    }

    private var payOrderDialog: PayOrderDialog? = null

    private val payOrderDialog_: PayOrderDialog
        get() {
            if (payOrderDialog == null) {
                payOrderDialog = PayOrderDialog(mContext)
                payOrderDialog!!.handlerClickListener = { view, isBatch ->
                    if (isBatch) {//批量送达
                        showLoading()
                        LocationManager.getInstance().initLocation(3)
                    } else {//单个送达
                        showLoading()
                        LocationManager.getInstance().initLocation(6)
                    }
                }

            }
            return payOrderDialog!!
        }


    /**
     * Vertical list; one child-click listener handles all per-row buttons by view id.
     */
    private fun initAdapter() {
        recyclerview_list.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        // also assigns the field before the check below, so that check always passes.
        recyclerview_list.setAdapter(DeliveryDetailAdapter().also { adapter = it })
        if (adapter != null) {
            adapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                when (view.getId()) {
                    R.id.btn_checked -> {
                        //修改选中
                        adapter?.getData()?.get(position)?.is_select = !adapter?.getData()?.get(position)?.is_select!!
                        adapter?.notifyItemChanged(position)
                        //更改状态
                        changePageView()
                    }
                    R.id.bt_confirm -> {
                        //确认送达
                        currentDeliveryOrder = adapter?.getData()?.get(position)
                        // Only non-null rows start the confirm flow; the later steps still read
                        // this field, not the position.
                        if (currentDeliveryOrder != null) {
                            // Chain for one row: confirm dialog, then location permission, then
                            // loading and a location request with flag 6, which doConfirm treats
                            // as a single sign.
                            DialogHelper.showNomalDialog(mContext, "提示", "亲，您确认已经送到了吗？", DialogInterface.OnClickListener { dialog, which -> mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                                override fun onGrant() {
                                    showLoading()
                                    LocationManager.getInstance().initLocation(6)
                                }

                                // On denial nothing is shown and no loading starts.
                                override fun onDeny() {

                                }
                            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) }, null)
                        }
                    }
                    // Shows the price breakdown of the tapped row.
                    R.id.btn_price_info -> DialogHelper.showPriceInfoDialog(mContext, adapter?.getData()?.get(position))
                    // Opens the sale order detail for this row's order_num with its options
                    // hidden.
                    R.id.layout_item -> //查看
                        ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL").withBoolean("isHideOptions", true).withString("order_num", adapter?.getData()?.get(position)?.order_num).navigation(mContext)

                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Records visibility for the location success handler.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShowToUser = isVisibleToUser
    }

    /**定位成功后提交送达签收
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent?) {
        if (!isShowToUser) {
            return
        }
        // Throws on a null event; the flag decides which branch doConfirm takes.
        val lf = event!!.flag
        doConfirm(lf)
    }

    // 3：批量签收，6：单个签收
    private fun doConfirm(lf: Int) {
        // May be null, in which case lat and lng are left unset in the request.
        var location: LocationModel? = null

        location = LocationManager.getInstance().userLocation
        // Flags other than 3 and 6 do nothing, leaving the loading indicator as it was.
        when (lf) {
            6 -> {
                val signBean = DeliverySignBean.RequestParam()
                isBatchSign = false

                if (location != null) {
                    signBean.lat = location.latitude.toString()
                    signBean.lng = location.longitude.toString()
                }
                // Fields come from the row saved at tap time; if it is null they are sent as null.
                signBean.pc_id = currentDeliveryOrder?.pc_id
                signBean.pc_num = currentDeliveryOrder?.pc_num
                signBean.order_id = currentDeliveryOrder?.order_id
                signBean.order_num = currentDeliveryOrder?.order_num
                mPresenter?.requestDeliveryOrderSign(signBean)
            }
            3 -> {
                val signBeans = DeliverySignBean.RequestParams()
                isBatchSign = true
                if (location != null) {
                    signBeans.lat = location.latitude.toString()
                    signBeans.lng = location.longitude.toString()
                }
                // Each selected row becomes one DeliverySignBean; if the adapter returns null,
                // order_list keeps its default.
                val items = adapter?.getSelectItem()
                if (null != items) {
                    val order_list: MutableList<DeliverySignBean> = ArrayList<DeliverySignBean>()
                    for (item in items) {
                        val signBean = DeliverySignBean()
                        signBean.order_id = item?.order_id
                        signBean.order_num = item?.order_num
                        signBean.pc_id = item?.pc_id
                        signBean.pc_num = item?.pc_num
                        order_list.add(signBean)
                    }
                    signBeans.order_list = order_list
                }
                // Sent even when no rows were collected.
                mPresenter?.requestDeliveryOrderSigns(signBeans)
            }
        }
    }

    /**
     * Flags the update, works out which rows were just signed, opens the delivered-order list for
     * matching rows, then reloads and tells other listeners to refresh.
     */
    override fun onDeliveryOrderSignSuccess(entry: BaseResponse<*>?) {
        isUpdate = true
        // Read before startLoadDate below replaces the adapter data, while it still holds the
        // rows just signed.
        var selectItems = if (isBatchSign) adapter?.getSelectItem() else currentDeliveryOrder?.let { listOf(it) }

        // 小黄送的单直接 跳转到回款单问题 start
        val xhItems = arrayListOf<DeliveryPcItemBean>()
        selectItems?.let {
            // Only signed rows with settlement_method_my "5" and an order_num starting with "XH"
            // go on to the delivered-order list. Two matches, XH01 and XH02, are passed as
            // "XH01,XH02".
            xhItems.addAll(it.filter {
                it.settlement_method_my == "5" && it.order_num.startsWith("XH")
            })
        }

        // Navigation only happens when at least one signed row matched; otherwise only the reload
        // follows.
        if (xhItems.size > 0){
            // is_auto_selected true goes with the joined order numbers into the delivered-order
            // screen.
            val requestParam = DeliveredBean.RequestParam()
            requestParam.customer_num = customer_num
            requestParam.customer_name = customer_name
            requestParam.is_auto_selected = true
            requestParam.order_num = xhItems.map { it.order_num }.joinToString(",")
            ARouter.getInstance().build("/app/ACTIVITY_DELIVERED_ORDER_LIST").withObject("requestParam",requestParam).navigation(mContext)
        }
        // 小黄送的单直接 跳转到回款单问题 end

        startLoadDate()
        // Any EventPCOrderNeedRefresh delivered to this instance also triggers a reload.
        EventBus.getDefault().post(EventPCOrderNeedRefresh())
    }

    /**位置信息获取失败
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent?) {
        val flag = event!!.flag
        // Hides the loading shown before the location request, then shows the failure dialog,
        // whatever the flag was.
        hideLoading()
        showErrrMsg("地理信息获取失败，请稍后再试")
    }

    /**
     * Reloads with the current requestParam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventPCOrderNeedRefresh?) {
        startLoadDate()
    }

    /**
     * Syncs the select-all box, total and button text with the adapter; with 2 rows selected the
     * button reads "确认送达(2笔)", with none just "确认送达". Throws if the adapter is null.
     */
    fun changePageView() {
        cb_checked_all.isChecked = adapter!!.isSelectAll()
        total_amount.setText("¥" + adapter?.getTotalAmount())
        var select = adapter?.getSelectNum()
        if (select == 0) {
            btn_confirm.setText("确认送达")
        } else {
            btn_confirm.setText("确认送达(" + select + "笔)")
        }
    }

    /**
     * One handler for the four bottom-bar buttons, dispatched by view id.
     */
    @OnClick(R.id.btn_checked_all, R.id.btn_confirm, R.id.btn_item_detail, R.id.btn_collect_payment)
    fun onClickViews(v: View) {
        val selectNum: Int
        when (v.getId()) {
            R.id.btn_checked_all -> {
                //全选
                if (cb_checked_all.isChecked()) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                changePageView()
            }
            // Opens the collection screen for this customer without requiring a selection;
            // order_nums come from the adapter and the sale filter values are fixed.
            R.id.btn_collect_payment -> {
                val requestParam = DeliveredBean.RequestParam()
                requestParam.customer_num = customer_num
                requestParam.customer_name = customer_name
                requestParam.order_nums = adapter?.getOrderNums()
                var saleRequestParam = SaleOrderEntry.RequestParam()
                saleRequestParam.customer_q = customer_num
                saleRequestParam.from_tab = "DM"
                saleRequestParam.status = "APPROVED,CHECK"
                saleRequestParam.filter_zero = "Y"
                saleRequestParam.pay_flag = "N,P"
                ARouter.getInstance().build("/app/ACTIVITY_DELIVERED_COLL_PAYMENT_ORDER_LIST").withObject("requestParam", requestParam).withSerializable("saleRequestParam", saleRequestParam).navigation(mContext)
            }
            // Batch confirm needs at least one selected row; it runs the same dialog and
            // permission chain as a row tap but requests location with flag 3, the batch branch in
            // doConfirm.
            R.id.btn_confirm -> {
                selectNum = adapter!!.getSelectNum();
                if (selectNum > 0) {
                    DialogHelper.showNomalDialog(mContext, "提示", "亲，您确认已经送到了吗？", DialogInterface.OnClickListener { dialog, which ->
                        mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                            override fun onGrant() {
                                showLoading()
                                LocationManager.getInstance().initLocation(3)
                            }

                            override fun onDeny() {

                            }
                        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

                    }, null)
                } else
                    DMG.show("请选择需要送达的单据")
            }
            // Shows item details for the selected orders only; with none selected a hint is shown
            // instead.
            R.id.btn_item_detail -> {
                selectNum = adapter!!.getSelectNum();
                if (selectNum > 0) {
                    val requestParam = DeliveredBean.RequestParam()
                    requestParam.order_ids = adapter?.getOrderIds()
                    requestParam.pc_num = pc_num
                    requestParam.customer_num = customer_num
                    requestParam.customer_name = customer_name
                    requestParam.order_nums = adapter?.getOrderNums()
                    ARouter.getInstance().build("/app/ACTIVITY_DELIVERED_PC_ITEM_LIST").withObject("requestParam", requestParam).navigation(mContext)
                } else
                    DMG.show("请选择需要查看的的单据")
            }
            else -> {
            }
        }
    }

    /**
     * Copies the identifying fields set through setData into the shared request object.
     */
    private fun initRequestParam() {
        requestParam.customer_hash = customer_hash
        requestParam.customer_num = customer_num
        requestParam.pc_num = pc_num
        if (is_delivery) {
            requestParam.delivery_flag = "Y"
        } else {
            requestParam.delivery_flag = "N"
        }
    }

    /**
     * isLoad defaults to false, so pull-to-refresh and the reloads after signing show no loading
     * dialog.
     */
    private fun startLoadDate(isLoad: Boolean = false) {
        if (isLoad) showLoading()
        mPresenter?.requestDeliveryPcDetail(requestParam)
    }

    /**
     * Ends the pull-to-refresh; a null or empty order list clears the adapter and shows the empty
     * view, and the summary bar is recalculated either way.
     */
    override fun onDeliveryPcDetailResponse(entry: DeliveryPcItemBean.ResponseResult?) {
        refreshLayout!!.finishRefresh()
        if (entry?.order_list != null && entry?.order_list!!.size != 0) {
            adapter?.setNewData(entry?.order_list)
        } else {
            adapter?.setNewData(null)
            adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(mContext))
        }
        changePageView()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * A null message falls back to a default "order not found" text; loading is not hidden here.
     */
    override fun showErrrMsg(msg: String?) {
        if (msg == null) {
            DialogHelper.showErrorDialog(mContext, "", "亲，未查询到订单！！", null)
        } else
            DialogHelper.showErrorDialog(mContext, "", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {}
            })
    }

    /**
     * Posts to the UI thread; if the activity is gone nothing is shown. Dismissing the dialog
     * reloads the list.
     */
    override fun showNomalMsg(msg: String?) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showSingleNomalDialog(mContext, "", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        startLoadDate(false)
                    }
                })
            }
        })

    }
}
