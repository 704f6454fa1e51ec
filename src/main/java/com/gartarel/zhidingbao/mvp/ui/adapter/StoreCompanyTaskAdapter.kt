/*
 * Binds each String item to the item_store_com_task layout, but convert sets no views, so every
 * row shows only what the layout itself contains.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreCompanyTaskAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_store_com_task){
    override fun convert(helper: BaseViewHolder, item: String?) {


    }
}
