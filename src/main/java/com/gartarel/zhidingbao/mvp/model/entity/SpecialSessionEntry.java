/*
 * Holds one row of a multi-type list, which is a type code plus the HomePageEntry.ActItem entries
 * it shows. getItemType reports that code to the list adapter, it starts at specialSessionType1,
 * and only setItemType changes it.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialSessionEntry implements MultiItemEntity {

    /**
     * Starts at 1, so a row made with the no-arg constructor reports type 1 until setItemType is
     * called.
     */
    private int itemType = specialSessionType1;
    public List<HomePageEntry.ActItem> actItems = new ArrayList<>();

    // 列表条目类型
    public static final int specialSessionType1 = 1;
    public static final int specialSessionType2 = 2;
    public static final int specialSessionType3 = 3;
    public static final int specialSessionType4 = 4;
    public static final int specialSessionType5 = 5;
    public static final int specialSessionType6 = 6;


    public SpecialSessionEntry() {
        this.itemType = this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
