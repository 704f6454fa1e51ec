/*
 * Shows a dialog where the user picks an order date range, either by tapping one of six preset
 * ranges in a tag layout or by choosing start and end days with date pickers, and hands the result
 * back through confirmCallBack. The start and end text fields are the shared state: presets,
 * pickers and the confirm button all read and write them. setData fills those fields, marks the
 * matching preset and only then gives the tag layout its adapter, so no presets appear until it
 * has run. Picking either end keeps the other end within three months of it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.norvezo.moduleresource.view.BaseDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.Calendar
import java.util.Date

class OrderDateRangeDialog(context: Context) : BaseDialog(context) {
    /**
     * Receives the start text, the end text and a name that is "三月内" when the range equals the
     * last preset, or empty otherwise; it is invoked only on confirm with both fields non-empty.
     */
    var confirmCallBack: ((dateBegin: String, dateEnd: String, name: String) -> Unit)? = null

    /**
     * Backing list for optItems. It stays null until the getter first runs, and the tag click
     * handler reads it directly, so clicks rely on setData having filled it.
     */
    private var optItem : MutableList<OptItem>? = null
    private var optAdapter : TagAdapter<OptItem>? = null
    /**
     * Builds the six presets once, on first access, from the current clock, and then returns the
     * same list. The three-day entry runs from two days before today to today, which is three days
     * counted inclusively. Confirm relies on the three-month entry staying last in the list.
     */
    private val optItems : MutableList<OptItem>
        get() {
            if (optItem == null) {
                optItem = arrayListOf()
                //当天
                var date = DatePickerUtil.getCurrentDateStr()
                optItem!!.add(OptItem("当天", date, date))
                //昨天
                date = DatePickerUtil.getDistanceCurrentDateStr(-1)
                optItem!!.add(OptItem("昨天", date, date))
                //三天
                val startDate = DatePickerUtil.getDistanceCurrentDateStr(-2)
                val endDate = DatePickerUtil.getCurrentDateStr()
                optItem!!.add(OptItem("三天", startDate, endDate))
                //本月
                var dateStart = DatePickerUtil.getFirstDayDateOfMonthStr(Calendar.getInstance().time)
                var dateEnd = DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time)
                optItem!!.add(OptItem("本月", dateStart, dateEnd))
                //上月
                var calendar = Calendar.getInstance()
                // Subtracting a calendar month rather than a day count lets Calendar handle month
                // lengths and the year boundary.
                calendar.add(Calendar.MONTH, -1)
                dateStart = DatePickerUtil.getFirstDayDateOfMonthStr(calendar.time)
                dateEnd = DatePickerUtil.getLastDayOfMonthStr(calendar.time)
                optItem!!.add(OptItem("上月", dateStart, dateEnd))
                //三个月内
                calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -3)
                // Unlike the month entries, this start is the same day of the month three months
                // back, not the first day of a month.
                dateStart = DatePickerUtil.formatDayStr(calendar.time)
                dateEnd = DatePickerUtil.getCurrentDateStr()
                optItem!!.add(OptItem("三月内", dateStart, dateEnd))
            }
            return optItem!!
        }

    override fun getView() = R.layout.order_date_range_dialog

    override fun initViews() {
        ButterKnife.bind(this)
        val dialogWindow = window
        // The attributes are changed and then assigned back, so the window picks up full width,
        // wrapped height and centered gravity.
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        findViewById<TagFlowLayout>(R.id.id_flowlayout01)?.let {
            // Tapping a tag clears every preset's flag, selects the tapped one, redraws the tags
            // so only that one shows as checked, and copies its range into the text fields.
            it.setOnTagClickListener { _, position, _ ->
                optItem?.forEach { opt->
                    opt.isSelect = false
                }
                optItem?.get(position)?.isSelect = true
                findViewById<TagFlowLayout>(R.id.id_flowlayout01)?.adapter?.notifyDataChanged()
                setDateString(optItem?.get(position))

                false
            }
        }
    }

    private fun initFlowlayout() {
        findViewById<TagFlowLayout>(R.id.id_flowlayout01)?.let {
            optAdapter = object : TagAdapter<OptItem>(optItems) {
                override fun getView(parent: FlowLayout, position: Int, opt: OptItem?): View {
                    // Each tag is a CheckBox whose checked state mirrors isSelect, so a new
                    // selection shows only after the adapter is notified.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null) as CheckBox
                    tv.text = opt?.name
                    tv.isChecked = opt?.isSelect?:false
                    return tv
                }
            }
            it.adapter = optAdapter
        }
    }

    private fun setDateString(optItem: OptItem?) {
        findViewById<TextView>(R.id.tv_date_start).text = optItem?.startDate
        findViewById<TextView>(R.id.tv_date_end).text = optItem?.endData
    }

    fun setData(trans_date_begin: String?, trans_date_end: String?, name: String?): OrderDateRangeDialog {
        // For the three-month preset, the passed dates are not used. The loop writes each preset's
        // dates into the fields in turn, so the fields end up holding the last preset's range, and
        // only the preset with this name is marked.
        if (name == "三月内") {
            optItems.forEach {
                findViewById<TextView>(R.id.tv_date_start).text = it.startDate ?: ""
                findViewById<TextView>(R.id.tv_date_end).text = it.endData ?: ""
                it.isSelect = it.name == name
            }
        } else {
            // Otherwise the given dates are shown as they are, and any preset with exactly that
            // start and end is marked; null or unmatched dates mark none.
            findViewById<TextView>(R.id.tv_date_start).text = trans_date_begin
            findViewById<TextView>(R.id.tv_date_end).text = trans_date_end
            optItems.forEach {
                it.isSelect = it.startDate == trans_date_begin && it.endData == trans_date_end
            }
        }
        // The adapter is built after the flags are set, so the tags first draw with the right
        // checked state; each call creates a new adapter.
        initFlowlayout()
        return this
    }

    @OnClick(R.id.tv_date_start, R.id.tv_date_end, R.id.tv_cancel, R.id.tv_confirm)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_date_start -> {
                DatePickerUtil.datePicker(mContext, 3, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(data)
                        // Parsing assumes the end text is already in dayFormatStr form. An empty
                        // end text is left as it is; a differently formatted text will fail here.
                        if (findViewById<TextView>(R.id.tv_date_end).text.isEmpty()) return
                        // Example: if the start becomes the 10th of a month and the end lies four
                        // months later, the end is moved to the 10th three months on; an end
                        // before the new start is moved the same way.
                        val dateEndTime = FormatHelper.dayFormatStr.parse(findViewById<TextView>(R.id.tv_date_end).text.toString()).time
                        val calendar = Calendar.getInstance()
                        calendar.time = data
                        calendar.add(Calendar.MONTH, 3)
                        // keep the end date within three months after the chosen start date
                        if (dateEndTime > calendar.timeInMillis || dateEndTime < data.time) {
                            findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(calendar.time)
                        }
                    }
                }, DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr))
            }
            R.id.tv_date_end -> {
                // Both calendars come from the start text. The second is shifted three months, so
                // the end picker offers only days from the start to three months after it.
                val startCalendar = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr)
                val endCalendar = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr)
                endCalendar.add(Calendar.MONTH, 3)
                DatePickerUtil.datePicker(mContext, 3, startCalendar, endCalendar, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {
                        findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(data)
                        if (findViewById<TextView>(R.id.tv_date_start).text.isEmpty()) return
                        val dateStartTime = FormatHelper.dayFormatStr.parse(findViewById<TextView>(R.id.tv_date_start).text.toString()).time
                        val calendar = Calendar.getInstance()
                        calendar.time = data
                        // Shifting the chosen end back three months gives the earliest start
                        // allowed; a later start is kept unless it falls after the new end.
                        calendar.add(Calendar.MONTH, -3)
                        // keep the start date within three months before the chosen end date
                        if (dateStartTime < calendar.timeInMillis || dateStartTime > data.time) {
                            findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(calendar.time)
                        }
                    }
                }, DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_end).text.toString(), FormatHelper.dayFormatStr))
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                val dateBegin = findViewById<TextView>(R.id.tv_date_start).text.toString()
                val dateEnd = findViewById<TextView>(R.id.tv_date_end).text.toString()
                if (dateBegin.isNotEmpty() && dateEnd.isNotEmpty()) {
                    // The name is the three-month preset's label only when both fields equal that
                    // preset's range exactly, so a hand-picked range with the same dates also gets
                    // it.
                    val name = if (optItems[optItems.size -1].startDate == dateBegin && optItems[optItems.size -1].endData == dateEnd) "三月内" else ""
                    confirmCallBack?.invoke(dateBegin, dateEnd, name)
                    dismiss()
                } else {
                    // If either field is empty, an error dialog is shown instead and this dialog
                    // stays open.
                    DialogHelper.showErrorDialog(mContext, "", "亲，请选择订单日期范围", DialogInterface.OnClickListener { _, _ -> })
                }
            }
        }
    }

    companion object {
        /**
         * Holds a preset's label, its start and end day text, and whether its tag is checked.
         * Because it is a data class, equality compares all four fields.
         */
        data class OptItem(var name: String, var startDate: String?, var endData: String?, var isSelect:Boolean = false)
    }
}
