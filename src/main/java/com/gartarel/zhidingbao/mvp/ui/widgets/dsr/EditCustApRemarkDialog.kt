/*
 * Lets the user edit one remark tied to an index supplied by the caller. Callers chain setPosition
 * and setCurrentRemark to fill it in. Confirm passes the edited text and that index to
 * iOnEditRemarkListener and then dismisses, while cancel only dismisses.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.view.BaseDialog

class EditCustApRemarkDialog : BaseDialog {

    /**
     * Called with (edited text, position). The position is whatever setPosition last stored, or 0
     * if it was never called.
     */
    var iOnEditRemarkListener: ((String,Int) -> Unit)? = null
    private var position: Int = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)
    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    @OnClick(R.id.bt_confirm, R.id.bt_cancel)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_cancel -> {
                dismiss()
            }
            R.id.bt_confirm -> {
                iOnEditRemarkListener?.let { callBack->
                    callBack.invoke(findViewById<EditText>(R.id.et_text).text.toString(),position)
                }
                dismiss()
            }
        }
    }

    /**
     * Null shows as empty text. The cursor goes to the end of the given text, or to 0 for null.
     * Returns this so calls can be chained.
     */
    fun setCurrentRemark(commons: String?): EditCustApRemarkDialog {
        findViewById<EditText>(R.id.et_text).setText(commons ?: "")
        findViewById<EditText>(R.id.et_text).setSelection(commons?.length ?: 0)
        return this
    }

    override fun getView(): Int = R.layout.dialog_edit_custap_remark

    override fun initViews() {

    }

    fun setPosition(position: Int): EditCustApRemarkDialog {
        this.position = position
        return this
    }


}
