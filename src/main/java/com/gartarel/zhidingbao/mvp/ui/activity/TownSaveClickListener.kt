/*
 * Save handler for the town picker. It matches the shown name against the activity's town list,
 * stores the match as the checked town, shows its name in the delivery-towns view and dismisses
 * the picker.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry

internal class TownSaveClickListener(
    private val listener: TownPickerCustomLayoutListener,
    private val tvProvince: TextView
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Picks the town whose name is shown; no match leaves the selection empty
        val result = runCatching<RegionEntry?> {
            listener.activity.townItems?.first { it.region_name == tvProvince.text.toString() }
        }
        // getOrNull turns the NoSuchElementException thrown by first on no match into null. A null
        // town list also gives null.
        listener.activity.checkedTownEntry = result.getOrNull()
        // A null checked town clears this text, and a missing view is skipped.
        listener.activity.findViewById<TextView>(R.id.iv_delivery_towns)?.text =
            listener.activity.checkedTownEntry?.region_name
        listener.activity.pvCustomTownOptions?.dismiss()
    }
}
