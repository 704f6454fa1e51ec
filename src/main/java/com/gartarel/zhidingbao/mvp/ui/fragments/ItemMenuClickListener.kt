/*
 * Handles taps on the right-side swipe menu of cart rows in FragmentCartV1. Menu index 0 puts the
 * row's set or goods into a one-element list and, once the user confirms a dialog, asks the
 * presenter to delete it. Index 1 calls requestFocusGood with the row's item_num and sub_dt_num.
 * Left-side menus and other indices do nothing beyond closing the menu.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.gartarel.zhidingbao.mvp.model.entity.CartRowItem
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeRecyclerView

internal class ItemMenuClickListener(private val fragment: FragmentCartV1) : OnItemMenuClickListener {
    override fun onItemClick(
        menuBridge: SwipeMenuBridge, adapterPosition: Int
    )
    {
        // The menu closes on every tap, before any branch, including the ones that do nothing.
        menuBridge.closeMenu()

        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if (menuPosition == 0){
                // Goods and sets go in separate lists because requestDeleteCartGoods takes them
                // separately; at most one entry is added here.
                val selectShopItems:ArrayList<SearchGoodResponse.SearchGoodItem> = ArrayList()
                val selectPromItems:ArrayList<PromSetItem> = ArrayList()
                // A null adapter or data gives null and nothing happens; an adapterPosition
                // outside the data range makes get throw.
                val item: CartRowItem? = fragment.mAdapter?.data?.get(adapterPosition)
                // itemType decides how data is cast; rows of any other type add nothing, so the
                // size check below skips the dialog.
                if (item != null && item.itemType == CartRowItem.CART_ROW_SET) {
                    val promItem = item.data as PromSetItem
                    selectPromItems.add(promItem)
                }else if (item != null && item.itemType == CartRowItem.CART_ROW_NORMAL){
                    val goodItem = item.data as SearchGoodResponse.SearchGoodItem
                    selectShopItems.add(goodItem)
                }
                if (selectShopItems.size > 0 || selectPromItems.size > 0){
                    // The delete request runs only from the dialog's positive button, using the
                    // lists and adapterPosition captured at tap time.
                    DialogHelper.showNomalDialog(fragment.mContext, "提示", "确认要删除选中的商品吗？",
                        DialogInterface.OnClickListener{ _,_->
                            fragment.mPresenter!!.requestDeleteCartGoods(
                                selectShopItems, selectPromItems, adapterPosition
                            )
                        }, null)
                }
            }else if (menuPosition == 1){
                val item: CartRowItem? = fragment.mAdapter?.data?.get(adapterPosition)
                // Only normal goods rows take this action; set rows and other types are ignored.
                if (item != null && item.itemType == CartRowItem.CART_ROW_NORMAL) {
                    val goodItem = item.data as SearchGoodResponse.SearchGoodItem
                    fragment.mPresenter?.requestFocusGood(goodItem.item_num, goodItem.sub_dt_num)
                }
            }
        }
    }

}
