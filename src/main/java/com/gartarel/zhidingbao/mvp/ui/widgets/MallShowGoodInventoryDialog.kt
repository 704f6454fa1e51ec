/*
 * A dialog that lists inventory entries for a product in a RecyclerView, with a confirm button
 * that closes it. Every constructor runs initView, which inflates and binds the layout and creates
 * the adapter, so the adapter exists before any setter runs. The single-argument constructor uses
 * STYLE_DefaultDialog. setGoodItem passes the product's case conversion rate to the adapter, and
 * setData replaces the listed entries.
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
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodInventoryAdapter

class MallShowGoodInventoryDialog : Dialog {

    private var goodItem: SearchGoodResponse.SearchGoodItem? = null
    private var adapter: GoodInventoryAdapter? = null
    /**
     * Set in every constructor before initView runs, because initView inflates with it.
     */
    private lateinit var mContext: Context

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
        // A throwaway LinearLayout is passed as parent with attachToRoot false. The root's layout
        // params are resolved against it, but nothing is attached to it.
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_good_inventory, LinearLayout(mContext), false)
        setContentView(view)
        ButterKnife.bind(this, view)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = layoutManager
        adapter = GoodInventoryAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = adapter
    }

    fun setData(datas: List<InventoryResponse.InventoryEntry>) {
        // The !! is non-null here because every constructor creates the adapter in initView.
        adapter!!.setNewData(datas)
    }

    fun setGoodItem(goodItem: SearchGoodResponse.SearchGoodItem?) {
        this.goodItem = goodItem
        // A null item is stored as null and leaves the adapter's case unit unchanged.
        goodItem?.also { adapter?.setCaseUnit(it.case_conversion_rate) }
    }

    @OnClick(R.id.bt_confirm)
    fun onClick(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.bt_confirm -> dismiss()
        }
    }

}
