/*
 * Shows a centered, full-width dialog for choosing a start date and an end date. The user can tap
 * one of five preset ranges in a tag flow layout, or pick each end on its own through
 * DatePickerUtil's picker. The two date TextViews hold the current choice: presets and pickers
 * write into them, and confirm reads them back and passes them to confirmCallBack. The preset list
 * is built once, lazily, and is shared by the adapter and the tag click handler, which changes its
 * isSelect flags.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.norvezo.moduleresource.view.BaseDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DateRangeSelectorDialog(context: Context) : BaseDialog(context) {

    /**
     * Receives (start, end) exactly as the two fields show them when confirm is tapped. If it is
     * null, confirm still dismisses the dialog.
     */
    var confirmCallBack: ((String, String) -> Unit)? = null

    /**
     * Created on the first getOptItems call. The adapter and the tag click handler both use this
     * same list, so flag changes made in the handler appear when the adapter redraws.
     */
    private var optItems: MutableList<OptItem>? = null

    private var tagAdapter: TagAdapter<OptItem>? = null

    override fun getView(): Int {
        return R.layout.date_range_selector_dialog
    }

    override fun initViews() {
        ButterKnife.bind(this)
        // Sets the window attributes so the dialog spans the full width, takes the height of its
        // content and sits centered.
        val dialogWindow: Window = this.window
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.public_mypopwindow_anim_style3)
        // Both ends start at the getCurrentDateStr value, which matches the first preset; that
        // preset is created already selected.
        findViewById<TextView>(R.id.tv_date_start).text = DatePickerUtil.getCurrentDateStr()
        findViewById<TextView>(R.id.tv_date_end).text = DatePickerUtil.getCurrentDateStr()

        findViewById<TagFlowLayout>(R.id.id_flowlayout)?.let {
            // Each tag is inflated as a CheckBox whose checked state copies the item's isSelect.
            // The visible check only moves when the tags are redrawn after a flag change.
            tagAdapter = object : TagAdapter<OptItem>(getOptItems()) {
                override fun getView(parent: FlowLayout?, position: Int, o: OptItem?): View {
                    val inflater = LayoutInflater.from(context)
                    val tv = inflater.inflate(R.layout.layout_checkbox_item, null) as CheckBox
                    tv.text = o?.name
                    tv.isChecked = o?.isSelect == true
                    return tv
                }
            }
            it.adapter = tagAdapter
        }


        findViewById<TagFlowLayout>(R.id.id_flowlayout)?.setOnTagClickListener(object :
            TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                // Allows a single selection: every flag is cleared before the tapped one is set.
                // notifyDataChanged then rebuilds the tags from the flags, and the tapped item's
                // dates overwrite both TextViews.
                optItems?.forEach { it.isSelect = false }
                optItems?.get(position)?.isSelect = true

                findViewById<TagFlowLayout>(R.id.id_flowlayout)?.adapter?.notifyDataChanged()
                setDateString(optItems?.get(position))
                return false
            }

        })

    }

    /**
     * A null item writes null into both TextViews.
     */
    private fun setDateString(item: OptItem?) {
        findViewById<TextView>(R.id.tv_date_start).text = item?.startDate
        findViewById<TextView>(R.id.tv_date_end).text = item?.endData
    }

    /**
     * Builds five presets in a fixed order, so a tag position indexes straight into this list:
     * current date, one day back, this week's bounds, this month's bounds, previous month's
     * bounds. Later calls return the same list without recomputing it, so the dates reflect the
     * moment it was first built.
     */
    private fun getOptItems(): List<OptItem> {
        if (optItems == null) {
            optItems = ArrayList()
            optItems?.let {
                it.add(OptItem("当天", DatePickerUtil.getCurrentDateStr(), DatePickerUtil.getCurrentDateStr(), true))
                it.add(
                    OptItem(
                        "昨天",
                        DatePickerUtil.getDistanceCurrentDateStr(-1),
                        DatePickerUtil.getDistanceCurrentDateStr(-1)
                    )
                )
                it.add(
                    OptItem(
                        "本周",
                        DatePickerUtil.getFirstOfWeek(null),
                        DatePickerUtil.getLastOfWeek(null)
                    )
                )
                // This one Calendar is reused, so the current-month entry must be added before
                // calendar.add shifts it. For example, on March 31 the add gives the last day of
                // February, since Calendar clamps the day. The previous-month entry then gets
                // February's first and last days.
                val calendar = Calendar.getInstance()
                it.add(
                    OptItem(
                        "本月",
                        DatePickerUtil.getFirstDayDateOfMonthStr(calendar.time),
                        DatePickerUtil.getLastDayOfMonthStr(Calendar.getInstance().time)
                    )
                )

                calendar.add(Calendar.MONTH, -1)
                it.add(
                    OptItem(
                        "上月",
                        DatePickerUtil.getFirstDayDateOfMonthStr(calendar.time),
                        DatePickerUtil.getLastDayOfMonthStr(calendar.time)
                    )
                )
            }
        }
        return optItems!!
    }

    /**
     * Picking a date changes only the tapped TextView and leaves the preset check marks as they
     * were. Confirm reports whatever the two fields show, then dismisses.
     */
    @OnClick(R.id.btn_confirm, R.id.iv_close, R.id.tv_date_start, R.id.tv_date_end)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.btn_confirm -> {
                confirmCallBack?.let {
                    it(
                        findViewById<TextView>(R.id.tv_date_start).text.toString(),
                        findViewById<TextView>(R.id.tv_date_end).text.toString()
                    )
                }
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_date_start -> {
                // The picker opens on the date parsed from the field's current text. It writes its
                // result back with the same dayFormatStr, so the text keeps one format across
                // edits.
                DatePickerUtil.datePicker(context,
                    3,
                    object : DatePickerUtil.Callback {
                        override fun confirm(data: Date) {
                            findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(data)
                        }
                    }, DatePickerUtil.getDefaultData(
                        findViewById<TextView>(R.id.tv_date_start).text.toString(),
                        FormatHelper.dayFormatStr
                    )
                )
            }
            R.id.tv_date_end -> {
                DatePickerUtil.datePicker(context,
                    3,
                    object : DatePickerUtil.Callback {
                        override fun confirm(data: Date) {
                            findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(data)
                        }
                    }, DatePickerUtil.getDefaultData(
                        findViewById<TextView>(R.id.tv_date_end).text.toString(),
                        FormatHelper.dayFormatStr
                    )
                )
            }
        }
    }


    companion object {
        /**
         * One preset: a tag label, the start and end date strings written into the fields when it
         * is tapped, and whether its tag is checked.
         */
        data class OptItem(
            var name: String,
            var startDate: String?,
            var endData: String?,
            var isSelect: Boolean = false
        )
    }
}
