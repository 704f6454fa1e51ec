/*
 * Shows the gift items for an order as a list in a dialog, and both the confirm button and the
 * close icon just dismiss it. initViews creates the list and its adapter, and setData then fills
 * that adapter with the given items.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderGoodGiftAdapter
import com.norvezo.moduleresource.view.BaseDialog

/**
 * 下单 - 显示赠品
 */
class PreOrderGoodGiftDialog : BaseDialog {

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, themeResId: Int) : super(context, themeResId) {

    }

    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {}

    override fun getView(): Int {
        return R.layout.dialog_pre_order_goods_gift
    }

    /**
     * Uses a LinearLayoutManager, so items are laid out one below another in a single column.
     */
    override fun initViews() {
        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = manager
        giftAdapter = PreOrderGoodGiftAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = giftAdapter
    }

    /**
     * Both buttons only dismiss the dialog; no choice is passed back to the caller.
     */
    @OnClick(R.id.bt_confirm, R.id.iv_close)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_confirm -> dismiss()
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * Replaces the adapter's items with datas; if initViews has not yet created giftAdapter, the
     * call does nothing and the items are not kept.
     */
    fun setData(datas: List<PreOrderNewResponse.PreOrderOptionGoodItem>) {
        if (giftAdapter != null) {
            giftAdapter!!.setNewData(datas)
        }
    }

    /**
     * gift adapter
     */
    private var giftAdapter: PreOrderGoodGiftAdapter? = null


}
