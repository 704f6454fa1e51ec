/*
 * Lets the user narrow a sales customer list by deal status, order period and activity level, then
 * hands the edited filter back to the calling screen. The incoming requestParam is injected from
 * the Intent. initData uses it to restore the three selectors: a tag flow layout for deal status
 * and two single-choice grids for period and activity. The click handlers then edit it in place.
 * The selected deal-status tag decides which of the other two selectors and the two date fields
 * are enabled. Only the confirm button writes the final fields into requestParam and returns it
 * with result code 1001 before finishing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.MyTagAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderFilterAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_customer_filter.*

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class ActivityCustomerFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Filter object received from the caller under the key requestParam; it is edited in place and
     * sent back on confirm, and while it is null every ?. access on it does nothing.
     */
    @JvmField
    @Autowired
    var requestParam: SalesCustomerBean.RequestParam? = null

    /**
     * Period start as first passed in; reset and the statuses without a period copy it back into
     * requestParam in place of any picked date.
     */
    @JvmField
    @Autowired
    var date_start: String? = ""

    /**
     * Period end as first passed in, restored together with date_start.
     */
    @JvmField
    @Autowired
    var date_end: String? = ""

    /**
     * Adapter of the deal-status tags built from getShippingRangeList; its conditionStr chooses
     * the branch taken on confirm.
     */
    private var sAdapter: MyTagAdapter? = null

    /**
     * Single-choice grid of the 30/60/90-day presets; its checked code becomes date_range.
     */
    private var dateRangeAdapter: OrderFilterAdapter? = null // 时间段

    /**
     * Single-choice grid of the L1 to L3 activity levels, enabled only for continuous deals.
     */
    private var activeAdapter: OrderFilterAdapter? = null // 活跃度


    /**
     * Builds the DSR Dagger component with this activity as the view and injects its dependencies,
     * including the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_filter
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitle("客户筛选")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // Order matters here. Both grid adapters must exist before initShippingRangeAdapter
        // toggles them, since ?. calls on a null adapter do nothing. initAdapterSelect runs last,
        // so its restored checks and dates are the final state.
        initDateRangeAdapter()

        initActiveAdapter()

        initShippingRangeAdapter()

        initAdapterSelect()
    }

    /**
     * Re-checks the period and activity items whose codes equal the saved filter. It does nothing
     * when requestParam is null, when a saved code is empty, or when a code matches no item.
     */
    private fun initAdapterSelect() {
        requestParam ?: return
        if (!requestParam?.customer_active_flag.isNullOrEmpty()) {
            getActiveList().forEachIndexed { index, result ->
                if (result.code == requestParam?.customer_active_flag) {
                    activeAdapter?.setCheckedItem(index)
                }
            }
        }
        if (!requestParam?.date_range.isNullOrEmpty()) {
            getDateRangeList().forEachIndexed { index, dateRange ->
                if (dateRange.code == requestParam?.date_range) {
                    dateRangeAdapter?.setCheckedItem(index)
                    // Dates are restored only when the saved period code matches a preset; for
                    // example, date_range 60 checks index 1 and fills both date fields from
                    // requestParam.
                    tv_date_start.text = requestParam?.date_start
                    tv_date_end.text = requestParam?.date_end
                }
            }
        }
    }

    /**
     * Deal-status options; their order defines the tag positions used by the click listener and by
     * initShippingRangeAdapter. On confirm, the last two codes go to active_filters rather than
     * order_flag.
     */
    private fun getShippingRangeList(): List<SaleOrderEntry.Condition> {
        val statusList = ArrayList<SaleOrderEntry.Condition>()
        statusList.add(SaleOrderEntry.Condition("全部", ""))
        statusList.add(SaleOrderEntry.Condition("成交", "Y"))
        statusList.add(SaleOrderEntry.Condition("未成交", "N"))
        statusList.add(SaleOrderEntry.Condition("连续成交", "L"))
        statusList.add(SaleOrderEntry.Condition("本月未成交上月有成交", "L1=N,LM1=Y"))
        statusList.add(SaleOrderEntry.Condition("本月未成交上两月有成交", "L1=N,LM2=Y"))
        return statusList
    }

    /**
     * Builds the status tags and restores the selection. order_flag is tested before
     * active_filters, and each status enables only the selectors that apply to it.
     */
    private fun initShippingRangeAdapter() {
        flowLayout1.adapter = MyTagAdapter(getShippingRangeList(), mContext)
        sAdapter = flowLayout1.adapter as MyTagAdapter
        // Both flags empty means All; in this branch the enable states of the other selectors are
        // left unchanged.
        if (requestParam?.order_flag.isNullOrEmpty() && requestParam?.active_filters.isNullOrEmpty()) {
            // 全部
            sAdapter?.setSelectedList(0)

        } else if (requestParam?.order_flag == "Y") {
            // 成交
            sAdapter?.setSelectedList(1)

            dateRangeAdapter?.setIsEnable(true)
            activeAdapter?.setIsEnable(false)

        } else if (requestParam?.order_flag == "N") {
            // 未成交
            sAdapter?.setSelectedList(2)

            dateRangeAdapter?.setIsEnable(true)
            activeAdapter?.setIsEnable(false)

        } else if (requestParam?.order_flag == "L") {
            // 连续成交
            sAdapter?.setSelectedList(3)
            // Continuous deals use no period: the preset grid and both date fields are cleared and
            // disabled, and only the activity grid accepts input.
            dateRangeAdapter?.setIsEnable(false)
            tv_date_start.text = ""
            tv_date_end.text = ""
            tv_date_start.isEnabled = false
            tv_date_end.isEnabled = false
            // 活跃度
            activeAdapter?.setIsEnable(true)


        } else if (requestParam?.active_filters == "L1=N,LM1=Y") {
            // 本月未成交上月有成交
            sAdapter?.setSelectedList(4)
            // This status and the next one disable every other input.
            dateRangeAdapter?.setIsEnable(false)

            tv_date_start.text = ""
            tv_date_end.text = ""
            tv_date_start.isEnabled = false
            tv_date_end.isEnabled = false
            activeAdapter?.setIsEnable(false)


        } else if (requestParam?.active_filters == "L1=N,LM2=Y") {
            // 本月未成交上两月有成交
            sAdapter?.setSelectedList(5)
            dateRangeAdapter?.setIsEnable(false)

            tv_date_start.text = ""
            tv_date_end.text = ""
            tv_date_start.isEnabled = false
            tv_date_end.isEnabled = false
            activeAdapter?.setIsEnable(false)

        } else {

            // Any flag value not listed above falls back to All with everything disabled, unlike
            // the empty-flag case.
            sAdapter?.setSelectedList(0)
            dateRangeAdapter?.setIsEnable(false)

            tv_date_start.text = ""
            tv_date_end.text = ""
            tv_date_start.isEnabled = false
            tv_date_end.isEnabled = false
            activeAdapter?.setIsEnable(false)

        }

        // Positions follow getShippingRangeList. Each branch clears the selections that no longer
        // apply and sets enable states to match the chosen status. The listener returns true for
        // every position.
        flowLayout1.setOnTagClickListener { view, position, parent ->
            when (position) {
                0 -> {
                    // All: clears both grids and both date texts, then locks them.
                    dateRangeAdapter?.cancelSelect()

                    tv_date_start.text = ""
                    tv_date_end.text = ""

                    activeAdapter?.cancelSelect()

                    tv_date_start.isEnabled = false
                    tv_date_end?.isEnabled = false

                    dateRangeAdapter?.setIsEnable(false)
                    activeAdapter?.setIsEnable(false)

                }

                1 -> {

                    activeAdapter?.cancelSelect()

                    // When no preset is chosen yet, the 30-day preset is checked and the dates are
                    // filled in. The end is requestParam.date_end, or today when that is empty.
                    // The start is 30 days before it, so an end of day N gives a start of day N
                    // minus 30.
                    val dateRangeStr = dateRangeAdapter?.getConditionStr()
                    if (dateRangeStr.isNullOrEmpty()) {
                        var endDate: String? = null
                        endDate = if (requestParam?.date_end.isNullOrEmpty()) {
                            DatePickerUtil.getCurrentDateStr()

                        } else {
                            requestParam?.date_end
                        }

                        dateRangeAdapter?.initChecked(0)

                        // If the end string cannot be parsed, the exception is swallowed and the
                        // date fields stay as they were, even though the preset is already
                        // checked.
                        try {
                            val date = FormatHelper.dayFormat.parse(endDate)
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar.add(Calendar.DAY_OF_YEAR, -30)
                            val beforeDate =
                                    FormatHelper.dayFormat.format(calendar.time)

                            // Only the start is stored in requestParam here; the end and
                            // date_range are taken from the screen by getDateStartEnd on confirm.
                            requestParam?.date_start = beforeDate
                            tv_date_end.text = endDate
                            tv_date_start.text = beforeDate
                        } catch (e: Exception) {

                        }
                    }

                    tv_date_start.isEnabled = true
                    tv_date_end.isEnabled = true
                    dateRangeAdapter?.setIsEnable(true)
                    activeAdapter?.setIsEnable(false)

                }
                2 -> {

                    dateRangeAdapter?.setIsEnable(true)

                    activeAdapter?.cancelSelect()

                    val dateRangeStr = dateRangeAdapter?.getConditionStr()
                    // Same default as position 1: an existing preset choice is kept; otherwise the
                    // 30 days ending at the saved end date, or today, are filled in.
                    if (!dateRangeStr.isNullOrEmpty()) {

                    } else {
                        dateRangeAdapter?.initChecked(0)

                        var endDate: String? = null
                        endDate = if (requestParam?.date_end.isNullOrEmpty()) {
                            DatePickerUtil.getCurrentDateStr()

                        } else {
                            requestParam?.date_end
                        }

                        try {
                            val date = FormatHelper.dayFormat.parse(endDate)
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar.add(Calendar.DAY_OF_YEAR, -30)
                            val beforeDate =
                                    FormatHelper.dayFormat.format(calendar.time)

                            requestParam?.date_start = beforeDate
                            tv_date_end.text = endDate
                            tv_date_start.text = beforeDate
                        } catch (e: Exception) {

                        }


                    }

                    tv_date_start.isEnabled = true
                    tv_date_end.isEnabled = true
                    dateRangeAdapter?.setIsEnable(true)
                    activeAdapter?.setIsEnable(false)
                }
                3 -> {//连续成交
                    dateRangeAdapter?.cancelSelect()
                    tv_date_start.text = ""
                    tv_date_end.text = ""

                    // The texts were cleared just above, so this check always passes and the first
                    // activity level is checked by default.
                    val s = tv_date_start.text.trim()
                    if (s.isNullOrEmpty()) {
                        activeAdapter?.initChecked(0)
                    }
                    tv_date_start.isEnabled = false
                    tv_date_end.isEnabled = false
                    dateRangeAdapter?.setIsEnable(false)
                    activeAdapter?.setIsEnable(true)
                }
                // Both combined statuses carry no period or activity choice, so all of it is
                // cleared and locked.
                4, 5 -> {//本月未成交上月/上两月有成交

                    dateRangeAdapter?.cancelSelect()
                    activeAdapter?.cancelSelect()
                    tv_date_start.text = ""
                    tv_date_end.text = ""

                    tv_date_start.isEnabled = false
                    tv_date_end.isEnabled = false
                    dateRangeAdapter?.setIsEnable(false)
                    activeAdapter?.setIsEnable(false)

                }
            }

            true
        }
    }

    /**
     * Period presets: indexes 0, 1 and 2 map to 30, 60 and 90 days, matching the day offsets in
     * the grid's click listener.
     */
    private fun getDateRangeList(): List<SaleOrderEntry.Condition> {
        val statusList = ArrayList<SaleOrderEntry.Condition>()
        statusList.add(SaleOrderEntry.Condition("30天内", "30"))
        statusList.add(SaleOrderEntry.Condition("60天内", "60"))
        statusList.add(SaleOrderEntry.Condition("90天内", "90"))
        return statusList
    }

    /**
     * Grid of period presets with 4 columns; the apply block stores the adapter in
     * dateRangeAdapter before setNewData uses it.
     */
    private fun initDateRangeAdapter() {
        rl_date_range.layoutManager = GridLayoutManager(mContext,4)
        rl_date_range.adapter = OrderFilterAdapter().apply {
            dateRangeAdapter = this
        }
        dateRangeAdapter?.setNewData(getDateRangeList())
        // Selecting a preset records its code as date_range and fills both date fields. The end is
        // requestParam.date_end or today, and the start is the end minus the preset's days.
        dateRangeAdapter?.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                    dateRangeAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)

                    var endDate: String? = null
                    endDate = if (requestParam?.date_end.isNullOrEmpty()) {
                        DatePickerUtil.getCurrentDateStr()

                    } else {
                        requestParam?.date_end
                    }

                    // Written before parsing, so date_range changes even if the date parse below
                    // fails.
                    requestParam?.date_range = getDateRangeList()[position].code

                    try {
                        val date = FormatHelper.dayFormat.parse(endDate)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // For example, position 2 subtracts 90 days; each branch also saves the
                        // computed start into requestParam.date_start.
                        when (position) {
                            0 -> {
                                calendar.add(Calendar.DAY_OF_YEAR, -30)
                                val beforeDate =
                                        FormatHelper.dayFormat.format(calendar.time)

                                requestParam?.date_start = beforeDate

                                tv_date_end.text = endDate
                                tv_date_start.text = beforeDate
                            }
                            1 -> {
                                calendar.add(Calendar.DAY_OF_YEAR, -60)
                                val beforeDate =
                                        FormatHelper.dayFormat.format(calendar.time)

                                requestParam?.date_start = beforeDate
                                tv_date_end.text = endDate
                                tv_date_start.text = beforeDate
                            }
                            2 -> {
                                calendar.add(Calendar.DAY_OF_YEAR, -90)
                                val beforeDate =
                                        FormatHelper.dayFormat.format(calendar.time)
                                requestParam?.date_start = beforeDate

                                tv_date_end.text = endDate
                                tv_date_start.text = beforeDate
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
    }

    /**
     * Activity levels; their codes are compared with customer_active_flag when restoring and are
     * sent as both active flags on confirm.
     */
    private fun getActiveList(): List<SaleOrderEntry.Condition> {
        val statusList = ArrayList<SaleOrderEntry.Condition>()
        statusList.add(SaleOrderEntry.Condition("L1活跃", "L1"))
        statusList.add(SaleOrderEntry.Condition("L2活跃", "L2"))
        statusList.add(SaleOrderEntry.Condition("L3活跃", "L3"))
        return statusList
    }

    /**
     * Activity grid with 4 columns; picking a level first clears any date text, since activity
     * filtering goes with an empty period.
     */
    private fun initActiveAdapter() {
        rl_action_type.layoutManager = GridLayoutManager(mContext,4)
        rl_action_type.adapter = OrderFilterAdapter().apply {
            activeAdapter = this
        }
        activeAdapter?.setNewData(getActiveList())
        activeAdapter?.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                    if (!tv_date_start.text.isNullOrEmpty() || !tv_date_end.text.isNullOrEmpty())  {
                        tv_date_start.text = ""
                        tv_date_end.text = ""
                    }
                    activeAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)

                }
    }

    /**
     * Handles reset, confirm and the two date pickers, bound through ButterKnife.
     */
    @OnClick(
            R.id.tv_date_start,
            R.id.tv_date_end,
            R.id.btn_reset,
            R.id.btn_confirm
    )
    fun onClickViews(v: View) {
        when (v.id) {
            // Reset sets the status back to All and the dates back to the launch values but keeps
            // the screen open; nothing is returned until confirm.
            R.id.btn_reset -> {
                sAdapter?.setSelectedList(0)
                dateRangeAdapter?.cancelSelect()
                activeAdapter?.cancelSelect()

                requestParam?.date_start = date_start
                requestParam?.date_end = date_end

                requestParam?.order_flag = ""
                tv_date_start.text = ""
                tv_date_end.text = ""

                requestParam?.active_flag = ""
                requestParam?.active_filters = ""
            }
            R.id.btn_confirm -> {
                // The selected tag's code chooses which requestParam fields are filled, and each
                // branch empties the fields that belong to the other statuses.
                val saleStatus = sAdapter?.conditionStr
                when (saleStatus) {
                    "Y" -> {// 成交
                        requestParam?.active_filters = ""
                        requestParam?.order_flag = saleStatus
                        requestParam?.active_flag = ""
                        requestParam?.customer_active_flag = ""
                        getDateStartEnd()
                        // getDateStartEnd shows a prompt when only one date is filled; returning
                        // here skips setResult and finish, so the user stays on the screen to pick
                        // the missing date.
                        if (tv_date_start.text.toString().trim().isEmpty() != tv_date_end.text.toString().trim().isEmpty()) return

                    }
                    "N" -> {// 未成交
                        requestParam?.active_filters = ""
                        requestParam?.order_flag = saleStatus
                        requestParam?.active_flag = ""
                        requestParam?.customer_active_flag = ""
                        getDateStartEnd()
                        if (tv_date_start.text.toString().trim().isEmpty() != tv_date_end.text.toString().trim().isEmpty()) return

                    }
                    "L" -> {// 连续成交
                        requestParam?.active_filters = ""

                        // Continuous deals send the chosen activity code as both active_flag and
                        // customer_active_flag. They also drop any preset code and use the launch
                        // dates instead of the picked ones.
                        requestParam?.order_flag = "L"
                        // 动作活跃性
                        requestParam?.active_flag = activeAdapter?.getConditionStr()
                        requestParam?.customer_active_flag = activeAdapter?.getConditionStr()
                        //  订单期间
                        requestParam?.date_start = date_start
                        requestParam?.date_end = date_end

                        requestParam?.date_range = ""

                    }
                    "L1=N,LM1=Y" -> {//本月未成交上月有成交
                        requestParam?.active_filters = "L1=N,LM1=Y"
                        requestParam?.date_range = ""
                        requestParam?.order_flag = ""
                        requestParam?.active_flag = ""
                        requestParam?.customer_active_flag = ""
                        requestParam?.date_start = date_start
                        requestParam?.date_end = date_end

                    }
                    "L1=N,LM2=Y" -> {//本月未成交上两月有成交
                        requestParam?.active_filters = "L1=N,LM2=Y"
                        requestParam?.date_range = ""
                        requestParam?.order_flag = ""
                        requestParam?.active_flag = ""
                        requestParam?.customer_active_flag = ""
                        requestParam?.date_start = date_start
                        requestParam?.date_end = date_end

                    }
                    else -> {// 全部
                        requestParam?.active_filters = ""
                        requestParam?.date_range = ""
                        requestParam?.order_flag = ""
                        requestParam?.active_flag = ""
                        requestParam?.customer_active_flag = ""
                        requestParam?.date_start = date_start
                        requestParam?.date_end = date_end
                    }
                }

                // The caller receives the edited requestParam under the key requestParam with
                // result code 1001.
                val intent = Intent(this, SalesCustomerBean.RequestParam::class.java)
                intent.putExtra("requestParam", requestParam as Serializable?)
                setResult(1001, intent)
                finish()
            }
            R.id.tv_date_start -> {

                // For the start picker, minDate is 180 days before today. The current start text,
                // or today, becomes beginDate, and the end text, when present, becomes endDate.
                val minDate = Calendar.getInstance()
                val beginDate = Calendar.getInstance()
                val endDate = Calendar.getInstance()
                minDate.add(Calendar.DAY_OF_YEAR, -180)

                if (!tv_date_start.text.toString().isNullOrEmpty()) {
                    // Text that fails to parse falls back to today instead of failing.
                    val mFormatDate = try {
                        FormatHelper.dayFormat.parse(tv_date_start.text.toString().trim())
                    } catch (e: Exception) {
                        Calendar.getInstance().time
                    }
                    beginDate.time = mFormatDate
                }
                if (!tv_date_end.text.toString().isNullOrEmpty()) {
                    val mFormatDate = try {
                        FormatHelper.dayFormatStr.parse(tv_date_end.text.toString().trim())
                    } catch (e: Exception) {
                        Calendar.getInstance().time
                    }
                    endDate.time = mFormatDate
                }

                DatePickerUtil.datePicker(mContext, 3, minDate, endDate,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                val date = DatePickerUtil.formatDayStr(data)
                                tv_date_start.text = date


                                // A hand-picked date no longer matches a preset, so any preset
                                // check is removed.
                                val chooseStr = dateRangeAdapter?.getConditionStr()
                                if (!chooseStr.isNullOrEmpty()) {
                                   dateRangeAdapter?.cancelSelect()
                                }


                            }
                        }, beginDate)
            }
            R.id.tv_date_end -> {
                // For the end picker, the current end text, or today, becomes beginDate, and
                // endDate stays today. minDate is replaced by the parsed start text when one
                // exists; otherwise it stays 180 days before today.
                val minDate = Calendar.getInstance()
                val beginDate = Calendar.getInstance()
                val endDate = Calendar.getInstance()
                minDate.add(Calendar.DAY_OF_YEAR, -180)

                if (!tv_date_end.text.toString().isNullOrEmpty()) {
                    val mFormatDate = try {
                        FormatHelper.dayFormatStr.parse(tv_date_end.text.toString().trim())
                    } catch (e: Exception) {
                        Calendar.getInstance().time
                    }
                    beginDate.time = mFormatDate
                }
                if (!tv_date_start.text.toString().isNullOrEmpty()) {
                    val mFormatDate = try {
                        FormatHelper.dayFormatStr.parse(tv_date_start.text.toString().trim())
                    } catch (e: Exception) {
                        Calendar.getInstance().time
                    }
                    minDate.time = mFormatDate
                }
                DatePickerUtil.datePicker(mContext, 3, minDate, endDate,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                val date = DatePickerUtil.formatDayStr(data)

                                tv_date_end.text = date

                                val chooseStr = dateRangeAdapter?.getConditionStr()
                                if (!chooseStr.isNullOrEmpty()) {
                                    dateRangeAdapter?.cancelSelect()
                                }

                            }
                        }, beginDate)

            }
        }
    }


    /**
     * Copies the preset code and the two date texts into requestParam. When both dates are filled
     * or both are empty, they are stored as they are. When just one is filled, a prompt asks for
     * the other and neither date is written.
     */
    private fun getDateStartEnd() {
        requestParam?.date_range = dateRangeAdapter?.getConditionStr()
        val endDate = tv_date_end.text.toString().trim()
        val beginDate = tv_date_start.text.toString().trim()
        if (!beginDate.isNullOrEmpty()) {
            if (endDate.isNullOrEmpty()) {
                DialogHelper.showSingleNomalDialog(
                        mContext,
                        "",
                        "亲，请选择结束时间",
                        null
                )
                return
            }
            requestParam?.date_start = beginDate
            requestParam?.date_end = endDate
        } else if (!endDate.isNullOrEmpty()) {//没有开始日期
            // In this branch the start is always empty, so the start-date prompt is always shown.
            if (beginDate.isNullOrEmpty()) {
                DialogHelper.showSingleNomalDialog(
                        mContext,
                        "",
                        "亲，请选择开始时间",
                        null
                )
                return
            }

            requestParam?.date_start = beginDate
            requestParam?.date_end = endDate
        } else {
            requestParam?.date_start = beginDate
            requestParam?.date_end = endDate
        }
    }
}
