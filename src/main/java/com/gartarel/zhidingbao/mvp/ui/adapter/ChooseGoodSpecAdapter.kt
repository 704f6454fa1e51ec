/*
 * Lists a good's specifications, each row a radio button plus a label built from the series,
 * volume and taste names. Selection is kept in each item's isChecked. The setCheckedItem overloads
 * choose rows by position or by item_num and redraw, while getCheckedItemIndex and getCheckedItem
 * read back the first checked row.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<SpeciGoodItem, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: SpeciGoodItem)
 */
class ChooseGoodSpecAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem.SpeciGoodItem, BaseViewHolder>(R.layout.item_mall_cart_choose_good_spec) {
    override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem.SpeciGoodItem) {
        helper.setChecked(R.id.rb_checked,item.isChecked)
        helper.addOnClickListener(R.id.rb_checked)
        // Non-empty names are appended in the order series, volume, taste, with a space after each
        // of the first two; e.g. series A, empty volume and taste C give "A C", and series A alone
        // gives "A " with a trailing space.
        val stringBuffer=StringBuffer()
        if (item.series_name.isNullOrEmpty()){

        }else{
            stringBuffer.append(item.series_name)
            stringBuffer.append(" ")
        }
        if (item.volume_name.isNullOrEmpty()){

        }else{
            stringBuffer.append(item.volume_name)
            stringBuffer.append(" ")
        }
        if (item.taste_name.isNullOrEmpty()){

        }else{
            stringBuffer.append(item.taste_name)
        }
        helper.setText(R.id.tv_text,stringBuffer.toString())
    }
    /**
     * 选中第几项
     */
    fun  setCheckedItem(position: Int) {
        // A position outside 0 until size clears every row and leaves nothing checked.
        for (i in 0 until data.size) {
            if (position == i) {
                data[i].isChecked = true
            } else {
                data[i].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 按商品编号选中
     */
    fun  setCheckedItem(itemNum: String) {
        for (i in data ) {
            // Every row whose item_num matches ignoring case is checked, and a miss clears all
            // rows.
            i.isChecked = i.item_num.equals(itemNum, ignoreCase = true)
        }
        notifyDataSetChanged()
    }
    /**
     * 选中的是第几项
     */
    fun  getCheckedItemIndex():Int {
        // Returns the first checked position, or -1 when nothing is checked or the list is empty.
        var index=-1
        for (i in 0 until data.size) {
            if (data[i].isChecked) {
                index=i
                break
            }
        }
        return index
    }

    fun  getCheckedItem(): SearchGoodResponse.SearchGoodItem.SpeciGoodItem?{
        // Returns null when no row is checked.
        for (i in 0 until data.size) {
            if (data[i].isChecked) {
               return data[i]
            }
        }
        return null
    }
}
