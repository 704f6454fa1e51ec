/*
 * Builds a DM order search form and hands the chosen filters to another screen. One shared
 * SaleOrderEntry.RequestParam is seeded with defaults in initData. Quick-range tags and date
 * pickers fill the start and end date text views. Lazily created condition dialogs write order
 * type, document status and credit status into that object and update the matching labels. Pay
 * status is kept as a checked list and only turned into pay_flag when the confirm button is
 * pressed. On confirm, the typed fields and visible dates are copied in, status and zero-filter
 * rules are applied, required fields are checked, and the object is sent through ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.listener.IOnOrderChooseMultipleConditionListener
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderSearch
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DateRangeSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionMultipleDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.frg_dm_delivered_collect.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Fragment that hosts the search form as a DMContract.View. setData ignores its argument, and
 * errors are shown as dialogs through showErrrMsg.
 */
class FragmentDMCollectSearch:  BaseFragment<DMPresenter>(), DMContract.View{


    private var dateRangeSelectorDialog: DateRangeSelectorDialog? = null
    /**
     * Adapter for the quick-range tag row. It is built in initData over the same list that
     * getOptItems caches, so changes to isSelect on those items show after notifyDataChanged.
     */
    private var tagAdapter: TagAdapter<ActivityDSROrderSearch.Companion.OptItem>? = null
    /**
     * Cached quick-range items. This stays null until getOptItems first runs. Tag clicks change
     * isSelect on these same objects instead of rebuilding the list.
     */
    private var optItems: List<ActivityDSROrderSearch.Companion.OptItem>? = null
    /**
     * The single request object used by the whole form. Defaults, every condition dialog listener
     * and the confirm handler change it in place, and confirm then serializes it into the route.
     */
    private var requestParam : SaleOrderEntry.RequestParam = SaleOrderEntry.RequestParam()

    /**
     * Builds the Dagger DMComponent with this fragment as the view and injects it, which provides
     * the DMPresenter named as the BaseFragment type argument.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }


    /**
     * Each checked entry remembers the last choice from its dialog, so setData can show that
     * choice again when the dialog is reopened.
     */
    private var timeConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderStatuConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderCreditConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderTypeConditionCheckedEntry: OrderSearchConditionEntry? = null
    /**
     * Pay status allows several choices, so it is a list. Its defaults of N and P checked match
     * pay_flag "N,P" from initRequestParam.
     */
    private var orderPayConditionCheckedEntrys: ArrayList<OrderSearchConditionEntry>? = null

    override fun getLayoutId(): Int {
        return R.layout.frg_dm_delivered_collect
    }

    /**
     * Order matters here. Defaults go in first. setDateString then uses item 0 ("当天", already
     * marked selected) so both date views start at today. Only after that is the tag adapter
     * attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("订单查询")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.hideEsc()

        initRequestParam()
        initDefaultCondition()

        setDateString(getOptItems()[0])

        // If the flow layout view is absent, the safe call skips the adapter setup.
        id_flowlayout?.let {
            tagAdapter = object : TagAdapter<ActivityDSROrderSearch.Companion.OptItem>(getOptItems()) {
                override fun getView(parent: FlowLayout, position: Int, t: ActivityDSROrderSearch.Companion.OptItem?): View {
                    // Each tag inflates a checkbox. Its checked state is copied from isSelect, so
                    // the tag click handler only has to update the items and refresh.
                    return LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null).apply {
                        this as CheckBox
                        text = t?.name
                        isChecked = t?.isSelect?:false
                    }
                }
            }
            it.adapter = tagAdapter
        }

        id_flowlayout?.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            // Makes the tags behave as a single choice. Every item is cleared, the clicked one is
            // selected, the row is redrawn, and its dates are copied into the date text views.
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                optItems?.forEach {
                    it.isSelect = false
                }
                optItems?.get(position)?.apply {
                    isSelect = true
                }

                id_flowlayout?.adapter?.notifyDataChanged()
                // The chosen range reaches requestParam only later, when confirm reads
                // tv_date_start and tv_date_end.
                setDateString(optItems?.get(position))
                return false
            }
        })
    }

    /**
     * A null item sets both date texts to null, which leaves the views empty. Confirm then rejects
     * the search with the time-range message.
     */
    private fun setDateString(item: ActivityDSROrderSearch.Companion.OptItem?) {
        tv_date_start.text = item?.startDate
        tv_date_end.text = item?.endData
    }

