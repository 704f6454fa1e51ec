/*
 * Screen for adding one or more cost items. The user picks a fund (PROM_FUND), vendor and brand
 * through a shared selector dialog, enters an amount, then adds the result to CostApplyManage,
 * posts EventCustApCostAddUpdate and closes. Each pick starts in onClickViews, goes through
 * requestApList (which records baseType), then the presenter, then onApListResponse, which fills
 * the dialog. The dialog's click handler uses baseType to write the choice into the lazily built
 * itemCostBean. On add, a manually entered item is used when no history rows are selected;
 * otherwise the selected rows are merged with any complete manual entry.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCostAddUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CommonCostItemAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.CostApplyManage
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.gartarel.zhidingbao.mvp.ui.utils.DecimalDigitsInputFilter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerSelectorDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.activity_add_cost_item.*

import org.greenrobot.eventbus.EventBus

/**
 * 添加费用项
 */
class ActivityAddCostItem : ActivityBase<DSRPresenter>(), DSRContract.View {
    /**
     * Created on first use and then reused for all three selector types.
     */
    private var customerSelectorDialog: CustomerSelectorDialog? = null

    /**
     * Item being assembled from the dialog picks and the amount field; reached through
     * getItemCostBean so it is never null when read.
     */
    private var itemCostBean: CustApSubmitBean.ItemListBean? = null
    /**
     * Last requested selector type; the dialog click handler reads it at click time to decide
     * which fields to fill.
     */
    private var baseType: String? = null

    /**
     * Plain Java fields without accessors. bc_id is the id for the fund request, and the three bc
     * values are stamped onto every item that gets submitted.
     */
    @JvmField
    var bc_id: String? = null
    @JvmField
    var bc_num: String? = null
    @JvmField
    var bc_name: String? = null
    /**
     * Together with isHideBalance, enables the balance limit only when this is "Y" and
     * isHideBalance is "N".
     */
    @JvmField
    var bc_ctrl_flag: String? = null
    @JvmField
    var isHideBalance: String? = null
    /**
     * Id for the vendor request; a null value makes the vendor click do nothing.
     */
    @JvmField
    var ap_type: String? = null

    /**
     * Replaced in initData by the list from DSRCostHistory, which also seeds the adapter.
     */
    private var historyCostList: MutableList<CustApSubmitBean.ItemListBean>? = null

    /**
     * The bc values are copied only when the bean is first created, so later changes to the bc
     * fields do not reach it.
     */
    private fun getItemCostBean(): CustApSubmitBean.ItemListBean {
        if (null == itemCostBean) {
            itemCostBean = CustApSubmitBean.ItemListBean().run {
                bc_id = this@ActivityAddCostItem.bc_id
                bc_num = this@ActivityAddCostItem.bc_num
                bc_name = this@ActivityAddCostItem.bc_name
                this
            }
        }
        return itemCostBean!!
    }

    /**
     * Gives an empty list instead of null when no history was loaded.
     */
    private fun getHistoryCostList(): MutableList<CustApSubmitBean.ItemListBean> {
        if (null == historyCostList) {
            historyCostList = ArrayList()
        }
        return historyCostList!!
    }

    private var mAdapter: CommonCostItemAdapter? = null

