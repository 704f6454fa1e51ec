/*
 * Lists the delivery orders of one trans_id in three sections (unpaid, paid and cancelled), lets
 * the user tick unpaid ones, and starts payment for them. initData builds the three adapters,
 * hides every section, then auto-refreshes. The refresh goes through refreshData to the presenter,
 * which answers in onOrderListResp, where the orders are sorted into the sections. Ticking updates
 * the total and the select-all box. Confirming asks the presenter for a pay entry, and
 * onOrderPayEntryResp then broadcasts the chosen ids, opens the partner pay screen with the launch
 * extras and closes this one.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckBox

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventRefreshPayOrders
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePayOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.layout_mall_choose_pay_order.*

import org.greenrobot.eventbus.EventBus

/**
 * 选择未支付的发货单并发起支付
 * */
class ActivityChoosePrepayOrder : ActivityBase<MallPresenter>(), MallContract.View {
    /**
     * Only unPayadapter supports selection: its checked items drive the total, the select-all box
     * and the pay request, while the other two adapters only display.
     */
    private var unPayadapter: ChoosePayOrderAdapter? = null
    private var hasPayadapter: ChoosePayOrderAdapter? = null
    private var canceladapter: ChoosePayOrderAdapter? = null


    private var pageNum: Int = 1
    private val pageSize: Int = 10
    private var lastCursor_id: String? = null
    @JvmField
    var trans_id: String? = null

    @JvmField
    var online_pay_flag: String? = null

    @JvmField
    var settlement_method_my: String? = null

