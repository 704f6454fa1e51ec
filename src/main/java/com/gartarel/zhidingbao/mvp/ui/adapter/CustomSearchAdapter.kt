/*
 * Fills each search-result row with item number, item name and dt_name. The two buttons are
 * registered as child clicks, so the adapter's child-click listener can tell which one was tapped.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomSearchAdapter: BaseQuickAdapter<CustomSearchResponse.CustomSearchGoodItem, BaseViewHolder>(R.layout.item_custom_search) {
    override fun convert(helper: BaseViewHolder, item: CustomSearchResponse.CustomSearchGoodItem) {
        helper.setText(R.id.text1,item.item_num)
        helper.setText(R.id.text2,item.item_name)
        helper.setText(R.id.text3,item.dt_name)
        helper.addOnClickListener(R.id.tv_show_good)
        helper.addOnClickListener(R.id.tv_show_supplier_info)
    }

}
