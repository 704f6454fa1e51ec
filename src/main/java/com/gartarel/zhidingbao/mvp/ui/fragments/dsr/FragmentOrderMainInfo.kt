/*
 * Shows the main details of one sales order and the actions it allows: approve, cancel, pay and
 * return. The host screen first calls setActivity, setCallSalesrepListener and
 * setFrgFinishListener, then passes the order to setData. setData fills the top, center and bottom
 * layouts and picks which action buttons to show. setReturnData separately supplies the bought
 * items that a return request needs. Button taps reach onClickViews, which either calls the
 * injected presenter or navigates by route path, and the presenter's success callbacks show a
 * message whose confirmation invokes the finish listener.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDOrderDetail
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import kotlinx.android.synthetic.main.frg_dsr_order_main_info.*

import java.math.BigDecimal
import java.util.HashMap

class FragmentOrderMainInfo : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Used only as the navigation context for the return-confirmation route with request code 100,
     * so the result is delivered to that activity; it stays null until setActivity is called.
     */
    private var activity: ActivityDOrderDetail? = null

    /**
     * The order last passed to setData; every click handler reads it at tap time, and it stays
     * null until setData receives a non-null value.
     */
    private var bean: SalesOrderBean? = null

    private var callSalesrepListener: ((String) -> Unit)? = null

    /**
     * Filled only by setReturnData; if it is still null when the return dialog is confirmed, an
     * error message is shown instead of navigating.
     */
    private var buyItemList: List<SalesOrderBean.BuyItemBean>? = null

    /**
     * One wrapper reused across taps; its qr_accounts is overwritten with the current order's
     * accounts before each pay navigation.
     */
    private var qsCounts: SaleOrderEntry.QRAccounts? = SaleOrderEntry.QRAccounts()

    /**
     * Invoked only after the user confirms a success message from showNomalMsg; error dialogs
     * never call it.
     */
    private var frgFinishListener: (() -> Unit)? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the contract view, which is how
        // mPresenter gets injected.
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_order_main_info
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    fun hideOptions() {
        // Hides the whole button row whatever initButtons chose; a later setData call that has
        // actions makes the row visible again.
        layout_buttons!!.visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The dialog receives the bean as it is at tap time, so before setData it gets null.
        layout_center.setShowPriceInfo {
            DialogHelper.showPriceInfoDialog(mContext, bean)
        }
        layout_top.setCustomerClickListener {
            // Opens customer details only when the order has a customer number; otherwise the tap
            // does nothing.
            if (bean != null && !bean?.customer_num.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_DETAIL")
                    .withString("customer_num", bean?.customer_num)
                    .navigation(mContext)
            }
        }
        // Forwards the string from the top layout to the host's listener; it is dropped if none
        // has been set.
        layout_top.setCallSalesrepListener {
            callSalesrepListener?.invoke(it)
        }
    }

    fun setActivity(activity: ActivityDOrderDetail) {
        this.activity = activity
    }
    fun setFrgFinishListener(frgFinishListener: () -> Unit) {
        this.frgFinishListener = frgFinishListener
    }

    /**
     * Non-null data must be a SalesOrderBean or the cast throws; null data leaves the previous
     * order and views unchanged.
     */
    override fun setData(data: Any?) {
        data?.let {
            bean = it as SalesOrderBean
            layout_top.setData(it)
            layout_center.setData(it)
            layout_bottom.setData(it)
            initButtons()
        }
    }

    fun setReturnData(data: Any?) {
        data?.let {
            // This local shadows the field; only buy_item_list is kept from the result.
            val bean=it as SalesOrderBean.ResponseResult
            this.buyItemList=bean.buy_item_list
        }
    }

    fun setCallSalesrepListener(callSalesrepListener: ((String) -> Unit)) {
        this.callSalesrepListener = callSalesrepListener
    }

    /**
     * The row is hidden only when both the action list and the pay flag are empty. Example:
     * status_enable_list "APPROVED,REFUND" with an empty online_pay_flag shows the check and
     * return buttons only. Unknown tokens are ignored, and single buttons are never hidden here,
     * so buttons from an earlier order stay visible.
     */
    private fun initButtons() {
        if (bean?.status_enable_list.isNullOrEmpty() && bean?.online_pay_flag.isNullOrEmpty()) {
            layout_buttons.visibility = View.GONE
            return
        } else {
            layout_buttons.visibility = View.VISIBLE
            if (!bean?.online_pay_flag.isNullOrEmpty())
                layout_order_pay.visibility = View.VISIBLE

            if (!bean?.status_enable_list.isNullOrEmpty()) {
                val operas = bean?.status_enable_list?.split(",")
                for (opera in operas!!) {
                    when (opera) {
                        "APPROVED" -> layout_order_check.visibility =
                            View.VISIBLE
                        "CANCEL" -> layout_order_cancel.visibility =
                            View.VISIBLE
                        "REFUND" -> layout_order_return.visibility =
                            View.VISIBLE
                    }
                }
            }
        }

    }

    @OnClick(
        R.id.layout_order_cancel,
        R.id.layout_order_check,
        R.id.layout_order_return,
        R.id.layout_order_pay
    )
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.layout_order_cancel -> {
                // A null cancel mode returns silently; any value other than the two handled below
                // also does nothing.
                if(bean?.order_cancel_by==null)
                    return
                // order_cancel_by decides which id the cancel request is sent with
                when(bean?.order_cancel_by){
                    "order_id"->{
                        if (bean?.order_id.isNullOrEmpty() ) {
                            return
                        }
                        // Each cancel mode calls its own presenter request, and an empty id aborts
                        // without any message.
                        mPresenter?.requestOrderCancel(bean?.order_id)
                    }
                    "trans_id"->{
                        if (bean?.trans_id.isNullOrEmpty() ) {
                            return
                        }
                        mPresenter?.requestOrderCancelV1(bean?.trans_id)
                    }
                }

            }
            R.id.layout_order_check -> {
                // The approve request sends a one-element list holding a map with only the order
                // number.
                val orderList = mutableListOf<Map<String, String>>()
                val params = hashMapOf<String, String>()
                params["order_num"] = bean?.order_num!!
                orderList.add(params)
                mPresenter?.requestOrderSubmit(SaleOrderEntry.SubmitParam(orderList))
            }
            R.id.layout_order_pay -> {
                if (bean?.online_pay_flag.isNullOrEmpty())
                    return
                // An empty amount shows an error, while an empty pay flag above returns silently.
                if (bean?.amount_ar.isNullOrEmpty()) {
                    showErrrMsg("亲，您的订单金额异常")
                    return
                }
                val amount_ar = BigDecimal(bean?.amount_ar)
                // Example: amount_ar "12.50" navigates to payment; "0" or "-3" shows the error
                // below.
                if (amount_ar > BigDecimal.ZERO) {//实付款大于0
                    qsCounts?.qr_accounts=bean?.qr_accounts
                    // Partial payment defaults to "N" when the order does not state it.
                    val enablePartPay=bean?.enable_part_pay ?: "N"
                    ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY")
                        .withString("order_id", bean?.order_id)
                        .withString("online_pay_flag", bean?.online_pay_flag)
                        .withString("req_amount", bean?.amount_ar)
                        .withSerializable("qr_accounts",qsCounts)
                        .withString("enable_part_pay",enablePartPay)
                        .withString("customer_name", bean?.customer_name)
                        .navigation(mContext)
                } else {
                    showErrrMsg("亲，您的支付的订单金额不能小于零！！")
                }
            }
            // On confirmation, each bought item is copied into an ItemData with its price,
            // conversion rate, unit, quantity and item number. The list is sent with the order
            // number as the source bill.
            R.id.layout_order_return -> {
                //先提示信息再跳转到退货详情确认界面
                DialogHelper.showNomalDialog(mContext, "退货提示", "亲，该订单已完成交易\n是否确定提交退货申请", DialogInterface.OnClickListener { dialog, which ->
                    val submitData=ReturnItemBean.SubmitData()
                    val itemList=mutableListOf<ReturnItemBean.ItemData>()
                    if(buyItemList != null ){
                        for (d in buyItemList!!){
                            var im=ReturnItemBean.ItemData()
                            im.net_price_ti=d.net_price_ti
                            im.conversion_rate=d.conversion_rate
                            im.uom=d.uom
                            im.quantity=d.quantity
                            im.item_num=d.item_num
                            itemList.add(im)
                        }
                        submitData.item_list=itemList
                        submitData.source_bill_num=bean?.order_num
                        ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                            .withSerializable("submitData", submitData)
                            .withString("orgn_num",bean?.orgn_num)
                            .navigation(activity,100)
                    }else{
                        showErrrMsg("亲，该订单没有可退货商品")
                    }

                },null)

            }
            else -> {
            }
        }

    }

    /**
     * A success message appears only for a non-null response; dismissing it runs the finish
     * listener.
     */
    override fun onOrderSubmitResponse(entry: BaseResponse<String>?) {
        entry?.let {
            showNomalMsg("审核成功！！")
        }
    }

    override fun onOrderCancelResponse(entry: BaseResponse<String>?) {
        entry?.let {
            showNomalMsg("订单取消成功！！")
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String) {
        // The empty click listener means closing an error never triggers frgFinishListener, unlike
        // showNomalMsg.
        DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
    }

    override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->
            frgFinishListener?.invoke()
        })
    }

}
