/*
 * This is the first page of the customer cost application. It fills the shared submit bean from
 * CostApplyManage with customer, organization, sales rep, budget center and option codes. Server
 * lists arrive asynchronously: requestApList records a base type and calls the presenter, and
 * onApListResponse gets the result tagged with that type. The response either writes values
 * directly or opens a selector dialog, and the dialog's click callback branches on baseType to
 * store the pick in the bean and its TextView. Budget-control settings are cached in
 * DSRCostHistory after a "BEFORE" request. Once the bean holds items, the header pickers are
 * locked, and btn_next validates the form before the activity moves to page 1.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostApply
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter.ItemBean
import com.gartarel.zhidingbao.mvp.ui.utils.CostApplyManage
import com.gartarel.zhidingbao.mvp.ui.utils.CostConstant
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerSelectorDialogV1
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.view.TopView

/**
 * getSubmitBean() can return null, and every write goes through ?., so a missing bean turns each
 * assignment into a silent no-op rather than a crash.
 */
class FragmentCustomerCostApply : FragmentBase<DSRPresenter>(), DSRContract.View {

    /**
     * Records which lookup or option list is active. It is set before each request or local dialog
     * and by each response, and both dialog callbacks read it to decide which field a pick fills.
     */
    private var baseType: String? = null

    /**
     * Created lazily and reused. This one shows the fixed local option lists below, while
     * customerSelectorDialog shows lists fetched from the server.
     */
    private var selectorDialog: CustomerSelectorDialogV1? = null
    private var customerSelectorDialog: CustomerSelectorDialog? = null

    /**
     * Each ItemBean takes the code first and the label second. Index 0 ("N") is the default type
     * applied by initPartOption.
     */
    private var apTypes = listOf(
            ItemBean("N", "正常代垫"),
            ItemBean("PM", "促销代垫"),
            ItemBean("SP", "自付费用"),
            ItemBean("GAP", "差价"),
            ItemBean("OTH1", "其他1"),
            ItemBean("OTH2", "其他2"),
            ItemBean("OTH3", "其他3"),
            ItemBean("OTH4", "其他4"),
            ItemBean("OTH5", "其他5")
    )
    /**
     * Shared by both settlement-method pickers. Index 0 ("FP") is the default for both.
     */
    private val settlementMethods = listOf(
            ItemBean("FP", "发票/报销"),
            ItemBean("PK", "票扣"),
            ItemBean("ZK", "账扣")
    )
    /**
     * initPartOption defaults the flag to index 1, so a fresh form starts with "N".
     */
    private val apFlags = listOf(
            ItemBean("Y", "是"),
            ItemBean("N", "否")
    )

