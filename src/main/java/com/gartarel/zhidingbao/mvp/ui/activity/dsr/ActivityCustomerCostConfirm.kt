/*
 * Shows a cost application before it is submitted and lets the user change its two settlement
 * methods, its ap_flag and its remark. initData takes submitBean from the intent, or a blank bean.
 * It fills the labels, recomputes the total into the bean and lists the items. Each choice writes
 * the picked code into submitBean and its name into the matching label, so the bean always holds
 * what will be saved. Submitting sets action to SUBMIT and passes the bean to the presenter; the
 * answer posts EventCustApCostAddConfirm and closes the screen with RESULT_OK once its dialog is
 * confirmed.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCostAddConfirm
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ConfirmCostItemAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter.ItemBean
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerSelectorDialogV1
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.EditCustApRemarkDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.TopView
import org.greenrobot.eventbus.EventBus

/**
 * 费用申请确认: the application as it will be saved; the settlement options and the remark can
 * still be changed. Saving answers RESULT_OK to the apply screen.
 */
class ActivityCustomerCostConfirm : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Set by the injector from the intent; initData replaces a null value with an empty bean, so
     * later handlers always have a bean to edit.
     */
    @JvmField
    var submitBean: CustApSubmitBean? = null

    private val adapter = ConfirmCostItemAdapter()
    /**
     * Code-to-label pairs: the bean stores num and the screen shows name. Both settlement fields
     * share this list.
     */
    private val settlementMethods = listOf(ItemBean("FP", "发票/报销"), ItemBean("PK", "票扣"), ItemBean("ZK", "账扣"))
    /**
     * Choices for ap_flag, stored as "Y" or "N".
     */
    private val apFlags = listOf(ItemBean("Y", "是"), ItemBean("N", "否"))

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_cost_confirm

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("费用申请确认")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        val bean = submitBean ?: CustApSubmitBean()
        // Writing the fallback back to the field lets the click handlers, which go through
        // submitBean?, update and submit it.
        submitBean = bean
        text(R.id.tv_customer, "${bean.customer_num ?: ""}  ${bean.customer_name ?: ""}")
        text(R.id.tv_orgn, "${bean.orgn_num ?: ""}  ${bean.orgn_name ?: ""}")
        text(R.id.tv_bc, "${bean.bc_num ?: ""}  ${bean.bc_name ?: ""}")
        // firstOrNull turns the stored code into its label; a null or unknown code gives null,
        // which text() shows as an empty label.
        text(R.id.tv_settlement_method, settlementMethods.firstOrNull { it.num == bean.settlement_method }?.name)
        text(R.id.tv_settlement_method2, settlementMethods.firstOrNull { it.num == bean.settlement_method2 }?.name)
        text(R.id.tv_ap_flag, apFlags.firstOrNull { it.num == bean.ap_flag }?.name)
        text(R.id.tv_remark, bean.comments)
        // The sum starts at "0.00" and adds each amount with CalculateUtils.add and scale argument
        // 2. A null amount counts as "0", so items "10.5" and null add "10.5" and then "0".
        var total = "0.00"
        bean.item_list?.forEach { total = CalculateUtils.add(total, it.amount ?: "0", 2) }
        // The computed total replaces any amount the bean arrived with, so the saved amount
        // matches the items shown.
        bean.amount = total
        text(R.id.tv_total_amount, "¥$total")
        // Set before the list is filled, so rows bind with the bill's control flag.
        adapter.bc_ctrl_flag = bean.bc_ctrl_flag
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityCustomerCostConfirm.adapter
        }
        adapter.setNewData(bean.item_list)
    }

    /**
     * A null value becomes an empty string, so every label is cleared rather than left with old
     * text.
     */
    private fun text(id: Int, value: String?) {
        findViewById<TextView>(id).text = value ?: ""
    }

    /**
     * Opens a selector over list; a null pick is ignored and any other pick is passed to onChoose.
     */
    private fun choose(title: String, list: List<ItemBean>, onChoose: (ItemBean) -> Unit) {
        val dialog = CustomerSelectorDialogV1(mContext)
        dialog.onChildClick = { it?.let(onChoose) }
        dialog.setTitle(title).setData(list).show()
    }

    /**
     * ButterKnife routes clicks on these five views here.
     */
    @OnClick(R.id.btn_remark, R.id.btn_submit, R.id.layout_ap_flag, R.id.layout_settlement_method, R.id.layout_settlement_method2)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.layout_settlement_method -> choose("结算方式", settlementMethods) {
                submitBean?.settlement_method = it.num
                text(R.id.tv_settlement_method, it.name)
            }
            R.id.layout_settlement_method2 -> choose("厂家报销", settlementMethods) {
                submitBean?.settlement_method2 = it.num
                text(R.id.tv_settlement_method2, it.name)
            }
            R.id.layout_ap_flag -> choose("自动转厂家报销", apFlags) {
                submitBean?.ap_flag = it.num
                text(R.id.tv_ap_flag, it.name)
            }
            R.id.btn_remark -> EditCustApRemarkDialog(mContext).run {
                // Only the remark argument is used; it is stored in the bean and shown.
                iOnEditRemarkListener = { remark, _ ->
                    submitBean?.comments = remark
                    text(R.id.tv_remark, remark)
                }
                show()
                // The current remark is handed to the dialog after show().
                setCurrentRemark(submitBean?.comments)
            }
            R.id.btn_submit -> {
                // The presenter receives the same bean, carrying every edit made on this screen.
                submitBean?.action = "SUBMIT"
                mPresenter?.requestSaveCustap(submitBean)
            }
        }
    }

    /**
     * Handles the presenter's answer to requestSaveCustap; entry is not read. The event is posted
     * at once, but RESULT_OK and finish happen only when the user confirms the dialog.
     */
    override fun onSaveCustapResponse(entry: BaseResponse<String>?) {
        EventBus.getDefault().post(EventCustApCostAddConfirm())
        DialogHelper.showSingleNomalDialog(mContext, "", "提交成功", DialogInterface.OnClickListener { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
