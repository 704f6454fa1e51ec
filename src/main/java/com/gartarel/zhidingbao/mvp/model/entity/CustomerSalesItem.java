/*
 * A list row for a multi-type adapter. getItemType hands the adapter the int given at construction
 * so it can pick a layout, while targetType and data carry the row's content.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomerSalesItem implements MultiItemEntity {

    /**
     * These are the values meant for itemType. Nothing ties them to the TargetType constant of the
     * same name, and the constructors accept any int.
     */
    public static final int SALE_TARGET = 1;
    public static final int STOCK_DETAIL = 2;
    public static final int DEALINGS_DETAIL = 3;

    private int itemType;

    public enum TargetType {
        SALE_TARGET,
        STOCK_DETAIL,
        DEALINGS_DETAIL
    }

    public TargetType targetType;
    public Object data;

    public CustomerSalesItem (int itemType) {
        this.itemType = itemType;
    }

    public CustomerSalesItem (int itemType, TargetType targetType) {
        this.itemType = itemType;
        this.targetType = targetType;
    }

    public CustomerSalesItem (int itemType, TargetType targetType, Object data) {
        this.itemType = itemType;
        this.targetType = targetType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
