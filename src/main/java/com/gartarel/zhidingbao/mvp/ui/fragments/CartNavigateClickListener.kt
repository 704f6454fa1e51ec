/*
 * Dialog button listener that opens the shop-cart route through ARouter, using the context of the
 * fragment held by the parent BuyAgainSuccessRunnable.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.alibaba.android.arouter.launcher.ARouter

class CartNavigateClickListener internal constructor(private val parent: BuyAgainSuccessRunnable) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART")
                .navigation(parent.fragment.mContext)
    }
}
