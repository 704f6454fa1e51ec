/*
 * Binds each SynthesisBean to a row: the name always, then either a percentage value styled by
 * UIViewHelper.setRoteStatus2 together with the triangle image, or the plain value next to its
 * unit text.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SynthesisBean
import com.gartarel.zhidingbao.mvp.ui.utils.UIViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerTargetAdapter : BaseQuickAdapter<SynthesisBean, BaseViewHolder>(R.layout.customer_target_adapter) {

    override fun convert(helper: BaseViewHolder?, item: SynthesisBean?) {
        helper?.apply {
            setText(R.id.tv_name, item?.name)

            // A null item also fails this check and takes the plain branch. For value "12.5" with
            // unit "%", the helper receives "12.5%", and the unit view is blanked so the sign is
            // not shown twice.
            if ("%" == item?.uom) {
                UIViewHelper.setRoteStatus2(itemView.findViewById<ImageView>(R.id.tv_triangle),
                        itemView.findViewById<TextView>(R.id.tv_value), "${item?.value}${item?.uom}")
                setText(R.id.tv_uom, "")
            } else {
                setText(R.id.tv_value, item?.value)
                setText(R.id.tv_uom, item?.uom ?: "")
            }
        }
    }
}
