/*
 * One selectable delivery date; the constructor stores the Date as passed, without copying, and
 * sets isChecked, overriding its false initializer.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.Date;

public class ShipDateEntry
{
    public boolean isChecked = false;
    public Date date;
    public String weekStr;
    public String dateStr;


    public ShipDateEntry(String weekStr, Date date, String dateStr, boolean isChecked)
    {
        this.weekStr = weekStr;
        this.date = date;
        this.dateStr = dateStr;
        this.isChecked = isChecked;
    }
}
