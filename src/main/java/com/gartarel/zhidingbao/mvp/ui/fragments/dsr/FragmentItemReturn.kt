/*
 * Lists the items of a sales order for a return request: setData seeds each item's return count
 * with its bought quantity, picks a starting unit (case or piece), derives both unit prices and
 * gives the list to ReturnItemAdapter. Check, add, subtract, unit-switch and typed-quantity events
 * change the adapter's rows in place, refresh them and call changePage, which recomputes the total
 * and the submit label. Submit copies the selected rows with a positive count into submitData and,
 * after a confirm dialog, routes to the return confirm screen with orgn_num, submitData and
 * orderInfo. initData must run before setData, or the adapter is still null and setData's rows are
 * dropped; the three setters must run before submit for their values to be sent.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ReturnItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.frg_item_return.view.*

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * <pre>
 * @describe : 订单详情-》申请退货 申请退货商品页面
 * ================================================
</pre> *
 */
class FragmentItemReturn : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Only read when building the route to the confirm screen.
     */
    private var orgn_num = ""
    private var orderInfo: SalesOrderBean? = null

    /**
     * Built in initData and null until then; every call is guarded with ?., except changePage,
     * whose !! throws if it runs before initData.
     */
    var adapter: ReturnItemAdapter? = null

    //商品购买规格的条件选择对话框的选项
    var uoms: MutableList<OrderSearchConditionEntry> = mutableListOf()

    /**
     * A new dialog is created on each unit-switch tap.
     */
    var uomDialog: OrderChooseConditionDialog? = null
    /**
     * One instance for the fragment's life: source_bill_num comes from setSourceBillNum and
     * item_list is replaced on each submit.
     */
    private val submitData: ReturnItemBean.SubmitData = ReturnItemBean.SubmitData()

    override fun getLayoutId(): Int {
        return R.layout.frg_item_return
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Vertical list of returnable items.
        requireView().recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = ReturnItemAdapter()
        requireView().recyclerview.adapter = adapter
        // One listener serves every child view; position indexes adapter.data directly.
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.layout_check -> {
                    // Flips the row's selection flag.
                    adapter?.data?.get(position)?.apply { is_select = !adapter?.data?.get(position)?.is_select!! }

                    adapter?.notifyItemChanged(position)

                    val itemSelectedCount: Int? = adapter?.data?.count { it.is_select == true }
                    // Elvis binds tighter than >, so this reads (size ?: 0) > 0 && all selected;
                    // an empty list leaves select-all unchecked.
                    requireView().cb_checked_all.isChecked = adapter?.data?.size ?: 0 > 0 && itemSelectedCount == adapter?.data?.size
                    //更换金额
                    changePage()
                }
                R.id.btn_add -> {
                    val itemData = adapter?.data?.get(position)

                    // Base units per current unit: case rate when uom_type is 1, otherwise piece
                    // rate.
                    val productUomConversionRate = if (itemData?.uom_type == 1) itemData.case_conversion_rate else {
                        itemData?.piece_conversion_rate
                    }
                    // Ceiling in base units is the bought quantity times the bought unit's rate,
                    // e.g. 2 cases at 12 gives 24.
                    val netPriceTI = CalculateUtils.mul(itemData?.quantity, itemData?.conversion_rate, 2)
                    val selfSoldQuantity = CalculateUtils.mul(CalculateUtils.add(itemData?.return_quantity, "1", 2), productUomConversionRate, 2)!!

                    // Increments only while the return after adding one unit, in base units, stays
                    // within the ceiling. With case rate 12, return 1 → 24 is within 24 so it
                    // becomes 2; at 2 → 36 exceeds 24 and the tap does nothing.
                    if (BigDecimal(selfSoldQuantity).compareTo(BigDecimal(netPriceTI)) <= 0) {
                        itemData?.return_quantity = CalculateUtils.add(itemData?.return_quantity, "1", 2)
                        // Refreshes all rows, not just this one.
                        adapter?.notifyDataSetChanged()
                        changePage()
                    }
                }
                R.id.btn_subtract -> {
                    // An empty count is ignored rather than parsed.
                    if (adapter?.data?.get(position)?.return_quantity.isNullOrEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    // Decrements only while the count is above zero, e.g. 1 becomes 0 and at 0 the
                    // tap does nothing.
                    if (BigDecimal(adapter?.data?.get(position)?.return_quantity).compareTo(BigDecimal("0")) == 1) {
                        adapter?.data?.get(position)?.return_quantity = CalculateUtils.sub(adapter?.data?.get(position)?.return_quantity, "1")
                        adapter?.notifyDataSetChanged()
                        changePage()
                    }
                }
                R.id.layout_price_info -> {
                    // Shows the row's price details.
                    DialogHelper.showPriceInfoDialog(mContext, adapter?.data?.get(position))
                }
                R.id.btn_change_uom -> {
                    // Options are rebuilt from the tapped row on each tap.
                    uoms.clear()
                    run {
                        val itemData = adapter?.data?.get(position)
                        val item = itemData
                        // Equal piece and case rates offer only the piece option. Otherwise both
                        // are offered, with value "0" for piece and "1" for case, and the
                        // preselected one follows the bought unit (conversion_rate), not the
                        // current uom_type.
                        if (item?.piece_conversion_rate == item?.case_conversion_rate) {
                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", true))
                        } else if (item?.conversion_rate == item?.case_conversion_rate) {
                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", false))
                            uoms.add(OrderSearchConditionEntry(item?.case_uom, "1", true))
                        } else {
                            uoms.add(OrderSearchConditionEntry(item?.piece_uom, "0", true))
                            uoms.add(OrderSearchConditionEntry(item?.case_uom, "1", false))
                        }
                        uomDialog = OrderChooseConditionDialog(mContext)
                        uomDialog?.apply {
                            setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                                    itemData?.apply {
                                        // The option value becomes uom_type, so "0" means piece
                                        // and "1" case, as changePage and submit read it.
                                        uom_type = Integer.parseInt(condition.value)
                                    }
                                    val productUomConversionRate = if (itemData?.uom_type == 1) itemData.case_conversion_rate else {
                                        itemData?.piece_conversion_rate
                                    }
                                    // Same ceiling check as the add button, but on the current
                                    // count in the new unit, without adding one.
                                    val selfNptqty = itemData?.quantity
                                    val netPriceTI = CalculateUtils.mul(selfNptqty, itemData?.conversion_rate, 2)
                                    val selfSoldQuantity = CalculateUtils.mul(itemData?.return_quantity, productUomConversionRate, 2)!!

                                    // After a unit switch the old count may exceed the ceiling,
                                    // e.g. 5 pieces → 5 cases at rate 12 is 60 > 24; the count is
                                    // then lowered to the most whole units within the ceiling.
                                    if (BigDecimal(selfSoldQuantity).compareTo(BigDecimal(netPriceTI)) > 0) {
                                        itemData?.apply {
                                            return_quantity = BigDecimal(netPriceTI).divide(BigDecimal(productUomConversionRate), 0, RoundingMode.DOWN).toPlainString()
                                        }
                                    }
                                    adapter?.notifyDataSetChanged()
                                    //更换金额
                                    changePage()
                                }
                            })
                            // Options are set after the listener is attached, and the dialog is
                            // shown after this block.
                            setAllDatas(uoms)
                        }
                    }
                    uomDialog?.apply { show() }
                }
            }
        }

        // Handles typed counts; a null layout position is ignored.
        adapter?.setEditTextListener { text, layoutPosition ->
            val position = layoutPosition ?: return@setEditTextListener
            val itemData = adapter?.data?.get(position)
            val isEmpty = text.isEmpty()
            if (isEmpty) {
                // Clearing the field stores "0" rather than an empty string, so the BigDecimal
                // parsing in submit and subtract gets a number.
                itemData?.return_quantity = "0"
                adapter?.notifyItemChanged(position)
            } else {
                val rate = if (itemData?.uom_type == 1) itemData?.case_conversion_rate else itemData?.piece_conversion_rate
                // Typed count converted to base units, e.g. 3 cases at 12 is 36.
                val curQuantity = BigDecimal(text).multiply(BigDecimal(rate))

                // Missing quantity or rate counts as "0", making the ceiling 0.
                val c = BigDecimal(itemData?.quantity ?: "0").multiply(BigDecimal(itemData?.conversion_rate ?: "0"))

                if (curQuantity.compareTo(c) > 0) {
                    // The count is corrected only when the dialog button is pressed; until then
                    // the row keeps its old value. In the bought unit the count becomes the full
                    // quantity. In pieces on a case-bought item it becomes quantity times the case
                    // rate, e.g. 2 cases at 12 gives 24. Otherwise the ceiling is divided by the
                    // rate and rounded down, e.g. 30 pieces bought at case rate 12 gives 2 cases.
                    DialogHelper.showErrorDialog(mContext, "", "亲，您输入的数量已经超出最大销售量了", DialogInterface.OnClickListener { _, _ ->
                        if (rate == itemData?.conversion_rate) {
                            itemData?.apply {
                                return_quantity = quantity
                            }
                        } else if (rate == itemData?.piece_conversion_rate) {
                            itemData?.apply {
                                return_quantity = CalculateUtils.mul1(quantity, case_conversion_rate, 0)
                            }
                        } else {
                            itemData?.apply {
                                return_quantity = c.divide(BigDecimal(rate), 0, RoundingMode.DOWN).toPlainString()
                            }
                        }
                        adapter?.notifyItemChanged(position)
                        changePage()
                    })

                } else {
                    itemData?.apply {
                        // Within the ceiling the text is stored as typed.
                        return_quantity = text
                    }
                    adapter?.notifyItemChanged(position)
                }
            }
            //更换金额
            changePage()
        }
    }

    /**
     * 数量、选择商品发生变化
     */
    fun changePage() {
        val selectedData = adapter?.getSelectData()!!

        // Running total of return count times unit price over selected rows, kept at 2 decimals,
        // e.g. 3 pieces at 1.50 plus 1 case at 18.00 gives 22.50.
        var total = "0.00"
        for (item in selectedData) {
            // uom_type 0 uses the piece price; any other value uses the case price.
            if (item.uom_type == 0) {
                // 单件
                total = CalculateUtils.add1(total, CalculateUtils.mul1(item?.return_quantity, item?.piece_price, 2), 2)
            } else {
                // 箱
                total = CalculateUtils.add1(total, CalculateUtils.mul1(item?.return_quantity, item?.case_price, 2), 2)
            }
        }
        requireView().tv_total_amount.text = "¥" + total
        if (selectedData.size > 0) {
            // The count is selected rows, not units, e.g. three rows give "提交(3个)".
            requireView().btn_submit.text = "提交(" + selectedData.size.toString() + "个)"
        } else {
            requireView().btn_submit.text = "提交"
        }
    }

    /**
     * ButterKnife routes both the submit button and the select-all checkbox here.
     */
    @OnClick(R.id.btn_submit, R.id.cb_checked_all)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                val selectedData = adapter?.getSelectData()
                // With nothing selected, a toast is shown and nothing is built.
                if (selectedData == null || selectedData.size == 0) {
                    DMG.show("请选择需要退货的商品")
                    return
                }
                var item_quantity_num = "0"
                val item_list = mutableListOf<ReturnItemBean.ItemData>()
                // Selected rows whose count is zero are left out of item_list.
                selectedData.forEach { item: SalesOrderBean.BuyItemBean? ->
                    if (BigDecimal(item?.return_quantity).compareTo(BigDecimal("0")) == 1) {
                        val itemData = ReturnItemBean.ItemData()
                        itemData.item_num = item?.item_num
                        itemData.net_price_ti = item?.net_price_ti
                        // A plain sum of counts across mixed units, used only to test for a
                        // nonzero total.
                        item_quantity_num = CalculateUtils.add(item_quantity_num, item?.return_quantity, 2)!!
                        itemData.quantity = item?.return_quantity
                        // Unit and rate sent are those of the currently chosen unit, not the
                        // bought one.
                        if (item?.uom_type == 0) {
                            itemData.uom = item.piece_uom
                            itemData.conversion_rate = item.piece_conversion_rate
                        } else {
                            itemData.uom = item?.case_uom
                            itemData.conversion_rate = item?.case_conversion_rate
                        }
                        item_list.add(itemData)
                    }
                }
                // Replaces the previous list, so repeated submits do not pile up rows.
                submitData?.item_list = item_list

                // If every selected row has a zero count, an error dialog is shown instead of the
                // confirm dialog.
                if (BigDecimal(item_quantity_num).compareTo(BigDecimal("0")) == 1) {
                    // Navigation runs only from this dialog's confirm button; no cancel action is
                    // passed.
                    DialogHelper.showNomalDialog(mContext, "退货提示", "亲，该订单已完成交易\n是否确定提交退货申请", DialogInterface.OnClickListener { dialog, which ->
                        ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                            .withString("orgn_num", orgn_num)
                            .withSerializable("submitData", submitData as Serializable)
                            .withSerializable("orderInfo", orderInfo as Serializable?)
                            .navigation(mContext)
                    }, null)

                } else {
                    showErrrMsg("亲，您所选的商品退货数量不能为零")
                }
            }
            R.id.cb_checked_all -> {
                // The checkbox has already changed state when the click arrives, so isChecked is
                // the new state.
                if (requireView().cb_checked_all.isChecked) {
                    // 全选
                    adapter?.setSelectAll()
                    changePage()
                } else {
                    adapter?.cancelSelectAll()
                    changePage()
                }
            }
        }
    }

    override fun setData(data: Any?) {
        if (data == null) return
        // Expects a list of BuyItemBean rows.
        val dataList = data as List<SalesOrderBean.BuyItemBean>
        for (item in dataList) {
            item?.apply {
                // Each row starts with its full bought quantity as the return count.
                return_quantity = quantity
            }
            // Bought in cases: net_price_ti is the case price and the piece price is that divided
            // by the rate, e.g. 24.00 / 12 gives 2.00. Bought in pieces: the case price is
            // net_price_ti times the case rate, e.g. 2.00 × 12 gives 24.00.
            if (item.conversion_rate == item.case_conversion_rate) {
                item.uom_type = 1
                item.uom = item.case_uom
                item.case_price = item.net_price_ti
                item.piece_price = CalculateUtils.div2(item.net_price_ti, item.conversion_rate, 2)
            } else {
                item.uom_type = 0
                item.uom = item.piece_uom
                item.case_price = CalculateUtils.mul1(item.net_price_ti, item.case_conversion_rate, 2)
                item.piece_price = item.net_price_ti
            }
        }
        // Replaces all rows; skipped when the adapter is still null. The total and label are not
        // recomputed here.
        adapter?.setNewData(dataList)
    }

    fun setSourceBillNum(order_num: String) {
        // Stored on submitData and sent with the route on confirm.
        submitData?.source_bill_num = order_num
    }

    fun setOrgnNum(orgn_num: String) {
        this.orgn_num = orgn_num
    }

    fun setOrderInfo(orderInfo: SalesOrderBean?) {
        this.orderInfo = orderInfo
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
     * Errors are shown in a dialog with an empty title and no button action.
     */
    override fun showErrrMsg(msg: String) {
        DialogHelper.showErrorDialog(mContext, "", msg, null)
    }
}