    /**
     * Dagger injection; this supplies mPresenter, which requestApList depends on.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_cost_item
    }

    /**
     * Sets up the status bar and title, lists history items in the recycler view, and gives the
     * amount field a DecimalDigitsInputFilter built with 2.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        tv_top_bar.setTitle("添加费用项目")

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mAdapter = CommonCostItemAdapter().also { recyclerview.adapter = it }
        historyCostList = DSRCostHistory.getInstance.getHistoryCostItemList()
        mAdapter?.setNewData(historyCostList)
        et_amount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
    }

    @OnClick(R.id.layout_vendor, R.id.layout_brand, R.id.layout_fund, R.id.bt_add)
    fun onClickViews(v: View) {
        // Clearing focus first takes the amount field out of editing before any dialog opens or
        // the item is submitted.
        et_amount.clearFocus()
        when (v.id) {
            R.id.layout_vendor -> {
                requestApList("VENDOR", ap_type ?: return)
            }
            R.id.layout_brand -> {
                // The brand list is filtered by the chosen vendor; before a vendor is picked, an
                // empty id is sent.
                requestApList("BRAND", getItemCostBean().vendor_id
                    ?: "")
            }
            R.id.layout_fund -> {
                requestApList("PROM_FUND", bc_id ?: return)
            }
            R.id.bt_add -> {
                // History rows the user ticked; an empty list (including when there is no adapter)
                // selects the manual-entry path.
                val updateSelectedItemList: MutableList<CustApSubmitBean.ItemListBean> = mAdapter?.selectItemList
                    ?: ArrayList()
                // Manual path: fund, vendor, brand and amount are checked in that order, and the
                // first empty one shows its message and stops.
                if (updateSelectedItemList.size == 0) {
                    //本页面手动录入的
                    val tvFund = tv_fund.text.toString()
                    if (tvFund.isEmpty()) {
                        showErrrMsg("亲，费用不能为空！")
                        return
                    }
                    val tvVendor = tv_vendor.text.toString()
                    if (tvVendor.isEmpty()) {
                        showErrrMsg("亲，供应商不能为空！")
                        return
                    }

                    val tvBrand = tv_brand.text.toString()
                    if (tvBrand.isEmpty()) {
                        showErrrMsg("亲，品牌不能为空！")
                        return
                    }

                    val etAmount = et_amount.text.toString()
                    if (etAmount.isEmpty()) {
                        showErrrMsg("亲，金额不能为空！")
                        return
                    }

                    // The comparison is negative when the amount is larger than the balance; for
                    // example, balance "100" and amount "150" is rejected. A missing balance
                    // counts as "0", so any positive amount is rejected while the limit is on.
                    if ("Y" == bc_ctrl_flag && "N" == isHideBalance) {
                        if (CalculateUtils.numberStringCompare(getItemCostBean().balance_amount
                                ?: "0", etAmount) < 0) {
                            showErrrMsg("费用金额不能超过 该项费用的余额! \n 费用：${getItemCostBean().prom_fund_name}"
                                + " 余额：" + CalculateUtils.div2(getItemCostBean().balance_amount
                                ?: "0", "1", 2))
                            return
                        }
                    }

                    // The amount is saved on the bean before it is recorded in history and added
                    // to the application.
                    getItemCostBean().amount = etAmount
                    DSRCostHistory.getInstance
                        .updateHistoryCostBeanByItem(getItemCostBean())
                    CostApplyManage.getInstance().addCostItem(getItemCostBean())
                } else {
                    // Selected-rows path: the manual bean is merged in only if fund, vendor and
                    // brand ids are all set.
                    if (!(getItemCostBean().vendor_id.isNullOrEmpty() || getItemCostBean().prom_fund_id.isNullOrEmpty() || getItemCostBean().brand_id.isNullOrEmpty())) {
                        val etAmount = et_amount.text.toString()
                        if (etAmount.isEmpty()) {
                            showErrrMsg("亲，金额不能为空！")
                            return
                        }
                        val etAmount1 = et_amount.text.toString()
                        if ("Y" == bc_ctrl_flag && "N" == isHideBalance) {
                            if (CalculateUtils.numberStringCompare(getItemCostBean().balance_amount
                                    ?: "0", etAmount1) < 0) {
                                showErrrMsg("费用金额不能超过 该项费用的余额?" + "\n 费用："
                                    + getItemCostBean().prom_fund_name + " 余额："
                                    + CalculateUtils.div2(getItemCostBean().balance_amount
                                    ?: "0", "1", 2))
                                return
                            }
                        }
                        getItemCostBean().amount = etAmount1
                        // Items count as the same when their fund, vendor and brand ids all match;
                        // a match is removed and the new bean is appended instead.
                        val isExist = updateSelectedItemList.firstOrNull {
                            it.prom_fund_id == getItemCostBean().prom_fund_id
                                && it.vendor_id == getItemCostBean().vendor_id
                                && it.brand_id == getItemCostBean().brand_id
                        }
                        if (null != isExist) {
                            updateSelectedItemList.remove(isExist)
                            updateSelectedItemList.add(getItemCostBean())
                        } else {
                            updateSelectedItemList.add(getItemCostBean())
                            // Only new combinations are written to history; replaced matches are
                            // not.
                            DSRCostHistory.getInstance.updateHistoryCostBeanByItem(itemCostBean)
                        }

                        //给列表中的item设置submit bc数据
                        for (temp in updateSelectedItemList) {
                            temp.bc_id = bc_id
                            temp.bc_num = bc_num
                            temp.bc_name = bc_name
                        }

                    } else {
                        // Without a complete manual pick, each selected row is submitted with
                        // amount "0.00".
                        for (temp in updateSelectedItemList) {
                            temp.bc_id = bc_id
                            temp.amount = "0.00"
                            temp.bc_num = bc_num
                            temp.bc_name = bc_name
                        }
                    }

                    if (updateSelectedItemList.size <= 0) {
                        return
                    }

                    // Each item in the list is handed to CostApplyManage, including the merged
                    // manual bean.
                    for (temp in updateSelectedItemList) {
                        CostApplyManage.getInstance().addCostItem(temp)
                    }
                }

                // Both paths end here, so listeners refresh before the screen closes.
                EventBus.getDefault().post(EventCustApCostAddUpdate())

                finish()
            }
            else -> {
            }
        }

    }

    /**
     * Picks the presenter overload from the optional arguments: a non-empty salesrep_id sends
     * four, else a non-empty customer_id sends three, else two. Every call in this screen passes
     * only two.
     */
    private fun requestApList(base_type: String, id: String, customer_id: String = "", salesrep_id: String = "") {
        baseType = base_type
        if (salesrep_id.isNotEmpty()) mPresenter?.requestApList(base_type, id, customer_id, salesrep_id)
        else if (customer_id.isNotEmpty()) mPresenter?.requestApList(base_type, id, customer_id)
        else mPresenter?.requestApList(base_type, id)
    }

