/*
 * Callback for a quantity dialog on one cart good. On confirm it sends the typed text for the item
 * and the column index captured at construction, with type 2. On either outcome it hides the soft
 * keyboard 500 ms later through the fragment's view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.AppUtils


class CartPromGoodNumListener(private val cart: FragmentCart ,  val  item: SearchGoodResponse.SearchGoodItem?,
                                  val  columIndex: Int ):IOnAddGoodNumDialogClickListener{
    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
        // Updates the item given to the constructor, not the buyItem argument.
        cart.mPresenter!!.requestUpdateCart(item, text, columIndex, 2)
        cart.view?.postDelayed({
            AppUtils.hideSoftInput(cart.activity)
        }, 500)
    }
    override fun onCancel() {
        cart.view?.postDelayed({
            AppUtils.hideSoftInput(cart.activity)
        }, 500)
    }
}
