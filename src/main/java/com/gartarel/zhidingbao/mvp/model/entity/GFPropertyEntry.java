/*
 * A property choice with a local isChecked flag. Unlike its sibling entries it has no response
 * wrapper and sets both fields at construction.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class GFPropertyEntry {

    public String item_property_num;
    public String item_property_name;

    public boolean isChecked;

    public GFPropertyEntry (String item_property_num, String item_property_name) {
        this.item_property_num = item_property_num;
        this.item_property_name = item_property_name;
    }
}
