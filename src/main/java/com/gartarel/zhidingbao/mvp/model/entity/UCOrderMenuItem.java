/*
 * Has the same shape as UCMenuItem but for order-status entries: an icon resource id, a label and
 * a UCOrderMenuType constant.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

/**
 * 个人中心的订单菜单列表
 */
public class UCOrderMenuItem {

    public int imageResouce;
    public String menuName;
    public UCOrderMenuType menuTypeItem;

    public UCOrderMenuItem(int imageResouce,String menuName,UCOrderMenuType ucMenuType) {
        this.imageResouce = imageResouce;
        this.menuName = menuName;
        this.menuTypeItem = ucMenuType;
    }

    public enum UCOrderMenuType{
        MENU_NEED_CONFIRM,
        MENU_NEED_PAY,
        MENU_NEED_RECEIVE,
        MENU_DONE,
        MENU_RETURN
    }
}
