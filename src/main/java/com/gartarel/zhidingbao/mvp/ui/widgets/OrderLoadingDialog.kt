/*
 * Builds a full-screen loading dialog from a layout, tints its progress spinner yellow and keeps
 * the dialog and its message text view in fields so later calls can change the text, show, close
 * or set cancelability. createLoadingDialog has to run first, because until then both fields are
 * null and the other methods do nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.jess.arms.utils.ArmsUtils

class OrderLoadingDialog {


    var dialog: Dialog? = null

    private var textView: TextView ?= null

    /**
     * A null context throws at the context!! below. Each call builds a new Dialog and overwrites
     * both fields, so later calls act only on the newest dialog.
     */
    fun createLoadingDialog(context: Context?): Dialog {

        val inflater = LayoutInflater.from(context)

        val v = inflater.inflate(R.layout.layout_progress_dialog_order, null)// 得到加载view

        val progressBar = v.findViewById<ContentLoadingProgressBar>(R.id.clp_progress)

        val mDoubleBallDrawable = progressBar.indeterminateDrawable

        // MULTIPLY multiplies the spinner drawable's colors by the yellow color resource, which
        // tints the animation.
        mDoubleBallDrawable.setColorFilter(
            ContextCompat.getColor(
                context!!,
                com.gartarel.zhidingbao.R.color.public_c_yellow2
            ), PorterDuff.Mode.MULTIPLY
        )

        val layout = v.findViewById<RelativeLayout>(com.gartarel.zhidingbao.R.id.dialog_view)// 加载布局

        textView = v.findViewById<View>(com.gartarel.liduoquan.R.id.tv_message) as TextView

        dialog = Dialog(context, com.gartarel.zhidingbao.R.style.style_core_loading_dialog)// 创建自定义样式dialog

        dialog!!.setCancelable(true)// 是否跳转用户操作键取消 跳转将自动消失loading
        dialog!!.setCanceledOnTouchOutside(false)// 是否点击dialog外产生消失行为
        // The content is sized to the full screen width and height, so the loading layout covers
        // the whole screen.
        dialog!!.setContentView(layout, RelativeLayout.LayoutParams(ArmsUtils.getScreenWidth(context), ArmsUtils.getScreenHeidth(context)))

        return dialog as Dialog

    }

    /**
     * A null message is shown as empty text. Returning this allows chaining such as
     * setMessage(text).showDialog().
     */
    fun setMessage(message: String?): OrderLoadingDialog{
        textView?.text = message ?: ""
        return this
    }

    fun showDialog(){
        // The isShowing check keeps show from being called on a dialog that is already visible.
        if(null != dialog && !dialog!!.isShowing){
            dialog?.show()
        }
    }

    fun closeDialog(){
        dialog?.dismiss()
    }

    fun setCancelAble(isCancel: Boolean){
        dialog?.setCancelable(isCancel)
    }

}
