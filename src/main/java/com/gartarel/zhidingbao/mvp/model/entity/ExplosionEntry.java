/*
 * Holds a title, a description and a checked flag in public fields that the constructor fills.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class ExplosionEntry {
    public String title;
    public String desc;
    public boolean isChecked;

    public ExplosionEntry(String title, String desc, boolean isChecked) {
        this.title = title;
        this.desc = desc;
        this.isChecked = isChecked;
    }
}
