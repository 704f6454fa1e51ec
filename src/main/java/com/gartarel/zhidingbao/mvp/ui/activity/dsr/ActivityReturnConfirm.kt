/*
 * Lets the user confirm a return by picking a reason, optionally a warehouse, and adding comments
 * before submitting. Which submit runs depends on which of the three intent payloads (submitData,
 * submitParam, otherSubmitParam) is non-null. Each picker choice is written into every non-null
 * payload, and the later submit reads the choices from there. The reason and warehouse lists are
 * fetched through the DSRPresenter the first time their picker is tapped; the response callback
 * caches the list and opens the dialog. Success callbacks show a result dialog that closes the
 * screen, and the two refund paths also trim the shared DsrManager draft of returned goods.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventReturnSuccess
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.utils.MyDialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import org.greenrobot.eventbus.EventBus

class ActivityReturnConfirm: ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Passed as the argument of the warehouse-list request. It may be null if the intent lacked
     * the extra.
     */
    @JvmField
    var orgn_num: String? = ""

    /**
     * When non-null, Save runs originSubmit.
     */
    @JvmField
    var submitData: ReturnItemBean.SubmitData? = null

    @JvmField
    var orderInfo:SalesOrderBean?=null

    /**
     * When non-null, Save runs noOriginSubmit.
     */
    @JvmField
    var submitParam:RefundItemBean.SubmitParam?=null

    /**
     * When non-null, initData hides the type section and shows the warehouse row, and Save runs
     * otherReturnSubmit.
     */
    @JvmField
    var otherSubmitParam:RefundItemBean.OtherSubmitParam?=null

    /**
     * Built once in initData. Its listener stores the chosen entry's value as return_reason_num in
     * each payload.
     */
    private var reasonDialog:OrderChooseConditionDialog?=null

    private var warehouseDialog:OrderChooseConditionDialog?=null

    /**
     * Empty until a warehouse-list response arrives. While empty, tapping the picker requests the
     * list instead of showing the dialog.
     */
    private var warehouses:List<OrderSearchConditionEntry>?= mutableListOf()

    private var reasons:List<OrderSearchConditionEntry>?= mutableListOf()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_return_confirm
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext,R.color.dsc_main_bg_color),false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("确认提交")
        findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)

        // The two checkboxes behave as a radio pair. Checking cb_checked unchecks the other and
        // hides the warehouse row, because that choice submits an empty warehouse_num. Unchecking
        // a box changes nothing.
        findViewById<CheckBox>(R.id.cb_checked).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                findViewById<CheckBox>(R.id.cb_checked_01).isChecked = false
                findViewById<LinearLayout>(R.id.layout_warehouse).visibility = View.GONE
            }

        }

        findViewById<CheckBox>(R.id.cb_checked_01).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                findViewById<CheckBox>(R.id.cb_checked).isChecked = false
                findViewById<LinearLayout>(R.id.layout_warehouse).visibility = View.VISIBLE
            }
        }

        // The null check keeps a second dialog from being created if initData runs again.
        if (reasonDialog == null){
            reasonDialog = OrderChooseConditionDialog(mContext)
            reasonDialog?.setiOnOrderChooseConditionListener(object :IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    // The row shows the entry key, which is the reason text, while the stored
                    // value is the reason code (see onReturnReasonListResponse).
                    findViewById<TextView>(R.id.tv_reason).text = condition?.key
                    submitData?.return_reason_num = condition?.value
                    submitParam?.return_reason_num = condition?.value
                    otherSubmitParam?.return_reason_num = condition?.value
                }
            })
        }

        if (warehouseDialog == null){
            warehouseDialog = OrderChooseConditionDialog(mContext)
            warehouseDialog?.setiOnOrderChooseConditionListener(object :IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    // The row shows the warehouse number (the entry value), not the "name number"
                    // key. The other-return path also needs the entry id, which is copied into
                    // warehouse_id.
                    findViewById<TextView>(R.id.tv_warehouse).text = condition?.value
                    submitData?.warehouse_num = condition?.value
                    submitParam?.warehouse_num = condition?.value
                    otherSubmitParam?.warehouse_num = condition?.value
                    otherSubmitParam?.warehouse_id = condition?.id
                }
            })
        }

        // With otherSubmitParam set, the warehouse row stays visible whatever the checkboxes say,
        // because otherReturnSubmit always demands a warehouse.
        if (otherSubmitParam != null){
            findViewById<LinearLayout>(R.id.layout_type).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_warehouse).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.layout_type).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_warehouse).visibility = View.GONE
        }


    }

    @OnClick(R.id.btn_select_01,R.id.btn_select_02,R.id.select_reason,R.id.select_warehouse,R.id.btn_save)
    fun onClickViews(view: View) {
        when (view.id) {
            // Setting isChecked fires the checkbox listeners above, which also update the
            // warehouse row's visibility.
            R.id.btn_select_01->{
                findViewById<CheckBox>(R.id.cb_checked).isChecked = true
                findViewById<CheckBox>(R.id.cb_checked_01).isChecked = false
            }
            R.id.btn_select_02->{
                findViewById<CheckBox>(R.id.cb_checked_01).isChecked = true
                findViewById<CheckBox>(R.id.cb_checked).isChecked = false
            }
            R.id.select_reason->{
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0. A null
                // or empty cache triggers a fetch, and the response opens the dialog.
                if (reasons?.size?:0>0){
                    reasonDialog?.show()
                }else{
                    mPresenter?.requestReturnReasonList()
                }
            }
            R.id.select_warehouse->{
                if (warehouses?.size?:0>0){
                    warehouseDialog?.show()
                }else{
                    mPresenter?.requestReturnWarehouseList(orgn_num)
                }
            }
            // Each non-null payload is submitted in turn, so normally exactly one request goes
            // out.
            R.id.btn_save->{
                if (submitData!=null){
                    originSubmit()
                }
                if (submitParam!=null){
                    noOriginSubmit()
                }
                if (otherSubmitParam!=null){
                    otherReturnSubmit()
                }
            }
        }
    }

    /**
     * Copies the trimmed comments, then requires a warehouse id and a reason, in that order. It
     * rewrites item_list to keep only selected items before sending. For example, items A
     * (selected) and B (not) are sent as [A].
     */
    private fun otherReturnSubmit() {
        otherSubmitParam?.comments = findViewById<EditText>(R.id.edit_comments).text.toString().trim()
        if (otherSubmitParam?.warehouse_id.isNullOrEmpty()){
            DialogHelper.showErrorDialog(mContext,"","亲，您还没有指定仓库",null)
            return
        }
        if (otherSubmitParam?.return_reason_num.isNullOrEmpty()){
            DialogHelper.showErrorDialog(mContext,"","亲，您还没有选择退货原因",null)
            return
        }
        val itemList = mutableListOf<RefundItemBean.OtherItemBean>()
        otherSubmitParam?.item_list?.filter { data -> data.is_select == true }?.let { itemList.addAll(it) }
        otherSubmitParam?.item_list = itemList
        mPresenter?.requestReturnReqAdd3(otherSubmitParam)
    }

    /**
     * Works on DsrManager's shared draft rather than this activity's payload. If every draft item
     * was selected, the draft is cleared. Otherwise the selected items are removed and the rest is
     * kept. For example, with 3 items and 2 selected, 1 remains; with 3 of 3 selected, the draft
     * becomes null. A null or empty item_list leaves the draft as it is.
     */
    override fun onReturnReqAdd3Response(entry: RefundItemBean.SubmitResponse?) {
        entry?.let {
            val submitBean = DsrManager.getInstance().otherRSubmitParam
            if (submitBean != null) {
                if (!submitBean.item_list.isNullOrEmpty()){
                    val checkedGoods = submitBean.item_list?.filter {data-> data.is_select }?.size?:0
                    if (checkedGoods==submitBean.item_list?.size){
                        DsrManager.getInstance().updateOtherSubmitParam(null)
                    }else{
                        // keep only the goods that were not returned yet
                        submitBean.item_list?.removeIf { data-> data.is_select }
                        DsrManager.getInstance().updateOtherSubmitParam(submitBean)
                    }
                }
            }
            MyDialogHelper.showReturnSuccessDialog(mContext,"",it.refund_list, DialogInterface.OnClickListener { dialog, which ->
                finish()
            })
        }
    }

    /**
     * When cb_checked is ticked, warehouse_num is blanked so no warehouse is sent. Otherwise a
     * warehouse must already be picked. A reason is required in both cases.
     */
    private fun noOriginSubmit() {
        submitParam?.comments = findViewById<EditText>(R.id.edit_comments).text.toString().trim()
        if (findViewById<CheckBox>(R.id.cb_checked).isChecked){
            submitParam?.warehouse_num = ""
        }else{
            if (submitParam?.warehouse_num.isNullOrEmpty()){
                DialogHelper.showErrorDialog(mContext,"","亲，您还没有指定仓库",null)
                return
            }
        }
        if (submitParam?.return_reason_num.isNullOrEmpty()){
            DialogHelper.showErrorDialog(mContext,"","亲，您还没有选择退货原因",null)
            return
        }
        mPresenter?.requestReturnReqAdd2(submitParam)
    }

    /**
     * Has the same warehouse and reason checks as noOriginSubmit, and also requires
     * source_bill_num. Without it, the error dialog closes the screen when dismissed.
     */
    private fun originSubmit() {
        submitData?.comments = findViewById<EditText>(R.id.edit_comments).text.toString().trim()
        if (findViewById<CheckBox>(R.id.cb_checked).isChecked){
            submitData?.warehouse_num = ""
        }else{
            if (submitData?.warehouse_num.isNullOrEmpty()){
                DialogHelper.showErrorDialog(mContext,"","亲，您还没有指定仓库",null)
                return
            }
        }
        if (submitData?.return_reason_num.isNullOrEmpty()){
            DialogHelper.showErrorDialog(mContext,"","亲，您还没有选择退货原因",null)
            return
        }
        if (submitData?.source_bill_num.isNullOrEmpty()){
            DialogHelper.showErrorDialog(mContext,"","亲，订单异常，请重新开始退货操作", DialogInterface.OnClickListener { dialog, which ->
                finish()
            })
            return
        }
        // When the order flag is "U", the user must choose, and the request is sent from the
        // dialog with "Y" or "N". The return stops the direct send below from also running. Any
        // other flag, null included, is copied unchanged.
        if ("U" == orderInfo?.xd_balance_flag ){
            DialogHelper.showNomalDialog(mContext,"退货提示","是否返回此次退货商品的订单余量?","返回余量","不返回余量",{dialog, which ->
                submitData?.xd_balance_flag = "Y"
                mPresenter?.requestReturnReqAdd(submitData)
            },{dialog, which ->
                submitData?.xd_balance_flag = "N"
                mPresenter?.requestReturnReqAdd(submitData)
            })
            return
        }
        submitData?.xd_balance_flag = orderInfo?.xd_balance_flag
        mPresenter?.requestReturnReqAdd(submitData)
    }

    /**
     * On success, the dialog button posts EventReturnSuccess on the default EventBus for
     * subscribers, sets result code 1001 for the caller and closes the screen.
     */
    override fun onReturnReqAddResponse(entry: ReturnItemBean.SubmitResult?) {
        entry?.let {
            DialogHelper.showReturnSuccessDialog(mContext, "", it.refund_num, it.ta_ti, DialogInterface.OnClickListener { dialog, which ->
                EventBus.getDefault().post(EventReturnSuccess())
                setResult(1001)
                finish()
            })
        }
    }

    /**
     * Trims the refund draft in DsrManager the same way onReturnReqAdd3Response trims the
     * other-return draft, then shows the refund list.
     */
    override fun onReturnReqAdd2Response(entry: RefundItemBean.SubmitResponse?) {
        entry?.let {
            val submitBean = DsrManager.getInstance().refundSubmitParam
            if (submitBean != null) {
                if (!submitBean.item_list.isNullOrEmpty()){
                    val checkedGoods = submitBean.item_list?.filter {data-> data.is_select }?.size?:0
                    if (checkedGoods==submitBean.item_list?.size){
                        DsrManager.getInstance().updateRefundSubmitParam(null)
                    }else{
                        // keep only the goods that were not returned yet
                        submitBean.item_list?.removeIf { data-> data.is_select }
                        DsrManager.getInstance().updateRefundSubmitParam(submitBean)
                    }
                }
            }

            MyDialogHelper.showReturnSuccessDialog(mContext,"",it.refund_list, DialogInterface.OnClickListener { dialog, which ->
                EventBus.getDefault().post(EventReturnSuccess())
                finish()
            })
        }
    }

    /**
     * Builds entries with key set to text and value set to code, and caches them even when empty.
     * The dialog opens only for a non-empty list. An empty result shows no message, and the next
     * tap fetches again.
     */
    override fun onReturnReasonListResponse(entry: ReturnItemBean.ReasonResult?) {
        entry?.let {
            val reasonList = mutableListOf<OrderSearchConditionEntry>()
            it.data_list.forEach { data ->
                reasonList.add(OrderSearchConditionEntry(data?.text,data?.code,false))
            }
            reasons = reasonList
            if ((reasons?.size?:0)>0){
                reasonDialog?.setAllDatas(reasonList)
                reasonDialog?.show()
            }
        }
    }

    /**
     * Each entry's key joins name and number, so "North" with "W01" gives "North W01". The value
     * is the number and the id is warehouse_id. An empty list shows an error instead of the
     * dialog.
     */
    override fun onReturnWarehouseListResponse(entry: ReturnItemBean.WarehouseResult?) {
        entry?.let {
            val warehouseList = mutableListOf<OrderSearchConditionEntry>()
            it.data_list.forEach { data ->
                warehouseList.add(OrderSearchConditionEntry("${data?.warehouse_name} ${data?.warehouse_num}",data?.warehouse_num,false,data?.warehouse_id))
            }
            warehouses = warehouseList
            if ((warehouses?.size?:0)>0){
                warehouseDialog?.setAllDatas(warehouseList)
                warehouseDialog?.show()
            }else{
                showErrrMsg("亲，未找到符合权限的仓库！！")
            }
        }
    }

    /**
     * Builds the DSR Dagger component with this activity as the view and injects into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Posts to the UI thread so the presenter can report errors from any thread. The dialog's
     * button only dismisses it.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext,"",msg, DialogInterface.OnClickListener { dialog, which ->

            })
        }
    }

    /**
     * Gives the contract the Activity that the presenter works with.
     */
    override fun getActivity(): Activity = this
}
