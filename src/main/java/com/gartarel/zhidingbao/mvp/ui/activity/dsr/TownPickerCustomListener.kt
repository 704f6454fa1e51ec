/*
 * Fills in the town picker's custom layout. It sets the title, clears the three labels and puts
 * the current town in the province label. Cancel closes the picker. Save looks up the town named
 * by that label, stores it on the activity and the customer, shows it in the level-5 delivery
 * field and closes the picker.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.view.View
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.bigkoo.pickerview.listener.CustomListener

class TownPickerCustomListener(val customerAdd: ActivityCustomerAdd) : CustomListener {

    override fun customLayout(v: View?) {
        val tv_province = v!!.findViewById<TextView>(com.gartarel.zhidingbao.R.id.tv_province)
        val tv_city = v.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_city)
        val tv_district = v.findViewById<TextView>(com.gartarel.zhidingbao.R.id.tv_district)
        val btn_cancel = v.findViewById<TextView>(R.id.btn_cancel)
        val btn_save = v.findViewById<TextView>(R.id.btn_save)
        val tv_title = v.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_title)
        tv_title.text = "当前的村镇:"
        tv_province.text = ""
        tv_city.text = ""
        tv_district.text = ""
        // Without a stored level-5 name, the first town option is shown instead.
        if (customerAdd.customerBean?.region_name_lv5.isNullOrEmpty())
            tv_province.text = customerAdd.optionsTownItems?.get(0)
        else
            tv_province.text = customerAdd.customerBean?.region_name_lv5
        btn_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                customerAdd.pvCustomTownOptions?.dismiss()
            }
        })
        btn_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // firstOrNull returns null when no town name equals the label text. The customer's
                // level-5 name is then cleared and the field is left blank.
                customerAdd.checkedTownEntry = customerAdd.townItems?.firstOrNull { tv_province.text.toString() == it.region_name }
                customerAdd.customerBean?.region_name_lv5 = customerAdd.checkedTownEntry?.region_name
                customerAdd.findViewById<TextView>(R.id.tv_delivery_level_5)?.text = customerAdd.checkedTownEntry?.region_name
                customerAdd.pvCustomTownOptions?.dismiss()
            }
        })
    }
}