    private fun getDateRangeSelectorDialog(): DateRangeSelectorDialog? {
        if(dateRangeSelectorDialog == null){
            dateRangeSelectorDialog = DateRangeSelectorDialog(mContext)
            dateRangeSelectorDialog?.confirmCallBack = { dateStartStr, dateEndStr ->

            }
        }
        return dateRangeSelectorDialog
    }

    /**
     * Default filters: today to today, all customers and statuses, pay_flag "N,P" (unpaid and
     * partly paid), and date_range "0", which matches the value of the default time entry.
     */
    private fun initRequestParam() {
        requestParam.date_start = DatePickerUtil.getCurrentDateStr()
        requestParam.date_end = DatePickerUtil.getCurrentDateStr()
        requestParam.customer_q = ""
        requestParam.status = ""
        requestParam.status_as = ""
        requestParam.pay_flag = "N,P"
        requestParam.date_range = "0"
    }

    /**
     * Default checked entries for each dialog. The label for "全部" has an empty value, which means
     * no filter for that field.
     */
    private fun initDefaultCondition() {
        timeConditionCheckedEntry = OrderSearchConditionEntry("当天内", "0", true)
        orderStatuConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderCreditConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderTypeConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderPayConditionCheckedEntrys = ArrayList<OrderSearchConditionEntry>().apply {
            add(OrderSearchConditionEntry("未支付", "N", true))
            add(OrderSearchConditionEntry("部分支付", "P", true))
        }
        // The pay label shows the keys of the checked entries (for example "未支付,部分支付"), while
        // requestParam uses their values ("N,P").
        ll_pay_statu.text = orderPayConditionCheckedEntrys!!.filter { it.isChecked }.map { it.key }.joinToString(",")
    }

