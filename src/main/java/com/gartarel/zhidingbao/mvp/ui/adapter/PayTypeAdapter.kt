/*
 * Shows payment options as rows with a checkbox and an image, keeping one choice in each entry's
 * isChecked flag. setCheckedItem checks the entry at the given index and clears the rest, and
 * getCheckedItem returns the first checked entry or null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayTypeAdapter : BaseQuickAdapter<PayTypeEntry, BaseViewHolder>(R.layout.item_pay_type) {

    override fun convert(helper: BaseViewHolder, item: PayTypeEntry) {
        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item.isChecked)
        helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, item.payImageResource)
    }

    /**
     * An index outside data leaves no entry checked.
     */
    fun setCheckedItem(position: Int) {
        data.forEachIndexed { index, _ ->
            if (position == index) {
                data[index].isChecked = true
            } else {
                data[index].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckedItem(): PayTypeEntry? {
        data.forEachIndexed { index, _ ->
            if (data[index].isChecked) {
                return data[index]
            }
        }
        return null
    }
}
