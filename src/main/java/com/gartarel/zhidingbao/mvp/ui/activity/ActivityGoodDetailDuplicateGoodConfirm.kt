/*
 * Runnable that shows a confirmation dialog when the good is already in the cart. It quotes the
 * existing quantity and unit, and on confirm asks the detail screen's presenter to add the good
 * again with the stored arguments.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface

import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

/**
 * All values are captured at construction, so confirming sends them exactly as they were when this
 * was created.
 */
internal class ActivityGoodDetailDuplicateGoodConfirm(
    val detail: ActivityGoodDetail?,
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
    val act_price_hash: String?): Runnable {
    override fun run() {
        // Null duplicateNum or duplicateUom print as "null" in the message. Only the positive
        // button has a listener; the null second listener leaves cancel with no extra action.
        DialogHelper.showNomalDialog(detail?.mContext, "提示", "亲，购物车已有该商品，数量：$duplicateNum$duplicateUom,您确认需要加入吗？",
            DialogInterface.OnClickListener { dialog, which ->
                detail?.mPresenter!!.requestOnlyAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag,
                    confirm_duplicate_flag, fprice, sub_dt_num, act_id, act_price_hash)
            }, null)
    }
}
