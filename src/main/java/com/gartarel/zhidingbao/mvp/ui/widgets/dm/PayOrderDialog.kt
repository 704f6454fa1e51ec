/*
 * Shows a dialog with a height-limited vertical list of DeliveryPcItemBean orders. Tapping a row
 * flips its pay_select flag and redraws only that row. Both constructors build the list in
 * initView, so setData can be called right after construction; it stores the batch flag, gives the
 * list to PayOrderAdapter and returns the dialog for chaining. Cancel passes its view and the
 * stored batch flag to handlerClickListener, while confirm asks the adapter for the selected items
 * and shows a prompt when none are picked.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dm

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.PayOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.MaxHeightRecyclerView
import com.norvezo.moduleresource.utils.DMG

class PayOrderDialog : Dialog {

    private var mAdaper: PayOrderAdapter? = null
    /**
     * Invoked by the cancel button with the clicked view and the batch flag from the last setData
     * call; while null, cancel does nothing.
     */
    var handlerClickListener: ((View, isbatch: Boolean) -> Unit)? = null
    private val mContext: Context
    private var isBatch: Boolean = false

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    private fun initView() {
        // Passing a throwaway LinearLayout with attachToRoot false lets the layout's root params
        // be resolved without attaching it before setContentView.
        val mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_order, LinearLayout(mContext), false)
        setContentView(mContentView)
        ButterKnife.bind(this, mContentView)
        setCanceledOnTouchOutside(true)

        //rl_orders
        findViewById<MaxHeightRecyclerView>(R.id.rl_orders).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<MaxHeightRecyclerView>(R.id.rl_orders).addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mAdaper = PayOrderAdapter()
        findViewById<MaxHeightRecyclerView>(R.id.rl_orders).adapter = mAdaper
        // A null pay_select counts as false, so the first tap on such a row selects it.
        mAdaper?.setOnItemClickListener { _, _, position ->
            mAdaper?.data?.get(position)?.pay_select = !(mAdaper?.data?.get(position)?.pay_select
                    ?: false)
            mAdaper?.notifyItemChanged(position)
        }
    }

    /**
     * isBatch defaults to false, so callers that omit it get false on cancel.
     */
    fun setData(data: List<DeliveryPcItemBean>, isBatch: Boolean = false): PayOrderDialog {
        this.isBatch = isBatch
        // An empty list clears the adapter's data and installs an empty view.
        if (data.isEmpty()) {
            mAdaper?.emptyView = ViewUtils.getEmptyViewWithVisit2(mContext, "")
            mAdaper?.setNewData(data)
        } else {
            mAdaper?.setNewData(data)
        }
        return this
    }

    // dialog 按钮点击
    @OnClick(R.id.bt_cancel, R.id.bt_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_cancel -> handlerClickListener?.invoke(v, isBatch)
            R.id.bt_confirm -> {
                // A null adapter or a null selection counts as zero selected items.
                if ((mAdaper?.getSelectData()?.size ?: 0) <= 0) {
                    DMG.show("亲，还未选择支付订单")
                }
            }
        }
    }
}
