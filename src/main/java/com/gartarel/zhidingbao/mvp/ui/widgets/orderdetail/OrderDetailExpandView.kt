/*
 * Shows an order's number, its total labelled as paid or payable, and the amount already paid. It
 * copies the order number to the clipboard and forwards expand taps to a listener. setDetailEntry
 * both renders the fields and stores the entry, and the copy action reads that stored entry. Until
 * setDetailEntry is called, a copy tap does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderDetailViewListener
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import kotlinx.android.synthetic.main.layout_order_detail_expand_info.view.*

class OrderDetailExpandView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var iOnOrderDetailViewListener: IOnOrderDetailViewListener? = null
    private var detailEntry: OrderDetailEntry? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_expand_info, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(
            R.id.ll_expand,
            R.id.tv_copy
    )
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.ll_expand -> {
                // 展开
                iOnOrderDetailViewListener?.onClickExpandBottom()
            }
            com.gartarel.liduoquan.R.id.tv_copy -> {
                // 订单编号
                detailEntry?.let {
                    // Copies the stored trans_id, which is the same value shown in tv_text1.
                    AppUtils.clipboardString(mContext, it.trans_id)
                }
            }
        }
    }

    fun setiOnOrderDetailViewListener(iOnOrderDetailViewListener: IOnOrderDetailViewListener?) {
        this.iOnOrderDetailViewListener = iOnOrderDetailViewListener
    }

    fun setDetailEntry(entry: OrderDetailEntry) {
        detailEntry = entry
        tv_text1.text = entry.trans_id
        // amount_ar goes through CalculateUtils.div2 with divisor "1" and scale 2, and the result
        // gets a ￥ prefix.
        tv_text3.text = "￥" + CalculateUtils.div2(entry.amount_ar, "1", 2)
        // The "Y" check ignores case, so "y" also gives the paid label. Any other value, including
        // null, gives the payable label, because equals with a null argument returns false.
        if ("Y".equals(entry.status_pay, true)) {
            tv_text2.text = "实付款："
        } else {
            tv_text2.text = "应付款："
        }
        // The paid amount is written only when the layout supplies this view. It uses paid_amount
        // with the same div2 formatting as the total.
        if (tv_has_payment_amount!=null){
            tv_has_payment_amount.text = "￥" +CalculateUtils.div2(entry.paid_amount, "1", 2)
        }
        // Unlike the "Y" check, this comparison is case-sensitive: only exactly "P" shows the
        // already-paid row. "p", "Y" or null hide it.
        if (entry.status_pay == "P"){
            ll_has_payment.visibility = View.VISIBLE
        }else{
            ll_has_payment.visibility = View.GONE
        }
    }

}
