/*
 * Collects filter criteria for a customer-cost query and opens a result list screen with them.
 * Date presets appear as checkable tags in a flow layout and fill the start and end date fields.
 * Two date pickers edit those fields while keeping the span within three months. A cached dialog
 * sets the status. The search button copies every field into one shared request object and routes
 * to the list activity with it. The status dialog listener and the search handler both write into
 * that same request object.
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderSearch.Companion.OptItem
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_customer_cost_search.*
import java.util.Calendar
import java.util.Date

class ActivityCustomerCostSearch : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Builds the DSR component with this activity as the contract view and injects this activity's
     * dependencies through it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this@ActivityCustomerCostSearch)
    }

    /**
     * The returned id names the layout whose synthetic view properties, such as tv_date_start and
     * id_flowlayout, the rest of the class reads.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_cost_search
    }

    /**
     * Stays null until getOptItems first runs; the tag click listener reads it directly with safe
     * calls, which finds it filled because initData calls getOptItems first.
     */
    private var optItems: MutableList<OptItem>? = null

    private var tagAdapter: TagAdapter<OptItem>? = null

    /**
     * Lazily builds four presets (today, yesterday, this month, last month), with only the first
     * marked selected. The dates are computed once, so ranges are not refreshed if the screen
     * stays open past midnight.
     */
    private fun getOptItems(): MutableList<OptItem> {
        if (optItems == null) {
            optItems = mutableListOf()
            var currentDateStr = DatePickerUtil.getCurrentDateStr()
            var currentDateStr2 = DatePickerUtil.getCurrentDateStr()
            optItems?.add(OptItem("当天", currentDateStr, currentDateStr2, true))

            currentDateStr = DatePickerUtil.getDistanceCurrentDateStr(-1)
            currentDateStr2 = DatePickerUtil.getDistanceCurrentDateStr(-1)
            optItems?.add(OptItem("昨天", currentDateStr, currentDateStr2))

            val currentDate = Calendar.getInstance().time
            currentDateStr = DatePickerUtil.getFirstDayDateOfMonthStr(currentDate)
            currentDateStr2 = DatePickerUtil.getLastDayOfMonthStr(currentDate)
            optItems?.add(OptItem("本月", currentDateStr, currentDateStr2))

            // Calendar clamps the day when stepping back a month, so running this on the 31st of a
            // month still lands inside the previous month, and its first and last days come out
            // right.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            currentDateStr = DatePickerUtil.getFirstDayDateOfMonthStr(calendar.time)
            currentDateStr2 = DatePickerUtil.getLastDayOfMonthStr(calendar.time)
            optItems?.add(OptItem("上月", currentDateStr, currentDateStr2))

        }
        return optItems!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setTitle("客户费用查询")

        // Prefills the date fields from the "today" preset so they agree with the tag that starts
        // checked.
        setDateString(getOptItems()[0])
        id_flowlayout?.apply {
            tagAdapter = object : TagAdapter<OptItem>(getOptItems()) {
                override fun getView(parent: FlowLayout, position: Int, t: OptItem?): View {
                    val inflater = LayoutInflater.from(mContext)
                    // Inflated without a parent so the FlowLayout can add it itself; the checked
                    // state mirrors the item's isSelect flag.
                    val tv = inflater.inflate(R.layout.layout_checkbox_item, null) as CheckBox
                    tv.text = t?.name
                    tv.isChecked = t?.isSelect ?: false
                    return tv
                }
            }
            adapter = tagAdapter
        }

        // Keeps a single selection: clears every flag, marks the clicked preset, redraws the tags,
        // then copies that preset's range into the date fields.
        id_flowlayout?.setOnTagClickListener { view, position, _ ->
            optItems?.forEach { it.isSelect = false }
            optItems?.get(position)?.isSelect = true
            id_flowlayout?.adapter?.notifyDataChanged()
            setDateString(optItems?.get(position))
            return@setOnTagClickListener false
        }

    }

    @OnClick(R.id.tv_date_start, R.id.tv_date_end, R.id.ll_statu, R.id.bt_search)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_date_start -> {
                // The initial picker date is parsed from the current start text.
                DatePickerUtil.datePicker(this.mContext, 3, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        tv_date_start.text = FormatHelper.getDayFormatStr().format(data)
                        val endDate = FormatHelper.getDayFormatStr().parse(tv_date_end.text.toString())
                        // keep the end date within three months after the start date
                        val before = Calendar.getInstance()
                        before.time = data
                        before.add(Calendar.MONTH, 3)
                        // If the start is moved to day 10 of a month and the end lies on day 20
                        // three months later, or anywhere before the new start, the end is reset
                        // to day 10 three months on.
                        if (endDate.time > before.time.time || endDate.time < data.time) {
                            tv_date_end.text = FormatHelper.getDayFormatStr().format(before.time)
                        }
                    }

                }, DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr()))
            }
            R.id.tv_date_end -> {
                // The two Calendar arguments are the current start date and that date moved three
                // months later, the same three-month window the start callback enforces.
                DatePickerUtil.datePicker(this.mContext, 3, DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr()), DatePickerUtil.getDefaultData(tv_date_start.text.toString(), FormatHelper.getDayFormatStr())
                        .apply {
                            add(Calendar.MONTH, 3)
                        }, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        tv_date_end.text = FormatHelper.getDayFormatStr().format(data)
                        val startDate = FormatHelper.getDayFormatStr().parse(tv_date_start.text.toString())
                        // keep the start date within three months before the end date
                        val before = Calendar.getInstance()
                        before.time = data
                        before.add(Calendar.MONTH, -3)
                        // Mirror of the start rule: a start earlier than three months before the
                        // new end, or after the end, is replaced by the end minus three months.
                        if (startDate.time < before.time.time || startDate.time > data.time) {
                            tv_date_start.text = FormatHelper.getDayFormatStr().format(before.time)
                        }
                    }

                }, DatePickerUtil.getDefaultData(tv_date_end.text.toString(), FormatHelper.getDayFormatStr()))
            }
            R.id.ll_statu -> {
                getOrderChooseStatuDialog().show()
            }
            R.id.bt_search -> {

                // Both fields are filled by presets or pickers, so this mostly catches a null
                // preset range.
                if (tv_date_start.text.isNullOrEmpty() || tv_date_end.text.isNullOrEmpty()) {
                    showErrrMsg("单据日期不能为空")
                    return
                }
                // Every field is trimmed and written into the shared requestParam, overwriting the
                // values from any earlier search.
                requestParam.date_start = tv_date_start.text.toString().trim()
                requestParam.date_end = tv_date_end.text.toString().trim()
                requestParam.customer = et_customer_num.text.toString().trim()
                requestParam.orgn = et_orgn_num.text.toString().trim()
                requestParam.bc = et_bc_num.text.toString().trim()
                requestParam.auto_bill_num = et_auto_bill_num.text.toString().trim()
                requestParam.custom_bill_num = et_custom_bill_num.text.toString().trim()
                requestParam.prom_fund = et_prom_fund.text.toString().trim()
                // Status stays null until the dialog is used; it is normalised to the empty
                // string, the same value the "全部" entry carries.
                if (requestParam.status.isNullOrEmpty()) requestParam.status = ""
                // The whole request object travels as an ARouter object extra; the path string
                // must match the list activity's registered route.
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_LIST")
                        .withObject("requestParam", requestParam)
                        .navigation()
            }
        }
    }

    /**
     * One instance lives for the activity's lifetime, so a chosen status persists across repeated
     * searches.
     */
    private var requestParam = CustapCollectBean.RequestParam()
    private var orderChooseStatuDialog: OrderChooseConditionDialog? = null

    /**
     * Returns a fresh list, but it is only called when the dialog is first built; the first entry,
     * with an empty value, is preselected and stands for every status.
     */
    private fun getOrderStatuDatas(): MutableList<OrderSearchConditionEntry> {
        val integerList: MutableList<OrderSearchConditionEntry> = mutableListOf()
        integerList.add(OrderSearchConditionEntry("全部", "", true))
        integerList.add(OrderSearchConditionEntry("新建", "NEW", false))
        integerList.add(OrderSearchConditionEntry("提交待审", "SUBMIT", false))
        integerList.add(OrderSearchConditionEntry("审批中", "APPROVING", false))
        integerList.add(OrderSearchConditionEntry("审批完成", "APPROVED", false))
        integerList.add(OrderSearchConditionEntry("记账", "CHECK", false))
        integerList.add(OrderSearchConditionEntry("否决", "REJECT", false))
        integerList.add(OrderSearchConditionEntry("作废", "CANCEL", false))
        return integerList
    }

    /**
     * Created once and cached so the dialog keeps its selection between openings; its listener
     * shows the chosen label in ll_statu and stores the matching value in requestParam.status.
     */
    private fun getOrderChooseStatuDialog(): OrderChooseConditionDialog {
        if (orderChooseStatuDialog == null) {
            orderChooseStatuDialog = OrderChooseConditionDialog(this.mContext)
            orderChooseStatuDialog?.run {
                setAllDatas(getOrderStatuDatas())
                setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                    override fun onConditionChange(condition: OrderSearchConditionEntry) {
                        ll_statu.text = condition.key
                        requestParam.status = condition.value

                    }
                })
            }
        }
        return orderChooseStatuDialog!!
    }

    /**
     * A null item sets both texts to null, which the search guard then rejects as empty.
     */
    private fun setDateString(item: OptItem?) {
        tv_date_start.text = item?.startDate
        tv_date_end.text = item?.endData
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
     * Posts to the UI thread so the error dialog can be shown whichever thread calls this; the
     * click listener does nothing beyond the dialog's own handling.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->

            })
        }

    }

    /**
     * Same pattern as showErrrMsg, with a plain single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->

            })
        }

    }


}
