/*
 * Shows a single-button dialog with the cart-add response's miss_item_msg when run; the button's
 * CartNavigateClickListener uses this runnable's fragment to open the shop cart.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

internal class BuyAgainSuccessRunnable internal constructor(internal val fragment:FragmentOrderItem, private val entry: CartAddResponse) :Runnable {
    override fun run() {
        DialogHelper.showSingleNomalDialog(fragment.mContext,
                "提示",
                entry.miss_item_msg,
                CartNavigateClickListener(this))
    }
}
