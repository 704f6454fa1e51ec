/*
 * Compact order-detail row that shows the newest trace description of an order and forwards taps
 * on its container to a listener. The constructor inflates the layout into this view, binds the
 * click handler and hides the row. setData only fills the text. Nothing in this class makes the
 * row visible again, so the caller has to set visibility after filling it.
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
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry
import kotlinx.android.synthetic.main.layout_order_detail_delivery_info_second.view.*

class OrderDeliveryInfoSecondView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var iOnOrderDetailViewListener: IOnOrderDetailViewListener? = null
    private var orderLogistEntryResponse: OrderLogistEntry.OrderLogistEntryResponse? = null
    private var detailEntry: OrderDetailEntry? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_delivery_info_second, this, true)
        ButterKnife.bind(view)
        initViews()
        // The row starts GONE, and setData never changes visibility.
        visibility = View.GONE
    }

    fun initViews() {

    }

    @OnClick(R.id.ll_container)
    fun onClickViews(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.ll_container -> {
                // 物流信息
                iOnOrderDetailViewListener?.onClickLogistInfo()
            }
        }
    }

    // A null listener is allowed and makes container taps do nothing.
    fun setiOnOrderDetailViewListener(iOnOrderDetailViewListener: IOnOrderDetailViewListener?) {
        this.iOnOrderDetailViewListener = iOnOrderDetailViewListener
    }

    // A null entry, a null trace_list or an empty trace_list leave the previous text untouched.
    // Only element 0 is shown, and a null first item or null desc clears the text to "".
    fun setData(orderEntry: OrderTraceEntry?) {
        if (orderEntry != null) {
            val traceList = orderEntry.trace_list
            if (traceList != null && traceList.size > 0) {
                tv_text1.text = traceList[0]?.desc ?: ""
            }
        }
    }
}
