/*
 * A confirm or cancel dialog shown while waiting for payment. Each constructor inflates the
 * layout, binds the button clicks with ButterKnife and turns off dismissal by outside taps. A
 * click on either button closes the dialog and then calls that button's optional callback.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R

class PayWaittingDialog : Dialog {

    private var mContext: Context? = null

    /**
     * Both callbacks are optional. When one is null, its button only closes the dialog.
     */
    var iOnPayWaittingDialogConfirmBlock: (() -> Unit) ?= null

    var iOnPayWaittingDialogCancelBlock: (() -> Unit) ?= null

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
        initView()
    }

    private fun initView(){

        // The throwaway LinearLayout parent lets the root's layout params be read while
        // attachToRoot false keeps the view unattached, so setContentView can then add it.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_waitting, LinearLayout(mContext), false)

        setContentView(contentView)

        // This binding links the @OnClick method below to the buttons inside contentView.
        ButterKnife.bind(this, contentView)

        setCanceledOnTouchOutside(false)

    }


    @OnClick(com.gartarel.liduoquan.R.id.bt_confirm, com.gartarel.liduoquan.R.id.bt_cancel)
    fun onClick(view: View){
        when(view.id){
            com.gartarel.liduoquan.R.id.bt_confirm -> {
                // The dialog is already dismissed by the time the callback runs.
                dismiss()
                iOnPayWaittingDialogConfirmBlock?.invoke()
            }
            R.id.bt_cancel -> {
                dismiss()
                iOnPayWaittingDialogCancelBlock?.invoke()
            }
        }
    }
}
