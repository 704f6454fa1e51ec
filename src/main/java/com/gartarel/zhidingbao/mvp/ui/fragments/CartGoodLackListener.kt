/*
 * Handles the buttons of the dialog shown when a pre-order response reports goods short of stock.
 * Each choice sets state on the given FragmentCart and then either commits the cart again or asks
 * its presenter to update the cart to the amounts listed in oos_list.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface

import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

class CartGoodLackListener(private val cart: FragmentCart):IOnCartGoodLackListener {
    override fun onClickGoodQuotaNotEnougnContine(response: PreOrderNewResponse) {

    }

    override fun onClickGoodNotEnougnCancel(response: PreOrderNewResponse?) {
        // Only the second dialog listener does anything. It requests the update only when oos_list
        // exists and is non-empty, so a null response or an empty list sends nothing.
        DialogHelper.showUpdateCartDialog(cart.mContext,   DialogInterface.OnClickListener { _, _ ->

        }, DialogInterface.OnClickListener { _, _ ->
            response?.oos_list?.run {
                if (size > 0) {
                    cart.mPresenter?.requestUpdateCartToEnougn(response?.oos_list)
                }
            }
        })
    }

    override fun onClickGoodNotEnougnContinueByYD(response: PreOrderNewResponse?) {
        // book_way is set before preparedCommitCart("2"), so the commit runs with the same mode.
        cart.book_way = 2
        cart.preparedCommitCart( "2")
    }

    override fun onClickGoodNotEnougnContinueByKC(response: PreOrderNewResponse?) {
        // book_way becomes 1 even when no update request follows because oos_list is null or
        // empty.
        cart.book_way = 1
        response?.oos_list?.run {
            if (size > 0) {
                cart.mPresenter?.requestUpdateCartToEnougn(response?.oos_list,1)
            }
        }

    }
}
