/*
 * Shows a dialog listing Bluetooth devices in a vertical list and passes user actions to one
 * IOnBlueToothDeviceListener. Every constructor stores the context and then runs initView, so the
 * list and adapter exist before any public method can be called. The caller pushes devices in with
 * setData and status text with setConnectStatu. Taps on a row or on the refresh icon go out
 * through the listener, and tapping a row leaves the dialog open.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.adapter.BlueToothDeviceAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BlueToothDeviceDialog : Dialog {
    private lateinit var mContext : Context
    private var adapter: BlueToothDeviceAdapter?  = null
    /**
     * Optional callback; while it is null, row taps and refresh taps do nothing.
     */
    private var iOnBlueToothDeviceListener : IOnBlueToothDeviceListener? = null

    constructor(context: Context):super(context, R.style.STYLE_DefaultDialog){
        // The context must be set before initView, because inflation and the layout manager both
        // use it.
        mContext = context
        initView()
    }
    constructor(context: Context, themeResId: Int):super(context, themeResId) {
        mContext = context
        initView()
    }
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?):super(context, cancelable, cancelListener) {
        mContext = context
        initView()
    }

    private fun initView(){
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout parameters resolve without attaching it to that parent.
        var rootView=LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_blue_tooth_device, LinearLayout(mContext), false)
        setContentView(rootView)
        // Binding must come after setContentView so the @OnClick handler below is wired to the
        // inflated refresh icon.
        ButterKnife.bind(this, rootView)
        setCanceledOnTouchOutside(true)

        var layoutManager = LinearLayoutManager(mContext)

        (findViewById(R.id.rl_recycler) as RecyclerView?)!!.layoutManager=layoutManager
        adapter = BlueToothDeviceAdapter()
        (findViewById(R.id.rl_recycler) as RecyclerView?)!!.adapter = adapter
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position indexes the list last passed to setData, so the device handed on is
                // the one in the tapped row.
                var data = adapter!!.getItem(position)
                if(iOnBlueToothDeviceListener!=null)
                iOnBlueToothDeviceListener!!.startConnectDevice(data)
            }
        })
    }

    @OnClick(R.id.iv_refresh)
    fun onClick(view:View){
        when(view.id){
            R.id.iv_refresh->{
                if(iOnBlueToothDeviceListener!=null){
                    iOnBlueToothDeviceListener!!.onClickSearchDevice()
                }
            }
        }
    }

    fun setConnectStatu(statuStr:String?){
        var tvConnectStatu = (findViewById(R.id.tv_connect_statu) as TextView?)!!
        tvConnectStatu.text = statuStr
    }

    fun setData(datas:MutableList<BluetoothDevice>){
        // Replaces the whole list rather than appending to it; initView has already set the
        // adapter, so the !! holds.
        adapter!!.setNewData(datas)
    }

    fun setiOnBlueToothDeviceListener(l: IOnBlueToothDeviceListener?) {
        this.iOnBlueToothDeviceListener = l
    }

    interface IOnBlueToothDeviceListener{
        fun startConnectDevice(data:BluetoothDevice?)
        fun onClickSearchDevice()
    }


}
