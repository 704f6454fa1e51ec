/*
 * Lists customers by name and number, with move-up and move-down buttons reported as child clicks
 * and a drag handle reported as a child long click.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerSortAdapter : BaseQuickAdapter<CustomerOverallBBean,BaseViewHolder>(R.layout.item_customer_sort) {
    override fun convert(helper: BaseViewHolder?, item: CustomerOverallBBean?) {
        helper?.setText(R.id.iv_customer_name,item?.customer_name)
        helper?.setText(R.id.iv_customer_num,item?.customer_num)
        helper?.addOnClickListener(R.id.btn_move_up)
        helper?.addOnClickListener(R.id.btn_move_down)
        helper?.addOnLongClickListener(R.id.btn_move_drag)
    }

    /**
     * 自定义方法，移动item
     * @param fromPosition
     * @param toPosition
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        // The list data is not reordered here, so the caller must move the entry in data as well,
        // or rows will rebind in the old order.
        notifyItemMoved(fromPosition, toPosition)
    }
}
