/*
 * Builds an order search screen where the user picks a date range plus order, credit and payment
 * status, then opens the order list route with those values as string extras. Preset date chips in
 * a TagFlowLayout fill the start and end text views, and those two views hold the range that the
 * confirm button reads. Each status is held in a checked-entry field that initDefaultCondition
 * seeds and that the callback of a lazily created OrderChooseConditionDialog replaces. The top
 * bar's scan icon checks permissions, opens a scan screen for a result, and onActivityResult opens
 * the same list route with the scanned text.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DateRangeSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.layout_mall_me_order_search.*

/**
 * 订单查询
 */
class ActivityOrderSearch : BaseActivity<MallPresenter>(), MallContract.View {

    // Preset date ranges for the chips, null until getOptItems first builds them. After any chip
    // click exactly one item has isSelect true. The chip adapter and the click listener both rely
    // on this.
    private var optItems: MutableList<OptItem>? = null
    private var tagAdapter: TagAdapter<OptItem>? = null
    private var orderChooseTimeDialog: OrderChooseConditionDialog? = null
    // Read only in onActivityResult, where it is sent as bought_days. It is seeded by
    // initDefaultCondition and replaced by the listener of orderChooseTimeDialog.
    private var timeConditionCheckedEntry: OrderSearchConditionEntry? = null

    private var orderChooseStatuDialog: OrderChooseConditionDialog? = null
    // This and the two entries below are read with !! on confirm and after a scan, so
    // initDefaultCondition must run before either can happen.
    private var orderStatuConditionCheckedEntry: OrderSearchConditionEntry? = null

    private var orderCreditStatuDialog: OrderChooseConditionDialog? = null
    private var orderCreditConditionCheckedEntry: OrderSearchConditionEntry? = null

    private var orderPayStatuDialog: OrderChooseConditionDialog? = null
    private var orderPayConditionCheckedEntry: OrderSearchConditionEntry? = null

    private var dateRangeSelectorDialog: DateRangeSelectorDialog? = null


