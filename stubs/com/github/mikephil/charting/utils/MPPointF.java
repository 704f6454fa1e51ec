// Stand-in for MPAndroidChart 3.x MPPointF: a point in pixels (entry positions, marker offsets).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** There is no pool here, so nothing is given back. */
    public static void recycleInstance(MPPointF instance) {
    }
}
