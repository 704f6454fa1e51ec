/*
 * Draws a menu of titles in which an item flagged isCheck gets a bold title and the red line
 * drawable, while the others get normal weight and the white drawable. setCheckedItem keeps a
 * single selection by clearing every flag, setting the one at the given position and rebinding all
 * rows.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Typeface
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AnalysisMenuAdapter : BaseQuickAdapter<SaleCustomerBean.MenuBean, BaseViewHolder>(R.layout.item_analysis_adapter){
    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.MenuBean?) {
        helper?.setText(com.gartarel.liduoquan.R.id.tv_title,item?.title)
        if (item?.isCheck!!){
            // Both branches set the typeface and background explicitly, because a recycled holder
            // would otherwise keep the previous row's styling.
            helper?.itemView?.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_title)?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            helper?.setBackgroundRes(R.id.v_line, R.drawable.corner_all_20_red)
        }else{
            helper?.itemView?.findViewById<TextView>(com.gartarel.liduoquan.R.id.tv_title)?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            helper?.setBackgroundRes(R.id.v_line, R.drawable.corner_all_15_white)
        }


    }

    /**
     * 设置选中的item
     * @param position 选中的item 位置
     */
    fun setCheckedItem(position: Int){
        // Clearing every flag first ensures that at most one item is checked after the call.
        data.forEach { it.isCheck = false }
        // position must be a valid index into data.
        data.get(position).isCheck = true
        notifyDataSetChanged()
    }


}
