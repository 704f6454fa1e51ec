/*
 * Offers the same two unit texts from the layout it shares with ChooseGoodUnitDialog and returns
 * the tapped one with the stored position. initViews attaches one lambda to both texts, and
 * setData fills them and records position. The listener is read at tap time, so it may be set
 * after initViews.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user

import android.content.Context
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.view.BaseDialog

/**
 * Piece or case unit of an offline good; the choice goes back with the row's position.
 */
class ChooseOfflineGoodUnitDialog(context: Context) : BaseDialog(context) {

    private var position = 0
    private var listener: ((uom: String, position: Int) -> Unit)? = null

    override fun getView(): Int = R.layout.dialog_choose_good_unit

    override fun initViews() {
        val pick = { v: TextView ->
            listener?.invoke(v.text.toString(), position)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_piece_uom).setOnClickListener { pick(it as TextView) }
        findViewById<TextView>(R.id.tv_case_uom).setOnClickListener { pick(it as TextView) }
    }

    fun setData(pieceUom: String?, caseUom: String?, position: Int) {
        // A null unit leaves the text empty, so tapping that choice passes "" to the listener.
        findViewById<TextView>(R.id.tv_piece_uom).text = pieceUom
        findViewById<TextView>(R.id.tv_case_uom).text = caseUom
        this.position = position
    }

    fun setIOnChooseOfflineGoodUnitListener(listener: (uom: String, position: Int) -> Unit) {
        this.listener = listener
    }
}
