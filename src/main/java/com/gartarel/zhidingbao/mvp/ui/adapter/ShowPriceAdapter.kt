/*
 * Binds one tiered-price row per item: the price formatted through CalculateUtils and TextUtils,
 * the minimum order quantity with its unit, and a struck-through old price. The old price comes
 * from a single sale_price shared by the whole adapter and set through setSalePrice. It appears
 * only on the row at layout position 0.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 *
 * 阶梯价格adapter
 *
 */
class ShowPriceAdapter : BaseQuickAdapter<PromSetItem.PromSetPriceItem,BaseViewHolder>(R.layout.show_price_adapter) {
    /**
     * Shared by all rows. When it is null or empty, every old-price view stays hidden.
     */
    private var sale_price:String? = ""

    override fun convert(helper: BaseViewHolder?, item: PromSetItem.PromSetPriceItem?) {
        helper?.let {
            // The second flag assignment replaces the first outright, so the paint ends with
            // anti-alias plus strike-through. The !! throws if the layout has no tv_old_price.
            var old_price = it.itemView?.findViewById<TextView>(R.id.tv_old_price)
            //设置字体带删除线
            old_price!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            //删除线并开启抗锯齿
            old_price!!.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            it.setText(R.id.tv_price, TextUtils.genalSpanableString2("¥${CalculateUtils.div2(item?.price, "1", 2)}", 1f, 1, 1.5f, 1f))
            // For example, quantity 10 and uom "kg" give "/10kg起". A null item renders "null" in
            // both template slots.
            it.setText(R.id.tv_min_order_num, "/${item?.quantity}${item?.uom}起")
            // The view is hidden first on every bind because holders are recycled. The branch
            // below decides whether row 0 shows it again.
            it.setVisible(R.id.tv_old_price,false)
            if(android.text.TextUtils.isEmpty(sale_price)){
                it.setVisible(R.id.tv_old_price,false)
            }else{
                // With sale_price "¥20" and three tiers, only the first row shows "¥20", struck
                // through.
                val position = it.layoutPosition
                if(position == 0){
                    it.setVisible(R.id.tv_old_price,true)
                    it.setText(R.id.tv_old_price,sale_price)
                }else{
                    it.setVisible(R.id.tv_old_price,false)
                }
            }

        }
    }
    /**
     * Rebinds every row, so the position-0 check is re-run with the new value.
     */
    public fun setSalePrice(sale_price:String?){
        this.sale_price = sale_price
        notifyDataSetChanged()
    }
}
