// Stand-in for MPAndroidChart 3.x PieRadarChartBase: round charts, turned by a rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    protected float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public PieRadarChartBase(Context context) {
        this(context, null);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new PieRadarChartTouchListener(this));
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        // The angle is stored as given, unlike MPAndroidChart, which normalizes it into the range
        // 0 to 360 degrees.
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Any value is kept here, while MPAndroidChart clamps the coefficient to between 0 and
        // 0.999.
        mDragDecelerationFrictionCoef = coef;
    }
}
