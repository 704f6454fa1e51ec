/*
 * Lists delivery options for a scheduled order, with each row's check icon chosen from isChecked.
 * setCheckedItem marks a single position and redraws. getCheckedItemIndex reports the first
 * checked position.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<DeleveryItem, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: DeleveryItem)
 */
class ChooseOrderScheduledAdapter : BaseQuickAdapter<PreOrderNewResponse.DeleveryItem, BaseViewHolder>(R.layout.item_order_schedule_delevery) {
    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.DeleveryItem) {
        helper.setText(R.id.tv_text,item!!.text)
        // Both branches set an image, so a recycled row shows this item's state.
        if (item!!.isChecked){
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_dsr_wh_checked)
        }else{
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_dsr_wh_unchecked)
        }
    }

    /**
     * 选中第几项
     */
    fun setCheckedItem(position: Int) {
        var i=0
        data!!.forEach{
            // The post-increment compares element k with k before advancing; a position out of
            // range clears every row.
            if (position == i++) {
                it.isChecked = true
            } else {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 选中的是第几项
     */
    fun getCheckedItemIndex(): Int {
        var index = -1
        var i=0
        // Returns -1 when no row is checked.
        for (e in data!!) {
            if (e.isChecked) {
                index = i
                break
            }
            i++
        }
        return index
    }
}
