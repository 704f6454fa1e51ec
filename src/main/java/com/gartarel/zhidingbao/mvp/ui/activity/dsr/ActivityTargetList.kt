/*
 * Shows the month's indicators and saves their order and visibility for the home screen. Rows can
 * be dragged up or down, which reorders the adapter's data, and each checkbox flips that row's
 * hidden flag; Save then sends every row's name, current position and flag in one request. After a
 * successful save a STAT update is posted on EventBus so the home screen reloads, while this
 * screen stays open.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgHomeUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DsrTargetItemAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_target_list.*
import org.greenrobot.eventbus.EventBus

/**
 * 业绩指标: every indicator of the month with its target and result; the rep orders them by
 * dragging, switches each on or off for the home screen and saves that setting.
 */
@Route(path = "/app/ACTIVITY_TARGET_LIST")
class ActivityTargetList : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val adapter = DsrTargetItemAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_target_list

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("业绩指标")
        rl_target.layoutManager = LinearLayoutManager(this)
        rl_target.adapter = adapter
        // Swipe directions are 0, so rows move only by dragging and onSwiped never runs.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                adapter.itemMove(from.adapterPosition, to.adapterPosition)
                // Returning true tells ItemTouchHelper the move happened, so the drag carries on
                // from the new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(rl_target)
        // Flips between "Y" and "N"; any value other than "Y", null included, becomes "Y".
        adapter.setOnChildCheckedChangeListener { entry, _ -> entry.hidden = if (entry.hidden == "Y") "N" else "Y" }
        btn_save.setOnClickListener {
            // The index is the row's position after any drags, so it records the order on screen;
            // an unset flag is sent as "N".
            val conf = adapter.data.mapIndexed { index, it -> DsrTargetEntry.RequestParam(it.name, index, it.hidden ?: "N") }
            mPresenter?.requestTargetConfSave(mapOf("data_list" to conf))
        }
        // The month comes from the launch extra and is null when that extra is missing.
        mPresenter?.requestSalesTargetStat(intent.getStringExtra("monthly"))
    }

    override fun onSalesTargetStatResponse(entry: DsrTargetEntry.DsrTargetEntryResponse?) {
        adapter.setNewData(entry?.data_list)
    }

    override fun onTargetConfSaveResponse(entry: BaseResponse<String>?) {
        DMG.show("保存成功")
        EventBus.getDefault().post(EventFrgHomeUpdate(EventFrgHomeUpdate.Type.STAT))
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
