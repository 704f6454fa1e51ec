/*
 * Builds a visit plan for one customer and submits it. The three quick-day checkboxes and the date
 * picker both write the day into tv_date, and the time dialog writes tv_time; on confirm the text
 * of those views, the note and the customer_id extra go to the presenter as one map. A successful
 * add shows a message and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_join_visit_plane.*
import java.util.Calendar
import java.util.Date

/**
 * 加入拜访计划: a visit to the customer (customer_id) on a day (today, tomorrow, the day after, or
 * one picked), at a time, with a note.
 */
@Route(path = "/app/ACTIVITY_URL_JOIN_VISIT_PLANE")
class JoinVisitPlaneActivity : ActivityBase<DSRPresenter>(), DSRContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_join_visit_plane

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("加入拜访计划")
        // The form opens on today at 09:00.
        chooseDay(0)
        tv_time.text = "09:00"
    }

    private fun chooseDay(offset: Int) {
        // The checkboxes act as one choice: only the box whose index equals offset stays checked,
        // so offset 1 checks the second box and sets tomorrow's date.
        listOf(iv_condition_01, iv_condition_02, iv_condition_03).forEachIndexed { i, it -> (it as CheckBox).isChecked = i == offset }
        val day = Calendar.getInstance()
        // Adding to DAY_OF_MONTH rolls over into the next month and year as needed.
        day.add(Calendar.DAY_OF_MONTH, offset)
        tv_date.text = FormatHelper.dayFormat.format(day.time)
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_condition_01 -> chooseDay(0)
            R.id.iv_condition_02 -> chooseDay(1)
            R.id.iv_condition_03 -> chooseDay(2)
            R.id.tv_date -> {
                val end = Calendar.getInstance()
                // Picked days run from now to three months ahead.
                end.add(Calendar.MONTH, 3)
                DatePickerUtil.datePicker(this, 3, Calendar.getInstance(), end, object : DatePickerUtil.Callback {
                    override fun confirm(date: Date) {
                        // A picked date matches none of the quick days, so all three boxes are
                        // cleared.
                        listOf(iv_condition_01, iv_condition_02, iv_condition_03).forEach { (it as CheckBox).isChecked = false }
                        tv_date.text = FormatHelper.dayFormat.format(date)
                    }
                })
            }
            R.id.tv_time -> TimePickerDialog(this, { _, hour, minute ->
                tv_time.text = String.format("%02d:%02d", hour, minute)
            }, 9, 0, true).show()
            R.id.btn_confirm -> mPresenter?.requestVisitPlanAdd(mapOf(
                "customer_id" to intent.getStringExtra("customer_id"),
                "visit_plan_date" to tv_date.text.toString(),
                "visit_plan_time" to tv_time.text.toString(),
                "visit_plan_detail" to et_detail.text.toString()))
        }
    }

    override fun onVisitPlanAddResp(entry: BaseResponse<String>?) {
        DMG.show("已加入拜访计划")
        finish()
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
