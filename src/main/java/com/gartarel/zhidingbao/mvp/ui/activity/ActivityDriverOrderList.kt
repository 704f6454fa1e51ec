/*
 * Shows a paged, pull-to-refresh list of a driver's delivery orders, filtered by values passed in
 * through the route, and lets the driver confirm orders as delivered, one at a time or in a batch.
 * Refresh and load-more listeners pass the filters with pageNum and pageSize to the presenter,
 * which calls back onDriverOrderListResp or onDriverOrderListRespMore. Confirmation takes two
 * steps: a click starts a location request tagged 3 (single) or 4 (batch), and the
 * LocationSuccessEvent handler then sends the chosen entries to the presenter. On success the list
 * scrolls to the top and reloads from page 1.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DriverOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseNavDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_driver_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityDriverOrderList : BaseActivity<SalePresenter>(), SaleContract.View {
    internal var adapter: DriverOrderAdapter? = null
    /**
     * Next page to request: set to 1 by refresh and raised after every response, so after the
     * first page arrives it is 2 and load-more asks for page 2.
     */
    private var pageNum = 1
    /**
     * A page of exactly 30 entries leaves load-more open; a shorter page marks the list as
     * complete.
     */
    private val pageSize = 30
    /**
     * Filled from the intent extra of the same name by the ARouter injector; null when the extra
     * is absent.
     */
    @Autowired
    @JvmField
    var days: String? = null
    @Autowired
    @JvmField
    var delivery_flag: String? = null
    @Autowired
    @JvmField
    var customer_name: String? = null
    @Autowired
    @JvmField
    var order_num: String? = null
    @Autowired
    @JvmField
    var pc_num: String? = null
    /**
     * Stays false unless the intent carries this extra.
     */
    @Autowired
    @JvmField
    var onlySearchOrderNum = false

    public override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection supplies mPresenter, which every listener below dereferences, so this must run
        // before initData.
        DaggerSaleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)


    }

    public override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_driver_order_list
    }

    public override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.title = "我的送货单"
        tv_top_bar.setMoreTxt("批量确认")
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                // adapter is assigned later in initData, but before any click can reach this
                // listener.
                val entries = adapter!!.getCheckedItems()
                // With nothing selected, no loading indicator or location request is started.
                if (entries == null || entries.size == 0) {
                    DMG.show("亲，您还没有勾选任何订单哦！")
                    return
                }
                showLoading()
                // batch confirmation continues in eventMethod once the location (flag 4) is known
                LocationManager.getInstance().initLocation(4)

            }

        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mPresenter!!.requestDriverOrderList(false, pageNum, pageSize, days, delivery_flag,
                        customer_name, order_num, pc_num, onlySearchOrderNum)
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No increment here: the previous response already moved pageNum to the next page.
                mPresenter!!.requestDriverOrderList(true, pageNum, pageSize, days, delivery_flag,
                        customer_name, order_num, pc_num, onlySearchOrderNum)
            }
        })

        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        adapter = DriverOrderAdapter()
        rl_recycler.adapter = adapter

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val adapterIn = this@ActivityDriverOrderList.adapter!!
                val item = adapterIn.getItem(position)
                when (view.id) {
                    R.id.cb_checked -> {
                        // The flag lives on the entry itself, which is what getCheckedItems reads
                        // for batch confirmation; notifyItemChanged redraws the checkbox.
                        adapterIn.getItem(position)!!.isChecked = !adapterIn.getItem(position)!!.isChecked
                        adapterIn.notifyItemChanged(position)
                    }
                    R.id.ll_address -> {
                        // Kept in fields for showRouteChoose, which fills the navigation dialog
                        // from them.
                        targetName = item!!.customer_name
                        targetAddress = item.ship_to_location
                        showLoading()
                    }
                    R.id.bt_confirm_sended -> {
                        DialogHelper.showNomalDialog(mContext, "提示", "亲，您确认已经送到了吗？"
                                , DialogInterface.OnClickListener() { dialog: DialogInterface?, which: Int ->
                            confirmOrderEntry = item
                            showLoading()
                            // single confirmation continues in eventMethod once the location (flag 3) is known
                            LocationManager.getInstance().initLocation(3)
                        }, null)
                    }
                }
            }

        })

        // Fires the refresh listener, which loads the first page.
        refreshLayout.autoRefresh()
    }
    var confirmOrderEntry: DriverOrderEntry? = null
    public override fun getActivity(): Activity {
        return this
    }

    /**
     * Replaces the list. Example with pageSize 30: 30 entries enables load-more; 12 entries marks
     * no more data; 0 entries shows the empty view and disables load-more.
     */
    public override fun onDriverOrderListResp(entry: DriverOrderEntry.DriverOrderEntryResponse?) {
        refreshLayout?.finishRefresh()
        // Clears any no-more state left from an earlier load before the new page is judged.
        refreshLayout?.setNoMoreData(false)
        pageNum++
        if (entry?.order_list?.size ?: 0 > 0) {
            refreshLayout?.setEnableLoadMore(true)
            adapter?.setNewData(entry?.order_list)
            if (entry?.order_list?.size == pageSize) {
                refreshLayout?.setNoMoreData(false)
            } else {
                refreshLayout?.setNoMoreData(true)
            }
        } else {
            adapter?.setNewData(null)
            mContext?.let { adapter?.emptyView = ViewUtils.getEmptyViewWithOrderWithText(it, "没有找到相应订单") }
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    /**
     * Appends a page. Example: 30 entries ends loading normally; 12 or 0 entries ends it with no
     * more data.
     */
    public override fun onDriverOrderListRespMore(entry: DriverOrderEntry.DriverOrderEntryResponse?) {
        pageNum++
        if (entry?.order_list?.size ?: 0 > 0) {
            adapter?.addData(entry?.order_list)
            if (entry?.order_list?.size ?: 0 < pageSize) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }
        } else {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    var targetAddress: String? = null
    var targetName: String? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        // The tag given to initLocation picks the path; any other flag is ignored.
        when (event.flag) {
            3 -> {
                // If no single entry was stored, nothing is sent.
                if (confirmOrderEntry != null) {
                    val arrayList = ArrayList<DriverOrderEntry>()
                    confirmOrderEntry?.let { arrayList.add(it) }
                    mPresenter.requestDriverConfirmSend(arrayList)
                }
            }
            4 -> {
                // Checked items are read again when the location arrives, so changes made while
                // waiting are included.
                val entries = adapter!!.getCheckedItems()
                if (entries == null || entries.size == 0) {
                    return
                }
                mPresenter.requestDriverConfirmSend(entries)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {
        // Ends the loading indicator started before the location request.
        hideLoading()
        DMG.show("获取位置信息失败")
    }
    public override fun onDriverConfirmSendSuucess() {
        DMG.show("亲，确认成功！")
        scrollToTop()
        // Reloads from page 1 so confirmed orders show their new state.
        refreshLayout.autoRefresh()
    }

    private fun scrollToTop() {
        rl_recycler?.scrollToPosition(0)
    }

    private var chooseNavDialog: ChooseNavDialog? = null
    /**
     * Creates the dialog on first use and reuses the same instance afterwards.
     */
    fun chooseNavDialog(): ChooseNavDialog {
        if (chooseNavDialog == null) {
            chooseNavDialog = ChooseNavDialog(mContext)
        }
        return chooseNavDialog!!
    }

    private fun showRouteChoose(latitude: Double, longitude: Double) {
        chooseNavDialog().setData(targetName, latitude, longitude, targetAddress)
        chooseNavDialog().show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    public override fun showLoading() {
        super.showLoading()
    }

    public override fun hideLoading() {
        super.hideLoading()
    }

    public override fun showErrrMsg(msg: String?) {
        // Posted to the UI thread so presenter calls from other threads can show the dialog; the
        // button listener is empty.
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(mContext, "提示", msg,
                    DialogInterface.OnClickListener { dialog, which -> })
        })
    }
}
