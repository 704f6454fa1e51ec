/*
 * Wraps one row for a multi-type list adapter. The int itemType is fixed at construction and is
 * what getItemType reports; rowTypeItem and the untyped data payload are optional and stay null
 * with the shorter constructors.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartRowItem implements MultiItemEntity {
    /**
     * The int codes run from 1 to 5, while the enum ordinals run from 0 to 4. For example,
     * CART_ROW_SET is 2 as an int but has ordinal 1 in the enum, and nothing here converts between
     * them or checks that they agree.
     */
    public static final int CART_ROW_NORMAL = 1;
    public static final int CART_ROW_SET = 2;
    public static final int CART_ROW_HEADER = 3;
    public static final int CART_ROW_FOOTER = 4;
    public static final int CART_HEADER_VIEW = 5;
    private final int itemType;
    public enum RowTypeItem {
        CART_ROW_NORMAL,
        CART_ROW_SET,
        CART_ROW_HEADER,
        CART_ROW_FOOTER,
        CART_HEADER_VIEW
    }
    public RowTypeItem rowTypeItem;
    public Object data;

    public CartRowItem(int itemType) {
        this.itemType = itemType;
    }

    public CartRowItem(int itemType, RowTypeItem rowTypeItem) {
        this.itemType = itemType;
        this.rowTypeItem = rowTypeItem;
    }

    public CartRowItem(int itemType, RowTypeItem rowTypeItem, Object data) {
        this.itemType = itemType;
        this.rowTypeItem = rowTypeItem;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
