package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface

import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

/**
 * Asks whether a set already in the cart is to be added again; confirming resends the add with
 * the duplicate confirmed.
 */
internal class ShowDuplicateGoodForSetRunnable(
    val fragment: FragmentExlotionItem,
    val duplicateNum: String?, val duplicateUom: String?,
    val set_num: String?,
    val quantity: String?,
    val sub_dt_num: String?) : Runnable {
    override fun run() {
        DialogHelper.showNomalDialog(fragment.mContext, "提示", "亲，购物车已有该套餐，数量：$duplicateNum$duplicateUom,您确认是否需要重复加入吗？",
            DialogInterface.OnClickListener { _, _ ->
                val params = hashMapOf<String, Any>()
                params["confirm_duplicate_flag"] = "Y"
                params["set_num"] = set_num ?: ""
                params["set_quantity"] = quantity ?: ""
                params["sub_dt_num"] = sub_dt_num ?: ""
                fragment.mPresenter?.requestAddCartManyGoods(params)
            }, null)
    }
}
