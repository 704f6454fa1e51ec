/*
 * Lets the user pick one of two modes with a pair of checkboxes, then run an action for that mode.
 * Mode 0 hides the warehouse row. Mode 1 shows it, and tapping the row calls
 * selectWarehouseListener so the caller can pick a warehouse and pass its name back through
 * setWarehouse. The action button hands the mode to calcListener, but in mode 1 it refuses while
 * no warehouse name is shown.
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
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.dialog_warehouse_selector.*

class WarehouseSelectorDialog : Dialog {

    private lateinit var mContext: Context
    // Holds 0 or 1 and is set only by whichever checkbox last became checked.
    private var type = 0
    private var confirmType = 0

    private var calcListener: ((type: Int) -> Unit)? = null
    private var selectWarehouseListener: (() -> Unit)? = null

    fun getCalcListener(): ((type: Int) -> Unit)? {
        return calcListener
    }

    fun setCalcListener(calcListener: ((type: Int) -> Unit)?) {
        this.calcListener = calcListener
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

        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warehouse_selector, LinearLayout(mContext), false)
        setContentView(view)

        // Binds the @OnClick handler below to the three view IDs; without this binding none of
        // them responds.
        ButterKnife.bind(this, view)

        setCanceledOnTouchOutside(false)
        // Each listener reacts only to its box becoming checked, and then unchecks the other box.
        // Unchecking a box leaves type unchanged.
        cb_checked_01.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                type = 0
                cb_checked_02.isChecked = false
                layout_warehouse.visibility = View.GONE
            }
        }


        cb_checked_02.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                type = 1
                cb_checked_01.isChecked = false
                layout_warehouse.visibility = View.VISIBLE
            }
        }

        // type still holds 0 here, so the first box is checked and its listener hides the
        // warehouse row.
        if (type == 1) {
            cb_checked_02.isChecked = true
        } else {
            cb_checked_01.isChecked = true
        }
    }

    fun setWarehouse(warehouse: String?) {
        et_warehouse.text = warehouse
    }

    // Any value other than 1 keeps the close button and sets the first label. A value of 1 sets
    // the other label and hides the close button.
    fun setConfirmType(confirmType: Int) {
        this.confirmType = confirmType
        if (this.confirmType != 1) {
            bt_calc?.text = "库存试算"
        } else {
            bt_calc?.text = "确定"
            btn_close?.visibility = View.GONE
        }
    }

    @OnClick(R.id.btn_close, R.id.bt_calc, R.id.layout_warehouse)
    fun onClick(v: View) {
        when (v.id) {

            R.id.layout_warehouse -> {
                selectWarehouseListener?.invoke()
            }
            R.id.btn_close -> {
                dismiss()
            }

            R.id.bt_calc -> {
                // In mode 1, empty warehouse text shows a message through DMG.show and returns
                // without calling calcListener. The dialog stays open in every case.
                if (cb_checked_02.isChecked) {
                    if (et_warehouse.text.toString().isEmpty()) {
                        DMG.show("请选择仓库")
                        return
                    }
                }
                calcListener?.invoke(type)
            }
        }

    }

}
