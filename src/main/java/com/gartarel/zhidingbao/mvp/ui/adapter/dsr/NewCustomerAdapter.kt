/*
 * Binds each new-customer record to a numbered row showing the name, full address and a
 * review-status icon and label, and reports taps on the whole row to the host. Status text starts
 * out orange on each bind and only CHECK switches it to green.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewCustomerAdapter : BaseQuickAdapter<NewCustomerBean, BaseViewHolder>(R.layout.item_new_customer) {

    override fun convert(helper: BaseViewHolder?, item: NewCustomerBean?) {
        // Rows are numbered from 1, so the item at layout position 0 shows 1.
        val position = helper?.layoutPosition?.plus(1)
        val status = item?.status
        helper?.apply {
            setText(R.id.iv_index, position.toString())
            setText(R.id.tv_customer_name, item?.customer_name)
            // Province, city, district and street address are joined with no separator between
            // them.
            setText(R.id.tv_address, "${item?.province}${item?.city}${item?.district}${item?.address}")
            // Set on every bind so that a holder reused from a CHECK row does not keep its green
            // colour.
            setTextColor(R.id.tv_status, Color.parseColor("#FF7D00"))
            // Any status other than these four clears the icon and text, so the row does not keep
            // whatever that holder last showed.
            when (status) {

                "NEW" -> {
                    setImageResource(R.id.ic_status, R.mipmap.ic_checked_ing)
                    setText(R.id.tv_status, "提交待审")
                }
                "CHECK" -> {
                    setImageResource(R.id.ic_status, R.mipmap.ic_checked_pass)
                    setText(R.id.tv_status, "审核通过")
                    setTextColor(R.id.tv_status, Color.parseColor("#86BF5D"))
                }
                "ERROR" -> {
                    setImageResource(R.id.ic_status, R.mipmap.ic_checked_error)
                    setText(R.id.tv_status, "审核失败")
                }
                "APPROVING" -> {
                    setImageResource(R.id.ic_status, R.mipmap.ic_checked_ing)
                    setText(R.id.tv_status, "审批中")
                }
                else -> {
                    setImageResource(R.id.ic_status, 0)
                    setText(R.id.tv_status, "")
                }
            }

            // Taps on layout_row_item reach the host through the adapter's item child click
            // listener.
            addOnClickListener(R.id.layout_row_item)
        }
    }
}
