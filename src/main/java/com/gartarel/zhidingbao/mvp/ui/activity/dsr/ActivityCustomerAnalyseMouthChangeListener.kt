/*
 * Handles the month menu of AnalysisMenuFloatView by showing a single-choice dialog listing the
 * current month and the three before it. The dialog is built on the first call and kept in
 * activity.selectorSingleDialog, so later calls reuse it; checkId is never read. Choosing an item
 * writes its label to activity.currentMouth and the float view, and sets requestParam.monthly to
 * that month. It then reloads the request parameters and the data.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.AnalysisMenuFloatView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import java.util.Calendar

 class ActivityCustomerAnalyseMouthChangeListener(private val view: AnalysisMenuFloatView, private val activity: ActivityCustomerAnalyse
):Function1<Int ,Unit> {
    override fun invoke(checkId: Int) {
        // The choose listener is attached only here, so a dialog already set on the activity would
        // keep whatever listener it has.
        if (activity.selectorSingleDialog == null) {
            activity.selectorSingleDialog = SelectorSingleDialog(activity.mContext)
            activity.selectorSingleDialog!!.setTitle("请选择要查看的时间段")
                    .setOptionItems(
                            arrayListOf("当月", "上一个月", "上二个月", "上三个月")
                    ).setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                        override fun onChoose(s: String, position: Int) {
                        activity.currentMouth = s
                        view.setMouthData(activity.currentMouth)
                        // The position is the number of months subtracted from today; for example,
                        // position 2 in May gives March. Any other position leaves monthly
                        // unchanged but still reloads.
                        when (position) {
                            0 -> {
                                val calender = Calendar.getInstance()
                                activity.requestParam.monthly = FormatHelper.mouthFormat.format(calender.time)
                            }
                            1 -> {
                                val calender = Calendar.getInstance()
                                calender.add(Calendar.MONTH, -1)
                                activity.requestParam.monthly = FormatHelper.mouthFormat.format(calender.time)
                            }
                            2 -> {
                                val calender = Calendar.getInstance()
                                calender.add(Calendar.MONTH, -2)
                                activity.requestParam.monthly = FormatHelper.mouthFormat.format(calender.time)
                            }
                            3 -> {
                                val calender = Calendar.getInstance()
                                calender.add(Calendar.MONTH, -3)
                                activity.requestParam.monthly = FormatHelper.mouthFormat.format(calender.time)
                            }
                        }
                        activity.reloadRequestParam()
                        activity.getOptionsLoadData()
                        }
                    })
        }

            activity.selectorSingleDialog?.show()
    }

}
