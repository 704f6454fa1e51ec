/*
 * Binds task items by showing the event title and detail and registers layout_task for child-click
 * callbacks. It also keeps an AgendaOverInsideAdapter reference through getAdapter and setAdapter;
 * convert does not read it, so that reference is only stored and returned for callers.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 日程管理的middle
 */
class AgendaOverMiddleAdapter :
    BaseQuickAdapter<CustomerDetailEntry.StoreRemarkTaskItem, BaseViewHolder>(R.layout.item_agenda_over_middle) {

    private var adapter: AgendaOverInsideAdapter? = null

    fun getAdapter(): AgendaOverInsideAdapter? {
        return adapter
    }

    fun setAdapter(adapter: AgendaOverInsideAdapter?) {
        this.adapter = adapter
    }

    override fun convert(helper: BaseViewHolder?, item: CustomerDetailEntry.StoreRemarkTaskItem?) {
        helper?.setText(com.gartarel.liduoquan.R.id.tv_customer_name, item?.event_title)

        helper?.setText(R.id.tv_event_detail, item?.event_detail)

        helper?.addOnClickListener(R.id.layout_task)
    }

}
