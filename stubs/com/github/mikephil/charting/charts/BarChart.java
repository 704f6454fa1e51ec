// Stand-in for MPAndroidChart 3.x BarChart: draws bars (single, grouped side by side, or stacked) on the view's canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) return;
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * Stored but never read: prepare always widens the x range by half a bar width at each end,
     * which the library does only with fit bars on.
     */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** The bar's rectangle in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        outputRect.setEmpty();
        if (!hasData()) return;
        prepare();
        barBounds(e, outputRect);
    }

    @Override
    protected BarData barData() {
        return mData;
    }

    @Override
    protected void drawSeries(Canvas canvas, boolean values) {
        drawBars(canvas, mData, values);
    }
}
