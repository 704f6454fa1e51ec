/*
 * Shows a month picker dialog backed by a fixed list and reports the chosen value through
 * IOnDateChangeListener.onMonthChange. Construction runs initView, which fills the adapter with a
 * leading 0 followed by 1 to 12, so the list always has thirteen rows. A tap on a row or on its
 * rb_checked child sends that row's value as an Int and then dismisses the dialog, whether or not
 * a listener is set. setData hands a value to the adapter to be shown as checked.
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
import com.gartarel.zhidingbao.mvp.ui.adapter.BussiChooseMonthAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class BussinessChooseMonthDialog : Dialog {

    private lateinit var  mContext : Context
    private var bussiChooseMonthAdapter : BussiChooseMonthAdapter? = null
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
        bussiChooseMonthAdapter = BussiChooseMonthAdapter()
        (findViewById(R.id.rl_recycler) as RecyclerView?)!!.adapter = bussiChooseMonthAdapter
        // The list is set once here, and nothing else in this dialog replaces it.
        bussiChooseMonthAdapter!!.setNewData(getDatas())
        bussiChooseMonthAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if(iOnDateChangeListener!=null){
                    // Each item is the Int stored at that position, so position 0 yields 0 and
                    // position 5 yields 5.
                    iOnDateChangeListener!!.onMonthChange(bussiChooseMonthAdapter!!.getItem(position)!!.toInt())
                }
                // Dismissal happens even when no listener is set, so a tap always closes the
                // dialog.
                dismiss()
            }
        })

        bussiChooseMonthAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when(view.id) {
                    com.gartarel.liduoquan.R.id.rb_checked -> {
                        if (iOnDateChangeListener != null) {
                            iOnDateChangeListener!!.onMonthChange(bussiChooseMonthAdapter!!.getItem(position)!!.toInt())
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
        // The value is only passed on; how it is shown as checked is left to the adapter.
        bussiChooseMonthAdapter!!.setCheckedMonth(year)
    }

    @OnClick
    fun onClick(view: View){
        when(view.id){

        }
    }

    private fun getDatas():MutableList<Int>{
        var datas = mutableListOf<Int>()
        datas.add(0)
        TextUtils.getCurrentMonth()
        // Adds 1 through 12 after the leading 0, giving 13 entries in total.
        for(i in 1..12){
            datas.add(i)
        }
        return datas
    }

    fun setiOnDateChangeListener(l: IOnDateChangeListener?) {
        this.iOnDateChangeListener = l
    }

}
