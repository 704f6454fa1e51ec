/*
 * Binds each string as a step label in a step indicator. Rows at or before selectIndex get the
 * highlighted circle background and icon tint, and later rows get the grey background. The first
 * and last rows show an icon in place of the circle, and middle rows show only the circle.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StepAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.step_item_adapter) {
    /**
     * Zero-based position of the current step. Rows pick up a new value only when they are bound
     * again.
     */
    var selectIndex = 0
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.apply {
            if (layoutPosition<=selectIndex){
                setBackgroundRes(R.id.view_circle,R.drawable.btn_circle_red)
                itemView.findViewById<ImageView>(R.id.iv_icon).setColorFilter(Color.parseColor("#F1170D"))
            }else{
                setBackgroundRes(R.id.view_circle,R.drawable.circle_gray9)
                if (layoutPosition != 0) itemView.findViewById<ImageView>(R.id.iv_icon).setColorFilter(Color.parseColor("#666666"))
            }
            // Position 0 is matched before data.size-1, so a list with a single item shows the
            // first-step icon.
            when(layoutPosition){
                0->{
                    setGone(R.id.layout_circle,false)
                    setGone(R.id.iv_icon,true)
                    setImageResource(R.id.iv_icon,R.mipmap.icon_agenda)
                }
                data.size-1->{
                    setGone(R.id.layout_circle,false)
                    setGone(R.id.iv_icon,true)
                    setImageResource(R.id.iv_icon,R.mipmap.ic_dsr_order_selected)
                }
                else->{
                    setGone(R.id.layout_circle,true)
                    setGone(R.id.iv_icon,false)
                }
            }
            setText(R.id.tv_name,item)
        }
    }
}