    /**
     * Builds the five quick ranges once and caches them. Their dates are computed on the first
     * call and stay the same for the life of the fragment. For example, "三天" runs from two days
     * before today to today, which is three calendar days counting both ends.
     */
    private fun getOptItems(): List<ActivityDSROrderSearch.Companion.OptItem> {
        if(optItems==null){
            optItems = mutableListOf<ActivityDSROrderSearch.Companion.OptItem>().apply {
                add(ActivityDSROrderSearch.Companion.OptItem("当天", DatePickerUtil.getCurrentDateStr(), DatePickerUtil.getCurrentDateStr(), true))
                add(ActivityDSROrderSearch.Companion.OptItem("昨天", DatePickerUtil.getDistanceCurrentDateStr(-1), DatePickerUtil.getDistanceCurrentDateStr(-1)))
                add(ActivityDSROrderSearch.Companion.OptItem("三天", DatePickerUtil.getDistanceCurrentDateStr(-2), DatePickerUtil.getCurrentDateStr()))
                add(ActivityDSROrderSearch.Companion.OptItem("本月", DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().getTime()), DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().getTime())))

                // A separate calendar moved back one month, so "上月" spans the first to the last
                // day of the previous month. For example, from any day in March it gives the first
                // and last day of February.
                var _calendar = Calendar.getInstance()
                _calendar.add(Calendar.MONTH, -1)
                add(ActivityDSROrderSearch.Companion.OptItem("上月", DatePickerUtil.getFirstDayDateOfMonthStr(_calendar.getTime()), DatePickerUtil.getLastDayOfMonthStr(_calendar.getTime())))
            }
        }

        return optItems!!
    }

    /**
     * One ButterKnife click handler for the confirm button, every condition label and both date
     * views, chosen by view id.
     */
    @OnClick(R.id.bt_confirm, R.id.ll_credit, R.id.ll_order_statu, R.id.tv_date_end, R.id.ll_order_type, R.id.tv_date_start, R.id.ll_pay_statu)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_confirm -> {
                // Confirm first copies every typed field and the displayed dates into
                // requestParam, then applies the derived rules, then validates.
                requestParam.customer_q = et_customer_num_q.text.toString().trim()
                requestParam.order_num = et_order_num.text.toString().trim()
                // The single order number field fills both order_num and source_header_num.
                requestParam.source_header_num = et_order_num.text.toString().trim()
                requestParam.date_start = tv_date_start.text.toString().trim()
                requestParam.date_end = tv_date_end.text.toString().trim()
                requestParam.from_tab = "DM"
                requestParam.item_key = et_keywords.text.toString().trim()
                // filter_zero starts as "Y" on every confirm. It is switched to "N" below only
                // when paid orders are included.
                requestParam.filter_zero = "Y"
                // The check dates always copy whatever range is displayed.
                requestParam.check_date_start = requestParam.date_start
                requestParam.check_date_end = requestParam.date_end


                //支付状态多选
                orderPayConditionCheckedEntrys?.let {
                    // pay_flag is rebuilt only when the list has entries. It becomes the checked
                    // values joined by commas, with the "全部" row left out. For example, 未支付 and
                    // 部分支付 checked gives "N,P". With nothing checked it becomes "".
                    if (it.isNotEmpty()) {
                        requestParam.pay_flag = it.filter {
                            it.isChecked && it.key != "全部"
                        }.map { it.value }.joinToString(",")
                    }
                }

                // Among the shown pay options, "Y" comes only from 已支付. So choosing paid orders
                // turns off the zero filter.
                if(requestParam.pay_flag.contains("Y")){
                    requestParam.filter_zero = "N"
                }

                // An empty status (the default, or 全部 chosen) becomes "APPROVED,CHECK", the two
                // real values in the status dialog. The value is written into requestParam and
                // stays there until the status dialog changes it again.
                if(TextUtils.isEmpty(requestParam.status)){
                    requestParam.status = "APPROVED,CHECK"
                }

                // The checks run after requestParam has been changed. A rejected confirm therefore
                // leaves the copied values in place, and nothing is sent.
                if(requestParam.date_start.isNullOrEmpty() || requestParam.date_end.isNullOrEmpty()){
                    showErrrMsg("请选择查询时间段")
                    return
                }

                // At least one of customer or order number must be given.
                if(requestParam.customer_q.isNullOrEmpty() && requestParam.order_num.isNullOrEmpty()){
                    showErrrMsg("请填写订单客户或订单编码")
                    return
                }

                // Sends the whole request as a Serializable, along with fromWhere 3, the DM tab
                // marker and a title, to the receipt agenda route.
                ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_AGENDA")
                    .withSerializable("dmRequestParam", requestParam)
                    .withInt("fromWhere", 3)
                    .withString("from_tab","DM")
                    .withString("title", "选择客户")
                    .navigation(mContext)
            }

            R.id.ll_pay_statu -> {
                orderPayStatuDialog().show()
            }

            // Each condition dialog is created on its first call and reused after that. setData
            // runs before show so the dialog reflects the choice already made.
            R.id.ll_order_statu -> {
                orderChooseStatuDialog().setData(orderStatuConditionCheckedEntry)
                orderChooseStatuDialog().show()
            }

            R.id.ll_credit -> {
                orderCreditStatuDialog().setData(orderCreditConditionCheckedEntry)
                orderCreditStatuDialog().show()
            }

            R.id.tv_date_end -> {
                // Without an order number, the end date can be picked from the start date up to
                // three months after it. After picking, the start date is moved to the end date
                // minus three months if it lies outside that three-month window. For example, an
                // end date on the 20th with the start four months earlier moves the start to the
                // 20th three months back.
                if(et_order_num.text.isNullOrEmpty()){
                    DatePickerUtil.datePicker(mContext,
                        3,
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr),
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr).apply {
                            add(Calendar.MONTH, 3)
                        },
                        object : DatePickerUtil.Callback {
                            override fun confirm(date: Date) {
                                tv_date_end.text = FormatHelper.dayFormatStr.format(date)
                                //起始时间不在结束时间前三个月内时，重设为结束时间减三个月
                                var dateStart = FormatHelper.dayFormatStr.parse(tv_date_start.text.toString())
                                val calendar = Calendar.getInstance().apply {
                                    time = date
                                    add(Calendar.MONTH, -3)
                                }
                                if(dateStart.time < calendar.time.time || dateStart.time > date.time){
                                    tv_date_start.text = FormatHelper.dayFormatStr.format(calendar.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.dayFormatStr))
                }else{
                    // With an order number, the end date can be picked from the start date up to
                    // now, and the start date is left unchanged.
                    DatePickerUtil.datePicker(mContext,
                        3,
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr),
                        Calendar.getInstance(),
                        object : DatePickerUtil.Callback {
                            override fun confirm(date: Date) {
                                tv_date_end.text = FormatHelper.dayFormatStr.format(date)
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.dayFormatStr))
                }
            }

            R.id.tv_date_start -> {
                // Without an order number, picking a start date moves the end date to the start
                // plus three months if the end is more than three months later or earlier than the
                // start. No picker range is passed here.
                if(et_order_num.text.isNullOrEmpty()){
                    DatePickerUtil.datePicker(mContext,
                        3,
                        object : DatePickerUtil.Callback {
                            override fun confirm(date: Date) {
                                tv_date_start.text = FormatHelper.dayFormatStr.format(date)
                                //结束时间不在起始时间后三个月内时，重设为起始时间加三个月
                                var dateEnd = FormatHelper.dayFormatStr.parse(tv_date_end.text.toString())
                                val calendar = Calendar.getInstance().apply {
                                    time = date
                                    add(Calendar.MONTH, 3)
                                }
                                if(dateEnd.time > calendar.time.time || dateEnd.time < date.time){
                                    tv_date_end.text = FormatHelper.dayFormatStr.format(calendar.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr))
                }else{
                    // With an order number, the start date is set as picked, with no check against
                    // the end date.
                    DatePickerUtil.datePicker(mContext,
                        3,
                        object : DatePickerUtil.Callback {
                            override fun confirm(date: Date) {
                                tv_date_start.text = FormatHelper.dayFormatStr.format(date)
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr))
                }
            }

            R.id.ll_order_type -> {
                orderTypeDialog().setData(orderTypeConditionCheckedEntry)
                orderTypeDialog().show()
            }
        }
    }

    //region 下单时间选择
    private var orderChooseTimeDialog: OrderChooseConditionDialog? = null
    private fun getTimeDatas(): List<OrderSearchConditionEntry> {
        val integerList: ArrayList<OrderSearchConditionEntry> = ArrayList()
        integerList.add(OrderSearchConditionEntry("全部", "181", false))
        integerList.add(OrderSearchConditionEntry("当天内", "1", true))
        integerList.add(OrderSearchConditionEntry("三内", "3", false))
        integerList.add(OrderSearchConditionEntry("七天内", "7", false))
        integerList.add(OrderSearchConditionEntry("15天内", "15", false))
        integerList.add(OrderSearchConditionEntry("一个月内", "30", false))
        integerList.add(OrderSearchConditionEntry("三个月内", "90", false))
        integerList.add(OrderSearchConditionEntry("六个月内", "180", false))

        return integerList
    }

    private fun orderChooseTimeDialog(): OrderChooseConditionDialog {
        if (orderChooseTimeDialog == null) {
            orderChooseTimeDialog = OrderChooseConditionDialog(mContext)
            orderChooseTimeDialog?.setAllDatas(getTimeDatas())
            orderChooseTimeDialog?.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    timeConditionCheckedEntry = condition
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -(timeConditionCheckedEntry!!.value.toInt()-1))
                    requestParam.date_start = DatePickerUtil.formatDayStr(calendar.time)
                    requestParam.date_end = DatePickerUtil.getCurrentDateStr()
                    requestParam.date_range = timeConditionCheckedEntry!!.value
                }
            })
        }
        return orderChooseTimeDialog!!
    }
    //endregion

    //region 订单类型
    private var orderPayTypeDialog: OrderChooseConditionDialog? = null
    /**
     * Order types. The "全部" entry has value "", so choosing it clears order_type.
     */
    private fun getOrderPayTypes(): List<OrderSearchConditionEntry> {
        val integerList: ArrayList<OrderSearchConditionEntry> = ArrayList()
        integerList.add(OrderSearchConditionEntry("全部", "", true))
        integerList.add(OrderSearchConditionEntry("销售单", "XH", false))
        integerList.add(OrderSearchConditionEntry("退货单", "XT", false))
        integerList.add(OrderSearchConditionEntry("销售调整单", "SA", false))
        return integerList
    }

    /**
     * Listener keeps the chosen entry, shows its label on ll_order_type and writes its value to
     * order_type.
     */
    private fun orderTypeDialog(): OrderChooseConditionDialog {
        if (orderPayTypeDialog == null) {
            orderPayTypeDialog = OrderChooseConditionDialog(mContext)
            orderPayTypeDialog?.setAllDatas(getOrderPayTypes())
            orderPayTypeDialog?.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    orderTypeConditionCheckedEntry = condition
                    ll_order_type.text = orderTypeConditionCheckedEntry!!.key
                    requestParam.order_type = orderTypeConditionCheckedEntry!!.value
                }
            })
        }
        return orderPayTypeDialog!!
    }
    //endregion

    //region 单据状态
    private var orderChooseStatuDialog: OrderChooseConditionDialog? = null
    /**
     * Status values. The two non-empty values are the ones confirm joins into "APPROVED,CHECK"
     * when status is empty.
     */
    private fun getOrderStatuDatas(): List<OrderSearchConditionEntry> {
        val integerList: ArrayList<OrderSearchConditionEntry> = ArrayList()
        integerList.add(OrderSearchConditionEntry("全部", "", true))
        integerList.add(OrderSearchConditionEntry("审批完成", "APPROVED", false))
        integerList.add(OrderSearchConditionEntry("记账", "CHECK", false))
        return integerList
    }

    /**
     * Listener writes the choice to status. Choosing 全部 sets it back to "", so confirm falls back
     * to both values again.
     */
    private fun orderChooseStatuDialog(): OrderChooseConditionDialog {
        if (orderChooseStatuDialog == null) {
            orderChooseStatuDialog = OrderChooseConditionDialog(mContext)
            orderChooseStatuDialog!!.setAllDatas(getOrderStatuDatas())
            orderChooseStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    orderStatuConditionCheckedEntry = condition
                    ll_order_statu.setText(orderStatuConditionCheckedEntry!!.key)
                    requestParam.status = orderStatuConditionCheckedEntry!!.value
                }
            })
        }
        return orderChooseStatuDialog!!
    }
    //endregion

    //region 资信状态
    private var orderCreditStatuDialog: OrderChooseConditionDialog? = null
    /**
     * Credit values written to status_as. "全部" clears that filter.
     */
    private fun getOrderCreditDatas(): List<OrderSearchConditionEntry> {
        val integerList: ArrayList<OrderSearchConditionEntry> = ArrayList()

        integerList.add(OrderSearchConditionEntry("全部", "", true))
        integerList.add(OrderSearchConditionEntry("通过", "PASSED", false))
        integerList.add(OrderSearchConditionEntry("搁置", "HOLD", false))
        return integerList
    }

    /**
     * Same lazy create-and-reuse pattern as the other dialogs. The listener updates ll_credit and
     * status_as.
     */
    private fun orderCreditStatuDialog(): OrderChooseConditionDialog {
        if (orderCreditStatuDialog == null) {
            orderCreditStatuDialog = OrderChooseConditionDialog(mContext)
            orderCreditStatuDialog!!.setAllDatas(getOrderCreditDatas())
            orderCreditStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    orderCreditConditionCheckedEntry = condition
                    ll_credit.setText(orderCreditConditionCheckedEntry!!.key)
                    requestParam.status_as = orderCreditConditionCheckedEntry!!.value
                }
            })
        }
        return orderCreditStatuDialog!!
    }
    //endregion

    //region 支付状态多选
    private var orderPayStatuDialog: OrderChooseConditionMultipleDialog? = null
    /**
     * Pay options. The defaults of N and P checked mirror initDefaultCondition, so the dialog
     * opens matching the label already shown.
     */
    private fun getOrderPayDatas(): List<OrderSearchConditionEntry> {
        val integerList: ArrayList<OrderSearchConditionEntry> = ArrayList()
        integerList.add(OrderSearchConditionEntry("全部", "", false))
        integerList.add(OrderSearchConditionEntry("已支付", "Y", false))
        integerList.add(OrderSearchConditionEntry("未支付", "N", true))
        integerList.add(OrderSearchConditionEntry("部分支付", "P", true))
        return integerList
    }

    /**
     * The multi-select listener replaces the whole checked list and refreshes the label, with 全部
     * left out. pay_flag is not touched here; confirm derives it from this list.
     */
    private fun orderPayStatuDialog(): OrderChooseConditionMultipleDialog {
        if (orderPayStatuDialog == null) {
            orderPayStatuDialog = OrderChooseConditionMultipleDialog(mContext)
            orderPayStatuDialog!!.setAllDatas(getOrderPayDatas())
            orderPayStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseMultipleConditionListener{
                override fun onConditionChange(conditions: ArrayList<OrderSearchConditionEntry>) {
                    orderPayConditionCheckedEntrys = conditions
                    ll_pay_statu!!.text = conditions.filter {
                        it.isChecked && it.key != "全部"
                    }.map { it.key }.joinToString(",")
                }
            })
        }
        return orderPayStatuDialog!!
    }
    //endregion

    override fun setData(data: Any?) {

    }

    /**
     * Shows the message in an error dialog with an empty title and a click listener that does
     * nothing, leaving the user on the form.
     */
    override fun showErrrMsg(msg: String) {
        DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which -> })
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
    companion object{
        const val REQUEST_CODE_SCAN_RESULT = 3

    }


}
