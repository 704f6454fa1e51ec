/*
 * Binds each payment option to a row with its icon, its name and a checked or unchecked mark, and
 * keeps at most one option checked. setCheckedItem writes the isChecked flag into the entries and
 * redraws all rows, and getCheckedItem reads that same flag back. The selection therefore lives in
 * the data list, not in the views.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PayTypeEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description : 支付方式
 */
class ChoosePayTypeAdapter : BaseQuickAdapter<PayTypeEntry, BaseViewHolder>(R.layout.item_pay_type_v1) {
    override fun convert(helper: BaseViewHolder, item: PayTypeEntry) {
        helper.setImageResource(R.id.iv_image, item.payImageResource)
        helper.setText(R.id.tv_name, item.payName)
        if (item.isChecked){
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_search_good_filter_checked)
        }else{
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_search_good_filter_unchecked)
        }
    }

    /**
     * 设置Item被选中
     * @param position Int
     */
    fun setCheckedItem(position: Int) {
        // Every other entry is cleared, so a position outside 0 until data.size leaves nothing
        // checked, and getCheckedItem then returns null.
        for (t in 0 until data.size) {
            if (position == t) {
                data[t].isChecked = true
            } else {
                data[t].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取已被选中的Item
     * @return PayTypeEntry?
     */
    fun getCheckedItem(): PayTypeEntry? {
        for (t in 0 until data.size) {
            if (data[t].isChecked){
                return data[t]
            }
        }
        return null
    }

}
