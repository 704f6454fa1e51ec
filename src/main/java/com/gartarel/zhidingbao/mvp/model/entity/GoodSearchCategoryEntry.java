/*
 * A row for a multi-type adapter whose only state is the int given at construction, returned by
 * getItemType so the adapter can pick a layout.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodSearchCategoryEntry implements MultiItemEntity {

    /**
     * Candidate itemType values 1 to 6. The constructor accepts any int, so an unlisted value
     * reaches the adapter unchanged.
     */
    public static final int CATE_SHUXING = 1;
    public static final int CATE_CHANGJIA = 2;
    public static final int CATE_PINPAI = 3;
    public static final int CATE_XILIE = 4;
    public static final int CATE_RONNGLIANG = 5;
    public static final int CATE_PINLEI = 6;

    private int itemType;

    public GoodSearchCategoryEntry (int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
