/*
 * Lists items by name and key with move-up, move-down and drag-handle buttons, reporting their
 * clicks and long clicks to the adapter's item listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ItemSortAdapter : BaseQuickAdapter<ItemOverallBean, BaseViewHolder>(R.layout.item_customer_sort) {

    override fun convert(helper: BaseViewHolder?, item: ItemOverallBean?) {
        helper?.setText(R.id.iv_customer_name, item?.item_name)

        helper?.setText(R.id.iv_customer_num, item?.item_key)

        helper?.addOnClickListener(R.id.btn_move_up)

        helper?.addOnClickListener(R.id.btn_move_down)

        helper?.addOnLongClickListener(R.id.btn_move_drag)

    }

    /**
     * Only notifies the RecyclerView of the move; data is not reordered here.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }
}
