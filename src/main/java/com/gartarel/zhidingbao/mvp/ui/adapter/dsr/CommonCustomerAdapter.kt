/*
 * Shows each customer as a row with a one-based index, the name, and the organization number and
 * name. A tap on the row layout calls onItemClickListener. If no listener is set, a tap does
 * nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.View
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommonCustomerAdapter :
    BaseQuickAdapter<CustApSubmitBean, BaseViewHolder>(R.layout.common_customer_adapter) {

    var onItemClickListener: ((View, position: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: CustApSubmitBean?) {

        helper?.run {
            setText(R.id.tv_index, "${layoutPosition + 1}")
            setText(R.id.tv_customer_name, item?.customer_name)
            // A null part becomes empty text, so orgn_num "A1" with a null name shows "A1 " with a
            // trailing space.
            setText(R.id.tv_orgn, "${item?.orgn_num ?: ""} ${item?.orgn_name ?: ""}")
            itemView.findViewById<LinearLayout>(R.id.layout_row)
                .setOnClickListener {
                    // layoutPosition is read when the tap happens, not when the row is bound.
                    onItemClickListener?.invoke(it, layoutPosition)
                }
        }

    }
}
