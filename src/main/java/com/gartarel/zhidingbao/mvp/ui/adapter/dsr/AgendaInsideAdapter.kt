/*
 * Lists task items with a 1-based sequence number, taken from the holder's layout position, next
 * to the event detail, and registers layout_task_item01 so row taps reach the owner through the
 * base adapter's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 代办 inside
 */
class AgendaInsideAdapter :
    BaseQuickAdapter<CustomerDetailEntry.StoreRemarkTaskItem, BaseViewHolder>(R.layout.item_agenda_inside) {
    override fun convert(helper: BaseViewHolder?, item: CustomerDetailEntry.StoreRemarkTaskItem?) {
        // Layout position 0 is shown as "1".
        val layoutPosition = helper?.layoutPosition?.plus(1)
        helper?.setText(R.id.iv_index, "$layoutPosition")
            ?.setText(R.id.tv_event_detail, item?.event_detail)

        helper?.addOnClickListener(R.id.layout_task_item01)//点击事件
    }
}
