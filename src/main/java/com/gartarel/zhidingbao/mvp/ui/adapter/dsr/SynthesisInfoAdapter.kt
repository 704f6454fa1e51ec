/*
 * Binds each SynthesisBean to a row with its name and value. A "%" unit sends the value through
 * UIViewHelper.setRoteStatus with the triangle image, and any other unit shows value and unit
 * separately.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SynthesisBean
import com.gartarel.zhidingbao.mvp.ui.utils.UIViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SynthesisInfoAdapter: BaseQuickAdapter<SynthesisBean, BaseViewHolder>(R.layout.synthesis_info_adapter) {
    override fun convert(helper: BaseViewHolder?, item: SynthesisBean?) {
        helper?.let {
            it.setText(R.id.tv_name,item?.name)
            if (item?.uom == "%") {
                UIViewHelper.setRoteStatus(it.itemView.findViewById<ImageView>(R.id.tv_triangle),it.itemView.findViewById<TextView>(R.id.tv_value),"${item?.value}${item?.uom}")
                // The "%" is already appended to the value text passed above, so the separate unit
                // view is cleared to avoid showing it twice.
                it.setText(R.id.tv_uom,"")
            } else {
                it.setText(R.id.tv_value,item?.value)
                it.setText(R.id.tv_uom,item?.uom ?: "")
            }
        }
    }
}
