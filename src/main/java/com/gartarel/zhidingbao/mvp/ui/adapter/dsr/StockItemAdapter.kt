/*
 * Binds each ContentEntry to one tab label, showing its name in red when is_light is set and in
 * dark grey otherwise.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StockItemAdapter : BaseQuickAdapter<CustomerBean.ContentEntry, BaseViewHolder>(R.layout.item_stock_adapter) {

    override fun convert(helper: BaseViewHolder?, item: CustomerBean.ContentEntry?) {


        helper?.setText(R.id.tabView, item?.name)

        // With a null item, the text colour is left as the recycled view had it.
        if (item != null) {
            if (item.is_light){
                helper?.setTextColor(R.id.tabView, Color.parseColor("#FE5252"))
            }else{
                helper?.setTextColor(R.id.tabView, Color.parseColor("#222222"))
            }
        }
    }

}
