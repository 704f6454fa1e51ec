/*
 * Keeps a pending "other return" form for one customer: its organization, sales rep and a list of
 * items, each with quantity, unit, price and a selection flag. The form lives in a
 * RefundItemBean.OtherSubmitParam object taken from the DsrManager singleton. Every edit changes
 * adapter rows in place, copies the adapter's list into item_list, pushes the object back through
 * updateOtherSubmitParam and then refreshes the footer. Presenter callbacks auto-fill the
 * organization and sales rep and load list prices. The customer event, the selector dialogs and
 * the submit button move the user through customer, organization, sales rep, items and finally the
 * confirm screen.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomerSelect
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemPriceBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OtherReturnAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustReturnModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.ReturnNumberDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Works as the DSRContract view for DSRPresenter. The presenter reaches this class through
 * onReturnCustomerListResponse and onReturnItemPriceLoadRes, and this class calls
 * requestReturnRelList and requestReturnItemPriceLoad.
 */
class FragmentDMOtherReturn : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Stays true until the first initData has run loadData. After that, visibility changes and
     * onResume reload instead.
     */
    private var isInit: Boolean = true
    private var mAdapter: OtherReturnAdapter? = null
    /**
     * Holds the organizations from the last successful relation response, or null after a failed
     * one. The organization picker reads it, and the sales rep lookup searches it by orgn_num.
     */
    private var relList: List<ReturnCustomerBean.OrgnBean>? = null
    private var customerSelectorDialog: CustomerSelectorDialog? = null
    private var returnNumberDialog: ReturnNumberDialog? = null
    /**
     * Rebuilt on each unit tap with exactly two entries, piece first and then case.
     */
    private var uoms = mutableListOf<OrderSearchConditionEntry>()
    /**
     * Points to the row the quantity and unit dialogs act on. It is the same object held in the
     * adapter data, so the dialog callbacks change the row by changing this reference.
     */
    private var currentItem: RefundItemBean.OtherItemBean? = null
    private var modifyPriceDialog: CustReturnModifyPriceDialog? = null
    private var uomDialog: OrderChooseConditionDialog? = null
    private var onEditStatusChangeListener: ((isEdit: Boolean) -> Unit)? = null
    private var otherSubmitParam: RefundItemBean.OtherSubmitParam? = null
    /**
     * Reuses the param DsrManager holds. If DsrManager holds none, it starts a fresh one, which
     * DsrManager only receives at the next updateOtherSubmitParam call.
     */
    private fun initOtherSubmitParam() {
        otherSubmitParam = DsrManager.getInstance().otherRSubmitParam
        if (otherSubmitParam == null) {
            otherSubmitParam = RefundItemBean.OtherSubmitParam()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component that injects mPresenter. mPresenter must be set before loadData or
        // any request call, otherwise the safe calls do nothing.
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_other_return
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = OtherReturnAdapter().apply {
            mAdapter = this
        }
        // Each branch follows the same order: change the row, notify the adapter, copy the data
        // into item_list, save to DsrManager, then call setFooter. The footer reads the adapter,
        // so it has to come last.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.layout_checked -> {
                    // A null is_select counts as false, so the first tap on such a row selects it.
                    mAdapter?.data?.get(position)?.is_select =
                        !(mAdapter?.data?.get(position)?.is_select ?: false)
                    mAdapter?.notifyItemChanged(position)
                    otherSubmitParam?.item_list = mAdapter?.data
                    DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                    setFooter()
                }
                R.id.tv_quantity -> {
                    currentItem = mAdapter?.data?.get(position)
                    // Opens with the row's current quantity filled in. The dialog's
                    // confirmCallBack writes the result to currentItem.
                    getReturnNumberDialog()?.setQuantity(currentItem?.quantity)?.show()
                }
                R.id.iv_add -> {
                    // Adds "1" to the string quantity. A null quantity counts as "0".
                    mAdapter?.data?.get(position)?.quantity =
                        CalculateUtils.add(mAdapter?.data?.get(position)?.quantity ?: "0", "1", 0)
                    mAdapter?.notifyItemChanged(position)
                    otherSubmitParam?.item_list = mAdapter?.data
                    DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                    setFooter()
                }
                R.id.iv_stract -> {
                    // Only decrements when the quantity compares greater than "0". For example,
                    // "1" goes to "0", and further taps at "0" change nothing, so the quantity
                    // never goes negative.
                    if ((CalculateUtils.numberStringCompare(
                            mAdapter?.data?.get(position)?.quantity ?: "0",
                            "0"
                        ) == 1)
                    ) {
                        mAdapter?.data?.get(position)?.quantity =
                            CalculateUtils.sub1(
                                mAdapter?.data?.get(position)?.quantity ?: "0",
                                "1",
                                0
                            )
                        mAdapter?.notifyItemChanged(position)
                        otherSubmitParam?.item_list = mAdapter?.data
                        DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        setFooter()
                    }
                }
                R.id.btn_change_price -> {
                    currentItem = mAdapter?.data?.get(position)
                    val priceMin: String?
                    val priceMax: String?
                    if (currentItem?.conversion_rate == currentItem?.case_conversion_rate) {
                        priceMin = currentItem?.case_price_ti_min
                        priceMax = currentItem?.case_price_ti_max
                    } else {
                        priceMin = currentItem?.piece_price_ti_min
                        priceMax = currentItem?.piece_price_ti_max
                    }
                    // The position goes into the dialog so its callback can find the row again in
                    // the adapter data.
                    getModifyPriceDialog()?.setItemPosition(position)
                        ?.setData(priceMin, priceMax, currentItem?.net_price_ti)
                        ?.show()
                }
                R.id.layout_uom -> {
                    currentItem = mAdapter?.data?.get(position)
                    // The picker only opens when a case unit exists and differs from the piece
                    // unit. Otherwise the tap does nothing.
                    if (!currentItem?.case_uom.isNullOrEmpty() && (currentItem?.case_uom != currentItem?.piece_uom)) {
                        uoms.clear()
                        // Each entry's boolean marks whether that unit's rate equals the row's
                        // current conversion_rate, so the unit in use shows as chosen.
                        currentItem?.let { item ->
                            uoms.add(
                                OrderSearchConditionEntry(
                                    item.piece_uom,
                                    item.piece_conversion_rate,
                                    item.conversion_rate == item.piece_conversion_rate
                                )
                            )
                            uoms.add(
                                OrderSearchConditionEntry(
                                    item.case_uom,
                                    item.case_conversion_rate,
                                    item.conversion_rate == item.case_conversion_rate
                                )
                            )
                        }
                        getUomDialog()?.setAllDatas(uoms)?.show()
                    }
                }
                else -> {

                }
            }
        }
        // Loads once on the first initData. Later reloads come from setUserVisibleHint and
        // onResume.
        if (isInit) {
            loadData()
            isInit = false
        }
    }

    /**
     * 改价Dialog
     */
    private fun getModifyPriceDialog(): CustReturnModifyPriceDialog? {
        // Created lazily on first use and reused after that. The callback looks up the row by the
        // position the caller passed in.
        if (modifyPriceDialog == null) {
            modifyPriceDialog = CustReturnModifyPriceDialog(mContext)
                .apply {
                    // Only writes when the new price differs numerically from net_price_ti.
                    // Setting price_flag to "Y" marks the price as manual, and
                    // onReturnItemPriceLoadRes then leaves net_price_ti alone.
                    iOnDSRModifyPriceBlock = { price, position ->
                        if (CalculateUtils.numberStringCompare(
                                mAdapter?.data?.get(position)?.net_price_ti,
                                price
                            ) != 0
                        ) {
                            mAdapter?.data?.get(position)?.net_price_ti = price
                            mAdapter?.data?.get(position)?.price_flag = "Y"
                            mAdapter?.notifyItemChanged(position)
                            otherSubmitParam?.item_list = mAdapter?.data
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                            setFooter()
                        }
                    }
                }
        }
        return modifyPriceDialog!!
    }

    /**
     * 退货数量Dialog
     */
    private fun getReturnNumberDialog(): ReturnNumberDialog? {
        // Created lazily and reused. A null result is ignored. No position is kept, so the whole
        // list is redrawn.
        if (returnNumberDialog == null) {
            returnNumberDialog = ReturnNumberDialog(mContext)
                .apply {
                    confirmCallBack = {
                        if (it != null) {
                            currentItem?.quantity = it
                            mAdapter?.notifyDataSetChanged()
                            otherSubmitParam?.item_list = mAdapter?.data
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                            setFooter()
                        }
                    }
                }
        }
        return returnNumberDialog
    }

    /**
     * 换商品 包装
     */
    private fun getUomDialog(): OrderChooseConditionDialog? {
        // Created lazily. The listener acts on whichever row currentItem points to when the user
        // picks a unit.
        if (uomDialog == null) {
            uomDialog = OrderChooseConditionDialog(mContext)
                .apply {
                    this.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                        override fun onConditionChange(it: OrderSearchConditionEntry) {
                            // Picking the unit already in use changes nothing. A real change swaps
                            // conversion_rate and uom, then resets net_price_ti to the list price
                            // of the new unit, replacing any price entered by hand.
                            if (it.value != currentItem?.conversion_rate) {
                                currentItem?.conversion_rate = it.value
                                currentItem?.uom = it.key
                                when { // 修改包装时 更换价格
                                    it.value == currentItem?.case_conversion_rate -> {
                                        currentItem?.net_price_ti = currentItem?.case_price_ti
                                    }
                                    else -> {
                                        currentItem?.net_price_ti = currentItem?.piece_price_ti
                                    }
                                }
                                mAdapter?.notifyDataSetChanged()
                                otherSubmitParam?.item_list = mAdapter?.data
                                DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                                setFooter()
                            }
                        }
                    })
                }
        }
        return uomDialog
    }

    override fun setData(data: Any?) { }

    /**
     * When the fragment becomes visible after the first init, it re-reads the param from
     * DsrManager so the screen matches what DsrManager holds.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isInit) {
            loadData()
        }
    }

    /**
     * Does the same reload on resume. Both this and setUserVisibleHint can fire for one return to
     * the screen, and each one reloads.
     */
    override fun onResume() {
        super.onResume()
        if (!isInit) loadData()
    }

    /**
     * Tells the shared selector dialog's callback whether the pick is an organization ("orgn") or
     * a sales rep ("salerep"). The callback ignores "customer".
     */
    private var selectType: String = ""

    /**
     * Runs on the main thread for a customer picked elsewhere, and only when the customer id
     * differs from the current one. The organization, sales rep and items belong to the old
     * customer, so they are cleared before the new customer's relation list is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventCustomerSelect?) {
        if (event != null && otherSubmitParam?.customer_id != event.bean.customer_id) {
            otherSubmitParam?.customer_name = event.bean.customer_name
            otherSubmitParam?.customer_num = event.bean.customer_num
            otherSubmitParam?.customer_id = event.bean.customer_id
            requireView().findViewById<TextView>(R.id.tv_customer).text =
                "${event.bean.customer_num ?: ""} ${event.bean.customer_name ?: ""}"
            requireView().findViewById<TextView>(R.id.tv_orgn).text = ""
            requireView().findViewById<TextView>(R.id.tv_salerep).text = ""
            otherSubmitParam?.orgn_id = ""
            otherSubmitParam?.orgn_num = ""
            otherSubmitParam?.orgn_name = ""
            otherSubmitParam?.salesrep_id = ""
            otherSubmitParam?.salesrep_num = ""
            otherSubmitParam?.salesrep_name = ""
            otherSubmitParam?.item_list = null
            // Passing null empties the list shown.
            mAdapter?.setNewData(null)
            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
            mPresenter?.requestReturnRelList(event.bean.customer_id)
        }
    }

    /**
     * Stores the organizations on success. When there is exactly one, it fills in that
     * organization, and if that organization has exactly one sales rep, it fills that in too. With
     * two or more organizations the user picks one.
     */
    override fun onReturnCustomerListResponse(entry: ReturnCustomerBean.ResponseResult?) {
        if (TextUtils.isResponseSuccess(entry)) {
            relList = entry?.rel_list
            if ((entry?.rel_list?.size ?: 0) == 1) {
                entry?.let {
                    requireView().findViewById<TextView>(R.id.tv_orgn).text =
                        "${it.rel_list[0].orgn_num} ${it.rel_list[0].orgn_name}"
                    otherSubmitParam?.orgn_id = it.rel_list[0].orgn_id
                    otherSubmitParam?.orgn_num = it.rel_list[0].orgn_num
                    otherSubmitParam?.orgn_name = it.rel_list[0].orgn_name
                    if (it.rel_list[0].salesrep_list.size == 1) {
                        requireView().findViewById<TextView>(R.id.tv_salerep).text =
                            "${it.rel_list[0].salesrep_list[0].salesrep_num} ${it.rel_list[0].salesrep_list[0].salesrep_name}"
                        otherSubmitParam?.salesrep_id = it.rel_list[0].salesrep_list[0].salesrep_id
                        otherSubmitParam?.salesrep_num = it.rel_list[0].salesrep_list[0].salesrep_num
                        otherSubmitParam?.salesrep_name = it.rel_list[0].salesrep_list[0].salesrep_name
                    }
                }
            }
        } else {
            // After a failure the organization tap finds an empty relList and requests the list
            // again instead of opening the picker.
            relList = null
        }
    }

    /**
     * Re-reads the param and fills the customer, organization and sales rep labels, using empty
     * text for missing numbers. It requests the relation list when a customer is set. With items,
     * it requests prices for their item_ids joined by commas; for example, ids 12 and 34 give
     * "12,34".
     */
    private fun loadData() {
        initOtherSubmitParam()
        otherSubmitParam?.let { it ->
            if (!it.orgn_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_orgn).text =
                    "${it.orgn_num ?: ""} ${it.orgn_name ?: ""}"
            } else {
                requireView().findViewById<TextView>(R.id.tv_orgn).text = ""
            }
            if (!it.salesrep_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_salerep).text =
                    "${it.salesrep_num ?: ""} ${it.salesrep_name ?: ""}"
            } else {
                requireView().findViewById<TextView>(R.id.tv_salerep).text = ""
            }
            if (!it.customer_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_customer).text =
                    "${it.customer_num ?: ""} ${it.customer_name ?: ""}"
                mPresenter?.requestReturnRelList(it.customer_id)
            } else {
                requireView().findViewById<TextView>(R.id.tv_customer).text = ""
            }
            if ((it.item_list?.size ?: 0) == 0) {
                mAdapter?.setNewData(null)
                // With no items, select-all is cleared directly, because the adapter has nothing
                // to report.
                requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked = false
            } else {
                mAdapter?.setNewData(it.item_list)
                mPresenter?.requestReturnItemPriceLoad(otherSubmitParam?.orgn_id, otherSubmitParam?.customer_id, it.item_list?.let { it.map { im -> im.item_id }.joinToString(",") })
            }
            setFooter()
        }
    }

    /**
     * Matches each price to a row by item_id, and rows missing from the response keep their old
     * values. net_price_ti is only replaced when price_flag is not "Y", using the case price when
     * the row's rate equals the response's case_conversion_rate and the piece price otherwise. The
     * bounds and list fields are always updated.
     */
    override fun onReturnItemPriceLoadRes(entry: ReturnItemPriceBean.ResponseResult?) {
        if ((entry?.price_list?.size ?: 0) > 0 ) {
            val items = mAdapter?.data
            entry?.price_list?.let {
                it.forEach { price ->
                    items?.find { it.item_id == price.item_id }?.let { item ->
                        if (item.price_flag != "Y") {
                            if (item.conversion_rate == price.case_conversion_rate) {
                                item.net_price_ti = price.case_price_ti
                            } else {
                                item.net_price_ti = price.piece_price_ti
                            }
                        }
                        item.piece_price_ti = price.piece_price_ti
                        item.piece_price_ti_lp = price.piece_price_ti_lp
                        item.piece_price_ti_max = price.piece_price_ti_max
                        item.piece_price_ti_min = price.piece_price_ti_min
                        item.case_price_ti = price.case_price_ti
                        item.case_price_ti_max = price.case_price_ti_max
                        item.case_price_ti_min = price.case_price_ti_min
                        item.ccd_price_list_id = price.ccd_price_list_id
                        item.ccd_group_num = price.ccd_group_num
                    }
                }
            } ?: throw NullPointerException()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Select-all mirrors adapter.isAll(). The total is getTotalPrice() with a "¥" prefix.
     */
    private fun setFooter() {
        requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked = mAdapter?.isAll() ?: false
        requireView().findViewById<TextView>(R.id.total_amount).text = "¥${mAdapter?.getTotalPrice()}"
    }

    /**
     * ButterKnife binding for the header, footer and action views. The binding works only once the
     * base class has bound the view.
     */
    @OnClick(R.id.layout_customer, R.id.layout_orgn, R.id.layout_salerep, R.id.layout_add,
        R.id.btn_delete, R.id.btn_submit, R.id.layout_checked)
    fun onClickViews(v: View) {
        when(v.id) {
            R.id.layout_customer -> {
                selectType = "customer"
                // With items pending, the switch goes through the one-argument showNomalMsg. On
                // confirm, that dialog clears DsrManager's param before opening the customer
                // picker.
                if ((otherSubmitParam?.item_list?.size ?: 0) == 0) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SELECT_CUSTOMER")
                        .withString("fromBtn", "customer")
                        .navigation(mContext);
                } else {
                    showNomalMsg("客户:${otherSubmitParam?.customer_name} \n 有商品未提交退货，切换客户会清空商品，您是否确定切换？")
                }
            }
            R.id.layout_orgn -> {
                // An organization needs a customer first. If relList is empty, the tap only
                // re-requests it, and the picker opens on a later tap once the list has arrived.
                if ((otherSubmitParam?.customer_num ?: "").isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择客户！！")
                } else {
                    selectType = "orgn"
                    if ((relList?.size ?: 0) == 0) {
                        mPresenter?.requestReturnRelList(otherSubmitParam?.customer_id)
                    } else {
                        getCustomerSelectorDialog()?.setData(relList?.map {
                            CustomerSelectorAdapter.ItemBean(
                                it.orgn_num,
                                it.orgn_name,
                                it.orgn_id
                            )
                        })?.setTitle("组织")?.show()
                    }
                }
            }
            R.id.layout_salerep -> {
                if ((otherSubmitParam?.orgn_num ?: "").isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择组织！！")
                } else {
                    // Finds the chosen organization in relList by orgn_num. If it is missing, for
                    // example because relList is null, the organization label is cleared and the
                    // handler returns without opening the picker.
                    val currentOrgn = relList?.find { it.orgn_num == otherSubmitParam?.orgn_num } ?: let {
                        requireView().findViewById<TextView>(R.id.tv_orgn).text = ""
                        showErrrMsg("亲，组织错误请重新选择！！")
                        return
                    }
                    selectType = "salerep"
                    getCustomerSelectorDialog()?.setData(currentOrgn.salesrep_list?.map {
                        CustomerSelectorAdapter.ItemBean(
                            it.salesrep_num,
                            it.salesrep_name,
                            it.salesrep_id
                        )
                    })?.setTitle("销售代表")?.show()
                }
            }
            // Checks customer, organization, sales rep, a non-empty list and at least one selected
            // item, in that order. It stops at the first failure with an error. The whole param
            // goes to the confirm screen, including unselected rows.
            R.id.btn_submit -> {
                otherSubmitParam?.apply {
                    if (this.customer_id.isNullOrEmpty()) {
                        showErrrMsg("亲，客户不能为空！！")
                        return
                    }
                    if (this.orgn_id.isNullOrEmpty()) {
                        showErrrMsg("亲，组织不能为空！！")
                        return
                    }
                    if (this.salesrep_id.isNullOrEmpty()) {
                        showErrrMsg("亲，销售代表不能为空！！")
                        return
                    }
                    if ((this.item_list?.size ?: 0) == 0) {
                        showErrrMsg("亲，退货商品不能为空！！")
                        return
                    }
                    if ((this.item_list?.filter {
                            it.is_select ==  true
                        }?.size ?: 0) == 0) {
                        showErrrMsg("亲，没有选择退货商品！！")
                        return
                    }
                    ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                        .withSerializable("otherSubmitParam", otherSubmitParam)
                        .withString("orgn_num", otherSubmitParam?.orgn_num)
                        .navigation(mContext)
                }
            }
            R.id.btn_delete -> {
                // Asks for confirmation only when some row is selected. Type 1 makes the dialog
                // delete those rows.
                if (mAdapter?.hasSelected() == true) {
                    showNomalMsg("是否确认删除已选商品?", 1)
                }
            }
            // Adding items requires customer, organization and sales rep numbers, checked in that
            // order.
            R.id.layout_add -> {
                if ((otherSubmitParam?.customer_num ?: "").isNullOrEmpty()) {
                    showErrrMsg("亲，请选择客户！！")
                } else if ((otherSubmitParam?.orgn_num ?: "").isNullOrEmpty()) {
                    showErrrMsg("亲，请选择组织！！")
                } else if ((otherSubmitParam?.salesrep_num ?: "").isNullOrEmpty()) {
                    showErrrMsg("亲，请选择销售代表！！")
                } else {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SEARCH_RETURN_GOOD").navigation(mContext)
                }
            }
            // Reads the checkbox before it changes. If every row was selected, all are cleared;
            // otherwise all are selected.
            R.id.layout_checked -> {
                if (requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked) {
                    mAdapter?.cancelAll()
                } else {
                    mAdapter?.selectAll()
                }
                otherSubmitParam?.item_list = mAdapter?.data
                DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                setFooter()
            }
            else -> {

            }
        }
    }

    /**
     * 组织/销售代表 选择弹窗
     */
    private fun getCustomerSelectorDialog(): CustomerSelectorDialog? {
        // Created once a context exists. The click callback is assigned again on every call and
        // reads selectType when the user taps.
        if(customerSelectorDialog == null && mContext != null) {
            customerSelectorDialog = CustomerSelectorDialog(mContext ?: throw NullPointerException())
        }
        customerSelectorDialog?.onChildClick = { it ->
            if (it != null) {
                when (selectType) {
                    "orgn" -> {
                        // Only a different organization number changes anything. A new
                        // organization with exactly one sales rep fills that rep in. Otherwise the
                        // rep is cleared, because the old rep may not belong to the new
                        // organization.
                        if (otherSubmitParam?.orgn_num != it.num) {
                            otherSubmitParam?.orgn_id = it.id
                            otherSubmitParam?.orgn_num = it.num
                            otherSubmitParam?.orgn_name = it.name
                            requireView().findViewById<TextView>(R.id.tv_orgn).text =
                                "${it.num ?: ""} ${it.name ?: ""}"
                            val currentOrgn = relList?.find { orgn -> orgn.orgn_num == it.num }
                            if (currentOrgn != null && currentOrgn.salesrep_list?.size == 1) {
                                otherSubmitParam?.salesrep_id = currentOrgn.salesrep_list?.get(0)?.salesrep_id
                                otherSubmitParam?.salesrep_num = currentOrgn.salesrep_list?.get(0)?.salesrep_num
                                otherSubmitParam?.salesrep_name = currentOrgn.salesrep_list?.get(0)?.salesrep_name
                                requireView().findViewById<TextView>(R.id.tv_salerep).text =
                                    "${currentOrgn.salesrep_list?.get(0)?.salesrep_num} ${currentOrgn.salesrep_list?.get(0)?.salesrep_name}"
                            } else {
                                otherSubmitParam?.salesrep_id = ""
                                otherSubmitParam?.salesrep_num = ""
                                otherSubmitParam?.salesrep_name = ""
                                requireView().findViewById<TextView>(R.id.tv_salerep).text = ""
                            }
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        }
                    }
                    "salerep" -> {
                        // A sales rep is compared by id. Picking the same one again changes
                        // nothing.
                        if (otherSubmitParam?.salesrep_id != it.id) {
                            otherSubmitParam?.salesrep_id = it.id
                            otherSubmitParam?.salesrep_num = it.num
                            otherSubmitParam?.salesrep_name = it.name
                            requireView().findViewById<TextView>(R.id.tv_salerep).text =
                                "${it.num} ${it.name}"
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        }
                    }
                }
            }
        }
        return customerSelectorDialog
    }

    /**
     * 普通提示框
     * @param msg
     * @param type 1: 删除已选商品
     */
    private fun showNomalMsg(msg: String, type: Int) {
        // With type 1, confirming collects the item_num of each selected row, deletes those rows
        // in DsrManager, then reloads so the list is rebuilt from DsrManager. With any other type,
        // confirming only closes the dialog.
        DialogHelper.showNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ ->
            //确定按钮
            if (type == 1) {
                val selectIds = mutableListOf<String>()
                mAdapter?.data?.filter {
                    it.is_select
                }?.forEach {
                    selectIds.add(it.item_num)
                }
                DsrManager.getInstance().deleteOtherSubmitParamByItemNums(selectIds)
                loadData()
            }
            dialog.dismiss()
        }, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Edit mode hides the total with INVISIBLE, which keeps its space, removes submit with GONE
     * and shows delete. Normal mode does the reverse.
     */
    fun setEditHandler(isEdit: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.layout_total).visibility =
                when(isEdit) {
                    true -> {
                        View.INVISIBLE
                    }
                    else ->{
                        View.VISIBLE
                    }
        }
        requireView().findViewById<Button>(R.id.btn_submit).visibility =
                when(isEdit) {
                    true -> {
                        View.GONE
                    }
                    else ->{
                        View.VISIBLE
                    }
        }
        requireView().findViewById<Button>(R.id.btn_delete).visibility =
            when(isEdit) {
                true -> {
                    View.VISIBLE
                }
                else ->{
                    View.GONE
                }
        }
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
     * A null message falls back to a fixed service error text shown with no click listener.
     */
    override fun showErrrMsg(msg: String?) {
        msg?.let {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->

            })
        } ?: let {
            DialogHelper.showErrorDialog(mContext, "", "亲，服务异常！！", null)
        }
    }

    /**
     * Used for a customer switch while items are pending. Confirming sets DsrManager's param to
     * null, then opens the customer picker with fromBtn "customer".
     */
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showNomalDialog(mContext, "提示", msg,  DialogInterface.OnClickListener { dialog, _ ->
            DsrManager.getInstance().updateOtherSubmitParam(null)
            ARouter.getInstance().build("/app/ACTIVITY_URL_SELECT_CUSTOMER")
                .withString("fromBtn", "customer")
                .navigation(mContext);
            dialog.dismiss()
        }, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }
}