    @JvmField
    var qr_accounts: SaleOrderEntry.QRAccounts? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view, which is how mPresenter gets
        // injected.
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_choose_pay_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.setTitle("请选择未支付发货单")
        // Pull-to-refresh reloads the whole list. Load-more is disabled, so there is a single
        // page.
        refreshLayout.setOnRefreshListener { refresh ->
            refreshData()
        }
        refreshLayout.setEnableLoadMore(false)
        rl_recycler_un_pay?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            unPayadapter = ChoosePayOrderAdapter()
            it.adapter = unPayadapter
            unPayadapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, position ->
                when (view?.id) {
                    R.id.cb_checked -> {
                        // Flips the tapped row's selection and redraws only that row. The !!
                        // assumes the adapter holds an item at that position.
                        unPayadapter!!.getItem(position)!!.isChecked = !unPayadapter!!.getItem(position)!!.isChecked
                        unPayadapter!!.notifyItemChanged(position)
                        tv_price?.let { it.text = "¥${CalculateUtils.div2(unPayadapter!!.getCheckedAmount(), "1", 2)}" }
                        // Keeps the select-all box consistent after a single toggle, for example
                        // by unchecking it when one row is cleared.
                        checkAllStatu()
                    }
                }
            }
        }
        rl_recycler_has_pay?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            hasPayadapter = ChoosePayOrderAdapter()
            it.adapter = hasPayadapter
        }
        rl_recycler_cancel?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            canceladapter = ChoosePayOrderAdapter()
            it.adapter = canceladapter
        }
        // Every section and the bottom bar stay hidden until a response with at least one order
        // arrives.
        ll_unpay?.let { it.visibility = View.GONE }
        ll_has_pay?.let { it.visibility = View.GONE }
        ll_cancel?.let { it.visibility = View.GONE }
        ll_bottom?.let { it.visibility = View.GONE }
        // autoRefresh fires the refresh listener above, so the first load also goes through
        // refreshData.
        refreshLayout.autoRefresh()
    }

    /**
     * 刷新订单列表
     */
    private fun refreshData() {
        pageNum = 1
        lastCursor_id = ""
        // trans_id may be null here if the launch Intent lacked it.
        mPresenter?.requestOrderListFromPrePay(trans_id)
    }

    private fun loadMoreData() {
    }

    /**
     * On a null or empty order_list this only stops the refresh spinner, leaving the sections as
     * they were (all hidden on the first load).
     */
    override fun onOrderListResp(entry: OrderItem.OrderItemResponse?) {
        refreshLayout?.finishRefresh()
        if ((entry?.order_list?.size ?: 0) > 0) {
            ll_bottom?.let { it.visibility = View.VISIBLE }
            var unpayList: MutableList<OrderItem> = mutableListOf()
            var hasPayList: MutableList<OrderItem> = mutableListOf()
            var cancelList: MutableList<OrderItem> = mutableListOf()
            entry!!.order_list?.let {
                it.forEach {
                    // Cancelled status is matched ignoring case, and return@forEach skips the
                    // remaining checks for that order, so it lands only in the cancelled list.
                    if ("CANCEL".equals(it.status, true)) {
                        it.isChecked = false
                        it.isChoose = false
                        cancelList.add(it)
                        return@forEach
                    } else if (it.amount_ar > 0.0 && it.pay_amount == 0.0) {
                        it.isChoose = true
                        if (setOf("NEW", "APPROVING", "REJECT", "SUBMIT").contains(it.status)) {
                            it.isChecked = false
                        } else {
                            it.isChecked = true
                        }
                        unpayList.add(it)
                    }
                    // This is a separate if rather than an else-if, but it cannot overlap the
                    // unpaid case, which needs pay_amount 0. An order with amount_ar 0 and
                    // pay_amount 0 that is not cancelled goes into no list.
                    if (it.pay_amount > 0.0) {
                        it.isChoose = false
                        it.isChecked = false
                        hasPayList.add(it)
                    }
                }
            }
            // An empty group only hides its section. The adapter keeps whatever data it held
            // before.
            if (unpayList.size > 0) {
                ll_unpay?.let { it.visibility = View.VISIBLE }
                unPayadapter?.setNewData(unpayList)
            } else {
                ll_unpay?.let { it.visibility = View.GONE }
            }

            if (hasPayList.size > 0) {
                ll_has_pay?.let { it.visibility = View.VISIBLE }
                hasPayadapter?.setNewData(hasPayList)
            } else {
                ll_has_pay?.let { it.visibility = View.GONE }
            }

            if (cancelList.size > 0) {
                ll_cancel?.let { it.visibility = View.VISIBLE }
                canceladapter?.setNewData(cancelList)
            } else {
                ll_cancel?.let { it.visibility = View.GONE }
            }
            // Syncs the select-all box and the total with the freshly pre-ticked unpaid list.
            checkAllStatu()
            tv_price?.let { it.text = "¥${CalculateUtils.div2(unPayadapter!!.getCheckedAmount(), "1", 2)}" }
        }
    }

    @OnClick(R.id.bt_confirm, R.id.cb_checked_all)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.cb_checked_all -> {
                unPayadapter?.let {
                    // The box's state is read after the click has already toggled it, and that
                    // state is applied to every unpaid item.
                    val cb_checked_all = findViewById<CheckBox>(R.id.cb_checked_all)
                    it.setAllChecked(cb_checked_all.isChecked)
                    tv_price?.let { it.text = "¥${CalculateUtils.div2(unPayadapter!!.getCheckedAmount(), "1", 2)}" }
                }
            }
            R.id.bt_confirm -> {
                // Confirming needs at least one ticked unpaid order, and the request carries their
                // ids.
                if ((unPayadapter?.getCheckedDatas()?.size ?: 0) > 0) {
                    mPresenter?.requestOrderPayEntryOld(unPayadapter!!.getCheckedIds())
                } else {
                    showErrrMsg("请选择需要支付的订单")
                }
            }
        }
    }


    /**
     * The entry itself is not read. Listeners receive the checked ids, and the pay screen is
     * opened only when no ActivityOrderPayPart is alive, receiving this screen's launch extras
     * plus the checked ids as order_id.
     */
    override fun onOrderPayEntryResp(entry: OrderPayEntry?) {
        EventBus.getDefault().post(EventRefreshPayOrders(unPayadapter?.getCheckedIds()))
        if (!AppManager.getAppManager().activityClassIsLive(ActivityOrderPayPart::class.java)) {
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_ORDER_PAY_PARTNER_V1")
                    .withString("trans_id", trans_id)
                    .withString("online_pay_flag", online_pay_flag)
                    .withString("settlement_method_my", settlement_method_my)
                    .withString("order_id", unPayadapter?.getCheckedIds())
                    .withSerializable("qr_accounts", qr_accounts)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
        }
        // Runs whether or not navigation happened, so this screen closes after every successful
        // pay-entry response.
        finish()
    }

    override fun onOrderPayEntryErrorResp(msg: String?) {
        showErrrMsg(msg)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Posting to the UI thread lets the presenter report errors from any thread. The dialog
        // button's listener does nothing beyond its default close.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> run {} })
        }
    }

    private fun checkAllStatu() {
        // The !! relies on initData having created unPayadapter, which happens only when
        // rl_recycler_un_pay was present.
        cb_checked_all?.let { it.isChecked = unPayadapter!!.isAllChecked() }
    }
}
