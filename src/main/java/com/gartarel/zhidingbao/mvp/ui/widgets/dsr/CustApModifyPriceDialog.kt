/*
 * A price-entry dialog for one list item that can also show the remaining expense balance and
 * enforce it. Callers use the flag constructor, chain setData and setItemPosition, then show the
 * dialog. Confirm checks the text and closes the dialog, then passes the price and position to
 * iOnDSRModifyPriceBlock. Both balance behaviours depend on bc_ctrl_flag and isHideBalance, which
 * only the second constructor sets. With the other constructors both stay null, so no balance is
 * shown or checked.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.utils.DecimalDigitsInputFilter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * 修改价格Dialog
 */
class CustApModifyPriceDialog : Dialog {
    /**
     * Set by setData from the div2 result, so the confirm check compares against the same figure
     * the label shows.
     */
    var balanceAmount: String? = null
    /**
     * Passed back unchanged as the second callback argument.
     */
    var itemPostion: Int = 0
    private lateinit var iOnDSRModiftPriceListener: DSRModifyPriceDialog.IOnDSRModiftPriceListener
    var iOnDSRModifyPriceBlock: ((price: String, position: Int) -> Unit)? = null
    private var mContext: Context
    private var isHideBalance: String? = null
    private var bc_ctrl_flag: String? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    constructor(context: Context, isHideBalance: String?, bc_ctrl_flag: String?) : super(context, R.style.STYLE_DefaultDialog) {
        mContext = context
        this.isHideBalance = isHideBalance
        this.bc_ctrl_flag = bc_ctrl_flag
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
        initView()
    }

    /**
     * Inflating against a detached LinearLayout gives the root layout params without attaching it.
     * Binding lets onClick receive taps from tv_cancel and tv_confirm.
     */
    private fun initView() {
        val inflater = LayoutInflater.from(mContext)
        val mLayout = inflater.inflate(R.layout.dialog_custap_modify_price, LinearLayout(mContext), false)
        this.setContentView(mLayout)
        ButterKnife.bind(this, mLayout)
        this.setCanceledOnTouchOutside(true)

        findViewById<EditText>(R.id.et_price)!!.apply {
            filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        }
    }

    public fun setData(balanceAmount: String?, currentPrice: String? = null): CustApModifyPriceDialog {
        findViewById<EditText>(R.id.et_price)!!.apply {
            setText(currentPrice ?: "")
            // A prefilled price of eight or more characters only requests focus. Shorter text puts
            // the cursor at its end, for example "12.50" gives selection 5.
            if (currentPrice?.length ?: 0 >= 8) {
                requestFocus()
            } else {
                setSelection(currentPrice?.length ?: 0)
            }
        }

        // The balance label appears only when bc_ctrl_flag is "Y", and is hidden again when
        // isHideBalance is also "Y".
        if (bc_ctrl_flag == "Y") {
            this.balanceAmount = CalculateUtils.div2(balanceAmount, "1", 2)
            findViewById<TextView>(R.id.tv_price_area)!!.setText("(费用余额：¥" + this.balanceAmount + ")")
            findViewById<TextView>(R.id.tv_price_area)!!.visibility = if (isHideBalance == "Y") View.GONE else View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_price_area)!!.visibility = View.GONE
        }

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

                // Text that does not parse as a number, such as "1.2.3", shows an error and keeps
                // the dialog open.
                if (priceStr.toDoubleOrNull() == null) {
                    showErrrMsg("请输入正确的价格")
                    return
                }

                // The balance limit applies only when it is both controlled and visible. Per the
                // comment below, -1 means the price exceeds the balance: with a balance of 100.00,
                // 100.01 is rejected and 100.00 passes.
                if (isHideBalance == "N" && bc_ctrl_flag == "Y") {
                    if (CalculateUtils.numberStringCompare(balanceAmount, priceStr) == -1) {
                        // ￥大于余额
                        showErrrMsg("亲，输入的金额超出了费用余额")
                        return
                    }
                }

                // The keyboard is hidden and the dialog dismissed before the callback runs.
                AppUtils.KeyBoardCancleInDialog(mContext, this)
                this.dismiss()

                if (iOnDSRModifyPriceBlock != null) {
                    iOnDSRModifyPriceBlock!!.invoke(priceStr, itemPostion)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows an error dialog with an empty title, using a default message when msg is null. Its
     * button listener does nothing beyond closing.
     */
    private fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg
                ?: "请求异常", DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Returns the dialog so the call can be chained with setData.
     */
    fun setItemPosition(position: Int): CustApModifyPriceDialog {
        this.itemPostion = position
        return this
    }
}
