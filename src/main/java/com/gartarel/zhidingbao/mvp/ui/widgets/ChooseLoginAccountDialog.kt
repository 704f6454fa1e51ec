/*
 * Dialog that lists account strings and reports the one the user taps. Every constructor runs
 * initView, which sets up the RecyclerView with its adapter and a whole-row click handler. Callers
 * supply the strings through setAllDatas and set onClickLoginAccountListener. A row tap sends that
 * row's string to the listener and closes the dialog.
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
import com.gartarel.zhidingbao.listener.IOnClickLoginAccountListener
import com.gartarel.zhidingbao.mvp.ui.adapter.ChooseLoginAccountAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class ChooseLoginAccountDialog : Dialog {
    private lateinit var mContext: Context
    /**
     * Created in initView, which every constructor calls, so setAllDatas can use !! once the
     * dialog exists.
     */
    private var adapter: ChooseLoginAccountAdapter? = null

    /**
     * Public and optional. With no listener, a row tap just closes the dialog.
     */
    var onClickLoginAccountListener: IOnClickLoginAccountListener? = null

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
        // The temporary LinearLayout is used only for layout params. The view is attached by
        // setContentView.
        var view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_login_dialog, LinearLayout(mContext), false)
        setContentView(view)
        ButterKnife.bind(this, view)
        setCanceledOnTouchOutside(true)

        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler)!!.layoutManager = manager
        adapter = ChooseLoginAccountAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler)!!.adapter = adapter

        adapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {

            }
        }

        // Unlike the address dialog, this one reacts to a tap anywhere on the row, not to specific
        // child views.
        adapter!!.setOnItemClickListener { adapter, view, position ->

            onClickLoginAccountListener?.onLoginAccountChanged(this@ChooseLoginAccountDialog.adapter?.getItem(position))

            // Called after the listener, so the dialog closes even when nothing was notified.
            dismiss()
        }
    }


    /**
     * Replaces the current list of accounts rather than adding to it.
     */
    fun setAllDatas(datas: List<String>?) {
        adapter!!.setNewData(datas)
    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {

        }
    }
}
