/*
 * Lists goods by name with move-up, move-down and drag-handle buttons whose clicks and long clicks
 * go to the adapter's item listeners. itemMove reorders the data for those moves.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections

class GoodsSortAdapter : BaseQuickAdapter<ItemOverallBean, BaseViewHolder>(R.layout.item_goods_sort) {

    override fun convert(helper: BaseViewHolder?, item: ItemOverallBean?) {

        helper?.setText(R.id.iv_item_name, item?.item_name)

        helper?.addOnClickListener(R.id.btn_move_up)

        helper?.addOnClickListener(R.id.btn_move_down)

        helper?.addOnLongClickListener(R.id.btn_move_drag)

    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries; for adjacent positions such as 1 and 2 this matches the notified
        // move.
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
}
