package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.AppUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Quantity-dialog listener bound to one item. columIndex is passed as the position, with 2 where
 * the cart row listener passes 1.
 */
class CartPromGoodNumListener(private val cart: FragmentCart ,  val  item: SearchGoodResponse.SearchGoodItem?,
                                  val  columIndex: Int ):IOnAddGoodNumDialogClickListener{
    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
        // Updates the constructor item, not buyItem.
        cart.mPresenter!!.requestUpdateCart(item, text, columIndex, 2)
        GlobalScope.launch {
            delay(500)
            AppUtils.hideSoftInput(cart.activity)
        }
    }
    /**
     * Cancel only hides the soft input.
     */
    override fun onCancel() {
        GlobalScope.launch {
            delay(500)
            AppUtils.hideSoftInput(cart.activity)
        }
    }
}
