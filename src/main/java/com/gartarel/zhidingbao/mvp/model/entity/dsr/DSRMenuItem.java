/*
 * Describes one menu entry: an image resource id, a display name, an optional count string and a
 * DSRMenuType constant that tags its kind. Instances are plain mutable holders whose only
 * behaviour is their constructors.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

public class DSRMenuItem {
    public String count;
    public int imageResouce;
    public String menuName;

    public DSRMenuType dsrMenuType;
    public enum DSRMenuType {
        MENU_BACKLOG_ORDER,
        MENU_RECEIPT_CUST,
        MENU_BACKLOG_MY,
        MENU_BACKLOG_COMPANY,
        MENU_PROXY_ORDERS,
        MENU_LOCATION_GET,
        MENU_ADD_CUST,
        MENU_ROUTE_MANAGE,
        MENU_ORDER_SEARCH,
        MENU_SALES_SEARCH,
        MENU_RETURN_APPLY,
        MENU_ACTIVITY_APPLY,
        MENU_COST_APPLY,
        MENU_CUSTOMER_WANGLAI,
        MENU_XD_XH,
    }

    public DSRMenuItem(int imageResouce, String menuName, String count, DSRMenuType dsrMenuType) {
        this.imageResouce = imageResouce;
        this.menuName = menuName;
        this.count = count;
        this.dsrMenuType = dsrMenuType;
    }

    /**
     * Leaves count null, so anything that reads count must allow for a missing value.
     */
    public DSRMenuItem(int imageResouce,String menuName,DSRMenuType dsrMenuType) {
        this.imageResouce = imageResouce;
        this.menuName = menuName;
        this.dsrMenuType = dsrMenuType;
    }
}
