/*
 * Applies a month chosen in the picker: it formats the month, stores it on the activity and its
 * request parameters, and shows it in the header with a down arrow. It then reloads the request
 * and the data.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.HeaderViewV1
import java.util.Date

class ActivityCustomerAnalyseMoreDateCallback(private val parent: ActivityCustomerAnalyseMoreClickListener) : DatePickerUtil.Callback {
    override fun confirm(data: Date) {
        parent.activity.monthly = FormatHelper.mouthFormat.format(data);
        parent.activity.monthly = FormatHelper.mouthFormat.format(data);
        // The request parameter is set before reloadRequestParam and getOptionsLoadData run.
        parent.activity.requestParam.monthly = parent.activity.monthly
        // The !! throws if the activity's layout lacks R.id.tv_top_bar.
        parent.activity.findViewById<HeaderViewV1>(R.id.tv_top_bar)!!.setMoreTxt(parent.activity.monthly + " ▼");
        parent.activity.reloadRequestParam();
        parent.activity.getOptionsLoadData();
    }
}
