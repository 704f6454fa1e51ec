/*
 * Shows each product specification as a check box labelled with item_name and keeps one or none
 * selected. setCheckedItem rewrites every isChecked flag and redraws, and getCheckedItem returns
 * the first flagged item or null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.SpeciGoodItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description : 选择商品规格
 */
class ChooseSpecificationAdapter : BaseQuickAdapter<SpeciGoodItem, BaseViewHolder>(R.layout.item_mall_cart_choose_speci) {
    override fun convert(helper: BaseViewHolder, item: SpeciGoodItem) {
        // The check box is both the mark and the label, and its clicks go to the adapter's
        // child-click listener, where the caller is expected to call setCheckedItem.
        helper.setChecked(R.id.cb_good,item.isChecked)
        helper.setText(R.id.cb_good,item.item_name)
        helper.addOnClickListener(R.id.cb_good)
    }

    /**
     * 设置Item被选中
     * @param position Int
     */
    fun setCheckedItem(position: Int){
        for (t in 0 until data.size) {
            if (t == position){
                data[t].isChecked = true
            }else{
                data[t].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取已被选中的Item
     * @return SpeciGoodItem?
     */
    fun getCheckedItem(): SpeciGoodItem?{
        for (t in 0 until data.size) {
            if (data[t].isChecked){
                return data[t]
            }
        }
        return null
    }
}
