/*
 * Loads and, when allowed, saves the monthly target of each indicator. monthly starts at the
 * current year-month and changes only through the month picker, which stores the picked month and
 * reloads; the same value is sent with the save. canEdit from the launch Intent decides both
 * whether the adapter lets targets be edited and whether Save is shown. A successful save posts a
 * STAT update on EventBus and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgHomeUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DsrTargetToAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.TextUtils
import kotlinx.android.synthetic.main.activity_target_setting.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

/**
 * 目标设定: the month's target of each indicator, editable when the home screen allows it (canEdit).
 */
@Route(path = "/app/ACTIVITY_TARGET_SETTING")
class ActivityTargetSetting : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val adapter = DsrTargetToAdapter()
    /**
     * Shared by loadMonth and the save request, so the saved targets are always for the month
     * shown.
     */
    private var monthly = TextUtils.getCurrentYearMonth()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_target_setting

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("目标设定")
        rl_target.layoutManager = LinearLayoutManager(this)
        rl_target.adapter = adapter
        // Without the extra the screen is read-only and Save stays hidden.
        val canEdit = intent.getBooleanExtra("canEdit", false)
        adapter.setCanEdit(canEdit)
        btn_save.visibility = if (canEdit) View.VISIBLE else View.GONE
        loadMonth()
    }

    private fun loadMonth() {
        // The heading shows the month before the response arrives, so it changes even if the load
        // fails.
        iv_date_mouth.text = "$monthly ▼"
        mPresenter?.requestSalesTargetLoad(monthly)
    }

    fun ocClickView(v: View) {
        when (v.id) {
            R.id.iv_date_mouth -> {
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // The picker spans from now to six months ahead.
                end.add(Calendar.MONTH, 6)
                DatePickerUtil.datePicker(this, 2, start, end, object : DatePickerUtil.Callback {
                    override fun confirm(date: Date) {
                        // The picked date is reduced to its month by FormatHelper.mouthFormat
                        // before loading.
                        monthly = FormatHelper.mouthFormat.format(date)
                        loadMonth()
                    }
                })
            }
            R.id.btn_save -> {
                // Each entry is sent as a map of its name and targ, the target value taken from
                // the adapter.
                val targets = adapter.getNewData().map { hashMapOf("name" to it.name, "targ" to it.targ) }
                mPresenter?.requestSalesTargetSave(mapOf("monthly" to monthly, "data_list" to targets))
            }
        }
    }

    override fun onSalesTargetLoadResponse(entry: DsrTargetEntry.DsrTargetEntryResponse?) {
        adapter.setNewData(entry?.data_list)
    }

    override fun onSalesTargetSaveResponse(entry: BaseResponse<String>?) {
        DMG.show("保存成功")
        EventBus.getDefault().post(EventFrgHomeUpdate(EventFrgHomeUpdate.Type.STAT))
        finish()
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
