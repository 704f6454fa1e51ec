/*
 * A full-width dialog lists delivery options in a RecyclerView, lets the user check one, and
 * reports its index on confirm. Each constructor wires layout and adapter through initView;
 * callers then supply options with setData and set iOnChooseOrderScheduledDeliveryBlock. Tapping a
 * row only moves the adapter's checked mark. Confirm reads that mark and either shows a message
 * and stays open, or dismisses and invokes the callback.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.ChooseOrderScheduledAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.DMG

class ChooseOrderScheduledDelivery : Dialog {
    private lateinit var mContext: Context
    private var mAdapter: ChooseOrderScheduledAdapter? = null
    /**
     * Receives the index of the checked row within the list last passed to setData; it is invoked
     * only after the dialog is dismissed.
     */
    var iOnChooseOrderScheduledDeliveryBlock: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, R.style.STYLE_DefaultDialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
        initView()
    }

    private fun initView() {
        //去掉系统默认边框
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_scheduled_delivery, LinearLayout(mContext), false)
        setContentView(view)
        // Binding here is what routes taps on the close and confirm views to the @OnClick handler
        // below.
        ButterKnife.bind(this, view)
        // Outside taps are ignored, so the dialog closes through its own buttons or the back key.
        setCanceledOnTouchOutside(false)
        val window: Window? = this.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams = this.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.horizontalMargin = 0f
        this.window?.attributes = params
        // Together with MATCH_PARENT and the zeroed decor padding, a minimum width equal to the
        // screen's pixel width makes the dialog span the whole screen.
        this.window?.decorView?.minimumWidth = ArmsUtils.getResources(mContext).displayMetrics.widthPixels
        val rv = findViewById<RecyclerView>(R.id.rl_recycler)
        rv.layoutManager = LinearLayoutManager(mContext)
        mAdapter = ChooseOrderScheduledAdapter()
        rv.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A row click only records the selection; nothing reaches the callback until
                // confirm is pressed.
                mAdapter?.setCheckedItem(position)
            }
        })
    }

    fun setData(items: List<PreOrderNewResponse.DeleveryItem>) {
        mAdapter?.setNewData(items)
    }

    @OnClick(R.id.iv_close, R.id.bt_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                this.dismiss()
            }
            R.id.bt_confirm -> {
                // -1 means no selection, and also covers a null adapter.
                val checkedItem = mAdapter?.getCheckedItemIndex() ?: -1
                if (checkedItem == -1) {
                    DMG.show("请选择发货方式")
                    return
                }

                // Dismissing first means the callback runs with the dialog already closed.
                this.dismiss()
                iOnChooseOrderScheduledDeliveryBlock?.invoke(checkedItem)
            }
        }
    }
}
