/*
 * One selectable filter option for order searches, holding a key-value pair, an optional status id
 * and whether it is currently checked.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class OrderSearchConditionEntry {

    public String key;

    public String value;

    public String id; // 筛选状态的id

    public boolean isChecked = false;

    /**
     * Leaves id null; use the four-argument form when the option maps to a status id.
     */
    public OrderSearchConditionEntry(String key, String value, boolean isChecked) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
    }

    public OrderSearchConditionEntry(String key, String value, boolean isChecked, String id) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
        this.id = id;
    }
}
