/*
 * Shows the user menu as a multi-type list with three row layouts, each registered against a
 * UserMenuItem type constant. Type 1 rows show an icon and title. Types 2 and 3 only pass button
 * clicks to the caller through child click listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.UserMenuItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The constructor casts the untyped list to MutableList<UserMenuItem> without a check, so a list
 * with other element types fails only when an item is read as UserMenuItem.
 */
@Suppress("UNCHECKED_CAST")
class UserMenuAdpter(data: List<*>) : BaseMultiItemQuickAdapter<UserMenuItem,BaseViewHolder>(data as MutableList<UserMenuItem>) {


    init{

        addItemType(UserMenuItem.USER_MENU_TYPE_1, R.layout.item_user_menu_type_1)
        addItemType(UserMenuItem.USER_MENU_TYPE_2, R.layout.item_user_menu_type_2)
        addItemType(UserMenuItem.USER_MENU_TYPE_3, R.layout.item_user_menu_type_3)

    }


    override fun convert(helper: BaseViewHolder?, item: UserMenuItem?) {

        // A null holder or item is skipped and leaves the row unchanged.
        if(null == helper || null == item){

            return
        }

        var itemType = item.itemType

        // An item type that has no branch here binds nothing.
        when(itemType){

            UserMenuItem.USER_MENU_TYPE_1 -> {

                helper.setImageResource(R.id.iv_image,item.imageResouce)
                helper.setText(R.id.tv_title,item.menuName)
            }

            UserMenuItem.USER_MENU_TYPE_2 -> {

                // Both buttons are sent to the adapter's child click listener, and the caller
                // tells them apart by view id.
                helper.addOnClickListener(R.id.bt_exit)
                helper.addOnClickListener(R.id.bt_leave)

            }

            UserMenuItem.USER_MENU_TYPE_3 -> {

                helper.addOnClickListener(R.id.bt_exit)
            }
        }
    }
}
