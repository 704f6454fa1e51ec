// Stand-in for MPAndroidChart 3.x AxisBase: an axis' range, tick spacing, label formatter and lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum;
    public float mAxisMaximum;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected ValueFormatter mAxisValueFormatter;
    private ValueFormatter mDefaultFormatter = new DefaultValueFormatter(0);
    protected float mGranularity;
    protected boolean mCenterAxisLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mGridColor = Color.rgb(222, 222, 222);
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : mDefaultFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        // Any count is kept and an earlier force flag stays set, while MPAndroidChart clamps the
        // count to 2 through 25 and clears forcing in this one-argument form.
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    /** Takes the data range unless a minimum or maximum was set; an empty range is widened. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
        // Only one side is widened here, by 1 above (or below when only the maximum was set).
        // MPAndroidChart widens an empty range by 1 on both sides and adds its space settings to
        // an unset side.
        if (mAxisMaximum <= mAxisMinimum) {
            if (!mCustomAxisMax || mCustomAxisMin) mAxisMaximum = mAxisMinimum + 1f;
            else mAxisMinimum = mAxisMaximum - 1f;
        }
    }

    /** Tick values: about labelCount of them at a round spacing, never closer than the granularity. */
    public float[] computeTicks() {
        // MPAndroidChart has no such method on the axis. Its axis renderer works out the tick
        // values and the label decimals.
        double range = mAxisMaximum - mAxisMinimum;
        double interval;
        if (mForceLabels && mLabelCount > 1) {
            interval = range / (mLabelCount - 1);
        } else {
            double raw = range / Math.max(mLabelCount, 1);
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double f = raw / magnitude;
            interval = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
        }
        if (mGranularity > 0 && interval < mGranularity) interval = mGranularity;
        int digits = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
        mDefaultFormatter = new DefaultValueFormatter(digits);
        double first = mForceLabels ? mAxisMinimum : Math.ceil(mAxisMinimum / interval - 1e-6) * interval;
        int n = 0;
        while (n < 200 && first + n * interval <= mAxisMaximum + interval * 1e-6) n++;
        float[] ticks = new float[n];
        for (int i = 0; i < n; i++) ticks[i] = (float) (first + i * interval);
        return ticks;
    }
}
