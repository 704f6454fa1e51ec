/*
 * Screen that collects a date type, a date range and an optional customer, then opens the customer
 * balance screen through ARouter with the filled request. Preset ranges built lazily by
 * getOptItems feed a TagFlowLayout. Tapping a tag makes it the single selection and copies its
 * start and end strings into the two date TextViews, which are the only place the search button
 * reads dates from. The two date pickers keep start and end no more than three months apart by
 * rewriting the other field. Dagger injects the DSRPresenter, and the contract's message methods
 * show dialogs on the UI thread.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderSearch.Companion.OptItem
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ContactsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Calendar
import java.util.Date

class ActivityCustomerContactsSearch : ActivityBase<DSRPresenter>(), DSRContract.View {

    private var tagAdapter: TagAdapter<OptItem>? = null
    /**
     * Cached presets, null until the first getOptItems call; the tag click listener reads this
     * field directly after that.
     */
    private var optItems: MutableList<OptItem>? = null
    /**
     * Builds the four presets once, with the date strings current at that moment, and reuses them
     * on later calls. Only the first preset starts with its selected flag set.
     */
    private fun getOptItems(): MutableList<OptItem> {
        if (optItems == null) {
            val optItemsTemp = mutableListOf<OptItem>()
            val today = DatePickerUtil.currentDateStr
            val todayEnd = DatePickerUtil.currentDateStr
            optItemsTemp.add(OptItem("当天", today, todayEnd, true))

            // The yesterday preset uses the same day for start and end, like the today preset.
            val yesToday = DatePickerUtil.getDistanceCurrentDateStr(-1)
            val yesYesToday = DatePickerUtil.getDistanceCurrentDateStr(-1)
            optItemsTemp.add(OptItem("昨天", yesToday, yesYesToday))

            val firstMonthDay = DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().time)
            val lastMonthDay = DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time)
            optItemsTemp.add(OptItem("本月", firstMonthDay, lastMonthDay))

            // Moving one month back from now before asking for the first and last day gives the
            // previous month's bounds; Calendar also moves the year back when the current month is
            // January.
            val c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            val lastFirstMonthDay = DatePickerUtil.getFirstDayDateOfMonthStr(c.time)
            val lastLastMonthDay = DatePickerUtil.getLastDayOfMonthStr(c.time)
            optItemsTemp.add(OptItem("上月", lastFirstMonthDay, lastLastMonthDay))

            optItems = optItemsTemp
        }
        return optItems!!
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_contacts_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).let {
            it.setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<TopView>(R.id.tv_top_bar).setTitle("客户往来查询")

        // Shows the first preset's range at start, which matches the only preset marked selected.
        setDateString(getOptItems()[0])

        // Each tag is a CheckBox whose checked state mirrors isSelect; a null item renders with no
        // text and unchecked.
        findViewById<TagFlowLayout>(R.id.id_flowlayout)?.adapter = object : TagAdapter<OptItem>(getOptItems()) {

            override fun getView(parent: FlowLayout, position: Int, t: OptItem?): View {
                val tv = LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null) as CheckBox
                tv.text = t?.name
                tv.isChecked = t?.isSelect ?: false
                return tv
            }
        }.also { tagAdapter = it }

        // Clears every flag and then sets the tapped one, so exactly one preset is selected.
        // notifyDataChanged redraws all tags with their new checked states before the range is
        // copied into the date fields.
        findViewById<TagFlowLayout>(R.id.id_flowlayout)?.setOnTagClickListener { view, position, parent ->
            optItems?.forEach {
                it.isSelect = false;
            }
            optItems?.get(position)?.isSelect = true

            findViewById<TagFlowLayout>(R.id.id_flowlayout)?.adapter?.notifyDataChanged()

            setDateString(optItems?.get(position))
            false
        }

        // The two date-type boxes behave as a radio pair: checking one unchecks the other, but
        // unchecking leaves both clear, a state the search handler rejects.
        findViewById<CheckBox>(R.id.cb_checked_01).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.cb_checked_02).isChecked = false;
            }
        }

        findViewById<CheckBox>(R.id.cb_checked_02).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.cb_checked_01).isChecked = false;
            }
        }
    }

    /**
     * With a null item the safe calls give null, so both date fields are cleared.
     */
    private fun setDateString(item: OptItem?) {
        findViewById<TextView>(R.id.tv_date_start).text = item?.startDate
        findViewById<TextView>(R.id.tv_date_end).text = item?.endData
    }

    @OnClick(R.id.bt_search, R.id.tv_date_start, R.id.tv_date_end)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_date_start -> {
                // After a start is picked, the end is kept between the start and three months
                // after it. If the end lies before the new start or more than three months later,
                // it becomes exactly the start plus three months. For example, a start in month M
                // with an end in month M+5 resets the end to the same day of month M+3.
                DatePickerUtil.datePicker(mContext, 3,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(data)

                                //判断结束日期
                                val tempEndStr = findViewById<TextView>(R.id.tv_date_end).text.toString()
                                val tempEnd = FormatHelper.dayFormatStr.parse(tempEndStr).time
                                val c = Calendar.getInstance();
                                c.time = data
                                c.add(Calendar.MONTH, 3)
                                if (tempEnd > c.time.time || tempEnd < data.time) {
                                    findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(c.time)
                                }
                            }
                        },
                        DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr))
            }
            R.id.tv_date_end -> {
                // c1 is the current start and c2 is that start plus three months; both are passed
                // to the picker, which opens on the current end value.
                val c1 = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr)
                val c2 = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr)
                c2.add(Calendar.MONTH, 3)
                DatePickerUtil.datePicker(mContext,
                        3,
                        c1, c2, object : DatePickerUtil.Callback {
                    // Mirror of the start rule: a start later than the new end, or more than three
                    // months before it, becomes the end minus three months.
                    override fun confirm(data: Date) {
                        findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(data)

                        //判断开始
                        val tempEndStr = findViewById<TextView>(R.id.tv_date_start).text.toString()
                        val tempStart = FormatHelper.dayFormatStr.parse(tempEndStr).time
                        val c = Calendar.getInstance();
                        c.time = data
                        c.add(Calendar.MONTH, -3)
                        if (tempStart < c.time.time || tempStart > data.time) {
                            findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(c.time)
                        }
                    }
                },
                        DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_end).text.toString(), FormatHelper.dayFormatStr))
            }
            R.id.bt_search -> {
                val requestParam = ReceivableBean.RequestParam()

                // Neither date type checked stops the search with an error dialog and nothing is
                // sent.
                if (!findViewById<CheckBox>(R.id.cb_checked_01).isChecked && !findViewById<CheckBox>(R.id.cb_checked_02).isChecked) {
                    showErrrMsg("亲，请选择日期类型！！")
                    return
                }
                //设置日期类型
                if (findViewById<CheckBox>(R.id.cb_checked_01).isChecked)
                    // The first box maps to BILL and the second to AUDIT; the listeners above keep
                    // at most one of them checked.
                    requestParam.date_type = "BILL"
                else if (findViewById<CheckBox>(R.id.cb_checked_02).isChecked)
                    requestParam.date_type = "AUDIT"

                val start = findViewById<TextView>(R.id.tv_date_start).text.toString()
                val end = findViewById<TextView>(R.id.tv_date_end).text.toString()
                // Both bounds are required as non-empty text and are sent exactly as shown in the
                // fields.
                if (start.isEmpty() || end.isEmpty()) {
                    showErrrMsg("亲，请选择日期范围！！")
                    return
                }
                requestParam.date_start = start
                requestParam.date_end = end

                // 客户
                val customer = findViewById<EditText>(R.id.et_info_num).text.toString().trim()
                // A blank or whitespace-only customer is not set on the request, so no customer
                // filter is sent.
                if (customer.isNotEmpty()) requestParam.customer = customer

                requestParam.options = "RECEIVABLE_CUST"    //客户往来接口类型

                // The filled request is handed to the balance screen by route; this screen does
                // not call the presenter to run the query itself.
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_CONTACTS_BALANCE")
                        .withObject("requestParam", requestParam)
                        .navigation()
            }
        }
    }


    private var mAdapter: ContactsAdapter? = null

    /**
     * Builds the Dagger component from this view and the app component, then injects this
     * activity's fields, including the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }


    /**
     * Returns this activity as the Activity that the DSRContract view must provide.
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
     * Posts to the UI thread so callers on any thread can show an error; the dialog's button
     * callback is empty.
     */
    override fun showErrrMsg(msg: String) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
        }
    }

    /**
     * Same pattern as showErrrMsg, but for ordinary messages using the single-button dialog.
     */
    override fun showNomalMsg(msg: String) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg) { _, _ -> }
        }
    }

}
