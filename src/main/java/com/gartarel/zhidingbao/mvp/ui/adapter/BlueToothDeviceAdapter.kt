/*
 * Lists Bluetooth devices one per row, showing each device's name and hardware address as reported
 * by BluetoothDevice.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.bluetooth.BluetoothDevice

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BlueToothDeviceAdapter :
        BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_blue_tooth) {

    override fun convert(helper: BaseViewHolder, item: BluetoothDevice) {

        helper.setText(com.gartarel.liduoquan.R.id.tv_name, item.name).setText(com.gartarel.liduoquan.R.id.tv_address, item.address)
    }
}
