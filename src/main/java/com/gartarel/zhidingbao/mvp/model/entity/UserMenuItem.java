/*
 * Models one row of a multi-type user menu. getItemType returns the itemType given to the
 * constructor, which the list adapter uses to choose the row's view. The icon resource id, label
 * and MenuTypeItem describe the entry, and the one-argument constructor leaves all three unset,
 * for rows that need only a type.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserMenuItem implements MultiItemEntity {

    public static final int USER_MENU_TYPE_1 = 1;
    public static final int USER_MENU_TYPE_2 = 2;
    public static final int USER_MENU_TYPE_3 = 3;
    /**
     * Has no setter, so a row's type is fixed at construction.
     */
    private int itemType;
    public int imageResouce;
    public String menuName;
    public MenuTypeItem menuTypeItem;

    public UserMenuItem(int itemType) {
        this.itemType = itemType;
    }

    public UserMenuItem(int itemType,int imageResouce,String menuName,MenuTypeItem menuTypeItem) {
        this.itemType = itemType;
        this.imageResouce = imageResouce;
        this.menuName = menuName;
        this.menuTypeItem = menuTypeItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public enum MenuTypeItem{
        MENU_ORDER,
        MENU_INFO,
        MENU_BUSINESS,
        MENU_USUAL_GOODS,
        MENU_MY_PAY,
        MENU_MY_COUPON,
        MENU_STORE_CAPITURE,
        MENU_ABOUT_US,
        MENU_BLUE_PRINT
    }
}
