/*
 * Shows a dialog that lists the cart's promotion options and lets the user mark each one as join
 * or cancel. Within a row the two marks exclude each other. Two bulk buttons set every row the
 * same way. Confirm passes the adapter's getSelectProm result to onConfirmListener and then closes
 * the dialog. setData must run after initViews has created mAdapter, or it has no effect.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.CartPromManageAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.layout_cart_prom_manage_dialog.*

class CartPromManageDialog : BaseDialog {

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : super(context)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, cancelable, cancelListener)

    // Created in initViews. Until then every mAdapter?. call in this class does nothing.
    private var mAdapter: CartPromManageAdapter? = null

    override fun getView(): Int = R.layout.layout_cart_prom_manage_dialog

    override fun initViews() {
        this.rl_recycler.layoutManager = LinearLayoutManager(mContext)
        this.rl_recycler.adapter = CartPromManageAdapter().apply {
            // Keeps a reference to the adapter so that the click handlers, setData and
            // onClickViews can reach the same instance the RecyclerView shows.
            this@CartPromManageDialog.mAdapter = this
        }
        this.mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ic_cancel -> {
                    this.mAdapter?.data?.get(position)?.apply {
                        // A null flag counts as unset. For example, with is_cancel null and
                        // is_join true, a tap sets is_cancel to true and clears is_join. A second
                        // tap only clears is_cancel.
                        this.is_cancel = if (this.is_cancel != true) {
                            if (this.is_join == true) {
                                this.is_join = false
                            }
                            true
                        } else {
                            false
                        }
                        this@CartPromManageDialog.mAdapter?.notifyItemChanged(position)
                    }
                }
                R.id.ic_join -> {
                    this.mAdapter?.data?.get(position)?.apply {
                        // Mirrors the cancel toggle. Turning join on clears cancel, and turning it
                        // off leaves cancel as it is.
                        this.is_join = if (this.is_join != true) {
                            if (this.is_cancel == true) {
                                this.is_cancel = false
                            }
                            true
                        } else {
                            false
                        }
                        this@CartPromManageDialog.mAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun setData(list: List<CartPromResponse.PromALLOptionsItem>?): CartPromManageDialog {
        // A null list counts as size 0. In that case only the empty view is set, and any rows
        // already in the adapter stay.
        if (list?.size ?: 0 == 0) {
            mContext?.apply {
                this@CartPromManageDialog.mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit2(this, "暂无可促销"))
            }
        } else {
            this.mAdapter?.setNewData(list)
        }
        // Returns the dialog so that the caller can chain further calls.
        return this
    }

    @OnClick(R.id.iv_close, R.id.cb_all_join, R.id.cb_all_cancel, R.id.bt_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.cb_all_join -> {
                // Null items are skipped by the safe calls. Every non-null row ends with join set
                // and cancel cleared.
                this@CartPromManageDialog.mAdapter?.data?.forEach {
                    it?.is_join = true
                    it?.is_cancel = false
                }
                // A full refresh is needed because every row may have changed.
                this@CartPromManageDialog.mAdapter?.notifyDataSetChanged()
            }
            R.id.cb_all_cancel -> {
                this@CartPromManageDialog.mAdapter?.data?.forEach {
                    it?.is_join = false
                    it?.is_cancel = true
                }
                this@CartPromManageDialog.mAdapter?.notifyDataSetChanged()
            }
            R.id.bt_confirm -> {
                // The value may be null when there is no adapter, and it is passed on unchanged.
                val selectProm = this@CartPromManageDialog.mAdapter?.getSelectProm()
                onConfirmListener?.invoke(selectProm)
                dismiss()
            }
        }
    }

    // Called once per confirm, just before the dialog closes. It is not called on close.
    var onConfirmListener: ((List<PromSelectBean>?) -> Unit?)? = null

    // state and prom_header_num are filled in by the adapter's getSelectProm.
    data class PromSelectBean(var state: Int?, var prom_header_num: String?)
}
