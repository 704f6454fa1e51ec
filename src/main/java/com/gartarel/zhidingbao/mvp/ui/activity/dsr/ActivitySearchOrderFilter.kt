/*
 * Shows a sales-order filter screen with six grids of options: date range, document status,
 * approval status, print flag, pay flag and order type. initData builds one OrderFilterAdapter per
 * grid, reads a SaleOrderEntry.RequestParam from the intent extras, and only then calls
 * initAdapterData, which needs the adapters to exist because it preselects the options matching
 * the incoming values. Clear and Confirm write the chosen codes back into that same RequestParam
 * object and return it under the "requestParam" extra with result code 1001. Option lists are
 * rebuilt by the get...List helpers on each call, so their order must match the adapters' data.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderFilterAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_search_order_filter.*

class ActivitySearchOrderFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    // Filter values passed in by the caller and handed back as the result; it stays null when the
    // extra is missing or of another type, and then every requestParam?. assignment below is
    // skipped.
    var requestParam: SaleOrderEntry.RequestParam? = null

    // Document-status grid; the only grids chosen with ChooseType.CHECK are this one and
    // orderTypeAdapter, and their stored values are comma-separated lists.
    private var sAdapter: OrderFilterAdapter? = null
    // Approval-status grid, chosen with ChooseType.RADIO and stored as a single code.
    private var adapter: OrderFilterAdapter? = null
    private var dateRangeAdapter: OrderFilterAdapter? = null
    private var printAdapter: OrderFilterAdapter? = null
    private var payAdapter: OrderFilterAdapter? = null
    private var orderTypeAdapter: OrderFilterAdapter? = null


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_search_order_filter

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity = this

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle("订单筛选")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // Four columns per row, so the eight date options fill two rows and the three-entry lists
        // fit in one.
        rl_date_range.layoutManager = GridLayoutManager(mContext, 4)
        dateRangeAdapter = OrderFilterAdapter()
        rl_date_range.adapter = dateRangeAdapter
        dateRangeAdapter?.setNewData(getDateRangeList())
        dateRangeAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            dateRangeAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager = GridLayoutManager(mContext, 4)
        rl_status_list.layoutManager = gridLayoutManager
        sAdapter = OrderFilterAdapter()
        rl_status_list.adapter = sAdapter
        sAdapter?.setNewData(getStatusList())
        // Every grid hooks the item-child click listener rather than the item click listener, so
        // the click must land on the child view the adapter registers.
        sAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            sAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.CHECK)
        }

        val gridLayoutManager01 = GridLayoutManager(mContext, 4)
        rl_status_as.layoutManager = gridLayoutManager01
        adapter = OrderFilterAdapter()
        rl_status_as.adapter = adapter
        adapter?.setNewData(getStatusAsList())
        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            adapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager02 = GridLayoutManager(mContext, 4)
        rl_print_status.layoutManager = gridLayoutManager02
        printAdapter = OrderFilterAdapter()
        rl_print_status.adapter = printAdapter
        printAdapter?.setNewData(getPrintFlagList())
        printAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            printAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager03 = GridLayoutManager(mContext, 4)
        rl_pay_status.layoutManager = gridLayoutManager03
        payAdapter = OrderFilterAdapter()
        rl_pay_status.adapter = payAdapter
        payAdapter?.setNewData(getPayFlagList())
        payAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            payAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        rl_order_types.layoutManager = GridLayoutManager(mContext, 4)
        orderTypeAdapter = OrderFilterAdapter()
        rl_order_types.adapter = orderTypeAdapter
        orderTypeAdapter?.setNewData(getOrderTypeList())
        orderTypeAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            orderTypeAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.CHECK)
        }

        // The as? cast gives null rather than throwing when the extra is absent, and
        // initAdapterData then selects the first entry of every grid.
        requestParam = intent?.extras?.get("requestParam") as? SaleOrderEntry.RequestParam

        //初始化状态
        initAdapterData()
    }

    // Both buttons are bound by ButterKnife to this one handler, which branches on the view id.
    @OnClick(R.id.btn_clear, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            //重置
            R.id.btn_clear -> {
                // Index 0 of each of these lists is the 全部 entry with code "", which matches the
                // empty strings written into the request below.
                sAdapter?.initChecked(0)
                adapter?.initChecked(0)
                printAdapter?.initChecked(0)
                payAdapter?.initChecked(0)
                orderTypeAdapter?.initChecked(0)
                requestParam?.status = ""
                requestParam?.status_as = ""
                requestParam?.print_flag = ""
                requestParam?.pay_flag = ""
                requestParam?.order_type = ""
                // "0" is the code of 当天内, so start and end are both set to today's date.
                requestParam?.date_range = "0"
                requestParam?.date_start = DatePickerUtil.getCurrentDateStr()
                requestParam?.date_end = DatePickerUtil.getCurrentDateStr()
                val intents = Intent(this, DSRSaleEntry.RequestParam::class.java)
                intents.putExtra("requestParam", requestParam)
                // The caller reads the updated RequestParam from the "requestParam" extra when it
                // gets result code 1001.
                setResult(1001, intents)
                finish()
            }

            //确定
            com.gartarel.liduoquan.R.id.btn_confirm -> {
                // The date grid's condition string is treated as a count of days back from today;
                // Integer.parseInt expects a whole number such as the codes in getDateRangeList.
                val dateRanges = dateRangeAdapter?.getConditionStr()
                if (dateRanges.isNullOrEmpty()) {
                    requestParam?.date_start = DatePickerUtil.getCurrentDateStr()
                } else {
                    val calendar = Calendar.getInstance()
                    // Worked example: code "7" moves the calendar back seven days, so date_start
                    // becomes the date a week ago and date_end today; code "181" (全部) moves it
                    // back 181 days.
                    calendar.add(Calendar.DAY_OF_YEAR, -Integer.parseInt(dateRanges))
                    requestParam?.date_start = DatePickerUtil.formatDayStr(calendar.time)
                }
                requestParam?.date_end = DatePickerUtil.getCurrentDateStr()
                // The raw code is kept so initAdapterData can reselect the same option next time.
                requestParam?.date_range = dateRanges
                // From here each field takes whatever its adapter's condition string is, replacing
                // the incoming value.
                requestParam?.status = sAdapter?.getConditionStr()
                requestParam?.status_as = adapter?.getConditionStr()
                requestParam?.print_flag = printAdapter?.getConditionStr()
                requestParam?.pay_flag = payAdapter?.getConditionStr()
                requestParam?.order_type = orderTypeAdapter?.getConditionStr()
                val intents = Intent(this, DSRSaleEntry.RequestParam::class.java)
                intents.putExtra("requestParam", requestParam)
                setResult(1001, intents)
                finish()
            }
        }
    }

    // Maps the incoming RequestParam back onto grid selections and, where a stored value matches
    // no option, resets both the grid and the field to the first option. It must run after the
    // adapters are set up in initData.
    private fun initAdapterData() {
        if (requestParam == null) {
            dateRangeAdapter?.initChecked(0)
            sAdapter?.initChecked(0)
            adapter?.initChecked(0)
            printAdapter?.initChecked(0)
            payAdapter?.initChecked(0)
            orderTypeAdapter?.initChecked(0)
        } else {

            //初始化选择日期
            if (requestParam?.date_range.isNullOrEmpty()) {
                dateRangeAdapter?.initChecked(0)
            } else {
                var isDefault = true
                // Codes are distinct, so at most one index matches; for example date_range "15"
                // selects index 3 (15天内).
                getDateRangeList().forEachIndexed { index, item ->
                    if (item.code == requestParam?.date_range) {
                        dateRangeAdapter?.initChecked(index)
                        isDefault = false
                    }
                }
                // An unknown code such as "5" falls back to 当天内 and rewrites date_range to "0",
                // keeping the request in line with what is shown.
                if (isDefault) {
                    dateRangeAdapter?.initChecked(0)
                    requestParam?.date_range = "0"
                }
            }

            //初始化单据状态
            if (requestParam?.status.isNullOrEmpty()) {
                sAdapter?.initChecked(0)
            } else {
                var isAll = true
                // Status holds comma-separated codes: "NEW,REJECT" splits into two ids that check
                // indices 1 and 4 through setCheckedItem, which is used instead of initChecked so
                // that earlier checks are not replaced.
                val statusIds = requestParam?.status?.split(",")
                statusIds?.forEach { id ->
                    getStatusList().forEachIndexed { index, condition ->
                        if (id == condition.code) {
                            sAdapter?.setCheckedItem(index)
                            isAll = false
                        }
                    }

                }
                // isAll stays true only when no id matched any code, and then the grid shows 全部
                // and the status filter is cleared.
                if (isAll) {
                    sAdapter?.initChecked(0)
                    requestParam?.status = ""
                }
            }

            //初始化审批状态
            if (requestParam?.status_as.isNullOrEmpty()) {
                adapter?.initChecked(0)
            } else {
                var isAll = true
                // Unlike status, status_as is compared as a whole string, so only a single code
                // such as "HOLD" or "PASSED" selects an option.
                getStatusAsList().forEachIndexed { index, condition ->
                    if (requestParam?.status_as == condition.code) {
                        adapter?.initChecked(index)
                        isAll = false
                    }
                }
                if (isAll) {
                    adapter?.initChecked(0)
                    requestParam?.status_as = ""
                }
            }

            //初始化打印状态
            if (requestParam?.print_flag.isNullOrEmpty()) {
                // print_flag follows the same single-code rule: "Y" selects index 1, "N" index 2,
                // and anything else falls back to 全部 with the field cleared.
                printAdapter?.initChecked(0)
            } else {
                var isAll = true
                getPrintFlagList().forEachIndexed { index, condition ->
                    if (requestParam?.print_flag == condition.code) {
                        printAdapter?.initChecked(index)
                        isAll = false
                    }
                }
                if (isAll) {
                    printAdapter?.initChecked(0)
                    requestParam?.print_flag = ""
                }
            }

            //初始化支付状态
            if (requestParam?.pay_flag.isNullOrEmpty()) {
                // pay_flag adds "P" at index 3 (部分支付); matching and fallback work as for
                // print_flag.
                payAdapter?.initChecked(0)
            } else {
                var isAll = true
                getPayFlagList().forEachIndexed { index, condition ->
                    if (requestParam?.pay_flag == condition.code) {
                        payAdapter?.initChecked(index)
                        isAll = false
                    }
                }
                if (isAll) {
                    payAdapter?.initChecked(0)
                    requestParam?.pay_flag = ""
                }
            }

            //初始化单据类型
            if (requestParam?.order_type.isNullOrEmpty()) {
                orderTypeAdapter?.initChecked(0)
            } else {
                // The loop runs over the options and checks membership in the split list, so
                // duplicate codes such as "XH,XH" check index 1 only once. An empty piece, as from
                // "XH,", equals the 全部 code "" and also checks index 0.
                val typeIds = requestParam?.order_type?.split(",")
                var isDefault = true
                getOrderTypeList().forEachIndexed { index, condition ->
                    if (typeIds?.contains(condition.code) == true) {
                        orderTypeAdapter?.setCheckedItem(index)
                        isDefault = false
                    }
                }
                if (isDefault) {
                    orderTypeAdapter?.initChecked(0)
                    requestParam?.order_type = ""
                }
            }
        }
    }

    // Date codes are day counts used directly by the Confirm branch; 全部 is encoded as "181", one
    // more than the six-month option.
    private fun getDateRangeList(): List<SaleOrderEntry.Condition> {
        val dateRanges = mutableListOf<SaleOrderEntry.Condition>()
        dateRanges.add(SaleOrderEntry.Condition("当天内", "0"))
        dateRanges.add(SaleOrderEntry.Condition("三天内", "3"))
        dateRanges.add(SaleOrderEntry.Condition("七天内", "7"))
        dateRanges.add(SaleOrderEntry.Condition("15天内", "15"))
        dateRanges.add(SaleOrderEntry.Condition("一个月内", "30"))
        dateRanges.add(SaleOrderEntry.Condition("三个月内", "90"))
        dateRanges.add(SaleOrderEntry.Condition("六个月内", "180"))
        dateRanges.add(SaleOrderEntry.Condition("全部", "181"))
        return dateRanges
    }

    // Status options: index 0 is 全部 with an empty code, and the remaining codes are the values
    // written into status, joined by commas when several are chosen.
    private fun getStatusList(): List<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("新建", "NEW"))
        statusList_.add(SaleOrderEntry.Condition("提交待审", "SUBMIT"))
        statusList_.add(SaleOrderEntry.Condition("审批中", "APPROVING"))
        statusList_.add(SaleOrderEntry.Condition("驳回", "REJECT"))
        statusList_.add(SaleOrderEntry.Condition("审批完成", "APPROVED"))
        statusList_.add(SaleOrderEntry.Condition("记账", "CHECK"))
        statusList_.add(SaleOrderEntry.Condition("作废", "CANCEL"))
        return statusList_
    }

    // Approval options; the empty code at index 0 means no approval-status filter.
    private fun getStatusAsList(): List<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("搁置", "HOLD"))
        statusList_.add(SaleOrderEntry.Condition("通过", "PASSED"))
        return statusList_
    }

    // Print options share the "Y"/"N" codes with the pay list but are stored in a different field.
    private fun getPrintFlagList(): List<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("已打印", "Y"))
        statusList_.add(SaleOrderEntry.Condition("未打印", "N"))
        return statusList_
    }

    // Pay options; "P" is the one code with no counterpart in the print list.
    private fun getPayFlagList(): List<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("已支付", "Y"))
        statusList_.add(SaleOrderEntry.Condition("未支付", "N"))
        statusList_.add(SaleOrderEntry.Condition("部分支付", "P"))
        return statusList_
    }

    // Order-type options; as with status, several codes can be chosen and stored together in
    // order_type.
    private fun getOrderTypeList(): List<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("销售单", "XH"))
        statusList_.add(SaleOrderEntry.Condition("退货单", "XT"))
        statusList_.add(SaleOrderEntry.Condition("销售调整单", "SA"))
        return statusList_
    }

}
