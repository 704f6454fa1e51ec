/*
 * Lists promotions that can each be toggled on or off on their own, so several may be checked at
 * once. Each PromotionItem keeps its own checked state. setCheckedItem flips it and redraws,
 * getCheckedItem collects every checked item in list order, and getHasPriceCheckedItem clears it
 * for PRICE-type items.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.PromotionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description : 选择促销
 */
class ChoosePromotionAdapter : BaseQuickAdapter<PromotionItem, BaseViewHolder>(R.layout.item_mall_cart_choose_promo) {
    override fun convert(helper: BaseViewHolder, item: PromotionItem) {
        helper.setChecked(R.id.rb_checked,item.isChecked)
        helper.setText(R.id.tv_text,item.promotion_remark)
        helper.addOnClickListener(R.id.rb_checked)
        helper.setText(R.id.tv_text_cu,item.promotion_group_name)
        // The group label is shown by default and is hidden only when promotion_type_name equals
        // N/A, ignoring case.
        helper.setGone(R.id.tv_text_cu,true)
        if ("N/A".equals(item.promotion_type_name,true)){
            helper.setGone(R.id.tv_text_cu,false)
        }

        // This replaces the remark set above. A null or empty remark falls back to
        // prom_header_num.
        if (item.promotion_remark.isNullOrEmpty()){
            helper.setText(R.id.tv_text,item.prom_header_num)
        }else{
            helper.setText(R.id.tv_text,item.promotion_remark)
        }

    }

    /**
     * 设置Item选定
     * @param position Int
     */
    fun setCheckedItem(position: Int) {
        for (t in 0 until data.size) {
            // Only the matching position is flipped, and other items keep their state. An
            // out-of-range position changes nothing but still redraws.
            if (t == position) {
                data[t].isChecked = !data[t].isChecked
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取已被选中的Item
     * @return List<PromotionItem>
     */
    fun getCheckedItem():List<PromotionItem>{
        val checkedItems = arrayListOf<PromotionItem>()
        for (t in 0 until data.size) {
            if (data[t].isChecked){
                checkedItems.add(data[t])
            }
        }
        return checkedItems
    }

    /**
     * 取消已选中的PRICE类促销，始终返回false
     */
    fun getHasPriceCheckedItem(): Boolean {
        var hasPriceChecked = false
        for (t in 0 until data.size) {
            // Matches PRICE ignoring case and unchecks the item without calling
            // notifyDataSetChanged. Rows keep their old mark until the next redraw.
            if (data[t].isChecked && "PRICE".equals(data[t].promotion_type,true)){
                data[t].isChecked = false
            }
        }

        return hasPriceChecked
    }
}
