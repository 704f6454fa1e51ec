/*
 * Shows per-warehouse stock rows with striped backgrounds. Each row has a box count derived from
 * the entry's aq and a case unit that callers set through setCaseUnit.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.text.TextUtils

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class GoodInventoryAdapter :
    BaseQuickAdapter<InventoryResponse.InventoryEntry, BaseViewHolder>(R.layout.item_good_inventory) {

    /**
     * Divisor for the box count. It stays "1" until setCaseUnit supplies a non-empty value, so by
     * default the box count follows aq directly.
     */
    private var caseUnit: String = "1"

    override fun convert(helper: BaseViewHolder, item: InventoryResponse.InventoryEntry) {
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1, item.warehouse_name + "（${item.warehouse_num}）")
            .setText(com.gartarel.liduoquan.R.id.tv_text2, item.b_aq)
            .setText(com.gartarel.liduoquan.R.id.tv_text3, item.c_aq)

        // Rows at even layout positions get a grey background and odd ones white; both branches
        // set a colour so recycled rows restripe correctly.
        if (helper.layoutPosition % 2 == 0) {
            helper.setBackgroundColor(com.gartarel.liduoquan.R.id.ll_container, Color.parseColor("#F8F8F8"))
        } else {
            helper.setBackgroundColor(com.gartarel.liduoquan.R.id.ll_container, Color.parseColor("#FFFFFF"))
        }

        // 按箱规换算箱数
        val caseUnitBox = CalculateUtils.div(item.aq.toString(), caseUnit, 0)
        // For example, aq 24 with caseUnit "12" gives "2", since div is called with 0 decimals.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text4, caseUnitBox)
    }

    /**
     * Null or empty input is ignored and the previous unit is kept; otherwise every row is rebound
     * with the new divisor.
     */
    fun setCaseUnit(caseUnit:String?){
        if(!TextUtils.isEmpty(caseUnit)){
            this.caseUnit = caseUnit!!
            notifyDataSetChanged()
        }
    }
}
