/*
 * Pairs an icon resource id and a label with a UCMenuType constant, so entries can be told apart
 * by the enum rather than by their display text.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

/**
 * 个人中心的菜单列表
 */
public class UCMenuItem {

    public int imageResouce;
    public String menuName;
    public UCMenuType menuTypeItem;

    public UCMenuItem(int imageResouce,String menuName,UCMenuType ucMenuType) {
        this.imageResouce = imageResouce;
        this.menuName = menuName;
        this.menuTypeItem = ucMenuType;
    }

    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    public enum UCMenuType{
        MENU_ADDRESS,
        MENU_SERVICE,
        MENU_BUSINESS,
        MENU_ABOUT,
        MENU_SWITCH,
        MENU_PRINT,
        MENU_LEAVE,
        MENU_LOGOUT,
        MENU_BUSINESS_OLD,
        MENU_OFFLINE_ORDER,
        MENU_VISIT,
        MENU_PROFILE_REMARK,
    }
}
