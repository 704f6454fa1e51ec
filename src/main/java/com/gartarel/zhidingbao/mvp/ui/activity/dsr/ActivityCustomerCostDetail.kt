/*
 * Shows one cost bill, chosen by ap_header_id, with actions that depend on its status. initData
 * wires the item and approver lists and the order-info fragment, then asks the presenter for the
 * detail. onCustapDetailResponse keeps the main record in mainBean and shows or hides buttons by
 * status_code. Withdraw and cancel go through a confirm dialog to the presenter, and their answers
 * post EventCustApCancelSuccess and reload the detail. Edit and copy turn mainBean into a
 * CustApSubmitBean and open the apply screen with it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCancelSuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ApproverAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CostItemInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCostOrderInfo
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CostOrderProgressView
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import org.greenrobot.eventbus.EventBus

/**
 * 费用单详情: header, cost items, approval progress and approvers. A submitted bill can be
 * withdrawn; a new one cancelled or edited; any one copied into a new application.
 */
class ActivityCustomerCostDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Set by the injector from the intent; the detail, withdraw and cancel requests all use it as
     * is.
     */
    @JvmField
    var ap_header_id: String? = null

    private val itemAdapter = CostItemInfoAdapter()
    private val approverAdapter = ApproverAdapter()
    /**
     * Created once, placed into fl_order_info by initData and fed in onCustapDetailResponse.
     */
    private val orderInfo = FragmentCostOrderInfo()
    /**
     * The last main record received. It is null until the first detail response, and toSubmitBean
     * returns null while it is.
     */
    private var mainBean: CustapDetailBean.MainBean? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_cost_detail

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("费用单详情")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.rv_items).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = itemAdapter
        }
        findViewById<RecyclerView>(R.id.rv_approver).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = approverAdapter
        }
        // commitNow attaches the fragment at once, so it is in place before the detail request is
        // sent and before setData can reach it.
        supportFragmentManager.beginTransaction().replace(R.id.fl_order_info, orderInfo).commitNow()
        mPresenter?.requestCustapDetail(ap_header_id)
    }

    override fun onCustapDetailResponse(entry: CustapDetailBean.ResponseResult?) {
        // A null response, data_list or mainMap returns here and leaves the screen and mainBean
        // unchanged.
        val main = entry?.data_list?.mainMap ?: return
        mainBean = main
        orderInfo.setData(main)
        itemAdapter.setNewData(main.item_list)
        // A null statusMap passes null, which clears the approver list.
        approverAdapter.setNewData(entry.data_list.statusMap?.work_flow_list)
        // The progress step uses statusMap.status first, then main.status, then an empty string.
        findViewById<CostOrderProgressView>(R.id.progress_view).setSelectItem(entry.data_list.statusMap?.status ?: main.status ?: "")

        // Button 01 (withdraw) shows for SUBMIT or APPROVING, and buttons 02 and 03 only for NEW.
        // Any other status hides all three. For example, APPROVING shows only 01. layout_btn_04 is
        // not changed here.
        val isNew = main.status_code == "NEW"
        val isSubmitted = main.status_code == "SUBMIT" || main.status_code == "APPROVING"
        findViewById<View>(R.id.layout_btn_01).visibility = if (isSubmitted) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_btn_02).visibility = if (isNew) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_btn_03).visibility = if (isNew) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.layout_btn_01, R.id.layout_btn_02, R.id.layout_btn_03, R.id.layout_btn_04)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.layout_btn_01 -> DialogHelper.showNomalDialog(mContext, "", "确定撤回该费用单？", DialogInterface.OnClickListener { _, _ ->
                mPresenter?.requestCustapWithDraw(ap_header_id)
            }, DialogInterface.OnClickListener { _, _ -> })
            R.id.layout_btn_02 -> DialogHelper.showNomalDialog(mContext, "", "确定作废该费用单？", DialogInterface.OnClickListener { _, _ ->
                mPresenter?.requestCustapCancel(ap_header_id)
            }, DialogInterface.OnClickListener { _, _ -> })
            // true keeps the bill's id and number, so the apply screen edits this bill.
            R.id.layout_btn_03 -> apply(toSubmitBean(true))
            // false drops them, so the same content becomes a new application.
            R.id.layout_btn_04 -> apply(toSubmitBean(false))
        }
    }

    /**
     * A null bean, when no detail has loaded yet, is still sent as the extra.
     */
    private fun apply(bean: CustApSubmitBean?) {
        ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_APPLY").withSerializable("submitBean", bean).navigation(mContext)
    }

    /** The bill as an application; [keepBill] keeps its number, so saving edits this bill. */
    private fun toSubmitBean(keepBill: Boolean): CustApSubmitBean? {
        // With no record loaded there is nothing to copy.
        val main = mainBean ?: return null
        return CustApSubmitBean().apply {
            if (keepBill) {
                ap_header_id = main.ap_header_id
                custom_bill_num = main.custom_bill_num
            }
            orgn_id = main.orgn_id
            orgn_num = main.orgn_num
            orgn_name = main.orgn_name
            customer_id = main.customer_id
            customer_num = main.customer_num
            customer_name = main.customer_name
            bc_id = main.bc_id
            bc_num = main.bc_num
            bc_name = main.bc_name
            // The submit bean takes the *_code fields of the main record here and for settlement
            // and ap_type.
            bc_ctrl_flag = main.bc_ctrl_flag_code
            salesrep_id = main.salesrep_id
            salesrep_num = main.salesrep_num
            salesrep_name = main.salesrep_name
            settlement_method = main.settlement_method_code
            settlement_method2 = main.settlement_method2_code
            ap_type = main.ap_type_code
            ap_flag = main.ap_flag
            comments = main.comments
            // Each item is copied field by field and given the header's bc values, so every item
            // carries the bill's bc whatever its own was; a null item_list stays null.
            item_list = main.item_list?.map {
                CustApSubmitBean.ItemListBean().apply {
                    prom_fund_id = it.prom_fund_id
                    prom_fund_num = it.prom_fund_num
                    prom_fund_name = it.prom_fund_name
                    vendor_id = it.vendor_id
                    vendor_num = it.vendor_num
                    vendor_name = it.vendor_name
                    brand_id = it.brand_id
                    brand_num = it.brand_num
                    brand_name = it.brand_name
                    amount = it.amount
                    comments = it.comments
                    bc_id = main.bc_id
                    bc_num = main.bc_num
                    bc_name = main.bc_name
                }
            }?.toMutableList()
        }
    }

    /**
     * Withdraw and cancel both end in changed(); entry is not read.
     */
    override fun onCustapWithDrawResponse(entry: BaseResponse<String>?) = changed("撤回成功")

    override fun onCustapCancelResponse(entry: BaseResponse<String>?) = changed("作废成功")

    /**
     * Posts EventCustApCancelSuccess for both actions, shows msg and reloads the detail, so the
     * buttons follow the new status.
     */
    private fun changed(msg: String) {
        EventBus.getDefault().post(EventCustApCancelSuccess())
        showNomalMsg(msg)
        mPresenter?.requestCustapDetail(ap_header_id)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }

    /**
     * runOnUiThread lets this be called from any thread; the dialog's button does nothing.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
