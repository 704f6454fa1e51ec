/*
 * Shows a remark-editing dialog that supplies its layout id and setup through BaseDialog
 * overrides, and reports the typed text and every dismissal to one optional listener. Confirm
 * calls onConfirm first and then dismisses, so the listener sees onConfirm before onDismiss;
 * cancel only leads to onDismiss.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.view.BaseDialog

class EditOrderRemarkDialog : BaseDialog {

    //监听
    private var iOnEditRemarkListener: IOnEditRemarkListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)


    override fun getView(): Int {
        return R.layout.dialog_edit_order_remark
    }

    override fun initViews() {
        // Registered here, so a later setOnDismissListener call on this dialog replaces it and
        // onDismiss stops reaching the listener.
        setOnDismissListener {
            if (this.iOnEditRemarkListener != null) {
                this.iOnEditRemarkListener?.onDismiss()
            }
        }
    }

    @OnClick(R.id.bt_confirm, R.id.bt_cancel)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_cancel -> {
                dismiss()
            }

            R.id.bt_confirm -> {
                if (this.iOnEditRemarkListener != null) {
                    // The text is read as entered, so an empty field yields an empty string.
                    this.iOnEditRemarkListener?.onConfirm(findViewById<EditText>(R.id.et_text).text.toString())
                }
                dismiss()
            }
        }
    }

    fun setiOnEditRemarkListener(iOnEditRemarkListener: IOnEditRemarkListener?) {
        this.iOnEditRemarkListener = iOnEditRemarkListener
    }

    interface IOnEditRemarkListener {
        fun onConfirm(remark: String)
        fun onDismiss()
    }
}
