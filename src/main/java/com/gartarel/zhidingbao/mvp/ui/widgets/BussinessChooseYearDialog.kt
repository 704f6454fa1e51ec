/*
 * Shows a year picker dialog backed by a list built at construction and reports the chosen value
 * through IOnDateChangeListener.onYearChange. initView fills the adapter with a leading 0 followed
 * by the current year and the nine years before it, for eleven rows. A tap on a row or on its
 * rb_checked child sends that row's value as an Int and then dismisses the dialog, whether or not
 * a listener is set. setData hands a year to the adapter to be shown as checked.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnDateChangeListener
import com.gartarel.zhidingbao.mvp.ui.adapter.BussiChooseYearAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class BussinessChooseYearDialog : Dialog {

    private lateinit var  mContext : Context
    private var bussiChooseYearAdapter : BussiChooseYearAdapter? = null
    private var iOnDateChangeListener : IOnDateChangeListener? = null

    constructor(context: Context):super(context,R.style.STYLE_DefaultDialog){
        mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int):super(context, themeResId){
        mContext = context
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?):super(context, cancelable, cancelListener){
        mContext = context
        initView()
    }

    private fun initView(){
        var rootView=LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_year, LinearLayout(mContext), false)
        setContentView(rootView)
        ButterKnife.bind(this,rootView)
        // Outside taps are ignored, so the dialog ends only through a selection or a cancel such
        // as the back key.
        setCanceledOnTouchOutside(false)

        var layoutManager = LinearLayoutManager(mContext)

        (findViewById(R.id.rl_recycler) as RecyclerView?)!!.layoutManager=layoutManager
        bussiChooseYearAdapter = BussiChooseYearAdapter()
        (findViewById(R.id.rl_recycler) as RecyclerView?)!!.adapter = bussiChooseYearAdapter
        // The years are computed once, when the dialog is built, so a dialog kept open across a
        // year change still lists the older range.
        bussiChooseYearAdapter!!.setNewData(getDatas())
        bussiChooseYearAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if(iOnDateChangeListener!=null){
                    // With current year Y, position 1 yields Y and position 10 yields Y minus 9,
                    // while position 0 yields 0.
                    iOnDateChangeListener!!.onYearChange(bussiChooseYearAdapter!!.getItem(position)!!.toInt())
                }
                // Dismissal happens even when no listener is set, so a tap always closes the
                // dialog.
                dismiss()
            }
        })

        bussiChooseYearAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when(view.id) {
                    com.gartarel.liduoquan.R.id.rb_checked -> {
                        if (iOnDateChangeListener != null) {
                            iOnDateChangeListener!!.onYearChange(bussiChooseYearAdapter!!.getItem(position)!!.toInt())
                        }
                        // The checked child follows the same path as a row click: notify first,
                        // then dismiss.
                        dismiss()
                    }
                }
            }
        })
    }

    fun setData(year:Int){
        // The year is only passed on; how it is shown as checked is left to the adapter.
        bussiChooseYearAdapter!!.setCheckedYear(year)
    }

    @OnClick
    fun onClick(view: View){
        when(view.id){

        }
    }

    private fun getDatas():MutableList<Int>{
        var datas = mutableListOf<Int>()
        datas.add(0)
        var currentYear = TextUtils.getCurrentYear()
        // Ten passes, one year each, counting down from the current year.
        for(i in 0..9){
            // Post-decrement gives time the current value before lowering currentYear, so the loop
            // adds Y, Y-1 and so on down to Y-9.
            var time = currentYear--
            datas.add(time)
        }
        return datas
    }

    fun setiOnDateChangeListener(l: IOnDateChangeListener?) {
        this.iOnDateChangeListener = l
    }

}
