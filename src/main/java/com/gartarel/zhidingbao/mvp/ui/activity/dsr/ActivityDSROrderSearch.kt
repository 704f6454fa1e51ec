/*
 * Collects sales-order search criteria and hands them to a results screen. The criteria are a date
 * range, two text fields, a keyword and several status filters. Everything goes into one shared
 * SaleOrderEntry.RequestParam. initData resets that param, sets the default selections and builds
 * a single-select row of preset date ranges from a cached OptItem list. Start and end date pickers
 * keep the two dates consistent. Each filter dialog is created on first use and writes its chosen
 * value straight into requestParam. On confirm, the text fields and date labels are copied in,
 * both dates are checked for non-emptiness, and the param is passed on through ARouter as a
 * Serializable extra.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DateRangeSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.activity_dsr_order_search.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the DSR view; its presenter arrives through Dagger injection, but within this class the
 * search itself is never sent to the presenter, only forwarded to another screen.
 */
class ActivityDSROrderSearch : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Null until getDateRangeSelectorDialog first builds it; reused afterwards.
     */
    private var dateRangeSelectorDialog: DateRangeSelectorDialog? = null

    /**
     * Builds the DSR component with this activity as the view, then injects this activity's
     * fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }


    /**
     * Supplies the layout resource id to the base class.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dsr_order_search
    }

    /**
     * Order matters here: requestParam and the default entries are set first, then the date labels
     * show the first preset. The adapter is built from the same cached list, so the label text and
     * the checked chip agree from the start.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        //设置头部标题
        tv_top_bar!!.setTitle("订单查询")
        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)
        // Sets date_start and date_end to today, the text filters to empty and date_range to "0".
        initRequestParam()
        initDefaultCondition()
        // The first preset is the only one constructed with isSelect true, and it spans today to
        // today.
        setDateString(getOptItems()[0])
        // getOptItems returns the cached list, so the click listener below mutates the very
        // objects getView reads.
        id_flowlayout?.adapter = object : TagAdapter<OptItem>(getOptItems()) {
            override fun getView(parent: FlowLayout, position: Int, o: OptItem?): View {
                val inflater = LayoutInflater.from(mContext)
                val tv = inflater.inflate(R.layout.layout_checkbox_item, null) as CheckBox
                tv.text = o?.name
                // A null item renders unchecked.
                tv.isChecked = o?.isSelect ?: false
                return tv
            }
        }.also { tagAdapter = it }
        // Enforces single selection: every item is cleared, then only the tapped one is set, and
        // notifyDataChanged redraws all checkboxes. For example, tapping position 1 shows the day
        // before today in both date labels.
        id_flowlayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                optItems?.let {
                    it.forEach {
                        it.isSelect = false
                    }
                }
                optItems?.get(position)?.isSelect = true
                id_flowlayout?.adapter?.notifyDataChanged()
                setDateString(optItems?.get(position))
                return false
            }
        })
    }

    /**
     * A null item passes null to both labels, and TextView shows null as empty text.
     */
    private fun setDateString(item: OptItem?) {
        tv_date_start.text = item?.startDate
        tv_date_end.text = item?.endData
    }

    /**
     * Creates the dialog once and returns the same instance on later calls.
     */
    private fun getDateRangeSelectorDialog(): DateRangeSelectorDialog? {
        if ( dateRangeSelectorDialog == null ) {
            dateRangeSelectorDialog = DateRangeSelectorDialog(mContext)
            dateRangeSelectorDialog?.confirmCallBack = { startDate: String, endDate: String ->

            }
        }
        return dateRangeSelectorDialog
    }


    /**
     * Empty strings here line up with the empty value of each filter's first entry, so the initial
     * params match the initial dialog selections.
     */
    private fun initRequestParam() {
        requestParam.date_start = DatePickerUtil.getCurrentDateStr()
        requestParam.date_end = DatePickerUtil.getCurrentDateStr()
        requestParam.customer_q = ""
        requestParam.status = ""
        requestParam.status_as = ""
        requestParam.pay_flag = ""
        requestParam.date_range = "0"
    }

    /**
     * Filled lazily by getOptItems; shared by the adapter and the tag click listener.
     */
    private var optItems: List<OptItem>? = null
    private var tagAdapter: TagAdapter<OptItem>? = null

    /**
     * Each entry is the current selection of its dialog. It is handed to setData before show so
     * the dialog opens on it, and it is replaced in the listener on change.
     */
    private var timeConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderPayConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderCreditConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderStatuConditionCheckedEntry: OrderSearchConditionEntry? = null
    private var orderTypeConditionCheckedEntry: OrderSearchConditionEntry? = null

    /**
     * Each dialog is built on first use by its getter and then kept for the life of the activity.
     */
    private var orderChooseTimeDialog: OrderChooseConditionDialog? = null
    private var orderChooseStatuDialog: OrderChooseConditionDialog? = null
    private var orderCreditStatuDialog: OrderChooseConditionDialog? = null
    private var orderPayStatuDialog: OrderChooseConditionDialog? = null
    private var orderPayTypeDialog: OrderChooseConditionDialog? = null

    /**
     * One instance for the whole screen. Dialog listeners and the confirm button mutate it in
     * place, and its current state is serialized when navigating.
     */
    private var requestParam = SaleOrderEntry.RequestParam()

    /**
     * The key is the label shown to the user and the value is the request code; the time default
     * carries "0", the others an empty value.
     */
    private fun initDefaultCondition() {
        timeConditionCheckedEntry = OrderSearchConditionEntry("当天内", "0", true)
        orderStatuConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderCreditConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderPayConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
        orderTypeConditionCheckedEntry = OrderSearchConditionEntry("全部", "", true)
    }

    /**
     * Builds the five presets once; later calls return the cached list. Dates are computed at that
     * first call. With today as D, the presets are D..D, D-1..D-1, D-2..D (three days inclusive),
     * first..last day of this month, and first..last day of last month.
     */
    private fun getOptItems(): List<OptItem> {
        if ( optItems == null ) {
            val optItems_ = ArrayList<OptItem>()
            val startDayOpt = OptItem("当天",
                DatePickerUtil.getCurrentDateStr(),
                DatePickerUtil.getCurrentDateStr(),
                true
            )
            optItems_.add(startDayOpt)

            val yesterDayOpt = OptItem("昨天",
                DatePickerUtil.getDistanceCurrentDateStr(-1),
                DatePickerUtil.getDistanceCurrentDateStr(-1)
            )
            optItems_.add(yesterDayOpt)

            val threeDayOpt = OptItem("三天",
                DatePickerUtil.getDistanceCurrentDateStr(-2),
                DatePickerUtil.getCurrentDateStr()
            )
            optItems_.add(threeDayOpt)

            val currentMonthOpt = OptItem("本月",
                DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().time),
                DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time)
            )
            optItems_.add(currentMonthOpt)

            // Calendar.add on MONTH keeps the result inside the previous month, even from the
            // 31st, so first and last day are taken from that month.
            val lastMonthCalendar = Calendar.getInstance()
            lastMonthCalendar.add(Calendar.MONTH, -1)
            val lastMonthOpt = OptItem("上月",
                DatePickerUtil.getFirstDayDateOfMonthStr(lastMonthCalendar.time),
                DatePickerUtil.getLastDayOfMonthStr(lastMonthCalendar.time)
            )
            optItems_.add(lastMonthOpt)

            optItems = optItems_
        }
        return optItems!!
    }



    /**
     * ButterKnife routes the seven listed view ids to this method.
     */
    @OnClick(R.id.ll_order_statu, R.id.ll_credit, R.id.ll_pay_statu, R.id.bt_confirm, R.id.ll_order_type, R.id.tv_date_start, R.id.tv_date_end)
    fun onClickViews(v: View) {
        when (v.id) {
            // The end date is constrained only when the et_order_num field, whose text becomes
            // customer_q on confirm, is empty.
            R.id.tv_date_start -> {
                if ( et_order_num.text.isNullOrEmpty() ) {
                    DatePickerUtil.datePicker(mContext,
                        3,
                        object : DatePickerUtil.Callback{
                            override fun confirm(data: Date) {
                                tv_date_start.text = FormatHelper.getDayFormatStr().format(data)
                                // Despite its name, tempStartData holds the date parsed from the
                                // end label.
                                val tempStartData = FormatHelper.getDayFormatStr().parse( tv_date_end.text.toString() )
                                val tempEndData = tempStartData.time

                                //结束日期需在开始日期之后的三个月内，否则重置为三个月后
                                val currentResultCanEndCalendar = Calendar.getInstance()
                                currentResultCanEndCalendar.time = data
                                currentResultCanEndCalendar.add(Calendar.MONTH, 3)

                                val currentResultCanEndTime = currentResultCanEndCalendar.time.time
                                // The allowed end window is [chosen start, start + 3 months]. If
                                // the current end falls outside it, the end snaps to start + 3
                                // months. For example, with a start on the 10th of a month, an end
                                // on the 20th four months later, or one day before the start,
                                // becomes the 10th three months later.
                                if ( tempEndData > currentResultCanEndTime  || tempEndData < data.time ) {
                                    tv_date_end.text = FormatHelper.getDayFormatStr().format(currentResultCanEndCalendar.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr()))
                } else {
                    // With a value in et_order_num, the start is set without touching the end.
                    DatePickerUtil.datePicker(mContext,
                        3,
                        object : DatePickerUtil.Callback{
                            override fun confirm(data: Date) {
                                tv_date_start.text = FormatHelper.getDayFormatStr().format(data)
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr()))
                }
            }
            R.id.tv_date_end -> {
                if ( et_order_num.text.isNullOrEmpty() ) {
                    // The end picker opens limited to the span from the start date to three months
                    // after it.
                    val earliestCalendar = DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr())
                    val latestCalendar = DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr())
                    latestCalendar.add(Calendar.MONTH, 3)
                    DatePickerUtil.datePicker(mContext,
                        3,
                        earliestCalendar,
                        latestCalendar,
                        object : DatePickerUtil.Callback{
                            override fun confirm(data: Date) {
                                tv_date_end.text = FormatHelper.getDayFormatStr().format(data)
                                val tempStartData = FormatHelper.getDayFormatStr().parse( tv_date_start.text.toString() )

                                val tempStartTime = tempStartData.time

                                //开始日期需在结束日期之前的三个月内，否则重置为三个月前
                                val currentResultCanStartCalendar = Calendar.getInstance()
                                currentResultCanStartCalendar.time = data
                                currentResultCanStartCalendar.add(Calendar.MONTH, -3)
                                val canEndTime = data.time
                                val canStartTime = currentResultCanStartCalendar.time.time
                                // The mirror rule for the start: it must lie in [end - 3 months,
                                // end]. A start after the new end, or more than three months
                                // before it, is moved to exactly end - 3 months.
                                if ( tempStartTime > canEndTime  || tempStartTime < canStartTime ) {
                                    tv_date_start.text = FormatHelper.getDayFormatStr().format(currentResultCanStartCalendar.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.getDayFormatStr()))
                } else {
                    // Here the end picker runs from the start date up to the current moment, with
                    // no three-month limit.
                    val earliestCalendar = DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr())
                    DatePickerUtil.datePicker(mContext,
                        3,
                        earliestCalendar,
                        Calendar.getInstance(),
                        object : DatePickerUtil.Callback{
                            override fun confirm(data: Date) {
                                tv_date_end.text = FormatHelper.getDayFormatStr().format(data)
                            }
                        },
                        DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.getDayFormatStr()))
                }
            }
            // The dates are always taken from the two labels at this point, so these values
            // replace whatever dialogs or presets stored earlier.
            R.id.bt_confirm -> {
                requestParam.customer_q = et_order_num.text.toString().trim()
                requestParam.order_num = et_order_num_1.text.toString().trim()
                requestParam.date_start = tv_date_start.text.toString().trim()
                requestParam.date_end = tv_date_end.text.toString().trim()
                requestParam.from_tab = "CUST"
                requestParam.item_key = et_keywords.text.toString().trim()
                // The check runs after the copies, so requestParam already holds the new field
                // values even when the message is shown.
                if ( requestParam.date_start.isNullOrEmpty() || requestParam.date_end.isNullOrEmpty() ) {
                    showErrrMsg("请选择查询时间段")
                    return
                }
                //跳到结果页
                ARouter.getInstance()
                    .build("/app/ACTIVITY_D_ORDER_SEARCH_LIST")
                    .withSerializable("requestParam", requestParam)
                    .navigation(mContext)
            }
            // The getter is called twice, but the second call returns the cached instance, so
            // setData and show act on the same dialog.
            R.id.ll_order_statu -> {
                orderChooseStatuDialog().setData(orderStatuConditionCheckedEntry)
                orderChooseStatuDialog().show()
            }
            R.id.ll_order_type -> {
                orderTypeDialog().setData(orderTypeConditionCheckedEntry)
                orderTypeDialog().show()
            }
            R.id.ll_credit -> {
                orderCreditStatuDialog().setData(orderCreditConditionCheckedEntry)
                orderCreditStatuDialog().show()
            }
            R.id.ll_pay_statu -> {
                orderPayStatuDialog().setData(orderPayConditionCheckedEntry)
                orderPayStatuDialog().show()
            }
        }
    }

    /**
     * Values are day counts. The time dialog's listener turns a value n into a start of today
     * minus (n - 1) days: "7" gives today and the six days before it, and "1" gives today alone.
     */
    private fun getTimeDatas(): List<OrderSearchConditionEntry> {
        val datas = ArrayList<OrderSearchConditionEntry>()
        datas.add(OrderSearchConditionEntry("全部", "181", false))
        datas.add(OrderSearchConditionEntry("当天内", "1", true))
        datas.add(OrderSearchConditionEntry("三内", "3", false))
        datas.add(OrderSearchConditionEntry("七天内", "7", false))
        datas.add(OrderSearchConditionEntry("15天内", "15", false))
        datas.add(OrderSearchConditionEntry("一个月内", "30", false))
        datas.add(OrderSearchConditionEntry("三个月内", "90", false))
        datas.add(OrderSearchConditionEntry("六个月内", "180", false))
        return datas
    }


    /**
     * Built once; its listener rewrites date_start, date_end and date_range in requestParam from
     * the chosen count.
     */
    private fun orderChooseTimeDialog(): OrderChooseConditionDialog {
        if ( orderChooseTimeDialog == null ) {
            orderChooseTimeDialog = OrderChooseConditionDialog(mContext)
            orderChooseTimeDialog!!.setAllDatas(getTimeDatas())
            orderChooseTimeDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener{
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    timeConditionCheckedEntry = condition
                    val nowCalendar = Calendar.getInstance()
                    // toInt requires a numeric value; every entry in getTimeDatas has one.
                    nowCalendar.add(Calendar.DAY_OF_YEAR, -(timeConditionCheckedEntry!!.value.toInt() - 1))
                    requestParam.date_start = DatePickerUtil.formatDayStr(nowCalendar.time)
                    requestParam.date_end = DatePickerUtil.getCurrentDateStr()
                    requestParam.date_range = timeConditionCheckedEntry!!.value
                }
            })
        }
        return orderChooseTimeDialog!!
    }

    /**
     * Supplies orderTypeDialog; the chosen value is written to order_type.
     */
    private fun getOrderPayTypes(): List<OrderSearchConditionEntry> {
        val datas = ArrayList<OrderSearchConditionEntry>()
        datas.add(OrderSearchConditionEntry("全部", "", true))
        datas.add(OrderSearchConditionEntry("销售单", "XH", false))
        datas.add(OrderSearchConditionEntry("退货单", "XT", false))
        datas.add(OrderSearchConditionEntry("销售调整单", "SA", false))
        return datas
    }

    /**
     * The instance is cached in the orderPayTypeDialog field.
     */
    private fun orderTypeDialog(): OrderChooseConditionDialog {
        if ( orderPayTypeDialog == null ) {
            orderPayTypeDialog = OrderChooseConditionDialog(mContext)
            orderPayTypeDialog!!.setAllDatas(getOrderPayTypes())
            orderPayTypeDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    orderTypeConditionCheckedEntry = condition
                    // The row shows the chosen label, while requestParam receives the code.
                    ll_order_type!!.text = orderTypeConditionCheckedEntry!!.key
                    requestParam.order_type = orderTypeConditionCheckedEntry!!.value
                }
            })
        }
        return orderPayTypeDialog!!
    }

    /**
     * Status codes written to requestParam.status; the first entry's empty value clears the
     * filter.
     */
    private fun getOrderStatuDatas(): List<OrderSearchConditionEntry> {
        val datas = ArrayList<OrderSearchConditionEntry>()
        datas.add(OrderSearchConditionEntry("全部", "", true))
        datas.add(OrderSearchConditionEntry("新建", "NEW", false))
        datas.add(OrderSearchConditionEntry("提交待审", "SUBMIT", false))
        datas.add(OrderSearchConditionEntry("审批中", "APPROVING", false))
        datas.add(OrderSearchConditionEntry("驳回", "REJECT", false))
        datas.add(OrderSearchConditionEntry("审批完成", "APPROVED", false))
        datas.add(OrderSearchConditionEntry("记账", "CHECK", false))
        datas.add(OrderSearchConditionEntry("作废", "CANCEL", false))
        return datas
    }

    /**
     * Created once; each choice updates the row label and requestParam.status.
     */
    private fun orderChooseStatuDialog(): OrderChooseConditionDialog {
        if ( orderChooseStatuDialog == null ) {
            orderChooseStatuDialog = OrderChooseConditionDialog(mContext)
            orderChooseStatuDialog!!.setAllDatas(getOrderStatuDatas())
            orderChooseStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    orderStatuConditionCheckedEntry = condition
                    ll_order_statu!!.text = orderStatuConditionCheckedEntry!!.key
                    requestParam.status = orderStatuConditionCheckedEntry!!.value
                }
            })
        }
        return orderChooseStatuDialog!!
    }

    /**
     * Codes written to requestParam.status_as.
     */
    private fun getOrderCreditDatas(): List<OrderSearchConditionEntry> {

        val datas = ArrayList<OrderSearchConditionEntry>()
        datas.add(OrderSearchConditionEntry("全部", "", true))
        datas.add(OrderSearchConditionEntry("通过", "PASSED", false))
        datas.add(OrderSearchConditionEntry("搁置", "HOLD", false))
        return datas
    }


    /**
     * Created once; each choice updates the row label and requestParam.status_as.
     */
    private fun orderCreditStatuDialog(): OrderChooseConditionDialog {
        if ( orderCreditStatuDialog == null ) {
            orderCreditStatuDialog = OrderChooseConditionDialog(mContext)
            orderCreditStatuDialog!!.setAllDatas(getOrderCreditDatas())
            orderCreditStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    orderCreditConditionCheckedEntry = condition
                    ll_credit!!.text = orderCreditConditionCheckedEntry!!.key
                    requestParam.status_as = orderCreditConditionCheckedEntry!!.value
                }
            })
        }
        return orderCreditStatuDialog!!
    }

    /**
     * Codes written to requestParam.pay_flag.
     */
    private fun getOrderPayDatas(): List<OrderSearchConditionEntry> {

        val datas = ArrayList<OrderSearchConditionEntry>()
        datas.add(OrderSearchConditionEntry("全部", "", true))
        datas.add(OrderSearchConditionEntry("已支付", "Y", false))
        datas.add(OrderSearchConditionEntry("未支付", "N", false))
        datas.add(OrderSearchConditionEntry("部分支付", "P", false))
        return datas
    }

    /**
     * Created once; each choice updates the row label and requestParam.pay_flag.
     */
    private fun orderPayStatuDialog(): OrderChooseConditionDialog {
        if ( orderPayStatuDialog == null ) {
            orderPayStatuDialog = OrderChooseConditionDialog(mContext)
            orderPayStatuDialog!!.setAllDatas(getOrderPayDatas())
            orderPayStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    orderPayConditionCheckedEntry = condition
                    ll_pay_statu!!.text = orderPayConditionCheckedEntry!!.key
                    requestParam.pay_flag = orderPayConditionCheckedEntry!!.value
                }
            })
        }
        return orderPayStatuDialog!!
    }

    /**
     * Satisfies the contract's need for the hosting Activity.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Delegates to the base class.
     */
    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Delegates to the base class.
     */
    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Posts to the UI thread, so callers on any thread can report errors; the dialog's button
     * listener does nothing extra.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg,
                DialogInterface.OnClickListener { dialog, which ->

                })
        }
    }

    companion object {
        /**
         * One date preset. startDate and endData are display-format strings that are copied into
         * the date labels. isSelect defaults to false and is toggled by the tag click listener.
         */
        data class OptItem(var name: String, var startDate: String?, var endData: String?, var isSelect: Boolean = false)
    }
}
