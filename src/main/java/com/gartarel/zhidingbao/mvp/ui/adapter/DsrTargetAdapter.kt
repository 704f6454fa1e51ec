/*
 * Binds DsrTargetEntry rows in one of two ways: a non-empty data value fills the single-value view
 * iv_data, and otherwise a non-empty targ fills the target and completion pair iv_target and
 * iv_comp. Values go through CalculateUtils.moneyRender unless they contain "%" or equal "无", and
 * every ".00" is then stripped. Before a colour override is applied, resetTextColor restores the
 * default, so recycled rows don't keep the previous item's colour.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class DsrTargetAdapter: BaseQuickAdapter<DsrTargetEntry, BaseViewHolder>(R.layout.item_dsr_target) {

    override fun convert(helper: BaseViewHolder, item: DsrTargetEntry) {
        helper.setText(R.id.tv_target_title,item.title)
        if (!item.data.isNullOrEmpty()){
            helper.setGone(R.id.iv_data,true)
            helper.setGone(R.id.linear_layout,false)
            resetTextColor(helper, R.id.iv_data)
            if (item.name == "overdue_amount"){
                // Applied after the reset, so only overdue_amount rows carry this colour; a
                // leading "-" below overrides it.
                helper.setTextColor(R.id.iv_data, Color.parseColor("#FE5252"))
            }

            if (item.data.indexOf("%") > -1){
                helper.setText(R.id.iv_data,item.data)
            }else {
                if (item.data != "无") {
                    helper.setText(R.id.iv_data,CalculateUtils.moneyRender(item.data).replace(".00",""))
                }else {
                    helper.setText(R.id.iv_data,item.data)
                }
            }
            // Checks the raw data string, so "-5%" and "-1200" both get the negative colour.
            if (item.data.startsWith("-")){
                helper.setTextColor(R.id.iv_data, Color.parseColor("#BBF682"))
            }
        }else {
            helper.setGone(R.id.iv_data,false)
            if (item.targ.isNullOrEmpty()){
                helper.setGone(R.id.linear_layout,false)
            }else{
                helper.setGone(R.id.linear_layout,true)
                if (item.targ != "无"){
                    helper.setText(R.id.iv_target,CalculateUtils.moneyRender(item.targ).replace(".00",""))
                }else{
                   helper.setText(R.id.iv_target,item.targ)
                }
                helper.setText(R.id.iv_comp,CalculateUtils.moneyRender(item.comp).replace(".00",""))
                resetTextColor(helper, R.id.iv_comp)
                if (item.comp.startsWith("-")){
                    helper.setTextColor(R.id.iv_comp, Color.parseColor("#BBF682"))
                }
            }
        }
        helper.addOnClickListener(R.id.layout_row_item)
    }

    // Restores the text colour the view had when first bound (its layout default).
    private fun resetTextColor(helper: BaseViewHolder, viewId: Int) {
        val tv = helper.getView<TextView>(viewId)
        // The first call caches the layout colours in the view tag and later calls reuse that
        // cache, because textColors on a recycled view may already hold an override.
        val default = tv.tag as? ColorStateList ?: tv.textColors.also { tv.tag = it }
        tv.setTextColor(default)
    }

}
