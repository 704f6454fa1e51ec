/*
 * Dismisses the activity's town options picker on click; a null picker is skipped.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View

internal class TownPickerCancelListener(private val listener: TownPickerCustomLayoutListener) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.activity.pvCustomTownOptions?.dismiss()
    }
}