    // Builds the Dagger component with this activity as the contract view and injects it, which
    // supplies the mPresenter used for the permission check in initData.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    // BaseActivity inflates this layout, and the synthetic view properties used throughout
    // (tv_top_bar, tv_date_start, id_flowlayout and others) resolve against it.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_order_search
    }


    // Order matters: the default conditions are set before any click can read them, and the chip
    // list is built by the setDateString call before the adapter receives the same list instance.
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
                this, ContextCompat.getColor(
                mContext, R.color.public_c_title_bg_second
        ), false
        )
        tv_top_bar.setTitle("订单查询")
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_order_scan)
        tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                // 跳转到订单扫一扫页面
                mPresenter.checkPermssions(object : IOnPermisstionGrantListener {
                    // Passing REQUEST_CODE_SCAN_RESULT makes ARouter start the scan screen for a
                    // result, so its answer comes back through onActivityResult.
                    override fun onGrant() {
                        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_SEARCH_SCAN")
                                .navigation(this@ActivityOrderSearch, REQUEST_CODE_SCAN_RESULT)
                    }

                    // On denial nothing is navigated; only the permission error string is shown
                    // through DMG.
                    override fun onDeny() {
                        DMG.show(getString(R.string.message_permission_error))
                    }

                }, permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE
                )
            }
        })

        // Gives every condition field an "ALL" or "1" entry, so the !! reads succeed even when no
        // dialog was ever opened.
        initDefaultCondition()
        // The first preset is the only one created with isSelect true, so the date fields start
        // out matching the pre-checked chip.
        setDateString(getOptItems()[0])
        tagAdapter = object : TagAdapter<OptItem>(getOptItems()) {
            override fun getView(parent: FlowLayout, position: Int, item: OptItem?): View {
                val mInflater = LayoutInflater.from(mContext)
                // Inflating with a null parent means the cast needs the layout's root view to be a
                // CheckBox.
                val tv = mInflater.inflate(R.layout.layout_checkbox_item, null) as CheckBox
                tv.text = item?.name
                // The check mark mirrors isSelect, so a chip's checked state changes only when
                // notifyDataChanged redraws from the list.
                tv.isChecked = item?.isSelect ?: false
                return tv
            }
        }
        id_flowlayout?.adapter = tagAdapter
        id_flowlayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // Single-select: clear every item, mark the clicked one, redraw, and then copy
                // that preset's range into the two date fields.
                optItems?.forEach { item -> item.isSelect = false }
                optItems?.get(position)?.isSelect = true
                id_flowlayout?.adapter?.notifyDataChanged()

                setDateString(optItems?.get(position))

                return false
            }
        })
    }

    // A null item or null dates leave the fields empty, and the confirm button rejects empty
    // fields.
    private fun setDateString(opt: OptItem?) {
        tv_date_start.text = opt?.startDate
        tv_date_end.text = opt?.endData
    }

    // Dates are computed once, on the first call, and reused for the rest of the screen's life.
    // For example, the three-day preset runs from today minus two days through today, which is
    // three calendar days inclusive.
    private fun getOptItems(): MutableList<OptItem> {
        if (optItems == null) {
            val days = mutableListOf<OptItem>()
            days.add(OptItem("当天", DatePickerUtil.getCurrentDateStr(), DatePickerUtil.getCurrentDateStr(), true))
            days.add(OptItem("昨天",
                    DatePickerUtil.getDistanceCurrentDateStr(-1),
                    DatePickerUtil.getDistanceCurrentDateStr(-1)))
            days.add(OptItem("三天", DatePickerUtil.getDistanceCurrentDateStr(-2), DatePickerUtil.getCurrentDateStr()))
            days.add(OptItem("本月",
                    DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().time),
                    DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time)))
            // A separate calendar is moved back one month so the first and last day of the
            // previous month come from it. The current-month preset reads two fresh Calendar
            // instances instead.
            val ca = Calendar.getInstance()
            ca.add(Calendar.MONTH, -1)
            days.add(OptItem("上月",
                    DatePickerUtil.getFirstDayDateOfMonthStr(ca.time),
                    DatePickerUtil.getLastDayOfMonthStr(ca.time)))
            optItems = days
        }
        // Not null here, because the branch above assigns the list whenever it was missing.
        return optItems!!
    }

    private fun initDefaultCondition() {
        // These values match entries in the dialog lists: "1" in getTimeDatas, and "ALL", the
        // first checked entry, in the three status lists.
        timeConditionCheckedEntry = OrderSearchConditionEntry("当天内", "1", true)
        orderStatuConditionCheckedEntry = OrderSearchConditionEntry("全部", "ALL", true)
        orderCreditConditionCheckedEntry = OrderSearchConditionEntry("全部", "ALL", true)
        orderPayConditionCheckedEntry = OrderSearchConditionEntry("全部", "ALL", true)
    }


    /**
     * 时间段选择弹框
     */
    private fun getDateRangeSelectorDialog(): DateRangeSelectorDialog? {
        // Creates the dialog on the first call and hands back the same instance afterwards. Its
        // confirm callback ignores both arguments.
        if (dateRangeSelectorDialog == null) {
            dateRangeSelectorDialog = DateRangeSelectorDialog(mContext)
            dateRangeSelectorDialog?.confirmCallBack = { _, _ ->

            }
        }

        return dateRangeSelectorDialog
    }

    @OnClick(
            R.id.bt_confirm, R.id.ll_order_statu, R.id.ll_credit, R.id.ll_pay_statu,
            R.id.tv_date_start,
            R.id.tv_date_end)
    // ButterKnife routes clicks on the ids listed above here. Each status case calls its factory
    // twice, and both calls return the same cached dialog.
    fun onClickViews(v: View) {
        when (v.id) {

            // 起始时间
            R.id.tv_date_start -> {
                // The picker opens on the date currently in the start field, parsed with the same
                // day format used to write it.
                DatePickerUtil.datePicker(mContext, 3, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        // After a new start is picked, the end is checked against a window of the
                        // start through start plus three months. If the end is more than three
                        // months later, or falls before the new start, it becomes exactly start
                        // plus three months, not the start itself.
                        tv_date_start.text = FormatHelper.dayFormatStr.format(data)


                        // 处理时间范围
                        val endTime = FormatHelper.dayFormatStr.parse(tv_date_end.text.toString()).time

                        val calendar = Calendar.getInstance()
                        calendar.time = data
                        calendar.add(Calendar.MONTH, 3)
                        val maxTime = calendar.time.time

                        if (endTime > maxTime || endTime < data.time) {
                            tv_date_end.text = FormatHelper.dayFormatStr.format(calendar.time)
                        }
                    }

                }, DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr))
            }

            // 结束时间
            R.id.tv_date_end -> {
                // The two extra arguments are the start date and that same date moved three months
                // later, each parsed fresh from the start field. The last argument is the picker's
                // initial date, taken from the end field.
                DatePickerUtil.datePicker(
                        mContext, 3,
                        DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr)
                        , DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.dayFormatStr)
                                .apply { add(Calendar.MONTH, 3) }, object : DatePickerUtil.Callback {
                    // Mirror of the start case: the start must lie between end minus three months
                    // and the end. Otherwise it becomes exactly three months before the newly
                    // picked end.
                    override fun confirm(data: Date) {
                        tv_date_end.text = FormatHelper.dayFormatStr.format(data)


                        // 处理时间范围
                        val startTime = FormatHelper.dayFormatStr.parse(tv_date_start.text.toString()).time

                        val calendar = Calendar.getInstance()
                        calendar.time = data
                        calendar.add(Calendar.MONTH, -3)
                        val minTime = calendar.time.time

                        if (startTime < minTime || startTime > data.time) {
                            tv_date_start.text = FormatHelper.dayFormatStr.format(calendar.time)
                        }
                    }
                }, DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.dayFormatStr))

            }
            R.id.bt_confirm -> {
                // The range comes from the text views rather than from optItems, so a date picked
                // by hand replaces the chip preset.
                var orderDateBegin = tv_date_start.text.toString()
                var orderDateEnd = tv_date_end.text.toString()

                // A null chip date or a cleared field stops the search here with an error dialog.
                if (orderDateBegin.isNullOrEmpty() || orderDateEnd.isNullOrEmpty()) {
                    showErrrMsg("请选择查询时间段")
                    return
                }
                // Sends the date range but no bought_days; customer_name carries the et_order_num
                // text. The three status values come from the checked entries.
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_SEARCH_LIST")
                        .withString("order_date_begin", orderDateBegin)
                        .withString("order_date_end", orderDateEnd)
                        .withString("status", orderStatuConditionCheckedEntry!!.value)
                        .withString("status_pay", orderPayConditionCheckedEntry!!.value)
                        .withString("customer_name", et_order_num.text.toString())
                        .withString("status_as", orderCreditConditionCheckedEntry!!.value)
                        .withString("item_key", et_keywords.text.toString())
                        .navigation(mContext)

            }



        // 订单状态选择
        R.id.ll_order_statu -> {
            // The entry currently held is handed to the dialog before it is shown. The dialog's
            // listener replaces the field and updates tv_order_statu.
            orderChooseStatuDialog().setData(orderStatuConditionCheckedEntry)
            orderChooseStatuDialog().show()
        }

        //信用状态
        R.id.ll_credit -> {
            // Same flow for the credit condition and the tv_credit label.
            orderCreditStatuDialog().setData(orderCreditConditionCheckedEntry)
            orderCreditStatuDialog().show()
        }

        //付款状态
        R.id.ll_pay_statu -> {
            // Same flow for the payment condition and the tv_pay_statu label.
            orderPayStatuDialog().setData(orderPayConditionCheckedEntry)
            orderPayStatuDialog().show()
        }
        }
    }


    companion object {
        /**
         * onActivityResult compares against this code to pick out the scan screen's reply.
         */
        const val REQUEST_CODE_SCAN_RESULT = 1

        /**
         * isSelect defaults to false, so only presets built with an explicit true start checked.
         */
        data class OptItem(var name: String, var startDate: String?, var endData: String?, var isSelect: Boolean = false)
    }

    /** 根据日期查询 */
    private fun orderChooseTimeDialog(): OrderChooseConditionDialog {
        // Built once. Its listener only stores the chosen entry and updates no label.
        if (orderChooseTimeDialog == null) {
            orderChooseTimeDialog = OrderChooseConditionDialog(mContext)
            orderChooseTimeDialog?.setAllDatas(getTimeDatas())
            orderChooseTimeDialog?.setiOnOrderChooseConditionListener { condition -> timeConditionCheckedEntry = condition }
        }

        return orderChooseTimeDialog!!
    }

    // Each entry's value is the string that would be sent as bought_days. All are unchecked here,
    // while the default entry in initDefaultCondition is a separate object with value "1".
    private fun getTimeDatas(): MutableList<OrderSearchConditionEntry> {
        return mutableListOf<OrderSearchConditionEntry>()
                .apply {
                    add(OrderSearchConditionEntry("全部", "0", false))
                    add(OrderSearchConditionEntry("当天内", "1", false))
                    add(OrderSearchConditionEntry("三天内", "3", false))
                    add(OrderSearchConditionEntry("七天内", "7", false))
                    add(OrderSearchConditionEntry("15天内", "15", false))
                    add(OrderSearchConditionEntry("一个月内", "30", false))
                    add(OrderSearchConditionEntry("三个月内", "90", false))
                    add(OrderSearchConditionEntry("六个月内", "180", false))
                }
    }


    /** 订单状态 */
    private fun orderChooseStatuDialog(): OrderChooseConditionDialog {
        // Built once. On a choice, the entry's value is kept for the search and its key is shown
        // in tv_order_statu.
        if (orderChooseStatuDialog == null) {
            orderChooseStatuDialog = OrderChooseConditionDialog(mContext)
            orderChooseStatuDialog?.setAllDatas(getOrderStatuDatas())
            orderChooseStatuDialog?.setiOnOrderChooseConditionListener { condition ->
                orderStatuConditionCheckedEntry = condition
                tv_order_statu.text = orderStatuConditionCheckedEntry!!.key
            }
        }

        return orderChooseStatuDialog!!
    }

    // The first entry is the only checked one, matching the "ALL" default seeded in
    // initDefaultCondition.
    private fun getOrderStatuDatas(): MutableList<OrderSearchConditionEntry> {
        return mutableListOf<OrderSearchConditionEntry>()
                .apply {
                    add(OrderSearchConditionEntry("全部", "ALL", true))
                    add(OrderSearchConditionEntry("已提交", "SUBMIT", false))
                    add(OrderSearchConditionEntry("已确认", "APPROVED", false))
                    add(OrderSearchConditionEntry("已打印", "PRINT", false))
                    add(OrderSearchConditionEntry("已发货", "CHECK", false))
                    add(OrderSearchConditionEntry("已收货", "POD", false))
                    add(OrderSearchConditionEntry("已取消", "CANCEL", false))
                }
    }

    /** 信用状态 */
    private fun orderCreditStatuDialog(): OrderChooseConditionDialog {
        // Built once. The listener stores the credit entry and shows its key in tv_credit.
        if (orderCreditStatuDialog == null) {
            orderCreditStatuDialog = OrderChooseConditionDialog(mContext)
            orderCreditStatuDialog?.setAllDatas(getOrderCreditDatas())
            orderCreditStatuDialog?.setiOnOrderChooseConditionListener { condition ->
                orderCreditConditionCheckedEntry = condition
                tv_credit.text = orderCreditConditionCheckedEntry!!.key
            }
        }

        return orderCreditStatuDialog!!
    }

    // The values are what is sent as status_as.
    private fun getOrderCreditDatas(): MutableList<OrderSearchConditionEntry> {
        return mutableListOf<OrderSearchConditionEntry>()
                .apply {
                    add(OrderSearchConditionEntry("全部", "ALL", true))
                    add(OrderSearchConditionEntry("通过", "PASSED", false))
                    add(OrderSearchConditionEntry("搁置", "HOLD", false))
                }
    }

    /** 付款状态 */
    private fun orderPayStatuDialog(): OrderChooseConditionDialog {
        // Built once. The listener stores the payment entry and shows its key in tv_pay_statu.
        if (orderPayStatuDialog == null) {
            orderPayStatuDialog = OrderChooseConditionDialog(mContext)
            orderPayStatuDialog?.setAllDatas(getOrderPayDatas())
            orderPayStatuDialog?.setiOnOrderChooseConditionListener { condition ->
                orderPayConditionCheckedEntry = condition
                tv_pay_statu.text = orderPayConditionCheckedEntry!!.key
            }
        }

        return orderPayStatuDialog!!
    }

    // The values are what is sent as status_pay.
    private fun getOrderPayDatas(): MutableList<OrderSearchConditionEntry> {
        return mutableListOf<OrderSearchConditionEntry>()
                .apply {
                    add(OrderSearchConditionEntry("全部", "ALL", true))
                    add(OrderSearchConditionEntry("已支付", "Y", false))
                    add(OrderSearchConditionEntry("未支付", "N", false))
                    add(OrderSearchConditionEntry("部分支付", "P", false))
                }
    }

    // Exposes this activity through MallContract.View so the presenter can work with it as an
    // Activity.
    override fun getActivity(): Activity {
        return this
    }



    /**
     * 扫码返回后按扫描结果查询订单
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to the scan request is handled; any other result is passed to
        // super and otherwise ignored.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_SCAN_RESULT == requestCode) {
            // data!! expects the scan screen to always return an intent along with RESULT_OK.
            var keys = data!!.getStringExtra("result_string")
            // A null or empty scan result opens nothing.
            if (!TextUtils.isEmpty(keys)) {
                // Unlike the confirm button, this sends bought_days from the time condition
                // instead of the two dates, plus the scanned text as order_num.
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_SEARCH_LIST")
                        .withString("bought_days", timeConditionCheckedEntry!!.value)
                        .withString("status", orderStatuConditionCheckedEntry!!.value)
                        .withString("status_pay", orderPayConditionCheckedEntry!!.value)
                        .withString("customer_name", et_order_num.text.toString())
                        .withString("status_as", orderCreditConditionCheckedEntry!!.value)
                        .withString("order_num", keys)
                        .navigation(mContext)
            }
        }
    }

    // Only delegates to BaseActivity.
    override fun showLoading() {
        super.showLoading()
    }

    // Only delegates to BaseActivity.
    override fun hideLoading() {
        super.hideLoading()
    }

    // Shows the message in an error dialog with a fixed title. The click callback ignores both of
    // its arguments.
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, { _, _ -> })
    }


}
