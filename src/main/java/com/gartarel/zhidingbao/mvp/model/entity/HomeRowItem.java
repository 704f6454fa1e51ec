/*
 * Home-screen list rows, each carrying an integer view type that a multi-type list adapter reads
 * through getItemType, plus an optional enum naming the row's role. The integer constants and the
 * enum list the same roles in the same order, but nothing here links them; callers pass both.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeRowItem implements MultiItemEntity {
    public static final int HOME_ROW_SEARCH = 1;         //搜索入口
    public static final int HOME_ROW_GOOD_TYPE = 2;      //商品分类
    public static final int HOME_HOT_RECOMMAND = 3;      //热度推荐
    public static final int HOME_ROW_SPECIALSESSION = 4; //特别专场
    public static final int HOME_ROW_CHANNEL = 5;        //渠道推荐
    public static final int HOME_ROW_BRAND = 6;          //品牌在线
    public static final int HOME_ROW_EXPLOSION = 7;      //爆款单品
    public static final int HOME_ROW_SET = 8;            //设置

    public enum RowTypeItem {
        ROW_SEARCH,    //搜索入口
        ROW_GOOD_TYPE, //商品分类
        ROW_HOT_RECOMMAND, //热度推荐
        ROW_SPECIALSESSION, //特别专场
        ROW_CHANNEL,        //渠道推荐
        ROW_BRAND,          //品牌在线
        ROW_EXPLOSION,      //爆款单品
        ROW_SET             //设置
    }

    private int itemType;
    public RowTypeItem rowTypeItem;

    /**
     * Leaves rowTypeItem null; use the two-argument constructor when code later switches on the
     * row's role.
     */
    public HomeRowItem(int itemType) {
        this.itemType = itemType;
    }

    public HomeRowItem(int itemType, RowTypeItem rowTypeItem) {
        this.itemType = itemType;
        this.rowTypeItem = rowTypeItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
