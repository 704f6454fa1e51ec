/*
 * Performs the same navigation as PrinterSetupClickListener. OrderSubItemClickAction uses it when
 * there is no Bluetooth adapter or no paired device.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.alibaba.android.arouter.launcher.ARouter

internal class PrinterSetupFallbackClickListener internal constructor(private val action: OrderSubItemClickAction) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET").navigation(action.fragment.mContext)
    }
}
