/*
 * Binds menu entries to rows that show a title and an underline view, with the checked entry drawn
 * in bold and given a different underline background. setCheckedItem keeps exactly one entry
 * checked by clearing every isCheck flag, setting one, and redrawing the list, and convert then
 * reads those flags. A title containing "(" goes through setTitle, which colors the part inside
 * the parentheses.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerInfoMenuAdapter : BaseQuickAdapter<SaleCustomerBean.MenuBean, BaseViewHolder>(R.layout.item_analysis_adapter) {

    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.MenuBean?) {
        // index is null when the item or its title is null, so those cases fall to the plain
        // setText branch.
        val index = item?.title?.indexOf("(")
        if (index != null && index > -1){
            helper?.setText(R.id.tv_title,setTitle(item?.title))
        } else {
            helper?.setText(R.id.tv_title,item?.title)
        }

        if (item?.isCheck == true) {
            helper?.itemView?.findViewById<TextView>(R.id.tv_title)?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            helper?.setBackgroundRes(R.id.v_line,R.drawable.shape_background_yellow11)
        } else {
            helper?.itemView?.findViewById<TextView>(R.id.tv_title)?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            helper?.setBackgroundRes(R.id.v_line,R.drawable.corner_all_15_white)
        }
    }

    fun setCheckedItem(position: Int) {
        for (item in data) {
            item.isCheck = false
        }
        // position must lie within data; an out-of-range index throws after every flag has already
        // been cleared.
        data[position].isCheck = true
        notifyDataSetChanged()
    }


    /**
     * Colors the text between the parentheses.
     */
    private fun setTitle(text: String?): SpannableString {
        return if (text != null) {

            val spannableString = SpannableString(text)
            // The span runs from just after the first "(" up to the first ")"; for "Sales(12)" it
            // covers indices 6 to 8, so only "12" is colored.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF7D00")), text.indexOf("(") + 1, text.indexOf(")"), 0)
            spannableString

        } else {
            SpannableString("")
        }
    }
}
