/*
 * Fills a custom town picker layout from the owning address activity and wires its two buttons.
 * Cancel goes to TownPickerCancelListener. Save goes to TownSaveClickListener, which reads the
 * town name left in the province field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.bigkoo.pickerview.listener.CustomListener

internal class TownPickerCustomLayoutListener(val activity: ActivityReceiveAddressAdd) :
    CustomListener {
    override fun customLayout(v: View) {

        val tvProvince = v.findViewById<TextView>(R.id.tv_province)
        val tvCity = v.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_city)
        val tvDistrict = v.findViewById<TextView>(R.id.tv_district)
        val btnCancel = v.findViewById<TextView>(R.id.btn_cancel)
        val btnSave = v.findViewById<TextView>(R.id.btn_save)
        val tvTitle = v.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_title)

        tvTitle.text = "当前的村镇:"

        // Clears all three fields first, so city and district stay blank in this town picker.
        tvProvince.text = ""
        tvCity.text = ""
        tvDistrict.text = ""

        // If the entry's fifth-level region name is missing or empty, shows the first town option
        // instead.
        if (activity.entry?.region_name_lv5.isNullOrEmpty()) {
            tvProvince.text = activity.optionsTownItems?.get(0)
        } else {
            tvProvince.text = activity.entry?.region_name_lv5
        }

        btnCancel.setOnClickListener(TownPickerCancelListener(this))

        // The save handler reads tvProvince, so this field must hold the chosen town's name.
        btnSave.setOnClickListener(TownSaveClickListener(this, tvProvince))
    }
}
