/*
 * Shows a paged, pull-to-refresh list of orders filtered by criteria from the launching intent.
 * From the list the user can tick orders for combined payment, open one order's detail, or print a
 * receipt over Bluetooth. The refresh and load-more listeners call the presenter with the shared
 * pageNum and filter fields. onOrderListResp replaces the list, onOrderListRespMore appends to it,
 * and both advance pageNum. Printing takes two steps: the print button checks the printer at slot
 * deviceId and requests the order detail, then onOrderDeatilRespV1 sends the receipt copies;
 * order-update and payment-success events scroll to the top and reload.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.bluetooth.BluetoothAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.bluetooth.BluetoothPrintManager
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager
import com.gartarel.zhidingbao.external.bluetooth.PrinterCommand
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderListNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderSearchAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_main_me_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityOrderSearchList : BaseActivity<MallPresenter>(), MallContract.View {

    /**
     * Created in initData; the click handlers and response callbacks depend on it being set, and
     * the handlers dereference it with !!.
     */
    private var adapter: OrderSearchAdapter? = null

    @JvmField
    var bought_days: String? = null

    @JvmField
    var order_date_begin: String? = null

    @JvmField
    var order_date_end: String? = null

    @JvmField
    var item_key: String? = null

    /**
     * status through order_num, together with the date range and item_key, are passed unchanged to
     * every list request.
     */
    @JvmField
    var status: String? = null

    @JvmField
    var status_pay: String? = null

    @JvmField
    var customer_name: String? = null

    @JvmField
    var status_as: String? = null

    @JvmField
    var order_num: String? = null

    //打印机连接编号
    private var deviceId = 0


    /**
     * Builds the Dagger component with this activity as the view, which fills the mPresenter that
     * every request below goes through.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent
            .builder()
            .appComponent(appComponent)
            .view(this) //将view注入到presenter中
            .build()
            .inject(this)
    }

    /**
     * Returns the layout id rather than inflating a view; the synthetic references such as
     * rl_recycler, refreshLayout and tv_top_bar resolve against this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_main_me_order_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置statutbar的颜色值
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.setTitle("我的订单")

        tv_top_bar.setMoreTxt("批量支付")

        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener{
            override fun clickMore(view: View?) {
                // The ticked orders come back as one string; an empty result means nothing is
                // ticked, so only a message is shown and no navigation happens.
                val orderIds= adapter!!.getCheckOrderIds()
                if(TextUtils.isEmpty(orderIds)){
                    DMG.show("亲，您还没有勾选任何订单哦!")
                }else{
                    // The pay screen receives the combined id string plus the pay type the adapter
                    // reports for the selection.
                    ARouter.getInstance()
                          .build("/app/ACTIVITY_URL_USER_ORDER_PAY")
                          .withString("order_id", orderIds)
                          .withString("online_pay_flag", adapter!!.getOrderPayType())
                          .navigation(mContext)
                }
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts at page 1, and the false flag marks the request as a
                // fresh load rather than an append.
                pageNum = 1
                mPresenter.requestOrderListV1(pageNum, pageSize, status, status_pay, customer_name, status_as, order_num, order_date_begin, order_date_end, item_key, false)
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests whatever page the previous response left in pageNum; the true flag
                // marks it as a load-more request.
                mPresenter.requestOrderListV1(pageNum, pageSize, status, status_pay, customer_name, status_as, order_num, order_date_begin, order_date_end, item_key, true)
            }
        })

        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager

        adapter = OrderSearchAdapter()
        rl_recycler.adapter = adapter
        // Tapping a row opens that order's detail screen, keyed by its order_id and sub_dt_num.
        adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item = adapter!!.getItem(position)!!
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_ORDER_DETAIL")
                    .withString("order_id", item.order_id)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .navigation(mContext)
            }
        }

        adapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.getId()) {
                    R.id.cb_checked -> {
                        val item = adapter!!.getItem(position)!!
                        // Only the item's isChecked flag is flipped in the data, and the single
                        // row is redrawn so its checkbox matches.
                        item.isChecked = !item.isChecked
                        adapter!!.notifyItemChanged(position)
                    }

                    R.id.tv_print -> {
                        val item = adapter!!.getItem(position)
                        // Inside this branch the name adapter refers to the Bluetooth adapter,
                        // shadowing the list adapter field.
                        val adapter = BluetoothAdapter.getDefaultAdapter()
                        //有已配对的打印机
                        val pairedDevices = adapter.getBondedDevices()
                        // With no bonded device, or no connected manager at slot deviceId, the user is
                        // offered the printer settings screen.
                        if (pairedDevices.size > 0) {
                            // Printing needs a manager at slot deviceId that reports a live
                            // connection; otherwise control falls through to the not-connected
                            // dialog.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId] != null) {
                                //是否连上了打印机
                                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].getConnState()) {
                                    //ESC模式才请求订单详情进行打印
                                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].getCurrentPrinterCommand() === PrinterCommand.ESC) {
                                        // The order detail is fetched only in ESC command mode;
                                        // the receipt is printed in onOrderDeatilRespV1 once that
                                        // detail arrives.
                                        mPresenter.requestOrderDetailV1(item!!.trans_id)
                                    } else {
                                        DMG.show("请选择正确的打印机指令")
                                    }
                                    // Returning here stops the not-connected dialog below from
                                    // appearing once a connected printer was found, whatever its
                                    // command mode.
                                    return
                                }
                            }
                            //未连上打印机
                            DialogHelper.showSingleNomalDialogWithText(mContext, "提示", "未连接打印机", object : DialogInterface.OnClickListener{
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    ARouter.getInstance()
                                        .build("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET")
                                        .navigation(mContext)
                                }
                            }, "去设置")
                        } else {
                            DialogHelper.showSingleNomalDialogWithText(mContext, "提示", "未连接打印机", object : DialogInterface.OnClickListener{
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    ARouter.getInstance()
                                        .build("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET")
                                        .navigation(mContext)
                                }
                            }, "去设置")
                        }


                    }
                }
            }
        }

        // Starts the first load through the refresh listener, so the initial request uses page 1.
        refreshLayout.autoRefresh()

    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Next page to request: reset to 1 on refresh and incremented by each list response, so after
     * a refresh reply it is 2 and load-more asks for page 2.
     */
    private var pageNum: Int = 1
    /**
     * Sent as the page size and compared with each reply's length to decide whether more pages may
     * exist.
     */
    private val pageSize = 30

    override fun onOrderListResp(entry: OrderItem.OrderItemResponse?) {
        refreshLayout?.finishRefresh()
        refreshLayout?.setNoMoreData(false)

        // Incremented even when the reply is empty.
        pageNum++
        val listSize = entry?.order_list?.size ?: 0
        if(listSize > 0){
            refreshLayout?.setEnableLoadMore(true)
            adapter?.setNewData(entry!!.order_list)
            // A full page means more may follow: 30 items leaves load-more open, while 12 marks
            // the end of the data.
            if(entry!!.order_list!!.size == pageSize){
                refreshLayout?.setNoMoreData(false)
            }else{
                refreshLayout?.setNoMoreData(true)
            }
        }else{
            // An empty or null reply clears the list, shows the order empty view and disables
            // load-more.
            adapter?.setNewData(null)
            mContext?.let {
                if (adapter != null) {
                    adapter!!.setEmptyView(ViewUtils.getEmptyViewWithOrder(it))
                }
            }

            refreshLayout?.setEnableLoadMore(false)
        }
    }

    override fun onOrderListRespMore(entry: OrderItem.OrderItemResponse?) {
        pageNum++
        val listSize = entry?.order_list?.size ?: 0
        if(listSize > 0){
            adapter?.addData(entry!!.order_list)
            // A short page ends paging: with pageSize 30, a reply of 29 items or fewer calls
            // finishLoadMoreWithNoMoreData.
            if(entry!!.order_list!!.size < pageSize){
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }else{
                refreshLayout?.finishLoadMore()
            }
        }else{
            // An empty extra page also ends paging, though pageNum has already advanced.
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }


    /**
     * Runs on the main thread because it touches views; it jumps to the top and reloads from page
     * 1 when the order list is reported changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderListNeedUpdate) {
        if(rl_recycler != null){
            rl_recycler.scrollToPosition(0)
        }
        refreshLayout.autoRefresh()
    }

    /**
     * Same scroll-and-reload after a successful payment, so the list is fetched again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {
        if(rl_recycler != null){
            rl_recycler.scrollToPosition(0)
        }
        refreshLayout.autoRefresh()
    }

    override fun onOrderDeatilRespV1(entry: OrderDetailEntry) {
        // Number of receipt copies, defaulting to 1; a stored value of 0 or less prints nothing.
        // Every copy goes through the same slot deviceId that the connection check used.
        val printerSize = PreferenceHelper.getInstance().getIntShareData("KEY_BLUE_TOOTH_DEVICE_PRINT_SIZE", 1)
        // Copies are sent one after another in this loop, each call carrying its copy index i.
        for(i in 0 until printerSize){
            BluetoothPrintManager.sendReceiptWithResponse(mContext, entry, i, deviceId)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }
    override fun hideLoading() {
        super.hideLoading()
    }
    /**
     * The dialog's click listener is empty, so no retry or navigation follows an error.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }
        })
    }
}
