/*
 * Confirm-button listener that asks the fragment's presenter to cancel the order by the item's
 * trans_id; a null presenter or item throws.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem

internal class CancelOrderClickListener internal constructor(private val action: OrderSubItemClickAction, private val item: OrderItem?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.fragment.mPresenter!!.requestOrderCancelV1(item!!.trans_id)
    }
}
