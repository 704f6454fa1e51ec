/*
 * A dialog for entering a return quantity in et_num, either by typing or by stepping it with the
 * add and subtract buttons. On confirm it hands the text to confirmCallBack. getView supplies the
 * layout, and initViews binds the click handlers and sizes the window to full width and content
 * height, centred. setQuantity writes into et_num, so it must run after the views exist. It
 * returns the dialog so calls can be chained.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.widgets.LastInputEditText
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.BaseDialog

/**
 *  弹窗输入退货数量
 */
class ReturnNumberDialog(context: Context) : BaseDialog(context) {

    override fun getView(): Int {
        return R.layout.return_number_dialog
    }

    override fun initViews() {
        ButterKnife.bind(this)

        window!!.let { dialogWindow ->
            val lp = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            dialogWindow.attributes = lp
            //设置窗口出入动画
            dialogWindow.setWindowAnimations(R.style.public_mypopwindow_anim_style3)
        }
    }

    fun setQuantity( quantity: String? ): ReturnNumberDialog {
        // A null or empty quantity shows "1" as the starting value.
        findViewById<LastInputEditText>(R.id.et_num).setText(if (quantity.isNullOrEmpty()) "1" else quantity)
        return this
    }

    /**
     * The callback gets the raw text of et_num with no checks. It runs before dismiss and is
     * skipped while unset.
     */
    var confirmCallBack: ((quantity: String) -> Unit)? = null

    @OnClick(R.id.tv_confirm, R.id.tv_cancel, R.id.tv_add, R.id.tv_sub)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                confirmCallBack?.invoke(findViewById<LastInputEditText>(R.id.et_num).text.toString())
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_add -> {
                val count = findViewById<LastInputEditText>(R.id.et_num).text.toString()
                // The text is replaced with the result of CalculateUtils.add on the current text
                // and "1", with 0 as the last argument.
                findViewById<LastInputEditText>(R.id.et_num).setText(CalculateUtils.add(count ?: "1", "1", 0))
            }
            R.id.tv_sub -> {
                val count = findViewById<LastInputEditText>(R.id.et_num).text.toString()
                // The value is lowered only when numberStringCompare against "1" returns a
                // positive result. Otherwise the text is left unchanged.
                if (CalculateUtils.numberStringCompare(count ?: "1", "1") > 0) {
                    findViewById<LastInputEditText>(R.id.et_num).setText(CalculateUtils.sub1(count, "1", 0))
                }
            }
        }
    }

}
