/*
 * One ship-time area string with a checked flag; the sole constructor always sets isChecked, so
 * the false initializer never survives.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class ShipTimeAreaEntry
{
    public boolean isChecked = false;
    public String areaStr;

    public ShipTimeAreaEntry(String areaStr, boolean isChecked)
    {
        this.areaStr = areaStr;
        this.isChecked = isChecked;
    }
}
