/*
 * Dialog button listener that opens the Bluetooth printer setup route via ARouter, using the
 * context of the action's fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.alibaba.android.arouter.launcher.ARouter

internal class PrinterSetupClickListener internal constructor(private val action: OrderSubItemClickAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET").navigation(action.fragment.mContext)
    }
}
