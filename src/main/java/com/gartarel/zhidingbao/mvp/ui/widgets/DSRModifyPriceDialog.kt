/*
 * Collects a new price in a dialog and accepts it only inside a minimum and maximum bound.
 * Construction inflates and binds the layout; the caller then sets bounds through setData, the row
 * index through setItemPosition, and one or both callbacks. Confirm parses the input, compares it
 * with the stored bounds, and passes the unchanged text to the listener and then to the lambda
 * before closing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG

class DSRModifyPriceDialog : Dialog {

    //上下文
    private val mContext: Context

    // 监听接口
    private var iOnDSRModiftPriceListener: IOnDSRModiftPriceListener? = null

    /**
     * Row index handed back with the price to the lambda callback; stays 0 unless setItemPosition
     * or the property sets it.
     */
    var itemPostion: Int = 0
    var minPrice: String? = null
    var maxPrice: String? = null
    // 是否允许低于最低价，"Y" 表示允许
    var allow_below_min: String? = null

    /**
     * Lambda alternative to the listener; when both are set, both run for an accepted price.
     */
    private var iOnDSRModifyPriceBlock: ((price: String, position: Int) -> Unit)? = null

    fun setIOnDSRModifyPriceBlock(block: (price: String, position: Int) -> Unit) {
        iOnDSRModifyPriceBlock = block
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // The throwaway LinearLayout parent lets the root's layout params resolve without
        // attaching it, since setContentView attaches it next.
        val mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dsr_modify_price, LinearLayout(mContext), false)
        setContentView(mRootView)

        ButterKnife.findById<TextView>(mRootView, R.id.tv_title).text = "请输入改价金额"
        ButterKnife.bind(this, mRootView)
        setCanceledOnTouchOutside(true)
    }

    //点击事件
    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                AppUtils.KeyBoardCancleInDialog(mContext, this)
                dismiss()
            }
            R.id.tv_confirm -> {
                val priceStr = ButterKnife.findById<EditText>(this, R.id.et_price).text.toString()

                // Empty input is ignored with no message and the dialog stays open.
                if (TextUtils.isEmpty(priceStr)) {
                    return
                }

                if (priceStr.toDoubleOrNull() == null) {
                    DMG.show("请输入正确的价格")
                    return
                }

                // 任一解析失败时，其后的值保持为 0
                var dPrice = 0.00
                var dMin = 0.00
                var dMax = 0.00
                try {
                    dPrice = priceStr.toDouble()
                    dMin = minPrice!!.toDouble()
                    dMax = maxPrice!!.toDouble()
                } catch (e: Exception) {
                }

                // Comparisons are strict, so the bounds themselves pass: with min 10.00 and max
                // 50.00, 50 is accepted, 60 is rejected, and 5 is accepted only when
                // allow_below_min is "Y".
                if (dPrice > dMax) {
                    DMG.show("价格超出了范围")
                    return
                }

                if (dPrice < dMin) {
                    if (allow_below_min != "Y") {
                        DMG.show("价格超出了范围")
                        return
                    }
                }

                AppUtils.KeyBoardCancleInDialog(mContext, this)
                //通过回调，改价
                iOnDSRModiftPriceListener?.onClickConfirm(priceStr)

                iOnDSRModifyPriceBlock?.invoke(priceStr, itemPostion)

                dismiss()
            }
        }
    }

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        initView()
    }

    /**
     * 初始化数据
     */
    fun setData(minPrice: String?, maxPrice: String?, allow_below_min: String?): DSRModifyPriceDialog {
        // Clears the previous input so a reused dialog opens empty; null bounds become "0.00"
        // before div2.
        ButterKnife.findById<EditText>(this, R.id.et_price).setText("")
        this.minPrice = CalculateUtils.div2(minPrice ?: "0.00", "1", 2)
        this.maxPrice = CalculateUtils.div2(maxPrice ?: "0.00", "1", 2)

        this.allow_below_min = allow_below_min

        ButterKnife.findById<TextView>(this, R.id.tv_price_area).text = "(" + "最低：¥" + minPrice + "，" + "最高：¥" + maxPrice + ")"

        // Returned for chaining, e.g. dialog.setData(min, max, flag).show().
        return this
    }

    fun setItemPosition(position: Int) {
        itemPostion = position
    }

    fun setiOnDSRModiftPriceListener(iOnDSRModiftPriceListener: IOnDSRModiftPriceListener) {
        this.iOnDSRModiftPriceListener = iOnDSRModiftPriceListener
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface IOnDSRModiftPriceListener {
        /**
         * @param price 用户设置的价格
         */
        fun onClickConfirm(price: String?)
    }
}
