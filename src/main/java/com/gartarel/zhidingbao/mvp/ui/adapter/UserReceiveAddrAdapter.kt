/*
 * Binds one saved receiving address into a list row: contact name, phone, and the province, city,
 * district and street parts joined with no separator. The default flag first sets the switch and
 * the delete button, then the current user type may override the visibility of the edit, delete,
 * default-label and switch views. Taps on edit, switch and delete are only registered as child
 * clicks, so the screen owning the adapter performs the actual edit, default change or removal.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.SwitchCompat

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo

class UserReceiveAddrAdapter : BaseQuickAdapter<ReceiveAddreEntry, BaseViewHolder>(R.layout.item_mall_receive_addr) {

    override fun convert(helper: BaseViewHolder, item: ReceiveAddreEntry) {
        helper.setText(R.id.tv_name, item.contact_name)
        helper.setText(R.id.tv_phone, item.phone_mobile)

        helper.setText(R.id.tv_address, item.province_name + item.city_name + item.district_name + item.addr)
        helper.addOnClickListener(R.id.tv_edit)
        helper.addOnClickListener(R.id.switch_bind)
        helper.addOnClickListener(R.id.tv_delete)

        val switch_bind = helper.getView<SwitchCompat>(R.id.switch_bind)
        // The comparison ignores case, so "y" also counts as default, and a null flag falls to the
        // else branch; a default address gets its delete button set to gone.
        if ("Y".equals(item.def_flag, true)) {//默认地址
            switch_bind.isChecked = true
            helper.setGone(R.id.tv_delete, false)
        } else {
            switch_bind.isChecked = false
            helper.setGone(R.id.tv_delete, true)
        }
        // Runs after the default-flag block, so any visibility set here wins over it; user types
        // other than KH and XSDB keep the default-flag result.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.KH -> {
                //控制删除及变更地址显示
                UserManager.getInstance().userInfo?.current_dt?.let {
                    if ("Y" == it.cust_can_modify_address) {
                        helper.setVisible(R.id.tv_edit, true)
                        helper.setVisible(R.id.tv_delete, true)
                        helper.setVisible(R.id.tv_default, true)
                        helper.setVisible(R.id.switch_bind, true)
                    } else {
                        helper.setVisible(R.id.tv_edit, false)
                        helper.setVisible(R.id.tv_delete, false)
                        helper.setVisible(R.id.tv_default, false)
                        helper.setVisible(R.id.switch_bind, false)
                    }
                }
            }
            UserInfo.UserType.XSDB -> {
                helper.setVisible(R.id.tv_edit, false)
                helper.setVisible(R.id.tv_delete, false)
                helper.setVisible(R.id.tv_default, false)
                helper.setVisible(R.id.switch_bind, false)
            }
            else -> {}
        }
    }
}
