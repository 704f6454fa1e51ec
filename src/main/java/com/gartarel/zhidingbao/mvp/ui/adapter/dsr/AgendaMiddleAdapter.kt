/*
 * Shows task items with their title and detail and an optional read marker; the isShow flag, set
 * through setIsShow, decides whether that marker can appear at all, and layout_task01 is
 * registered for child-click callbacks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 日程管理的middle
 */
class AgendaMiddleAdapter :
    BaseQuickAdapter<CustomerDetailEntry.StoreRemarkTaskItem, BaseViewHolder>(R.layout.item_agenda_middle) {

    private var isShow: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: CustomerDetailEntry.StoreRemarkTaskItem?) {
        helper?.setText(com.gartarel.liduoquan.R.id.tv_customer_name, item?.event_title)

        helper?.setText(R.id.tv_event_detail, item?.event_detail)

        // When enabled, the marker is visible only when read_flag is "Y"; any other value, or
        // null, hides it.
        if (isShow) {
            helper?.setGone(R.id.tv_read_flag, item?.read_flag == "Y")//这里要显示已读的布局就显示
        } else {
            helper?.setGone(R.id.tv_read_flag, false)
        }

        helper?.addOnClickListener(R.id.layout_task01)//点击事件
    }

    /**
     * Does not notify the adapter, so the value only affects rows bound afterwards;
     * AgendaOutsideAdapter calls it before setNewData for that reason.
     */
    fun setIsShow(isShow: Boolean){
        this.isShow = isShow
    }

}
