/*
 * Shows a submission-success dialog that displays an order number. Both constructors inflate and
 * bind the layout through initView, so setOrderNum can be called right after construction to store
 * the number and show it. A tap on the order-number view hands that stored value to
 * handlerClickListener. The confirm button calls handlerClickConformListener and then closes the
 * dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R

/**
 * 提交成功对话框
 */
class XDSubmitSuccessDialog : Dialog {

    private var mContext: Context? = null
    var handlerClickListener: ((String?) -> Unit)? = null
    var handlerClickConformListener: (() -> Unit)? = null


    var order_num:String? = null

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        this.mContext = context
        initView()

    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.mContext = context
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_xd_submit_success, LinearLayout(mContext), false);
        setContentView(view)
        ButterKnife.bind(this, view)
        // Tapping outside the dialog closes it without calling either listener.
        setCanceledOnTouchOutside(true)
    }





    @OnClick(com.gartarel.liduoquan.R.id.bt_confirm, com.gartarel.liduoquan.R.id.tv_order_num)
    fun onClick(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.tv_order_num-> {
                handlerClickListener?.invoke(order_num)
            }
            com.gartarel.liduoquan.R.id.bt_confirm -> {
                handlerClickConformListener?.invoke()
                dismiss()
            }

        }
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    fun setOrderNum(auto_bill_num: String): XDSubmitSuccessDialog {

        this.order_num = auto_bill_num

        var view = findViewById<TextView>(R.id.tv_order_num)
        view.setText("销售单号: ${auto_bill_num}")

        return this
    }

}
