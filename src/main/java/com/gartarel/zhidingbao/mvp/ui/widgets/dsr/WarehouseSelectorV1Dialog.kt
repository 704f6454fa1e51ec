/*
 * A dialog with a warehouse field and a comment box. Tapping the field calls
 * selectWarehouseListener, and the caller fills it through setWarehouse with the chosen
 * condition's key. The confirm button closes the dialog and passes the comment text to
 * handlerClickListener, while the close button only dismisses.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import kotlinx.android.synthetic.main.dialog_warehouse_selector_v1.*

class WarehouseSelectorV1Dialog : Dialog {

    private lateinit var mContext: Context

    private var handlerClickListener: ((v: String) -> Unit)? = null
    private var selectWarehouseListener: (() -> Unit)? = null

    fun getHandlerClickListener(): ((v: String) -> Unit)? {
        return handlerClickListener
    }

    fun setHandlerClickListener(handlerClickListener: ((v: String) -> Unit)?) {
        this.handlerClickListener = handlerClickListener
    }

    fun getSelectWarehouseListener(): (() -> Unit)? {
        return selectWarehouseListener
    }

    fun setSelectWarehouseListener(selectWarehouseListener: (() -> Unit)?) {
        this.selectWarehouseListener = selectWarehouseListener
    }

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    private fun initView() {

        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warehouse_selector_v1, LinearLayout(mContext), false)
        setContentView(view)

        // Binds the @OnClick handler below to the close, confirm and warehouse views.
        ButterKnife.bind(this, view)

        // Taps outside the dialog do not close it; the close and confirm buttons do.
        setCanceledOnTouchOutside(false)
    }

    @OnClick(R.id.btn_close, R.id.bt_confirm, R.id.tv_warehouse)
    fun onClick(v: View) {
        when (v.id) {

            R.id.tv_warehouse -> {
                selectWarehouseListener?.invoke()
            }
            R.id.btn_close -> {
                dismiss()
            }

            R.id.bt_confirm -> {
                // Dismisses first, so the listener runs after dismiss has been called; it receives
                // the comment text, which may be empty.
                this.dismiss()
                handlerClickListener?.invoke(edit_comments.text.toString())
            }
        }
    }

    // A null condition clears the field. The method returns this so calls can be chained.
    fun setWarehouse(condition: OrderSearchConditionEntry?): WarehouseSelectorV1Dialog {
        if (condition == null) {
            tv_warehouse.text = ""
        } else {
            tv_warehouse.text = condition.key
        }
        return this
    }
}
