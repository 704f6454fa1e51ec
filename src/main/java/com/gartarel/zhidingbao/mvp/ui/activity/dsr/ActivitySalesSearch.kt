/*
 * Builds a sales-volume search form and sends the chosen filters to the result screen through
 * ARouter. Date-shortcut tags fill the start and end fields, and the two date pickers keep the
 * range within three months when the customer field is blank. Order-type tags decide which subtype
 * tags exist: each type toggle rebuilds the subtype list and its adapter. On confirm, the dates,
 * trimmed customer, checked type and subtype codes and the radio-chosen uomType go into a
 * SalesVolumeBean.RequestParam. Selection state lives in the lazily built lists optItems,
 * orderTypeData and orderChildTypeData, which both the adapters and the click handlers read.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Calendar
import java.util.Date

/**
 * The presenter is injected by Dagger in setupActivityComponent, and errors reach the user through
 * showErrrMsg.
 */
class ActivitySalesSearch : BaseActivity<DSRPresenter>(), DSRContract.View {

    /**
     * Date-shortcut items, built once by getOptItems. The adapter that draws them and the tag
     * listener that keeps exactly one selected both read this same list.
     */
    private var optItems: MutableList<OptItem>? = null
    private var tagAdapter: TagAdapter<OptItem>? = null
    /**
     * Forwarded as the uomType extra on confirm. It stays "max" until radio_item_2 is checked, and
     * a checked id other than the two radio items leaves it unchanged.
     */
    private var uomType: String = "max"


