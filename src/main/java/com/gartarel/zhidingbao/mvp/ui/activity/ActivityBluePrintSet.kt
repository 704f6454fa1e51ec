/*
 * Runs the Bluetooth print settings screen. On every resume it checks for a Bluetooth adapter, the
 * coarse location permission and whether Bluetooth is on, then loads the bonded devices into a
 * dialog that is created once and reused. Choosing a device closes any open port at deviceId,
 * rebuilds the DeviceConnFactoryManager entry with that device's MAC address and opens the port on
 * a background thread. EventBus status events then update the dialog's status text and hide the
 * loading indicator. The print count is kept in preferences, defaults to 1, is shown in tv_num and
 * is edited through a number dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager
import com.gartarel.zhidingbao.external.eventbus.events.EventBlueToothConnectStatu
import com.gartarel.zhidingbao.listener.IOnBlueToothSetNumListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.BlueToothDeviceDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.TopView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityBluePrintSet : ActivityBase<UserPresenter>() , UserContract.View{

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Cached by blueToothDeviceDialog(), so the device listener is attached only once, when the
     * dialog is first built.
     */
    private var blueToothDeviceDialog : BlueToothDeviceDialog? = null
    @JvmField
    var deviceId : Int = 0
    /**
     * Null when the device has no Bluetooth hardware, which checkBlueToothIsEnable and
     * searchPairsBluetoothDevice both test for.
     */
    private var mBluetoothAdapter : BluetoothAdapter? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_main_me_blue_print
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, mContext?.let { ContextCompat.getColor(it, R.color.public_c_title_bg_second) }.let { it!! },false)
        findViewById<TopView>(R.id.tv_top_bar)!!.setTitle("蓝牙打印设置")
        val deviceSize = PreferenceHelper.getInstance().getIntShareData("KEY_BLUE_TOOTH_DEVICE_PRINT_SIZE", 1)
        findViewById<TextView>(R.id.tv_num)!!.setText(deviceSize.toString())

        // Must be set here because checkBlueToothIsEnable in onResume reads it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    }


    @OnClick(R.id.ll_connect_device, R.id.ll_print)
    fun onClickViews(v : View){
        when(v.id){
            R.id.ll_connect_device->{
                blueToothDeviceDialog().show()
            }
            R.id.ll_print ->{
                // The stored count becomes the dialog's starting value, and onConfirm writes the
                // new value and refreshes tv_num so the two stay in step.
                val deviceSize = PreferenceHelper.getInstance().getIntShareData("KEY_BLUE_TOOTH_DEVICE_PRINT_SIZE", 1)
                DialogHelper.showBlueToothPrintNumDialog(this,object  : IOnBlueToothSetNumListener{
                    override fun onConfirm(text: Int) {
                        PreferenceHelper.getInstance().storeIntShareData("KEY_BLUE_TOOTH_DEVICE_PRINT_SIZE",text)
                        findViewById<TextView>(R.id.tv_num)!!.setText(text.toString())
                    }

                },deviceSize)
            }
        }
    }

    /**
     * Lazy getter: builds the dialog on first call and returns the same instance afterwards,
     * including the calls made from inside its own listener.
     */
    fun blueToothDeviceDialog() : BlueToothDeviceDialog{
        if(blueToothDeviceDialog==null){
            blueToothDeviceDialog = BlueToothDeviceDialog(mContext)

            blueToothDeviceDialog!!.setiOnBlueToothDeviceListener(object : BlueToothDeviceDialog.IOnBlueToothDeviceListener{
                override fun onClickSearchDevice() {
                    searchPairsBluetoothDevice(true)
                }

                override fun startConnectDevice(device: BluetoothDevice?) {
                    blueToothDeviceDialog().setConnectStatu("正在连接")
                    showLoading()
                    // The old port for the same deviceId is closed and its reader cancelled before
                    // the manager entry is rebuilt for the new address.
                    closeport()
                    // Null if no device was passed, in which case that null address goes to the
                    // builder.
                    val macAddress = device?.address
                    // 初始化端口类
                    DeviceConnFactoryManager.Build()
                        .setId(deviceId)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        //设置连接方式
                        .setMacAddress(macAddress)
                        //设置连接的蓝牙mac地址
                        .build()
                    //开启连接
                    object : Thread() {
                        override fun run() {
                            // openPort runs off the main thread; loading stays visible until
                            // onEvent receives a connected, disconnected or failed status.
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].openPort()
                        }
                    }.start()
                }

            })
        }
        return blueToothDeviceDialog!!
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the checks repeat after returning from the permission prompt,
        // system settings or the enable-Bluetooth request.
        checkBlueToothIsEnable()
    }
    private fun checkBlueToothIsEnable() {
        if(mBluetoothAdapter==null){
            DialogHelper.showErrorDialog(mContext,"提示","很抱歉，此设备不支持蓝牙打印", DialogInterface.OnClickListener { dialog, which ->
                finish()
            })
        }else{
            // Without the permission a dialog explains why; confirming asks the presenter to
            // request it and continues on grant, cancelling finishes the screen, and a denial
            // leaves the screen without a device list.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=  PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showNomalDialog(mContext,"",mContext.getString(R.string.str_permision_7),"去开启", DialogInterface.OnClickListener { dialog, which ->
                    mPresenter?.checkPermssions(object  :IOnPermisstionGrantListener{
                        override fun onGrant() {
                            preparedConnectBlueTooth()
                        }
                        override fun onDeny() {

                        }

                    },Manifest.permission.ACCESS_COARSE_LOCATION)
                },DialogInterface.OnClickListener { dialog, which ->
                    finish()
                })
            }else{
                preparedConnectBlueTooth()
            }

        }
    }
    fun preparedConnectBlueTooth(){
        // Only reached once the adapter is known to be non-null, either from
        // checkBlueToothIsEnable or its permission grant callback.
        if (!mBluetoothAdapter!!.isEnabled) {
            // The enable request is answered in onActivityResult under REQUEST_ENABLE_BT.
            DialogHelper.showSingleNomalDialogWithText(mContext,"","使用过蓝牙打印功能，请打开蓝牙",DialogInterface.OnClickListener { dialog, which ->
                val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                //开启系统蓝牙功能
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT)
            },"去设置")
        } else {
            searchPairsBluetoothDevice(false)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ENABLE_BT ->{
                // No list is loaded here; the onResume that follows the result reruns the checks,
                // and with Bluetooth now on they reach searchPairsBluetoothDevice.
                if(resultCode== Activity.RESULT_OK) {
                    DMG.show("蓝牙已打开")
                }else{
                    finish()
                }
            }
        }
    }
    /**
     * Reads only already bonded devices and does no discovery. isShowNotice is true from the
     * dialog's search button and false on the automatic load, so an empty list only prompts the
     * user when they asked for it.
     */
    fun searchPairsBluetoothDevice(isShowNotice : Boolean){
        showLoading()
        if(mBluetoothAdapter==null){
            DMG.show("请重新连接设备")
            hideLoading()
            return
        }
        val pairedDevices = mBluetoothAdapter!!.bondedDevices
        if (pairedDevices!!.size > 0) {
            val listDevice = java.util.ArrayList<BluetoothDevice>()
            for (txt in pairedDevices) {
                listDevice.add(txt)
            }
            // The bonded set is copied into a list because the dialog takes an ArrayList.
            blueToothDeviceDialog().setData(listDevice)
            DMG.show("设备刷新成功")
        }else{
            if(isShowNotice){
                // Sends the user to the system Bluetooth settings to pair a printer, since this
                // screen cannot pair.
                DialogHelper.showSingleNomalDialog(mContext,"提示","未获取配对设备，\n请去手机蓝牙设置去配对打印设备",DialogInterface.OnClickListener { dialog, witch ->
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                })
            }
        }
        // Reached on both the found and empty paths; only the missing-adapter case hides loading
        // earlier and returns.
        hideLoading()

    }

    companion object {
        /**
         * Request code tying the enable-Bluetooth intent to its onActivityResult branch.
         */
        const val REQUEST_ENABLE_BT = 2
    }

    override fun showLoading() {
        super<ActivityBase>.showLoading()
    }

    override fun hideLoading() {
        super<ActivityBase>.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    fun closeport() {
        // Skips when there is no manager at deviceId or it has no open port, and setting mPort to
        // null makes a repeated call do nothing.
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId] && null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].mPort) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].reader.cancel()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].mPort.closePort()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceId].mPort = null
        }
    }



    /**
     * Delivered on the main thread, so the dialog text and loading state can be changed directly.
     * Status 288 (connecting) keeps loading visible, and the else branch reports failure without
     * hiding it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventBlueToothConnectStatu) {
        val deviceSatu = messageEvent.deviceStatu
        when (deviceSatu) {
            144 -> { //设备已断开
                hideLoading()
                DMG.show("设备已断开")
                blueToothDeviceDialog().setConnectStatu("已断开")
            }
            1152 -> { //设备已连接
                hideLoading()
                DMG.show("设备已连接")
                blueToothDeviceDialog().setConnectStatu("已连接")
            }
            576 -> { //设备连接失败
                hideLoading()
                DMG.show("设备连接失败")
                blueToothDeviceDialog().setConnectStatu("已断开")
            }
            288-> { //正在连接
                blueToothDeviceDialog().setConnectStatu("正在连接")
            }else->{
                DMG.show("设备连接失败")
                blueToothDeviceDialog().setConnectStatu("连接失败")
            }
        }
    }
}
