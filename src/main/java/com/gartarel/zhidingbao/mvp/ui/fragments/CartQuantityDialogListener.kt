/*
 * Turns the quantity dialog's confirm into a cart update on the fragment's presenter: a set update
 * when the row item is a PromSetItem, a goods update otherwise. Both confirm and cancel then hide
 * the soft keyboard after a delay.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.AppUtils

/**
 * Quantity dialog of a cart row: a good (SearchGoodItem) or a set (PromSetItem).
 */
class CartQuantityDialogListener(private val item: Any, private val clickListener: ChildItemClickListener, private val position: Int): IOnAddGoodNumDialogClickListener{
    /**
     * Read through clickListener on every access, so it follows whatever fragment that listener
     * reports at the time.
     */
    private val fragment: FragmentCartV1
        get() = clickListener.fragment

    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
        if (item is PromSetItem) {
            // The payload is set_list holding one map with the set number, the typed quantity and
            // sub_dt_num; goodMap is filled after being added, which works because the list keeps
            // the same map object.
            val pamras = HashMap<String, Any>()
            val set_list = ArrayList<Map<String, String>>()
            val goodMap = HashMap<String, String>()
            set_list.add(goodMap)
            goodMap["set_num"] = item.set_num
            goodMap["set_quantity"] = text
            goodMap["sub_dt_num"] = item.sub_dt_num
            pamras["set_list"] = set_list
            // The local item takes the new quantity before the request is sent, whatever the
            // request's outcome.
            item.set_quantity = text
            fragment.mPresenter?.requestUpdateCartFromSet(pamras, position)
        } else {
            // The update uses the item captured when this listener was built, not buyItem, together
            // with position.
            fragment.mPresenter?.requestUpdateCart(item as SearchGoodResponse.SearchGoodItem, text, position, 0)
        }
        // Hiding runs 500 ms later through the fragment's view; with a null view nothing is
        // scheduled.
        fragment.view?.postDelayed({
            AppUtils.hideSoftInput(fragment.activity)
        }, 500L)
    }

    override fun onCancel() {
        fragment.view?.postDelayed({
            AppUtils.hideSoftInput(fragment.activity)
        }, 500L)
    }
}