    /**
     * Builds the DSR component bound to this view and injects this activity, which supplies the
     * DSRPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int =
        R.layout.activity_sales_search


    /**
     * Step order matters here: date fields first, then the shortcut tags, then order types, and
     * only after that the subtype adapter, which reads the checked order types.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this, ContextCompat.getColor(
                mContext, R.color.dsc_main_bg_color
            ), false
        )
        val topBar = findViewById<TopView>(R.id.tv_top_bar)
        topBar?.apply {
            setTitle("销量查询")
        }
        val topBar2 = findViewById<TopView>(R.id.tv_top_bar)

        topBar2?.apply {

            setTitleBarBg(R.color.dsc_main_bg_color)
        }

        val radioGroup = findViewById<RadioGroup>(R.id.radio_group)
        // Only records the unit choice; nothing is reloaded until bt_confirm reads uomType.
        radioGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {

            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.radio_item_1 -> {
                        uomType = "max"
                    }
                    R.id.radio_item_2 -> {
                        uomType = "min"
                    }
                }
            }
        })


        // Runs before the shortcut adapter and fills both date fields from the first shortcut, 当天,
        // whose start and end are both today. This means confirm has a range even if no shortcut
        // is tapped.
        initCondition()

        val flowLayout01 = findViewById<TagFlowLayout>(R.id.id_flowlayout)
        flowLayout01?.apply {
            // Draws each OptItem as an inflated checkbox whose checked state mirrors isSelect. The
            // tag listener below changes isSelect and then calls notifyDataChanged so the boxes
            // redraw.
            tagAdapter = object : TagAdapter<OptItem>(getOptItems()) {
                override fun getView(parent: FlowLayout, position: Int, opt: OptItem?): View {
                    val mInflater = LayoutInflater.from(mContext)
                    val checkBox =
                        mInflater.inflate(R.layout.layout_checkbox_item_01, null) as CheckBox
                    checkBox.run {
                        text = opt?.name
                        isChecked = opt?.isSelect ?: false
                    }
                    return checkBox
                }
            }
            adapter = tagAdapter
        }
        val flowLayout0 = findViewById<TagFlowLayout>(R.id.id_flowlayout)
        /**
         * 时间段快捷选项：单选，选中后填入起止日期
         */
        flowLayout0?.apply {
            setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // Single choice: every item is cleared before the tapped one is marked. For
                    // example, tapping 上月 at index 4 unmarks 当天 and writes the first and last day
                    // of the previous month into the two date fields.
                    optItems?.forEach {
                        it.isSelect = false
                    }
                    optItems?.get(position)?.isSelect = true
                    val flowLayout =
                        this@ActivitySalesSearch.findViewById<TagFlowLayout>(R.id.id_flowlayout)
                    flowLayout
                        ?.apply {
                            adapter?.notifyDataChanged()
                        }
                    setDateString(optItems?.get(position))
                    return false
                }

            })
        }

        val orderTypeFlowLayout = findViewById<TagFlowLayout>(R.id.type_flow_layout)
        orderTypeFlowLayout?.apply {
            // getOrderTypeData creates three types (XH, XT, SA), all checked. The label shown
            // comes from key, and the code later sent comes from value.
            orderTypeAdapter = object : TagAdapter<OrderSearchConditionEntry>(getOrderTypeData()) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    t: OrderSearchConditionEntry?
                ): View {
                    val mInflater = LayoutInflater.from(mContext)
                    val checkBox =
                        mInflater.inflate(R.layout.layout_checkbox_item_01, null) as CheckBox
                    checkBox.run {
                        this.text = t?.key
                        this.isChecked = t?.isChecked ?: false
                    }
                    return checkBox
                }
            }
            adapter = orderTypeAdapter
        }
        orderTypeFlowLayout?.apply {
            setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // Counts the checked types before toggling. With only XT checked, a tap on XT
                    // returns early and it stays checked, while a tap on XH turns XH on.
                    val checkedSize = orderTypeData?.filter {
                        it?.isChecked == true
                    }?.size
                    // 至少保留一个选中项
                    if (orderTypeData?.get(position)?.isChecked == true && checkedSize == 1) {
                        return true
                    }
                    orderTypeData?.get(position)?.apply {
                        this.isChecked = !(orderTypeData?.get(position)?.isChecked ?: false)
                    }
                    orderTypeAdapter?.notifyDataChanged()
                    // Rebuilds the subtype list from the new type selection, so any subtype
                    // toggles made earlier are replaced by the defaults, with XH1 and XH2 checked.
                    initTagAdpter()
                    return true
                }

            })
        }

        // Must follow the creation of orderTypeData. All three types start checked, so the first
        // checked value is XH and the four subtypes appear.
        initTagAdpter()
        val orderChildFlowlayout = findViewById<TagFlowLayout>(R.id.child_flow_layout)
        orderChildFlowlayout?.apply {
            setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // Applies the same keep-one-checked rule to subtypes. Unlike a type toggle,
                    // this only redraws and never rebuilds the list.
                    val checkedSize = orderChildTypeData?.filter {
                        it?.isChecked == true
                    }?.size
                    if (orderChildTypeData?.get(position)?.isChecked == true && checkedSize == 1) {
                        return true
                    }
                    orderChildTypeData?.get(position)?.apply {
                        this.isChecked = !(orderChildTypeData?.get(position)?.isChecked ?: false)
                    }
                    childTypeAdapter?.notifyDataChanged()
                    return true
                }
            })
        }
    }

    /**
     * The two adapters and two lists read by the tag listeners and by bt_confirm.
     * orderChildTypeData is replaced, not edited, whenever the types change.
     */
    private var childTypeAdapter: TagAdapter<OrderSearchConditionEntry>? = null
    private var orderTypeAdapter: TagAdapter<OrderSearchConditionEntry>? = null
    private var orderTypeData: MutableList<OrderSearchConditionEntry>? = null
    private var orderChildTypeData: MutableList<OrderSearchConditionEntry>? = null
    private var orderChooseTypeDialog: OrderChooseConditionDialog? = null
    private var orderChildTypeDialog: OrderChooseConditionDialog? = null
    private var orderTypeEntry: OrderSearchConditionEntry? = null
    private var orderChildTypeEntry: OrderSearchConditionEntry? = null
    /**
     * Sets a fresh adapter instead of calling notifyDataChanged, because getChildTypeData returns
     * a new list object each time.
     */
    private fun initTagAdpter() {
        val orderChildFlowlayout = findViewById<TagFlowLayout>(R.id.child_flow_layout)
        orderChildFlowlayout?.apply {
            childTypeAdapter =
                object : TagAdapter<OrderSearchConditionEntry>(getChildTypeData()) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: OrderSearchConditionEntry?
                    ): View {
                        val mInflater = LayoutInflater.from(mContext)
                        val checkBox =
                            mInflater.inflate(R.layout.layout_checkbox_item_01, null) as CheckBox
                        checkBox.run {
                            this.text = t?.key
                            this.isChecked = t?.isChecked ?: false
                        }
                        return checkBox
                    }
                }
            adapter = childTypeAdapter
        }
    }

    private fun getChildTypeData(): MutableList<OrderSearchConditionEntry> {
        // Takes the value of the first checked type in list order XH, XT, SA. If only SA is
        // checked the key is "SA" and the list stays empty. If XT and SA are checked the key is
        // "XT" and all four subtypes are added.
        val key = orderTypeData?.filter {
            it?.isChecked == true
        }?.firstOrNull()?.value
        val mutableList = mutableListOf<OrderSearchConditionEntry>()
        // 调整单没有子类型
        if (key != "SA") {
            mutableList.add(
                OrderSearchConditionEntry(
                    "正常单",
                    "XH1",
                    true
                )
            )
            mutableList.add(
                OrderSearchConditionEntry(
                    "促销赠品单",
                    "XH2",
                    true
                )
            )
            mutableList.add(
                OrderSearchConditionEntry(
                    "赠送单",
                    "XH3",
                    false
                )
            )
            mutableList.add(
                OrderSearchConditionEntry(
                    "领用单",
                    "XH4",
                    false
                )
            )
        }
        // Stored so that the subtype listener and bt_confirm work on the same list the adapter
        // draws.
        orderChildTypeData = mutableList

        return mutableList

    }

    /**
     * A null item passes null to both texts. The fields then become empty, and bt_confirm refuses
     * to proceed.
     */
    private fun setDateString(item: OptItem?) {
        findViewById<TextView>(R.id.tv_date_start).run {
            this.text = item?.startDate
        }
        findViewById<TextView>(R.id.tv_date_end).run {
            this.text = item?.endData
        }
    }

    /**
     * The dates are computed only on the first call. Later calls return the same list, with the
     * same strings, for the life of this activity.
     */
    private fun getOptItems(): MutableList<OptItem> {
        if (optItems == null) {
            val list = mutableListOf<OptItem>()
            list.add(
                OptItem(
                    name = "当天",
                    startDate = DatePickerUtil.getCurrentDateStr(),
                    endData = DatePickerUtil.getCurrentDateStr(),
                    isSelect = true
                )
            )
            list.add(
                OptItem(
                    name = "昨天",
                    startDate = DatePickerUtil.getDistanceCurrentDateStr(-1),
                    endData = DatePickerUtil.getDistanceCurrentDateStr(-1),
                    isSelect = false
                )
            )
            // Starts two days back and ends today, so three calendar days counting today.
            list.add(
                OptItem(
                    name = "三天",
                    startDate = DatePickerUtil.getDistanceCurrentDateStr(-2),
                    endData = DatePickerUtil.getCurrentDateStr(),
                    isSelect = false
                )
            )
            list.add(
                OptItem(
                    name = "本月",
                    startDate = DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().time),
                    endData = DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time),
                    isSelect = false
                )
            )
            // Steps back one month from now and then takes that month's first and last day, which
            // gives the whole previous month.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            val startDate = DatePickerUtil.getFirstDayDateOfMonthStr(calendar.time)
            val endData = DatePickerUtil.getLastDayOfMonthStr(calendar.time)
            list.add(
                OptItem(
                    name = "上月",
                    startDate = startDate,
                    endData = endData,
                    isSelect = false
                )
            )
            optItems = list
            return list
        }

        return optItems!!
    }

    companion object {
        /**
         * name is the tag label, and startDate and endData are strings in the format
         * DatePickerUtil returns. isSelect is the single-choice flag toggled by the shortcut
         * listener.
         */
        data class OptItem(
            var name: String,
            var startDate: String?,
            var endData: String?,
            var isSelect: Boolean = false
        )
    }


    /**
     * ButterKnife routes clicks from these three views here, and the branch is chosen by view id.
     */
    @OnClick(R.id.bt_confirm, R.id.tv_date_start, R.id.tv_date_end)
    fun onClickViews(v: View) {
        when (v.id) {

            R.id.bt_confirm -> {
                val requestParam = SalesVolumeBean.RequestParam()
                val startDate = findViewById<TextView>(R.id.tv_date_start).text.toString()
                val endDate = findViewById<TextView>(R.id.tv_date_end).text.toString()
                // Both strings come from toString, so only an empty field fails this check. That
                // happens after setDateString(null) or if the field was never set.
                if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                    showErrrMsg("亲，请选择时间段？")
                    return
                }
                requestParam.date_start = startDate
                requestParam.date_end = endDate
                // The trimmed customer is always assigned, even when empty. An empty customer is
                // also what allows the three-month limit in the pickers.
                val customer = findViewById<EditText>(R.id.et_customer).text.toString().trim()
                requestParam.customer = customer
                // Joins the codes of the checked types. For example, all three checked gives
                // "XH,XT,SA".
                val selectOrderType: String =
                    (orderTypeData?.filter { it.isChecked } ?: emptyList()).let {
                        if (it.isNotEmpty()) it.joinToString(separator = ",") { item -> item.value } else ""
                    }
                // When nothing is checked, bill_type is left untouched on the request.
                if (!TextUtils.isEmpty(selectOrderType)) {
                    requestParam.bill_type = selectOrderType
                }
                // Only SA first-checked leaves the subtype list empty, so sub_bill_type is then
                // not assigned. The default subtypes give "XH1,XH2".
                val selectOrderChildType = (orderChildTypeData?.filter { it.isChecked }
                    ?: emptyList()).let {
                    if (it.isNotEmpty()) it.joinToString(separator = ",") { item -> item.value } else ""
                }
                if (!TextUtils.isEmpty(selectOrderChildType)) {
                    requestParam.sub_bill_type = selectOrderChildType
                }
                // The result screen gets uomType as a string extra and the whole request object
                // through withObject.
                ARouter.getInstance().build("/app/ACTIVITY_SALE_LIST_RESULT")
                    .withString("uomType", uomType)
                    .withObject("requestParam", requestParam)
                    .navigation()
            }
            R.id.tv_date_start -> {
                val intervalLimit = 3
                // Whitespace-only input counts as no customer here, matching the trimmed value
                // bt_confirm sends.
                if (findViewById<EditText>(R.id.et_customer).text.isNullOrBlank()) {
                    // 未指定客户时，起止日期间隔不超过三个月
                    DatePickerUtil.datePicker(
                        mContext,
                        3,
                        object : DatePickerUtil.Callback {
                            // After a start is picked, the end is moved to start plus three months
                            // if it lies beyond that or before the start. For example, with start
                            // on day 10 and the end four months later, the end becomes day 10
                            // three months on.
                            override fun confirm(data: Date) {
                                findViewById<TextView>(R.id.tv_date_start).text =
                                    FormatHelper.dayFormatStr
                                        .format(data)
                                // Parses the end field with the same format that the pickers and
                                // setDateString write.
                                val endCalendar =
                                    FormatHelper.dayFormatStr
                                        .parse(findViewById<TextView>(R.id.tv_date_end).text.toString())
                                        .time
                                val startCal = Calendar.getInstance()
                                startCal.time = data
                                startCal.add(Calendar.MONTH, intervalLimit)
                                if (endCalendar > startCal.time.time || endCalendar < data.time) {
                                    findViewById<TextView>(R.id.tv_date_end).text =
                                        FormatHelper.dayFormatStr.format(startCal.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_start).text.toString(),
                            FormatHelper.dayFormatStr
                        )
                    )
                } else {
                    // With a customer entered, no clamping happens, and the end field is left as
                    // it is.
                    DatePickerUtil.datePicker(
                        mContext,
                        3,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                findViewById<TextView>(R.id.tv_date_start).text =
                                    FormatHelper.dayFormatStr
                                        .format(data)
                            }
                        },
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_start).text.toString(),
                            FormatHelper.dayFormatStr
                        )
                    )
                }

            }
            R.id.tv_date_end -> {
                val startCalendar: Calendar?
                val intervalLimit = 3
                if (findViewById<EditText>(R.id.et_customer).text.isNullOrBlank()) {
                    startCalendar = DatePickerUtil.getDefaultData(
                        findViewById<TextView>(R.id.tv_date_start).text.toString(),
                        FormatHelper.dayFormatStr
                    )
                    // Parsed a second time, not copied from startCalendar, because Calendar.add
                    // mutates. Adding to startCalendar would also move the lower bound. The picker
                    // is thus limited to between the start and start plus three months.
                    val endCalendar =
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_start).text.toString(),
                            FormatHelper.dayFormatStr
                        )
                    endCalendar.add(Calendar.MONTH, intervalLimit)
                    DatePickerUtil.datePicker(
                        mContext,
                        3,
                        startCalendar,
                        endCalendar,
                        object : DatePickerUtil.Callback {
                            // This mirrors the start picker. If the start is earlier than end
                            // minus three months or later than the end, it is moved to end minus
                            // three months.
                            override fun confirm(data: Date) {
                                findViewById<TextView>(R.id.tv_date_end).text =
                                    FormatHelper.dayFormatStr.format(data)
                                val startTime =
                                    FormatHelper.dayFormatStr
                                        .parse(findViewById<TextView>(R.id.tv_date_start).text.toString())
                                        .time
                                val endCal = Calendar.getInstance()
                                endCal.time = data
                                endCal.add(Calendar.MONTH, -intervalLimit)
                                if (startTime < endCal.time.time || startTime
                                    > data.time
                                ) {
                                    findViewById<TextView>(R.id.tv_date_start).text =
                                        FormatHelper.dayFormatStr.format(endCal.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_end).text.toString(),
                            FormatHelper.dayFormatStr
                        )
                    )
                } else {
                    // With a customer entered, the range runs from the current start up to now,
                    // with no three-month limit.
                    startCalendar =
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_start).text.toString(),
                            FormatHelper.dayFormatStr
                        )

                    DatePickerUtil.datePicker(
                        mContext,
                        3, startCalendar, Calendar.getInstance(),
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                findViewById<TextView>(R.id.tv_date_end).text =
                                    FormatHelper.dayFormatStr.format(data)
                            }
                        },
                        DatePickerUtil.getDefaultData(
                            findViewById<TextView>(R.id.tv_date_end).text.toString(),
                            FormatHelper.dayFormatStr
                        )
                    )
                }

            }
        }
    }

    /**
     * Lazily creates the three order types, all checked, so the first confirm sends all of them
     * unless some are toggled off.
     */
    private fun getOrderTypeData(): MutableList<OrderSearchConditionEntry> {
        if (orderTypeData == null) {
            orderTypeData = mutableListOf()
            orderTypeData?.add(OrderSearchConditionEntry("销售单", "XH", true))
            orderTypeData?.add(OrderSearchConditionEntry("销退单", "XT", true))
            orderTypeData?.add(OrderSearchConditionEntry("调整单", "SA", true))
        }
        return orderTypeData!!
    }


    /**
     * Fills the date fields from 当天 and, through getOptItems, builds optItems before the shortcut
     * adapter needs it.
     */
    private fun initCondition() {
        setDateString(getOptItems()[0])

    }

    /**
     * Returns this activity for the DSRContract.View contract.
     */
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
     * Posts to the UI thread so it can be called from any thread. It shows an error dialog with an
     * empty title and a button that does nothing but close it.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { _, _ ->

            }
        }

    }
}
