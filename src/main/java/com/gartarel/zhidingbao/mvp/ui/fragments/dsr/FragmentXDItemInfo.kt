/*
 * Lists an order's items so the user can pick rows, adjust each row's unit and quantity, see a
 * running total, and convert the chosen rows into a sales order. initData wires the adapter's
 * row-click and text-edit callbacks. Each callback edits the row bean in place, refreshes the list
 * and recomputes the total through changePage. setData must run first, since it seeds each row's
 * unit and quantities, the order bean and the default warehouse. Submitting passes through a
 * selector dialog, a warehouse list request, a warehouse pick and then the transform request,
 * whose response reports success and resets the pending submit body.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventSaleOrderTransformSuccess
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDDetail
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.XHItemInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.WarehouseSelectorV1Dialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.XDSubmitSuccessDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Implements DSRContract.View, so results from the injected presenter arrive through the
 * overridden response and message methods.
 */
class FragmentXDItemInfo: BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Stays null until initData creates it. The rows it holds are the beans passed in by setData,
     * and every callback edits them in place.
     */
    var adapter:XHItemInfoAdapter ?= null

    override fun getLayoutId(): Int = R.layout.frg_xd_item_info

    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = XHItemInfoAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // Row child clicks are dispatched by view id. Each branch that changes a quantity or a
        // selection ends with changePage, so the total stays in step.
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->

            when (view.id) {

                R.id.layout_price_info -> {

                    DialogHelper.showPriceInfoDialog(mContext, adapter?.data?.get(position))
                }

                R.id.btn_change_uom -> {

                    val item = adapter?.data?.get(position)

                    // uoms is shared by all rows, so it is emptied before this row's options are
                    // built.
                    uoms.clear()

                    if (uoms.size != 0) {
                        uoms.forEach {

                            it.isChecked = it.key == item?.uom
                        }
                    } else {

                        // When the piece and case conversion rates match, only the piece unit is
                        // offered, already checked. Otherwise both piece ("0") and case ("1") are
                        // offered, each checked if it equals the row's current uom.
                        if (item?.piece_conversion_rate==item?.case_conversion_rate) {

                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", true))
                        } else if (item?.conversion_rate==item?.case_conversion_rate) {

                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", item?.piece_uom == item?.uom))
                            uoms.add(OrderSearchConditionEntry(item?.case_uom, "1", item?.case_uom == item?.uom))
                        } else {

                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", item?.piece_uom == item?.uom))
                            uoms.add(OrderSearchConditionEntry(item?.case_uom, "1", item?.case_uom == item?.uom))
                        }
                    }

                    // A new dialog is built on each click, so its listener captures this row's
                    // item.
                    uomDialog = OrderChooseConditionDialog(mContext)
                    uomDialog?.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {

                        override fun onConditionChange(condition: OrderSearchConditionEntry) {

                            // The chosen option's value becomes uom_type. 1 selects the case
                            // branch, and any other value falls to the piece branch.
                            item?.uom_type = condition.value.toInt()

                            if (item != null && item.uom_type == 1) {

                                item.uom = item.case_uom
                                // In cases, the orderable amount is the unshipped pieces divided
                                // by case_conversion_rate. In pieces it is just the unshipped
                                // pieces, so 50 ordered with 14 shipped gives 36.
                                item.order_quantity =  CalculateUtils.div2(
                                    CalculateUtils.sub(item.piece_quantity, item.piece_quantity_shipped),
                                    item.case_conversion_rate,
                                    0)
                            } else {

                                item?.uom = item?.piece_uom
                                item?.order_quantity = CalculateUtils.sub(item?.piece_quantity, item?.piece_quantity_shipped)
                            }

                            // compareTo == 1 means strictly greater, so xh_quantity is clamped
                            // down to the new order_quantity. A missing value on either side, or
                            // an empty xh_quantity, counts as "1".
                            if (BigDecimal(item?.xh_quantity.takeUnless { it.isNullOrEmpty() } ?: "1").compareTo(BigDecimal(item?.order_quantity ?: "1")) == 1) {
                                item?.xh_quantity = item?.order_quantity
                            }

                            // The whole list is refreshed because the row's unit, limit and
                            // quantity all change.
                            adapter?.notifyDataSetChanged()
                            changePage()
                        }
                    })
                    uomDialog?.setAllDatas(uoms)
                    uomDialog?.show()
                }

                R.id.btn_add -> {

                    // The increment only happens while the adapter reports that the row has not
                    // passed its order quantity, so the adapter decides the cap.
                    if (!adapter!!.isMoreThanOrderQuality(adapter?.data!![position])) {

                        adapter?.data?.get(position)?.xh_quantity = CalculateUtils.add(
                            adapter?.data?.get(position)?.xh_quantity,
                            "1",
                            2
                        )
                        adapter?.notifyDataSetChanged()
                        changePage()
                    }
                }

                R.id.btn_subtract -> {

                    // Decrement needs a non-empty quantity strictly greater than 1, so this button
                    // never takes it below 1: 2 becomes 1, and 1 stays 1.
                    if (!adapter?.data?.get(position)?.xh_quantity.isNullOrEmpty()) {

                        if (BigDecimal(adapter?.data?.get(position)?.xh_quantity).compareTo(
                                BigDecimal.ONE
                            ) == 1
                        ) {

                            adapter?.data?.get(position)?.xh_quantity = CalculateUtils.sub(
                                adapter?.data?.get(position)?.xh_quantity,
                                "1"
                            )
                            adapter?.notifyDataSetChanged()
                            changePage()
                        }
                    }
                }

                R.id.layout_check -> {

                    adapter?.data?.get(position)?.apply {

                        // Flips the row's selection flag in place.
                        is_select = !adapter?.data?.get(position)!!.is_select!!
                    }

                    adapter?.notifyItemChanged(position)

                    // The select-all box is checked only when the list is non-empty and every row
                    // is selected, so deselecting one row unchecks it.
                    val count = adapter?.data?.count { it.is_select!! }
                    requireView().findViewById<CheckBox>(R.id.cb_checked_all).isChecked = adapter?.data?.size!! > 0 && count == adapter?.data?.size
                    changePage()
                }
            }
        }

        // Typed quantities are checked against the row's booking limit, measured in pieces.
        adapter?.setEditTextListener { s, position ->

            val item = adapter?.data?.get(position)

            // Clearing the field sets order_quantity to "0" rather than keeping the old value.
            if (s.isEmpty()) {

                item?.order_quantity = "0"
                adapter?.notifyItemChanged(position)
            } else {

                // uomNum is the number of pieces per chosen unit: case_conversion_rate for
                // uom_type 1, otherwise piece_conversion_rate.
                val uomNum = if (item?.uom_type == 1) item.case_conversion_rate else item?.piece_conversion_rate

                // The input times uomNum is compared with quantity times conversion_rate. With
                // quantity 2 and conversion_rate 12, the limit is 24 pieces, so typing 3 cases of
                // 12 (36 pieces) opens the error dialog.
                if ((BigDecimal(s).multiply(BigDecimal(uomNum)))
                        .compareTo(BigDecimal(item?.quantity ?: "0").multiply(BigDecimal(item?.conversion_rate ?: "0"))) > 0) {

                    // The message says the amount exceeds the maximum booking. On confirm,
                    // order_quantity is reset to the limit in the current unit. The branches are
                    // tried in order, so a rate equal to conversion_rate wins first.
                    DialogHelper.showErrorDialog(mContext, "", "亲，您输入的数量已经超出最大预订量了", DialogInterface.OnClickListener { dialog, which ->

                        if (uomNum == item?.conversion_rate) {

                            item?.order_quantity = item?.quantity
                        } else if (uomNum == item?.piece_conversion_rate) {

                            item?.order_quantity = CalculateUtils.mul1(item?.quantity, item?.case_conversion_rate, 0)
                        } else {

                            // When uomNum matches neither rate, the limit is quantity times
                            // conversion_rate divided by case_conversion_rate.
                            item?.order_quantity = CalculateUtils.div4(
                                CalculateUtils.mul1(item?.quantity, item?.conversion_rate, 0),
                                item?.case_conversion_rate,
                                0)
                        }
                        adapter?.notifyItemChanged(position)
                    })
                } else {

                    // Within the limit, the typed text is stored unchanged as order_quantity.
                    item?.order_quantity = s
                    adapter?.notifyItemChanged(position)
                }
            }

            changePage()
        }
    }

    /**
     * Builds the transform request from the selected rows, each becoming item id, xh_quantity and
     * uom. It runs only from the selector dialog's confirm handler, after comments are stored.
     */
    private fun submitData() {

        val submitItemList = adapter?.getSelectData()?.map { data ->
            XDDetailBean.SubmitItemBean(data.item_id, data.xh_quantity, data.uom)
        }

        // With no selected rows, item_list keeps whatever the current SubmitBean already holds.
        if ((submitItemList?.size ?: 0) > 0) {

            submitData.item_list = submitItemList
        }
        // This is the warehouse loaded with the order in setData. Picking in the warehouse dialog
        // updates it along with currentWarehouse and the selector display.
        submitData.warehouse_id = choosed_warehouse_id
        // order_id comes from the order bean stored by setData.
        submitData.order_id = orderBean?.order_id

        mPresenter?.requestXDTransformXH(submitData)
    }

    /**
     * Rebuilt on every unit-change click. uoms is its option list.
     */
    var uomDialog: OrderChooseConditionDialog? = null
    var uoms:MutableList<OrderSearchConditionEntry> = mutableListOf()

    private var warehouseSelectorDialog: WarehouseSelectorV1Dialog? = null
    private var warehouseDialog: OrderChooseConditionDialog? = null
    private var xDSubmitSuccessDialog: XDSubmitSuccessDialog ? = null

    /**
     * Collects comments, items, warehouse and order id across the submit flow, and is replaced
     * after each successful transform.
     */
    private var submitData:XDDetailBean.SubmitBean = XDDetailBean.SubmitBean()
    /**
     * Starts as the order's warehouse from setData and is replaced by any pick from the warehouse
     * list. It presets the selector dialog.
     */
    private var currentWarehouse :OrderSearchConditionEntry ?= null

    private var orderBean: SalesOrderBean ?= null

    /**
     * Built once. Its confirm handler stores the entered comments and submits. Its warehouse row
     * asks the presenter for warehouses of the order's orgn_num, and the answer arrives in
     * onReturnWarehouseListResponse.
     */
    private fun getWarehouseSelectorDialog(): WarehouseSelectorV1Dialog {

        if (warehouseSelectorDialog == null) {

            warehouseSelectorDialog = WarehouseSelectorV1Dialog(mContext)
            warehouseSelectorDialog?.setHandlerClickListener {

                submitData.comments = it
                submitData()
            }
            warehouseSelectorDialog?.setSelectWarehouseListener {

                mPresenter?.requestReturnWarehouseList(orderBean?.orgn_num)
            }
        }

        return warehouseSelectorDialog!!
    }

    /**
     * A null result does nothing. Otherwise the transform is announced over EventBus, the success
     * dialog shows auto_bill_num, and the submit body is reset for the next use.
     */
    override fun onXDTransformXHResponse(entry: XDDetailBean.TransformResult?) {

        entry?.apply {

            EventBus.getDefault().post(EventSaleOrderTransformSuccess())

            getXDSubmitSuccessDialog().setOrderNum(entry.auto_bill_num).show()
            initSubmitData()
        }
    }

    private fun initSubmitData() {

        submitData = XDDetailBean.SubmitBean()
    }

    /**
     * Built once. A pick updates currentWarehouse, choosed_warehouse_id and the selector's display
     * together, so the next submit carries that warehouse's id.
     */
    private fun getWarehouseDialog(): OrderChooseConditionDialog {

        if (warehouseDialog == null) {

            warehouseDialog = OrderChooseConditionDialog(mContext)
            warehouseDialog?.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {

                override fun onConditionChange(condition: OrderSearchConditionEntry) {

                    currentWarehouse = condition
                    choosed_warehouse_id = condition.id
                    warehouseSelectorDialog?.setWarehouse(condition)
                }
            })
        }

        return warehouseDialog!!;
    }

    /**
     * Built once. Its first handler opens the sale order detail route for a non-null order number.
     * Its confirm handler reloads the host when the host is an ActivityXDDetail.
     */
    private fun getXDSubmitSuccessDialog(): XDSubmitSuccessDialog {

        if (xDSubmitSuccessDialog == null) {

            xDSubmitSuccessDialog = XDSubmitSuccessDialog(mContext)
            xDSubmitSuccessDialog?.handlerClickListener = {

                if (it != null) {

                    ARouter.getInstance()
                        .build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", it)
                        .navigation(mContext)
                }
            }

            xDSubmitSuccessDialog?.handlerClickConformListener = {

                if (activity is ActivityXDDetail) {

                    (activity as ActivityXDDetail).startLoadData()
                }
            }
        }

        return xDSubmitSuccessDialog!!
    }

    /**
     * Each warehouse becomes an unchecked option labelled name then number, with warehouse_num as
     * its value and warehouse_id as its id. An empty list shows an error that no permitted
     * warehouse was found, instead of the dialog.
     */
    override fun onReturnWarehouseListResponse(entry: ReturnItemBean.WarehouseResult?) {

        entry?.apply {

            var warehouseList: MutableList<OrderSearchConditionEntry> = mutableListOf()

            for ((i, item) in entry.data_list.withIndex()) {

                warehouseList.add(
                    OrderSearchConditionEntry(
                        "${item?.warehouse_name} ${item?.warehouse_num}",
                        item?.warehouse_num,
                        false,
                        item?.warehouse_id
                    )
                )
            }

            if (warehouseList.size > 0) {

                getWarehouseDialog()?.setAllDatas(warehouseList)
                getWarehouseDialog()?.show()
            } else {

                showErrrMsg("亲，未找到符合权限的仓库！！")
            }
        }
    }

    /**
     * Submit does nothing unless at least one row is selected.
     */
    @OnClick(R.id.btn_submit, R.id.cb_checked_all)
    fun onClickViews(v: View) {

        when (v.id) {

            R.id.btn_submit -> {

                if ((adapter?.getSelectData()?.size ?: 0) > 0) {

                    // The adapter's isSubmitQuantity must also hold; otherwise an error says the
                    // quantity to convert cannot be zero.
                    if (adapter != null && adapter!!.isSubmitQuantity) {

                        val dialog =
                            getWarehouseSelectorDialog().setWarehouse(currentWarehouse)
                        dialog?.show()
                    } else {

                        showErrrMsg("亲，选择转销售单的商品数量不能为零")
                    }
                }
            }

            R.id.cb_checked_all -> {

                // The box's state is read after the click has toggled it, so checked means select
                // every row.
                if (requireView().findViewById<CheckBox>(R.id.cb_checked_all).isChecked) {

                    adapter?.setSelectAll()
                    changePage()
                } else {

                    adapter?.cancelSelectAll()
                    changePage()
                }
            }
        }
    }

    /**
     * Sums over selected rows only: xh_quantity times piece_price_ti when uom_type is 0, otherwise
     * times case_price_ti. For example, 3 pieces at 2.50 plus 2 cases at 10.00 total 27.50. With
     * nothing selected the label shows ¥0.00.
     */
    internal fun changePage() {

        var totalPrice = "0.00"

        adapter?.getSelectData()!!.forEach {

            if (it.uom_type == 0) {

                totalPrice = CalculateUtils.add2(
                    totalPrice,
                    CalculateUtils.mul2(
                        it.xh_quantity,
                        it.piece_price_ti,
                        2
                    ),
                    2
                )
            } else {

                totalPrice = CalculateUtils.add2(
                    totalPrice,
                    CalculateUtils.mul2(
                        it.xh_quantity,
                        it.case_price_ti,
                        2
                    ),
                    2
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tv_total_amount).text = "¥$totalPrice"
    }

    /**
     * Rows whose uom is the case unit get uom_type 1 and the rest get 0. In both cases,
     * xh_quantity and order_quantity start at the unshipped amount in that unit.
     */
    override fun setData(data: Any?) {

        data?.apply {

            val entry = data as XDDetailBean.ResponseResult

            entry.buy_item_list?.apply {

                forEach { item ->

                    if (item.uom == item.case_uom) {

                        // remaining pieces converted to whole cases
                        item.uom_type = 1
                        // Float division followed by toInt truncates to whole cases: 50 unshipped
                        // pieces at 12 per case gives 4.166…, so 4.
                        item.xh_quantity = ((CalculateUtils.sub(
                            item?.piece_quantity,
                            item?.piece_quantity_shipped
                        ).toFloat()) / item.case_conversion_rate!!.toFloat()).toInt().toString()
                        item.order_quantity = item.xh_quantity
                    } else {

                        item.uom_type = 0
                        item.xh_quantity = CalculateUtils.sub(
                            item?.piece_quantity,
                            item?.piece_quantity_shipped
                        )
                        item.order_quantity = item.xh_quantity
                    }
                }
            }

            // The order supplies the warehouse id sent on submit and the default selector option,
            // which is labelled number then name.
            choosed_warehouse_id = entry.order?.choosed_warehouse_id
            orderBean = entry.order

            currentWarehouse =
                OrderSearchConditionEntry(
                    "${orderBean?.warehouse_num}  ${orderBean?.warehouse_name}",
                    orderBean?.warehouse_num,
                    false,
                    orderBean?.warehouse_id
                )

            // setNewData comes last, so the adapter receives rows that already carry their units
            // and quantities.
            adapter?.setNewData(entry.buy_item_list)
        }
    }

    /**
     * Dagger injects the presenter, with this fragment bound as its view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Errors from the presenter and from local checks are both shown here, as an error dialog with
     * an empty title and no click handler.
     */
    override fun showErrrMsg(msg: String?) {

        DialogHelper.showErrorDialog(mContext, "", msg, null)

    }

    override fun showBalckMaskDialog() {

        super.showBalckMaskDialog()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Read by submitData as warehouse_id. Written by setData and by a pick in the warehouse
     * dialog.
     */
    var choosed_warehouse_id: String? = null
        get() = field
        set(value) {
            field = value
        }
}
