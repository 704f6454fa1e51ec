/*
 * When run, it shows a confirmation dialog with the quantity and unit of a good already in the
 * cart. Confirming calls the presenter's requestOnlyAddCart with every value held by this
 * runnable, unchanged, including confirm_duplicate_flag as it was passed in.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface

import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

/**
 * Asks whether a good already in the cart is to be added again; confirming resends the same add.
 */
internal class ShowDuplicateGoodRunnable(
    val fragment: FragmentExlotionItem,
    val duplicateNum: String?, val duplicateUom: String?,
    val gi: SearchGoodResponse.SearchGoodItem?,
    val item_num: String?,
    val quantity: String?,
    val uom: String?,
    val warehouse_num: String?,
    val confirm_oos_flag: String?,
    val confirm_duplicate_flag: String?,
    val fprice: String?,
    val sub_dt_num: String?,
    val act_id: String?,
    val act_price_hash: String?) : Runnable {
    override fun run() {
        // duplicateNum and duplicateUom are joined with no space, and a null one prints as "null".
        // The second button gets a null listener, so only the first button sends a request.
        DialogHelper.showNomalDialog(fragment.mContext, "提示", "亲，购物车已有该商品，数量：$duplicateNum$duplicateUom,您确认需要加入吗？",
            DialogInterface.OnClickListener { _, _ ->
                fragment.mPresenter?.requestOnlyAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag,
                    confirm_duplicate_flag, fprice, sub_dt_num, act_id, act_price_hash)
            }, null)
    }
}