    /**
     * These are read fresh from the singleton on each call. Both budget settings stay null until a
     * "BEFORE" response stores them.
     */
    private fun isHideBalance() = DSRCostHistory.getInstance.hideBalance
    private fun isEnableControl() = DSRCostHistory.getInstance.enableControl
    private fun getSubmitBean() = CostApplyManage.instance.submitBean

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_cost_apply
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    /**
     * Order matters: the radio listener is attached before showControlBudget or reloadView check a
     * radio, so those checks also update the bean. The lock state is applied last, after the
     * bean's values are shown.
     */
    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)
        view!!.findViewById<TopView>(R.id.tv_top_bar).setTitle("客户费用申请")
        view!!.findViewById<TopView>(R.id.tv_top_bar).setOnEscClickListener(EscClickListener(this))

        view!!.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radio_group: RadioGroup, radio_group_id: Int) {
                when (radio_group_id) {
                    // Budget control on: shows the budget-center row and clears the "N/A" marker,
                    // so that btn_next will demand a real center.
                    R.id.radio_item_1 -> {
                        if (view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility == View.GONE) {
                            view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility = View.VISIBLE
                        }
                        if (getSubmitBean()?.bc_id == "N/A") {
                            getSubmitBean()?.bc_id = ""
                        }
                        getSubmitBean()?.bc_ctrl_flag = "Y"
                    }
                    // Budget control off: hides the row and resets the bean's center to the "N/A"
                    // marker with empty number and name.
                    R.id.radio_item_2 -> {
                        if (view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility == View.VISIBLE) {
                            view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility = View.GONE
                        }
                        getSubmitBean()?.bc_id = "N/A"
                        getSubmitBean()?.bc_num = ""
                        getSubmitBean()?.bc_name = ""
                        view!!.findViewById<TextView>(R.id.tv_bc).text = ""
                        getSubmitBean()?.bc_ctrl_flag = "N"
                    }
                }
            }
        })

        // If either setting is not yet cached, the settings are fetched. The budget layout is then
        // configured when the response arrives, not here.
        if (isHideBalance() == null || isEnableControl() == null) {
            requestApList("BEFORE")
        } else {
            showControlBudget()
        }

        // An empty customer is treated as a fresh form and gets default options. Otherwise the
        // saved bean is shown again.
        if (getSubmitBean()?.customer_id.isNullOrEmpty()) {
            initPartOption()
        } else {
            reloadView()
        }
        setIsClick()
    }

    fun hideQuickEdit(isHideQuick: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.layout_quick_edit).visibility = if (isHideQuick) View.GONE else View.VISIBLE
    }

    private fun setIsEnableControl() {
        val itemListSize = getSubmitBean()?.item_list?.size ?: 0
        if (itemListSize == 0) {
            return
        }
        if (getSubmitBean()?.bc_ctrl_flag != "Y") {
            getSubmitBean()?.item_list?.forEach {
                it.bc_id = "N/A"
                it.bc_num = ""
                it.bc_name = ""
                view!!.findViewById<TextView>(R.id.tv_bc).text = ""
            }
        } else {
            if (!getSubmitBean()?.bc_id.isNullOrEmpty()) {
                getSubmitBean()?.item_list?.forEach {
                    if (it.bc_id == "N/A" || it.bc_id.isNullOrEmpty()) {
                        it.bc_id = getSubmitBean()?.bc_id
                        it.bc_num = getSubmitBean()?.bc_num
                        it.bc_name = getSubmitBean()?.bc_name
                    } else if (it.bc_id != getSubmitBean()?.bc_id) {
                        it.bc_id = getSubmitBean()?.bc_id
                        it.bc_num = getSubmitBean()?.bc_num
                        it.bc_name = getSubmitBean()?.bc_name
                    }
                }
            }
        }
    }

    /**
     * Writes the default option codes into the bean and their labels into the views. The budget
     * center is marked "N/A" only when control is known to be "N". If the setting is still null,
     * bc_id is left unchanged.
     */
    private fun initPartOption() {
        view!!.findViewById<TextView>(R.id.tv_ap_type).text = apTypes[0].name
        getSubmitBean()?.ap_type = apTypes[0].num
        view!!.findViewById<TextView>(R.id.tv_settlement_method).text = settlementMethods[0].name
        getSubmitBean()?.settlement_method = settlementMethods[0].num
        view!!.findViewById<TextView>(R.id.tv_settlement_method2).text = settlementMethods[0].name
        getSubmitBean()?.settlement_method2 = settlementMethods[0].num
        view!!.findViewById<TextView>(R.id.tv_ap_flag).text = apFlags[1].name
        getSubmitBean()?.ap_flag = apFlags[1].num
        if (isEnableControl() == "N") {
            getSubmitBean()?.bc_id = "N/A"
        }

    }

    /**
     * Picks the presenter overload from the most specific non-empty argument, and salesrep_id
     * wins. For example, ("BC", "o1", "c1", "") makes the three-argument call. For "ORGN", the
     * caller passes the customer id in the orgn_id slot, so the two-argument call is made.
     */
    private fun requestApList(base_type: String, orgn_id: String = "", customer_id: String = "", salesrep_id: String = "") {
        baseType = base_type
        if (!salesrep_id.isNullOrEmpty()) {
            mPresenter?.requestApList(base_type, orgn_id, customer_id, salesrep_id)
        } else if (!customer_id.isNullOrEmpty()) {
            mPresenter?.requestApList(base_type, orgn_id, customer_id)
        } else {
            mPresenter?.requestApList(base_type, orgn_id)
        }
    }

    /**
     * Returns null while mContext is null. The callback is attached only once, when the dialog is
     * created. It ignores any baseType other than the four local option lists, so a stale value
     * makes a pick do nothing.
     */
    private fun getSelectorDialog(): CustomerSelectorDialogV1? {
        if (selectorDialog == null && mContext != null) {
            selectorDialog = CustomerSelectorDialogV1(mContext!!)
            selectorDialog?.onChildClick = { it ->
                when (baseType) {
                    "SETTLEMENT_METHOD" -> {
                        it?.let {
                            view!!.findViewById<TextView>(R.id.tv_settlement_method).text = it.name
                            getSubmitBean()?.settlement_method = it.num
                        }
                    }
                    "SETTLEMENT_METHOD2" -> {
                        it?.let {
                            view!!.findViewById<TextView>(R.id.tv_settlement_method2).text = it.name
                            getSubmitBean()?.settlement_method2 = it.num
                        }
                    }
                    "AP_TYPE" -> {
                        it?.let {
                            view!!.findViewById<TextView>(R.id.tv_ap_type).text = it.name
                            getSubmitBean()?.ap_type = it.num
                        }
                    }
                    "AP_FLAG" -> {
                        it?.let {
                            view!!.findViewById<TextView>(R.id.tv_ap_flag).text = it.name
                            getSubmitBean()?.ap_flag = it.num
                        }
                    }
                }
            }
        }
        return selectorDialog
    }

    /**
     * Clears the fields that depend on the changed pick. A new customer clears the organization,
     * if one is set, and the budget center. A new organization clears only the budget center.
     */
    private fun emptyOptions() {
        when (baseType) {
            "CUST" -> {
                if (!getSubmitBean()?.orgn_id.isNullOrEmpty()) {
                    getSubmitBean()?.orgn_id = ""
                    getSubmitBean()?.orgn_name = ""
                    getSubmitBean()?.orgn_num = ""
                    view!!.findViewById<TextView>(R.id.tv_orgn).text = ""
                }
                getSubmitBean()?.bc_id = ""
                getSubmitBean()?.bc_name = ""
                getSubmitBean()?.bc_num = ""
                view!!.findViewById<TextView>(R.id.tv_bc).text = ""
            }
            "ORGN" -> {
                getSubmitBean()?.bc_id = ""
                getSubmitBean()?.bc_name = ""
                getSubmitBean()?.bc_num = ""
                view!!.findViewById<TextView>(R.id.tv_bc).text = ""
            }
        }
    }

    /**
     * Unlike getSelectorDialog, the callback is reassigned on every call, including when mContext
     * was null and the old dialog is returned.
     */
    private fun getCustomerSelectorDialog(): CustomerSelectorDialog? {
        if (customerSelectorDialog == null && mContext != null) {
            customerSelectorDialog = CustomerSelectorDialog(mContext!!)
        }
        customerSelectorDialog?.onChildClick = { it ->
            when (baseType) {
                "CUST" -> {
                    it?.let {
                        // Only a different customer resets its dependents, so picking the same
                        // customer again keeps the organization and budget center.
                        if (getSubmitBean()?.customer_id != it.id) {
                            getSubmitBean()?.customer_id = it.id
                            getSubmitBean()?.customer_name = it.name
                            getSubmitBean()?.customer_num = it.num
                            view!!.findViewById<TextView>(R.id.tv_customer).text = "${it.num}   ${it.name}"
                            emptyOptions()
                        }
                    }
                }
                "ORGN" -> {
                    it?.let {
                        if (getSubmitBean()?.orgn_id != it.id) {
                            getSubmitBean()?.orgn_id = it.id
                            getSubmitBean()?.orgn_name = it.name
                            getSubmitBean()?.orgn_num = it.num
                            view!!.findViewById<TextView>(R.id.tv_orgn).text = "${it.num}   ${it.name}"
                            emptyOptions()
                            // A new organization triggers a sales rep lookup. The !! relies on
                            // layout_argn requiring a customer before any "ORGN" request.
                            getSubmitBean()?.orgn_id?.let {
                                requestApList("SALESREP", it, getSubmitBean()?.customer_id!!)
                            }
                        }
                    }
                }
                "SALESREP" -> {
                    // The sales rep has no TextView on this page. The pick is stored only in the
                    // bean.
                    it?.let {
                        getSubmitBean()?.salesrep_id = it.id
                        getSubmitBean()?.salesrep_name = it.name
                        getSubmitBean()?.salesrep_num = it.num
                    }
                }
                "BC" -> {
                    it?.let {
                        getSubmitBean()?.bc_id = it.id
                        getSubmitBean()?.bc_name = it.name
                        getSubmitBean()?.bc_num = it.num
                        view!!.findViewById<TextView>(R.id.tv_bc).text = "${it.num}   ${it.name}"
                    }
                }
            }
        }
        return customerSelectorDialog
    }

    @OnClick(R.id.layout_customer, R.id.layout_argn, R.id.layout_bc_select, R.id.layout_ap_type,
            R.id.layout_settlement_method, R.id.layout_settlement_method2,
            R.id.layout_ap_flag, R.id.btn_next,R.id.tv_quick_edit)
    /**
     * The first click that passes any check below decides the path, and the validation failures
     * show an error dialog without changing the page.
     */
    fun onClickViews(v: View) {
        view!!.findViewById<EditText>(R.id.ed_custom_num).clearFocus()
        when (v.id) {
            R.id.tv_quick_edit -> {
                // Opens the common-customer screen with request code 1001 for a result.
                ARouter.getInstance().build("/app/ACTIVITY_COMMON_CUSTOMER")
                        .navigation(activity, 1001)
            }
            R.id.layout_customer -> {
                //选择客户
                getCustomerSelectorDialog()?.dismiss()
                requestApList("CUST")
            }
            R.id.layout_argn -> {
                //组织
                val customerId = getSubmitBean()?.customer_id
                if (customerId.isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择客户?")
                } else {
                    // The customer id is passed in the position of requestApList's orgn_id
                    // parameter.
                    requestApList("ORGN", customerId!!)
                }
            }
            R.id.layout_bc_select -> {
                //费用中心
                val orgnId = getSubmitBean()?.orgn_id
                val customerId = getSubmitBean()?.customer_id
                if (orgnId.isNullOrEmpty() || customerId.isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择客户和组织?")
                } else {
                    // salesrep_id is normally set by the SALESREP step after an organization
                    // pick, either automatically or from the dialog. Without one, it is left out.
                    requestApList("BC", orgnId!!, customerId!!, getSubmitBean()?.salesrep_id ?: "")
                }
            }
            // The local option lists make no request, so they set baseType themselves before
            // showing the shared dialog.
            R.id.layout_ap_type -> {
                baseType = "AP_TYPE"
                getSelectorDialog()?.setTitle("代垫类型")
                        ?.setData(apTypes)?.show()
            }
            R.id.layout_settlement_method -> {
                baseType = "SETTLEMENT_METHOD"
                getSelectorDialog()?.setTitle("结算方式")
                        ?.setData(settlementMethods)?.show()
            }
            R.id.layout_settlement_method2 -> {
                baseType = "SETTLEMENT_METHOD2"
                getSelectorDialog()?.setTitle("厂家报销")
                        ?.setData(settlementMethods)?.show()
            }
            R.id.layout_ap_flag -> {
                baseType = "AP_FLAG"
                getSelectorDialog()?.setTitle("自动转厂家报销")
                        ?.setData(apFlags)?.show()
            }
            // The checks run in order, and the first failure shows its message and returns. The
            // budget flag is decided and normalized before the option fields are checked.
            R.id.btn_next -> {
                if (getSubmitBean() == null) {
                    showErrrMsg("请填写信息")
                    return
                }
                if (getSubmitBean()?.customer_id.isNullOrEmpty()) {
                    showErrrMsg("客户不能为空")
                    return
                }
                if (getSubmitBean()?.orgn_id.isNullOrEmpty()) {
                    showErrrMsg("组织不能为空")
                    return
                }
                // A hidden budget section always means control is off. Otherwise the checked radio
                // decides.
                if (view!!.findViewById<LinearLayout>(R.id.layout_budget).visibility == View.GONE) {
                    getSubmitBean()?.bc_ctrl_flag = "N"
                } else {
                    if (view!!.findViewById<RadioButton>(R.id.radio_item_1).isChecked) {
                        getSubmitBean()?.bc_ctrl_flag = "Y"
                    } else {
                        getSubmitBean()?.bc_ctrl_flag = "N"
                    }
                }

                // With control on, both an empty center and the "N/A" marker are rejected, so a
                // real center must have been picked.
                if (getSubmitBean()?.bc_ctrl_flag == "Y") {
                    if (getSubmitBean()?.bc_id.isNullOrEmpty()) {
                        showErrrMsg("费用中心不能为空")
                        return
                    }
                    if (getSubmitBean()?.bc_id == "N/A") {
                        showErrrMsg("费用中心不能为空")
                        return
                    }
                }

                // With control off, the center is reset to "N/A" with empty number and name,
                // whatever was picked earlier.
                val isEnableControl = getSubmitBean()?.bc_ctrl_flag ?: "N"
                if (isEnableControl == "N") {
                    getSubmitBean()?.bc_id = "N/A"
                    getSubmitBean()?.bc_num = ""
                    getSubmitBean()?.bc_name = ""
                    getSubmitBean()?.bc_ctrl_flag = "N"
                }

                if (getSubmitBean()?.ap_type.isNullOrEmpty()) {
                    showErrrMsg("代垫类型不能为空")
                    return
                }
                if (getSubmitBean()?.settlement_method.isNullOrEmpty()) {
                    showErrrMsg("结算方式不能为空")
                    return
                }
                if (getSubmitBean()?.settlement_method2.isNullOrEmpty()) {
                    showErrrMsg("厂家报销不能为空")
                    return
                }
                if (getSubmitBean()?.ap_flag.isNullOrEmpty()) {
                    showErrrMsg("自动转厂家报销不能为空")
                    return
                }

                // The cast requires the hosting activity to be ActivityCustomerCostApply, and any
                // other host throws ClassCastException. Index 1 is the next page.
                val activity = activity as ActivityCustomerCostApply
                activity.naviToFragment(1)
            }
        }
    }

    /**
     * A null or empty item_list unlocks the customer, organization, budget-center and cost-type
     * pickers and both radios. Any items lock them. The settlement and flag pickers stay editable
     * either way.
     */
    private fun setIsClick() {
        val itemListSize = getSubmitBean()?.item_list?.size ?: 0
        if (itemListSize == 0) {
            view!!.findViewById<LinearLayout>(R.id.layout_customer).isEnabled = true
            view!!.findViewById<LinearLayout>(R.id.layout_argn).isEnabled = true
            view!!.findViewById<LinearLayout>(R.id.layout_bc_select).isEnabled = true
            view!!.findViewById<LinearLayout>(R.id.layout_ap_type).isEnabled = true
            view!!.findViewById<RadioButton>(R.id.radio_item_1).isEnabled = true
            view!!.findViewById<RadioButton>(R.id.radio_item_2).isEnabled = true
        } else {
            view!!.findViewById<LinearLayout>(R.id.layout_customer).isEnabled = false
            view!!.findViewById<LinearLayout>(R.id.layout_argn).isEnabled = false
            view!!.findViewById<LinearLayout>(R.id.layout_bc_select).isEnabled = false
            view!!.findViewById<LinearLayout>(R.id.layout_ap_type).isEnabled = false
            view!!.findViewById<RadioButton>(R.id.radio_item_1).isEnabled = false
            view!!.findViewById<RadioButton>(R.id.radio_item_2).isEnabled = false
        }
    }

    /**
     * Re-checks the lock each time the fragment becomes visible, so the pickers follow item_list
     * changes made while it was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setIsClick()
        }
    }

    /**
     * Setting baseType from the response keeps the dialog callback in step with the list being
     * shown.
     */
    override fun onApListResponse(entry: CustApBean.ResponseResult<*>?, base_type: String?) {
        baseType = base_type
        when (base_type) {
            "BEFORE" -> {
                // Rows are matched by code_value. The GP_BUDGET_CONTROL row stores its code_desc
                // as enableControl, marks the center "N/A" when that value is "N", and refreshes
                // the budget layout. The GP_BC_OVER_BUDGET_AP row stores hideBalance.
                val dataList = entry?.data_list as List<CustApBean.BeforeItem>?
                dataList?.forEach {
                    if (it.code_value == "GP_BUDGET_CONTROL") {
                        if (it.code_desc == "N") {
                            getSubmitBean()?.bc_id = "N/A"
                        }
                        DSRCostHistory.getInstance.updateEnableControl(it.code_desc)
                        showControlBudget()
                    } else if (it.code_value == "GP_BC_OVER_BUDGET_AP") {
                        DSRCostHistory.getInstance.updateHideBalance(it.code_desc)
                    }
                }
            }
            "CUST" -> {
                // Every element is cast, so an element of another type throws ClassCastException.
                // ItemBean gets the number, the name, and then the id.
                val dataList = entry?.data_list?.map {
                    it as CustApBean.CustomerItem
                }
                val newResult = dataList?.map {
                    ItemBean(it.customer_num, it.customer_name, it.customer_id)
                }
                getCustomerSelectorDialog()?.setTitle("客户")
                        ?.setData(newResult)?.show()
            }
            "ORGN" -> {
                val dataList = entry?.data_list?.map {
                    it as CustApBean.OrgnItem
                }
                val newResult = dataList?.map {
                    ItemBean(it.orgn_num, it.orgn_name, it.orgn_id)
                }
                getCustomerSelectorDialog()?.setTitle("组织")
                        ?.setData(newResult)?.show()
            }
            "BC" -> {
                // Only the first element's type is checked. An empty or null list opens no dialog.
                if (entry?.data_list?.getOrNull(0) is CustApBean.BcItem) {
                    val dataList = entry?.data_list?.map {
                        it as CustApBean.BcItem
                    }
                    val newResult = dataList?.map {
                        ItemBean(it.bc_num, it.bc_name, it.bc_id)
                    }
                    getCustomerSelectorDialog()?.setTitle("费用中心")
                            ?.setData(newResult)?.show()
                }
            }
            "SALESREP" -> {
                // Exactly one rep is stored without asking. Two or more open a picker: for
                // example, three reps give a three-row dialog. An empty list changes nothing and
                // keeps any earlier rep.
                if (entry?.data_list?.size == 1) {
                    val item = entry.data_list?.get(0) as CustApBean.SalesrepItem?
                    item?.let {
                        getSubmitBean()?.salesrep_id = item.salesrep_id
                        getSubmitBean()?.salesrep_num = item.salesrep_num
                        getSubmitBean()?.salesrep_name = item.salesrep_name
                    }
                } else if ((entry?.data_list?.size ?: 0) > 1) {
                    val dataList = entry?.data_list?.map {
                        it as CustApBean.SalesrepItem
                    }
                    val newResult = dataList?.map {
                        ItemBean(it.salesrep_num, it.salesrep_name, it.salesrep_id)
                    }
                    getCustomerSelectorDialog()?.setTitle("销售代表")
                            ?.setData(newResult)?.show()
                }
            }
        }
    }

    /**
     * The budget section is shown only when the cached setting is exactly "Y". Inside it, the
     * center row is hidden only for bc_ctrl_flag "N", so a null flag shows it.
     */
    private fun showControlBudget() {
        view!!.findViewById<LinearLayout>(R.id.layout_budget).visibility =
                if (isEnableControl() == "Y") View.VISIBLE else View.GONE
        if (isEnableControl() == "Y") {
            if (getSubmitBean()?.bc_ctrl_flag == "N") {
                view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility = View.VISIBLE
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.layout_bc).visibility = View.GONE
        }

        // On a fresh form, radio_item_1 is checked. If it was not already checked, this fires the
        // group listener, which sets bc_ctrl_flag to "Y".
        if (getSubmitBean()?.customer_id.isNullOrEmpty()) {
            view!!.findViewById<RadioButton>(R.id.radio_item_1).isChecked = true
        }
    }

    /**
     * Shows the bean again on an existing form. Checking a radio fires the group listener, so an
     * "N" flag also clears the bean's budget center before tv_bc is filled from it.
     */
    fun reloadView() {
        getSubmitBean()?.let {

            view!!.findViewById<TextView>(R.id.tv_customer).text =
                    "${it.customer_num ?: ""} ${it.customer_name ?: ""}"
            view!!.findViewById<TextView>(R.id.tv_orgn).text =
                    "${it.orgn_num ?: ""} ${it.orgn_name ?: ""}"
            // A null or empty flag is shown as control on.
            if (it.bc_ctrl_flag == "Y" || it.bc_ctrl_flag.isNullOrEmpty()) {
                view!!.findViewById<RadioButton>(R.id.radio_item_1).isChecked = true
                view!!.findViewById<RadioButton>(R.id.radio_item_2).isChecked = false
            } else {
                view!!.findViewById<RadioButton>(R.id.radio_item_1).isChecked = false
                view!!.findViewById<RadioButton>(R.id.radio_item_2).isChecked = true
            }

            // With no items yet, the option codes are reset to their defaults, which overwrites
            // any options saved in the bean. The label lookups below then show those defaults.
            if ((it.item_list?.size ?: 0) == 0) {
                initPartOption()
            }

            showControlBudget()

            view!!.findViewById<TextView>(R.id.tv_bc).text =
                    "${it.bc_num ?: ""} ${it.bc_name ?: ""}"
            // Codes missing from the CostConstant maps produce a null label.
            view!!.findViewById<TextView>(R.id.tv_ap_type).text =
                    CostConstant.apTypeMap[it.ap_type]
            view!!.findViewById<TextView>(R.id.tv_settlement_method).text =
                    CostConstant.settlementMethodMap[it.settlement_method]
            view!!.findViewById<TextView>(R.id.tv_settlement_method2).text =
                    CostConstant.settlementMethodMap[it.settlement_method2]
            // Any value other than "Y", including null, is shown as 否.
            view!!.findViewById<TextView>(R.id.tv_ap_flag).text =
                    if (it.ap_flag == "Y") "是" else "否"
            view!!.findViewById<EditText>(R.id.ed_custom_num).setText(it.custom_bill_num)
            setIsClick()
        }
    }

    override fun setData(data: Any?) {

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
     * A null message falls back to a generic request-error text.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg
                ?: "请求异常", ErrorDismissListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

}
