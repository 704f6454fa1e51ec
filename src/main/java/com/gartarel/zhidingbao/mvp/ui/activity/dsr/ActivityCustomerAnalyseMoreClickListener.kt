/*
 * Opens a month picker when the header's more button is tapped. The picker covers six months ago
 * up to today, and the picked month goes to ActivityCustomerAnalyseMoreDateCallback, which holds
 * this listener and reaches the activity through it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.view.View
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.HeaderViewV1
import java.util.Calendar

class ActivityCustomerAnalyseMoreClickListener(
    activity: ActivityCustomerAnalyse
) : HeaderViewV1.OnMoreClickListener {
    val activity: ActivityCustomerAnalyse

    init {
        this.activity = activity
    }

    override fun clickMore(view: View?) {
        val startDate: Calendar = Calendar.getInstance() // 大小为半年前
        // This is the earliest selectable month; for example, tapping in August gives February as
        // the lower bound.
        startDate.add(Calendar.MONTH, -6)
        val endDate: Calendar = Calendar.getInstance() // 结束时间
        DatePickerUtil.datePicker(
            activity.mContext,
            Calendar.MONTH,
            startDate,
            endDate,
            ActivityCustomerAnalyseMoreDateCallback(
                this
            ),
            DatePickerUtil.getDefaultData(activity.requestParam.monthly, FormatHelper.mouthFormat)
        )
    }
}
