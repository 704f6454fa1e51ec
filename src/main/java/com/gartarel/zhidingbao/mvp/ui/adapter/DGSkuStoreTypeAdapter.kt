package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomSkuEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Binds each StoreTypeRank to a six-column rank row: rank, item number, piece bar code, item name,
 * quantity and sold flag. DGSkuStoreTypeTwoAdapter fills the same fields from the same type,
 * except for the sold flag.
 */
class DGSkuStoreTypeAdapter : BaseQuickAdapter<CustomSkuEntry.StoreTypeRank, BaseViewHolder>(R.layout.item_dg_sku_type_rank) {

    override fun convert(helper: BaseViewHolder, item: CustomSkuEntry.StoreTypeRank) {
        helper.setText(R.id.tv_text1, item.rank)
        helper.setText(R.id.tv_text2, item.item_num)
        helper.setText(R.id.tv_text3, item.piece_bar_code)
        helper.setText(R.id.tv_text4, item.item_name)

        helper.setText(R.id.tv_text5, item.quantity)
        helper.setText(R.id.tv_text6, item.sold_flag)

    }
}
