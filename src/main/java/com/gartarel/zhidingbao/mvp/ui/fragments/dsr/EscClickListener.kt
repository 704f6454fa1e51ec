/*
 * Handles the top bar's exit tap by showing a confirmation dialog instead of leaving at once. The
 * confirm button gets this listener so it can reach the fragment and close its activity.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.view.View
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.norvezo.moduleresource.view.TopView

internal class EscClickListener(val fragment: FragmentCustomerCostApply) : TopView.OnEscClickListener {
    override fun clickEsc(view: View?) {
        DialogHelper.showNomalDialog(
            fragment.mContext, "", "是否确认退出客户费用申请？",
            ExitConfirmListener(this), null
        )
    }
}
