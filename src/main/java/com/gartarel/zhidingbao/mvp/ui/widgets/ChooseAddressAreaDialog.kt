/*
 * Shows a tappable list of RegionEntry items in a dialog and reports the tapped one to an optional
 * listener. Every constructor runs initView, which builds the RecyclerView and its adapter. After
 * that, callers fill the list with setAllDatas, may mark the current choice with setData, and
 * register a listener. A tap on a row's content or its check button forwards that row's item, then
 * closes the dialog.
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
import com.gartarel.zhidingbao.listener.IOnUserChooseAreaListener
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.ChooseAddressAreaAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ChooseAddressAreaDialog : Dialog {
    private lateinit var mContext: Context
    /**
     * Created in initView, which every constructor calls, so the !! in setAllDatas and setData
     * holds once the dialog exists.
     */
    private var adapter: ChooseAddressAreaAdapter? = null

    /**
     * Optional. If it was never set, a tap still closes the dialog but reports nothing.
     */
    private var iOnUserChooseAreaListener: IOnUserChooseAreaListener? = null


    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.mContext = context
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        this.mContext = context
        initView()
    }

    private fun initView() {
        // The throwaway LinearLayout only supplies a parent for resolving the root's layout
        // params, because attachToRoot is false. setContentView does the real attaching.
        var view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_year, LinearLayout(mContext), false)
        setContentView(view)
        ButterKnife.bind(this, view)
        setCanceledOnTouchOutside(true)

        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler)!!.layoutManager = manager
        adapter = ChooseAddressAreaAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler)!!.adapter = adapter

        // Only child views with these two ids react. Clicks on other child ids are ignored and
        // leave the dialog open.
        adapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.gartarel.liduoquan.R.id.ll_content, com.gartarel.liduoquan.R.id.rb_checked -> {
                    if (iOnUserChooseAreaListener != null) {
                        // The item comes from this dialog's adapter at the tapped position, so it
                        // matches the list last passed to setAllDatas.
                        iOnUserChooseAreaListener!!.onConditionChange(this@ChooseAddressAreaDialog.adapter!!.getItem(position))
                    }

                    // Runs after the listener call, whether or not a listener is set, so one tap
                    // both reports and closes.
                    dismiss()
                }
            }

        }
    }


    /**
     * Replaces the whole list rather than appending to it.
     */
    fun setAllDatas(datas: List<RegionEntry>) {
        adapter!!.setNewData(datas)
    }

    /**
     * The value, null included, is passed to the adapter unchanged to mark the checked row.
     */
    fun setData(data: RegionEntry?) {
        adapter!!.setCheckedItem(data)
    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {

        }
    }

    /**
     * Holds one listener at a time, and each call replaces the previous one.
     */
    fun setiOnUserChooseAreaListener(iOnUserChooseAreaListener: IOnUserChooseAreaListener) {
        this.iOnUserChooseAreaListener = iOnUserChooseAreaListener
    }
}