    /**
     * Maps data_list into selector rows by casting each element to the type that matches
     * base_type; an element of another type throws ClassCastException. A null entry passes null
     * data to the dialog, and unknown types are ignored.
     */
    override fun onApListResponse(entry: CustApBean.ResponseResult<*>?, base_type: String?) {
        when (base_type) {
            "VENDOR" -> {
                val data = entry?.data_list?.map {
                    it as CustApBean.VendorItem
                    CustomerSelectorAdapter.ItemBean(it.vendor_num, it.vendor_name, it.vendor_id)
                }
                getCustomerSelectorDialog()?.setTitle("供应商")
                    ?.setData(data)
                    ?.show()
            }

            "BRAND" -> {
                val data = entry?.data_list?.map {
                    it as CustApBean.BrandItem
                    CustomerSelectorAdapter.ItemBean(it.brand_num, it.brand_name, it.brand_id)
                }
                getCustomerSelectorDialog()?.setTitle("品牌")
                    ?.setData(data)
                    ?.show()
            }

            "PROM_FUND" -> {
                val data = entry?.data_list?.map {
                    it as CustApBean.FundItem
                    // Only fund rows carry a balance, which the click handler copies back into the
                    // bean.
                    CustomerSelectorAdapter.ItemBean(it.prom_fund_num, it.prom_fund_name, it.prom_fund_id, it.balance_amount)
                }
                // The control flag is passed only for the fund list.
                getCustomerSelectorDialog()?.setTitle("费用")
                    ?.setCtrlFlag(bc_ctrl_flag)
                    ?.setData(data)
                    ?.show()

            }
        }
    }

    /**
     * The dialog is created only when mContext is available. onChildClick is reassigned on every
     * call, and since it reads baseType when clicked, it follows the latest request. A null
     * selection changes nothing.
     */
    private fun getCustomerSelectorDialog(): CustomerSelectorDialog? {
        if (null == customerSelectorDialog && mContext != null) {
            customerSelectorDialog = CustomerSelectorDialog(mContext)
        }
        customerSelectorDialog?.onChildClick = {
            if (it != null) {
                when (baseType) {
                    "PROM_FUND" -> {
                        getItemCostBean().prom_fund_id = it.id
                        getItemCostBean().prom_fund_name = it.name
                        getItemCostBean().prom_fund_num = it.num

                        // The label shows the number and name separated by three spaces; the add
                        // path checks only that this text is not empty.
                        tv_fund.text = "${it.num}   ${it.name}"

                        // This balance is the limit checked against the amount when the item is
                        // added.
                        getItemCostBean().balance_amount = it.balance
                    }

                    "BRAND" -> {
                        getItemCostBean().brand_id = it.id
                        getItemCostBean().brand_name = it.name
                        getItemCostBean().brand_num = it.num
                        tv_brand.text = "${it.num}   ${it.name}"
                    }

                    "VENDOR" -> {
                        getItemCostBean().vendor_id = it.id
                        getItemCostBean().vendor_name = it.name
                        getItemCostBean().vendor_num = it.num
                        tv_vendor.text = "${it.num}   ${it.name}"
                    }
                }
            }
        }
        return customerSelectorDialog
    }

    /**
     * Updates the bean's balance only when the response contains the fund id already chosen;
     * otherwise the balance stays as it was.
     */
    override fun onApBalanceListResponse(entry: CustApBean.ResponseResult<*>?) {
        entry?.data_list?.forEach {
            it as CustApBean.FundItem
            if (getItemCostBean().prom_fund_id == it.prom_fund_id) {
                getItemCostBean().balance_amount = it.balance_amount
            }
        }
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

    /**
     * Posted to the UI thread, so callers on other threads can report errors; the dialog has an
     * empty title and closes when its button is pressed.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }
    }


}
