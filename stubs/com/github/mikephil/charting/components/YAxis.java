// Stand-in for MPAndroidChart 3.x YAxis: a value axis (left or right) with free space above the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawZeroLine;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    /** Free space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else mCustomAxisMin = false;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = dataMax - dataMin;
        if (range <= 0) range = Math.max(Math.abs(dataMax), 1f);
        super.calculate(dataMin, dataMax);
        if (!mCustomAxisMax) mAxisMaximum += range * mSpaceTop / 100f;
        // Bottom space is skipped when the data minimum is 0, and an empty range scales the space
        // by the absolute maximum (at least 1). MPAndroidChart instead widens an empty range by 1
        // each side and always adds bottom space to an unset minimum.
        if (!mCustomAxisMin && dataMin != 0) mAxisMinimum -= range * mSpaceBottom / 100f;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
    }
}
