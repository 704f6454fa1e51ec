/*
 * A price-entry dialog that reuses the balance dialog's layout but bounds the price between a
 * minimum and a maximum. initView sets the title and binds the buttons. setData fills in the
 * current price, stores both bounds and shows them. Confirm accepts only a numeric price inside
 * both bounds, hides the keyboard, calls iOnDSRModifyPriceBlock with the price and position, and
 * then dismisses. Errors here go through DMG.show rather than an error dialog, and the class is
 * open for subclassing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG

/**
 * 修改价格Dialog
 */
open class CustReturnModifyPriceDialog : Dialog {
    /**
     * Passed back unchanged as the second callback argument.
     */
    var itemPostion: Int = 0
    private lateinit var iOnDSRModiftPriceListener: DSRModifyPriceDialog.IOnDSRModiftPriceListener
    var iOnDSRModifyPriceBlock: ((price: String, position: Int) -> Unit)? = null
    private var mContext: Context
    /**
     * Bounds are kept as strings and compared with CalculateUtils, and stay "0.00" until setData
     * runs.
     */
    var minPrice = "0.00"
    var maxPrice = "0.00"
    var balanceAmount: String? = null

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

    private fun initView() {
        val inflater = LayoutInflater.from(mContext)
        val mLayout = inflater.inflate(R.layout.dialog_custap_modify_price, LinearLayout(mContext), false)
        this.setContentView(mLayout)
        // Only the title differs from the shared layout; the rest of the text comes from the
        // layout itself.
        findViewById<TextView>(R.id.tv_title)!!.setText("请输入改价金额")
        ButterKnife.bind(this, mLayout)
        this.setCanceledOnTouchOutside(true)
    }

    public fun setData(minPrice: String?, maxPrice: String?, currentPrice: String? = null): CustReturnModifyPriceDialog {
        findViewById<EditText>(R.id.et_price)!!.apply {
            setText(currentPrice ?: "")
            // The threshold here is ten characters: longer prefilled text only requests focus, and
            // shorter text puts the cursor at its end.
            if (currentPrice?.length ?: 0 >= 10) {
                requestFocus()
            } else {
                setSelection(currentPrice?.length ?: 0)
            }
        }
        // Missing bounds become "0.00". With the check below, a max of "0.00" rejects any price
        // above zero.
        this.minPrice = minPrice ?: "0.00"
        this.maxPrice = maxPrice ?: "0.00"

        // The label uses the same "0.00" fallback as the stored bounds, so the shown range matches
        // the checked one.
        findViewById<TextView>(R.id.tv_price_area)!!.setText(
                "(最低：¥" + (minPrice ?: "0.00") +
                        "，最高：¥" + (maxPrice ?: "0.00") +
                        ")"
        )
        return this
    }

    // 点击事件
    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                AppUtils.KeyBoardCancleInDialog(mContext, this)
                this.dismiss()
            }
            R.id.tv_confirm -> {
                var priceStr = findViewById<EditText>(R.id.et_price)!!.text.toString()
                // Empty input makes confirm do nothing, and the dialog stays open.
                if (TextUtils.isEmpty(priceStr)) {
                    return
                }

                // Unparseable text such as "abc" shows a message and keeps the dialog open.
                if (priceStr.toDoubleOrNull() == null) {
                    DMG.show("请输入正确的价格")
                    return
                }

                // Both bounds are inclusive: with min 1.00 and max 5.00, 1.00 and 5.00 pass
                // and 5.01 is rejected.
                if (CalculateUtils.numberStringCompare(priceStr, maxPrice) > 0 ||
                        CalculateUtils.numberStringCompare( minPrice, priceStr) > 0) {
                    DMG.show("价格超出了范围")
                    return
                }

                // Unlike the balance dialog, the callback runs while the dialog is still showing,
                // and dismiss comes after it.
                AppUtils.KeyBoardCancleInDialog(mContext, this)
                if (iOnDSRModifyPriceBlock != null) {
                    iOnDSRModifyPriceBlock!!.invoke(priceStr, itemPostion)
                }

                this.dismiss()
            }
            else -> {
            }
        }
    }

    private fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg
                ?: "请求异常", DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Returns the dialog so the call can be chained with setData.
     */
    fun setItemPosition(position: Int): CustReturnModifyPriceDialog {
        this.itemPostion = position
        return this
    }
}
