/*
 * Edits a return draft, an OtherSubmitParam held by DsrManager, in one screen. The screen shows
 * the draft's customer, orgn and sales rep labels and lists its items in an OtherReturnAdapter
 * with a select-all checkbox and a total. Every edit made to a row or a header field is written
 * into otherSubmitParam, pushed back with DsrManager.updateOtherSubmitParam, and followed by
 * setFooter. loadData re-reads the draft on the first initData, on each later resume and whenever
 * the fragment becomes visible, and then asks the presenter for the rel list and item prices. The
 * presenter answers through onReturnCustomerListResponse and onReturnItemPriceLoadRes, and a
 * customer change arrives as an EventCustomerSelect.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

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

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentOtherReturn : BaseFragment<DSRPresenter>(), DSRContract.View {
    /**
     * The draft being edited. Each loadData replaces it with what DsrManager returns, so each edit
     * here is pushed to DsrManager for the next load to see it.
     */
    private var otherSubmitParam: RefundItemBean.OtherSubmitParam? = null
    private var mAdapter: OtherReturnAdapter? = null
    private var customerSelectorDialog: CustomerSelectorDialog? = null
    private var returnNumberDialog: ReturnNumberDialog? = null
    private var modifyPriceDialog: CustReturnModifyPriceDialog? = null
    private var uomDialog: OrderChooseConditionDialog? = null
    /**
     * Last rel_list received from the presenter. The orgn picker and the sales rep lookup read it;
     * when it is null or empty, tapping orgn requests it again instead of opening a picker.
     */
    private var relList: List<ReturnCustomerBean.OrgnBean>? = null
    /**
     * Stays true until the first initData has loaded. setUserVisibleHint and onResume check it so
     * that they reload only after that first load.
     */
    private var isInit = true
    /**
     * Row picked for the quantity, uom or price dialog. The quantity and uom callbacks write into
     * this object, so it must be set before the dialog is shown.
     */
    private var currentItem: RefundItemBean.OtherItemBean? = null
    /**
     * Reused for each uom tap; it is cleared and refilled with the piece entry first and the case
     * entry second.
     */
    private var uoms: MutableList<OrderSearchConditionEntry> = ArrayList()
    /**
     * Tells the shared CustomerSelectorDialog callback whether a pick is for "orgn" or "salerep".
     * "customer" is also stored here but falls into the callback's empty else branch.
     */
    private var selectType = ""

    /**
     * Leaves otherSubmitParam non-null: when DsrManager has no draft, a fresh empty
     * OtherSubmitParam is used.
     */
    private fun initOtherSubmitParam() {
        otherSubmitParam = DsrManager.getInstance().getOtherRSubmitParam()
        if (otherSubmitParam == null) {
            otherSubmitParam = RefundItemBean.OtherSubmitParam()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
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

    /**
     * Sets up the list and the row click handlers, then loads the draft only on the first call.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.run {
            mAdapter = OtherReturnAdapter()
            adapter = mAdapter
        }

        // Each branch that changes a row does the same four steps in order: refresh the row, copy
        // the adapter's data into item_list, push the draft to DsrManager, and redraw the footer.
        mAdapter?.run {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.layout_checked -> {
                        // A null is_select counts as false, so the first tap selects the row.
                        mAdapter?.data?.get(position)?.is_select = !(mAdapter?.data?.get(position)?.is_select
                                ?: false)
                        mAdapter?.notifyItemChanged(position)
                        otherSubmitParam?.item_list = mAdapter?.data
                        DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        setFooter()
                    }
                    R.id.layout_uom -> {
                        currentItem = mAdapter?.data?.get(position)
                        // The picker opens only when the row has a case_uom different from its
                        // piece_uom; otherwise the tap does nothing. Each entry is marked as
                        // chosen when its rate equals the row's current conversion_rate.
                        if (currentItem?.case_uom?.isNotEmpty() == true && currentItem?.case_uom != currentItem?.piece_uom) {
                            uoms.clear()
                            currentItem?.run {
                                uoms.add(OrderSearchConditionEntry(piece_uom, piece_conversion_rate,
                                        conversion_rate == piece_conversion_rate))
                                uoms.add(OrderSearchConditionEntry(case_uom, case_conversion_rate,
                                        conversion_rate == case_conversion_rate))
                            }

                            getUomDialog()?.setAllDatas(uoms)?.show()
                        }
                    }
                    R.id.tv_quantity -> {
                        currentItem = mAdapter?.data?.get(position)
                        // The dialog starts with the row's quantity; the confirmed value comes
                        // back through the callback set in getReturnNumberDialog.
                        getReturnNumberDialog()?.setQuantity(currentItem?.quantity)?.show()
                    }
                    R.id.iv_add -> {
                        // A null quantity counts as "0", so the first tap on a row without a
                        // quantity gives "1".
                        mAdapter?.data?.get(position)?.quantity = CalculateUtils.add(mAdapter?.data?.get(position)?.quantity
                                ?: "0", "1",
                                0)
                        mAdapter?.notifyItemChanged(position)
                        otherSubmitParam?.item_list = mAdapter?.data
                        DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        setFooter()
                    }
                    R.id.iv_stract -> {
                        val quantity = mAdapter?.data?.get(position)?.quantity ?: "0"
                        // Decrements only when the quantity compares greater than "0", so it never
                        // drops below zero: "1" becomes "0", and a further tap is ignored.
                        if (CalculateUtils.numberStringCompare(quantity, "0") == 1) {
                            mAdapter?.data?.get(position)?.quantity = CalculateUtils.sub1(quantity, "1", 0)
                            mAdapter?.notifyItemChanged(position)
                            otherSubmitParam?.item_list = mAdapter?.data
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                            setFooter()
                        }
                    }
                    R.id.btn_change_price -> {
                        currentItem = mAdapter?.data?.get(position)
                        var minPrice: String?
                        var maxPrice: String?

                        if (currentItem?.conversion_rate == currentItem?.case_conversion_rate) {
                            minPrice = currentItem?.case_price_ti_min
                            maxPrice = currentItem?.case_price_ti_max
                        } else {
                            minPrice = currentItem?.piece_price_ti_min
                            maxPrice = currentItem?.piece_price_ti_max
                        }

                        // The row position is handed to the dialog so that the callback in
                        // getModifyPriceDialog can find the row again.
                        getModifyPriceDialog()?.setItemPosition(position)
                                ?.setData(minPrice, maxPrice, currentItem?.net_price_ti)
                                ?.show()
                    }
                }
            }
        }

        if (isInit) {
            loadData()
            isInit = false
        }
    }

    /**
     * Created once. The callback changes the row only when the new price compares unequal to
     * net_price_ti, so re-entering the same value, such as "5.0" for "5", changes nothing. It then
     * sets price_flag to "Y", which makes onReturnItemPriceLoadRes keep this manual price on later
     * loads.
     */
    private fun getModifyPriceDialog(): CustReturnModifyPriceDialog {
        if (modifyPriceDialog == null) {
            modifyPriceDialog = CustReturnModifyPriceDialog(mContext)

            modifyPriceDialog?.iOnDSRModifyPriceBlock = { data, position ->
                if (CalculateUtils.numberStringCompare(mAdapter?.data?.get(position)?.net_price_ti,
                                data) != 0) {
                    mAdapter?.data?.get(position)?.net_price_ti = data
                    mAdapter?.data?.get(position)?.price_flag = "Y"
                    mAdapter?.notifyItemChanged(position)
                    otherSubmitParam?.item_list = mAdapter?.data
                    DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                    setFooter()
                }
            }
        }

        return modifyPriceDialog!!
    }

    /**
     * Created once. A null result is ignored. The quantity is written to currentItem and the whole
     * list is refreshed, because the position is not passed back.
     */
    private fun getReturnNumberDialog(): ReturnNumberDialog? {
        if (returnNumberDialog == null) {
            returnNumberDialog = ReturnNumberDialog(mContext)
            returnNumberDialog?.confirmCallBack = {
                if (it != null) {
                    currentItem?.quantity = it
                    mAdapter?.notifyDataSetChanged()
                    otherSubmitParam?.item_list = mAdapter?.data
                    DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                    setFooter()
                }
            }
        }

        return returnNumberDialog
    }

    /**
     * Created once. Picking the unit the row already has does nothing. Picking another unit sets
     * conversion_rate and uom and resets net_price_ti to the list price of that unit: the case
     * price when the rate equals case_conversion_rate, otherwise the piece price. price_flag is
     * left as it was.
     */
    private fun getUomDialog(): OrderChooseConditionDialog? {
        if (uomDialog == null) {
            uomDialog = OrderChooseConditionDialog(mContext)
            uomDialog?.setiOnOrderChooseConditionListener(IOnOrderChooseConditionListener { item ->
                if (currentItem?.conversion_rate != item?.value) {
                    currentItem?.run {
                        conversion_rate = item.value
                        uom = item.key

                        if (item.value == case_conversion_rate) {
                            net_price_ti = case_price_ti
                        } else {
                            net_price_ti = piece_price_ti
                        }
                    }

                    mAdapter?.notifyDataSetChanged()
                    otherSubmitParam?.item_list = mAdapter?.data
                    DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                    setFooter()
                }
            })
        }

        return uomDialog
    }


    override fun setData(data: Any?) {

    }

    /**
     * Reloads the draft whenever the fragment turns visible, but only after the first load in
     * initData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isInit) {
            loadData()
        }
    }

    /**
     * Re-reads the draft from DsrManager on every resume after the first load.
     */
    override fun onResume() {
        super.onResume()
        if (!isInit) {
            loadData()
        }
    }

    // 选择客户==========================================================================================
    // 选择客户==========================================================================================
    // 选择客户==========================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventCustomerSelect?) {
        // Acts only when the picked customer differs from the draft's customer. The orgn and sales
        // rep fields and their labels are blanked and item_list is set to null. The draft is
        // pushed, and then the new customer's rel list is requested.
        if (event != null && otherSubmitParam?.customer_id != event.bean.customer_id) {
            otherSubmitParam?.customer_name = event.bean.customer_name
            otherSubmitParam?.customer_num = event.bean.customer_num
            otherSubmitParam?.customer_id = event.bean.customer_id

            requireView().findViewById<TextView>(R.id.tv_customer).run {
                text = "${event.bean.customer_num ?: ""} ${event.bean.customer_name
                        ?: ""}"
            }

            requireView().findViewById<TextView>(R.id.tv_orgn).run {
                text = ""
            }

            requireView().findViewById<TextView>(R.id.tv_salerep).run {
                text = ""
            }

            otherSubmitParam?.orgn_name = ""
            otherSubmitParam?.orgn_num = ""
            otherSubmitParam?.orgn_id = ""
            otherSubmitParam?.salesrep_name = ""
            otherSubmitParam?.salesrep_num = ""
            otherSubmitParam?.salesrep_id = ""
            otherSubmitParam?.item_list = null

            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
            mPresenter?.requestReturnRelList(event.bean.customer_id)
        }
    }

    /**
     * Stores the list for the orgn and sales rep pickers. The orgn is filled in only when exactly
     * one exists, and the sales rep only when that orgn has exactly one; in every other case the
     * fields and labels are left as they are.
     */
    override fun onReturnCustomerListResponse(entry: ReturnCustomerBean.ResponseResult?) {
        // 只能选择当前客户组织业务员
        relList = entry?.rel_list
        if (entry?.rel_list?.size == 1) {
            requireView().findViewById<TextView>(R.id.tv_orgn).run {
                text = "${entry.rel_list[0].orgn_num} ${entry.rel_list[0].orgn_name}"
            }

            otherSubmitParam?.orgn_id = entry.rel_list[0].orgn_id
            otherSubmitParam?.orgn_num = entry.rel_list[0].orgn_num
            otherSubmitParam?.orgn_name = entry.rel_list[0].orgn_name

            if (entry.rel_list[0].salesrep_list.size == 1) {
                requireView().findViewById<TextView>(R.id.tv_salerep).run {
                    text = "${entry.rel_list[0].salesrep_list[0].salesrep_num} ${entry.rel_list[0].salesrep_list[0].salesrep_name}"
                }
                otherSubmitParam?.salesrep_id = entry.rel_list[0].salesrep_list[0].salesrep_id
                otherSubmitParam?.salesrep_num = entry.rel_list[0].salesrep_list[0].salesrep_num
                otherSubmitParam?.salesrep_name = entry.rel_list[0].salesrep_list[0].salesrep_name
            }
        }
    }

    /**
     * Rebuilds the screen from the draft. Each header label shows "num name", or is blank when the
     * num is null or empty. The rel list is requested only when a customer is set, and then the
     * items are shown and their prices requested.
     */
    private fun loadData() {
        initOtherSubmitParam()

        otherSubmitParam?.run {
            // 初始化组织号
            if (orgn_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_orgn).text = ""
            } else {
                requireView().findViewById<TextView>(R.id.tv_orgn).run {
                    text = "${orgn_num ?: ""} ${orgn_name ?: ""}"
                }
            }

            // 初始化销售代表
            if (salesrep_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_salerep).run {
                    text = ""
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_salerep).run {
                    text = "${salesrep_num ?: ""} ${salesrep_name ?: ""}"
                }
            }

            // 初始化客户信息
            if (customer_num.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_customer).run {
                    text = ""
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_customer).run {
                    text = "${customer_num ?: ""} ${customer_name ?: ""}"
                }

                // 产品请求该客户组织信息
                mPresenter?.requestReturnRelList(customer_id)
            }

            // 初始化数据
            if (item_list?.size ?: 0 == 0) {
                mAdapter?.setNewData(null)
                requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked = false
                setFooter()
            } else {
                // The rows are shown at once with their stored prices. The price request then
                // sends orgn_id, customer_id and the item ids joined by commas, for example
                // "A1,B2".
                mAdapter?.setNewData(item_list)
                // 请求商品价格
                mPresenter?.requestReturnItemPriceLoad(otherSubmitParam?.orgn_id,
                        otherSubmitParam?.customer_id,
                        item_list?.joinToString(",") { im ->
                            im.item_id
                        })
            }
        }
    }

    /**
     * Merges the price list into the adapter rows by item_id. Rows with no entry in the list keep
     * their values, entries with no matching row are skipped, and a null or empty list changes
     * nothing. net_price_ti is reset to the unit's list price only when price_flag is not "Y",
     * while the bounds, the list prices and the ccd fields are always refreshed.
     */
    override fun onReturnItemPriceLoadRes(entry: ReturnItemPriceBean.ResponseResult?) {
        if ((entry?.price_list?.size ?: 0) > 0) {
            mAdapter?.data?.run {
                for (item in entry?.price_list ?: throw NullPointerException()) {
                    find {
                        item.item_id == it.item_id
                    }?.run {
                        if (price_flag != "Y") {
                            if (conversion_rate == item.case_conversion_rate) {
                                net_price_ti = item.case_price_ti
                            } else {
                                net_price_ti = item.piece_price_ti
                            }
                        }
                        piece_price_ti = item.piece_price_ti
                        piece_price_ti_lp = item.piece_price_ti_lp
                        piece_price_ti_max = item.piece_price_ti_max
                        piece_price_ti_min = item.piece_price_ti_min
                        case_price_ti = item.case_price_ti
                        case_price_ti_max = item.case_price_ti_max
                        case_price_ti_min = item.case_price_ti_min
                        ccd_price_list_id = item.ccd_price_list_id
                        ccd_group_num = item.ccd_group_num
                    }
                }
            }

            mAdapter?.notifyDataSetChanged()
            setFooter()
        }
    }

    private fun setFooter() {
        // With no rows, the checkbox is left as it is. Otherwise select-all mirrors
        // the adapter. The total is always shown with a "¥" prefix.
        if ((mAdapter?.data?.size ?: 0) > 0) {
            requireView().findViewById<CheckBox>(R.id.cb_checked_02).run {
                isChecked = mAdapter?.isAll ?: false
            }
        }

        requireView().findViewById<TextView>(R.id.total_amount).run {
            text = "¥${mAdapter?.getTotalPrice()}"
        }
    }

    @OnClick(value = [R.id.btn_submit, R.id.btn_delete, R.id.layout_add, R.id.layout_checked, R.id.layout_customer,
        R.id.layout_orgn, R.id.layout_salerep])
    /**
     * Dispatches the butterknife clicks for the footer buttons, the select-all row and the three
     * header pickers.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            // Adding items needs a customer, an orgn and a sales rep, checked in that order by
            // num; the first one missing is reported and navigation is skipped.
            R.id.layout_add -> {
                if (otherSubmitParam?.customer_num.isNullOrEmpty()) {
                    showErrrMsg("亲，请选择客户！！")
                } else if (otherSubmitParam?.orgn_num.isNullOrEmpty()) {
                    showErrrMsg("亲，请选择组织！！")
                } else if (otherSubmitParam?.salesrep_num.isNullOrEmpty()) {
                    showErrrMsg("亲，请选择销售代表！！")
                } else {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SEARCH_RETURN_GOOD")
                            .navigation(mContext)
                }
            }
            // The checkbox still shows the state from before the tap, so a checked box means
            // cancel all and an unchecked box means select all.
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
            R.id.btn_delete -> {
                // Does nothing when no row is selected; otherwise it asks for confirmation through
                // showNomalMsg with type 1.
                if (mAdapter?.hasSelected() == true) {
                    showNomalMsg("是否确认删除已选商品?", 1)
                }
            }
            // Submit checks the ids (not the nums used by the add button) of the customer, orgn
            // and sales rep, then requires a non-empty item_list with at least one selected row.
            R.id.btn_submit -> {
                if (otherSubmitParam != null) {
                    if (otherSubmitParam?.customer_id.isNullOrEmpty()) {
                        showErrrMsg("亲，客户不能为空！！")
                    } else if (otherSubmitParam?.orgn_id.isNullOrEmpty()) {
                        showErrrMsg("亲，组织不能为空！！")
                    } else if (otherSubmitParam?.salesrep_id.isNullOrEmpty()) {
                        showErrrMsg("亲，销售代表不能为空！！")
                    } else if (otherSubmitParam?.item_list?.size ?: 0 == 0) {
                        showErrrMsg("亲，退货商品不能为空！！")
                    } else {
                        if (otherSubmitParam?.item_list?.any {
                                    it.is_select == true
                                } == true) {
                            // Collects 1-based positions of zero-priced rows across all of
                            // item_list, selected or not; a null price counts as "0". With rows 1
                            // and 3 at zero, the message lists "1, 3". The confirm screen opens
                            // only if the user accepts this warning, and directly when no row is
                            // at zero.
                            val indexs = ArrayList<String>()
                            otherSubmitParam?.item_list?.forEachIndexed { index, bean ->
                                if (CalculateUtils.numberStringCompare(bean?.net_price_ti
                                                ?: "0", "0") == 0) {
                                    indexs.add("${index + 1}")
                                }
                            }

                            if (indexs.size > 0) {
                                DialogHelper.showNomalDialog(mContext, "",
                                        "亲，您提交的第${indexs.joinToString()} 个商品退货金额为零 \n 是否确认提交？",
                                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                            ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                                                    .withSerializable("otherSubmitParam", otherSubmitParam)
                                                    .withString("orgn_num", otherSubmitParam?.orgn_num).navigation(mContext)
                                        }, null)
                            } else {
                                ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
                                        .withSerializable("otherSubmitParam", otherSubmitParam)
                                        .withString("orgn_num", otherSubmitParam?.orgn_num).navigation(mContext)
                            }
                        } else {
                            showErrrMsg("亲，没有选择退货商品！！")
                        }
                    }
                }
            }
            // With no items the customer picker opens directly. Otherwise the user confirms first,
            // and that confirm in showNomalMsg(msg) clears the whole draft before the picker
            // opens.
            R.id.layout_customer -> {
                selectType = "customer"
                if ((otherSubmitParam?.item_list?.size ?: 0) == 0) {
                    // 没有退货的商品
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SELECT_CUSTOMER")
                            .withString("fromBtn", "customer")
                            .navigation(mContext)
                } else {
                    showNomalMsg("客户:${otherSubmitParam?.customer_name} \n 有商品未提交退货，切换客户会清空商品，您是否确定切换？")
                }
            }
            // Needs a customer. When no rel list is held, this tap only re-requests it, and the
            // response auto-fills only a single orgn; the picker appears on a later tap.
            R.id.layout_orgn -> {
                if (otherSubmitParam?.customer_num.isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择客户！！")
                } else {
                    selectType = "orgn"
                    if ((relList?.size ?: 0) == 0) {
                        mPresenter?.requestReturnRelList(otherSubmitParam?.customer_id)
                    } else {
                        getCustomerSelectorDialog()?.setData(relList?.map {
                            CustomerSelectorAdapter.ItemBean(it.orgn_num, it.orgn_name, it.orgn_id)
                        })?.setTitle("组织")?.show()
                    }
                }
            }
            // The sales rep list comes from the relList entry whose orgn_num matches the draft's
            // orgn. When none matches, for example because relList is still null, only the orgn
            // label is blanked; the draft's orgn fields stay as they are.
            R.id.layout_salerep -> {
                if (otherSubmitParam?.orgn_num.isNullOrEmpty()) {
                    showErrrMsg("亲，请先选择组织！！")
                } else {
                    var data = relList?.find {
                        it.orgn_num == otherSubmitParam?.orgn_num
                    }

                    if (data == null) {
                        requireView().findViewById<TextView>(R.id.tv_orgn).text = ""
                        showErrrMsg("亲，组织错误请重新选择！！")
                    } else {
                        selectType = "salerep"
                        getCustomerSelectorDialog()?.setData(data.salesrep_list?.map {
                            CustomerSelectorAdapter.ItemBean(it.salesrep_num, it.salesrep_name, it.salesrep_id)
                        })?.setTitle("销售代表")?.show()
                    }
                }


            }
        }
    }

    /**
     * The dialog is built once, while mContext is non-null, but onChildClick is assigned again on
     * every call. The callback acts on whichever selectType was set before the dialog was shown.
     */
    private fun getCustomerSelectorDialog(): CustomerSelectorDialog? {
        if (customerSelectorDialog == null && mContext != null) {
            customerSelectorDialog = CustomerSelectorDialog(mContext)
        }
        customerSelectorDialog?.onChildClick = {
            if (it != null) {
                when (selectType) {
                    "orgn" -> {
                        // Picking the orgn already set changes nothing, which keeps the chosen
                        // sales rep.
                        if (otherSubmitParam?.orgn_num != it.num) {
                            otherSubmitParam?.orgn_id = it.id
                            otherSubmitParam?.orgn_num = it.num
                            otherSubmitParam?.orgn_name = it.name

                            requireView().findViewById<TextView>(R.id.tv_orgn).text = "${it.num ?: ""} ${it.name
                                    ?: ""}"

                            // 判断组织下业务员
                            val item = relList?.find { orgn ->
                                orgn.orgn_num == it.num
                            }

                            val list = item?.salesrep_list
                            // The sales rep is filled in automatically only when the new
                            // organisation has exactly one. Otherwise the sales rep and its label
                            // are cleared for a manual pick.
                            if (item != null && list != null && list.size == 1) {
                                otherSubmitParam?.salesrep_id = item.salesrep_list[0].salesrep_id
                                otherSubmitParam?.salesrep_num = item.salesrep_list[0].salesrep_num
                                otherSubmitParam?.salesrep_name = item.salesrep_list[0].salesrep_name

                                requireView().findViewById<TextView>(R.id.tv_salerep).run {
                                    text = "${item.salesrep_list[0].salesrep_num} ${item.salesrep_list[0].salesrep_name}"
                                }
                            } else {
                                otherSubmitParam?.salesrep_id = ""
                                otherSubmitParam?.salesrep_num = ""
                                otherSubmitParam?.salesrep_name = ""

                                requireView().findViewById<TextView>(R.id.tv_salerep).run {
                                    text = ""
                                }
                            }

                            // Pushed only when the orgn actually changed.
                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        }
                    }
                    "salerep" -> {
                        // Sales reps are compared by id, while orgns are compared by num.
                        if (otherSubmitParam?.salesrep_id != it.id) {
                            otherSubmitParam?.salesrep_id = it.id
                            otherSubmitParam?.salesrep_num = it.num
                            otherSubmitParam?.salesrep_name = it.name
                            requireView().findViewById<TextView>(R.id.tv_salerep).run {
                                text = "${it.num} ${it.name}"
                            }

                            DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        return customerSelectorDialog
    }

    /**
     * On confirm with type 1, the item_num of each selected row is collected, those items are
     * deleted from the DsrManager draft, and loadData redraws the list from what DsrManager now
     * holds. Any other type only closes the dialog; cancel also only closes it.
     */
    private fun showNomalMsg(msg: String, type: Int) {
        DialogHelper.showNomalDialog(mContext, "提示", msg,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->

                    if (type == 1) {
                        val itemNums = ArrayList<String>()

                        mAdapter?.data?.filter {
                            it.is_select
                        }?.forEach {
                            itemNums.add(it.item_num)
                        }

                        DsrManager.getInstance().deleteOtherSubmitParamByItemNums(itemNums)
                        loadData()
                    }

                    dialog.dismiss()
                }, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
    }

    /**
     * Edit mode hides the total with INVISIBLE, so it keeps its space, and swaps the submit button
     * for the delete button. Leaving edit mode reverses all three.
     */
    fun setEditHandler(isEdit: Boolean) {
        if (isEdit) {
            requireView().findViewById<LinearLayout>(R.id.layout_total).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btn_delete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_total).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_delete).visibility = View.GONE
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
     * A null message shows a generic service error with no click handler; any other text is shown
     * as given.
     */
    override fun showErrrMsg(msg: String?) {
        if (msg == null) {
            DialogHelper.showErrorDialog(mContext, "", "亲，服务异常！！", null)
        } else {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->
            })
        }
    }

    /**
     * Used by the customer switch. Confirming clears the DsrManager draft by passing null before
     * the customer picker opens; cancel only closes the dialog.
     */
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showNomalDialog(mContext, "提示", msg,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    DsrManager.getInstance().updateOtherSubmitParam(null)
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SELECT_CUSTOMER")
                            .withString("fromBtn", "customer")
                            .navigation(mContext)
                    dialog.dismiss()
                }, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
    }
}
