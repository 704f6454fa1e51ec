/*
 * Shows two unit texts and reports the picked one. setData fills the texts and stores position and
 * type, which the dialog never reads itself but returns unchanged. onClick hands the tapped text,
 * position and type to the listener, then closes. initViews attaches no click listeners, so
 * onClick runs only where something else calls it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.view.BaseDialog

/**
 * 选择商品的主辅单位: piece or case unit of a cart row; the choice goes back with the row's
 * position and the caller's type.
 */
class ChooseGoodUnitDialog(context: Context) : BaseDialog(context) {

    private var position = 0
    private var type = 0
    private var listener: ((uom: String, position: Int, type: Int) -> Unit)? = null

    override fun getView(): Int = R.layout.dialog_choose_good_unit

    override fun initViews() {
    }

    fun setData(pieceUom: String, caseUom: String, position: Int, type: Int): ChooseGoodUnitDialog {
        findViewById<TextView>(R.id.tv_piece_uom).text = pieceUom
        findViewById<TextView>(R.id.tv_case_uom).text = caseUom
        this.position = position
        this.type = type
        return this
    }

    fun setIOnChooseOfflineGoodUnitListener(listener: (uom: String, position: Int, type: Int) -> Unit) {
        this.listener = listener
    }

    fun onClick(v: View) {
        // v must be a TextView, and its displayed text is the unit passed on. The dialog closes
        // even when no listener is set.
        listener?.invoke((v as TextView).text.toString(), position, type)
        dismiss()
    }
}
