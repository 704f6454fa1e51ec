// Stand-in for MPAndroidChart 3.x ChartTouchListener: a tap selects the value under it and clicks the chart.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public class ChartTouchListener implements View.OnTouchListener {
    protected final Chart<?> mChart;
    private final GestureDetector mGestureDetector;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return ChartTouchListener.this.onSingleTapUp(e);
            }
        });
    }

    /**
     * Only single taps are handled here; MPAndroidChart's bar and line listener also drags and
     * pinch-zooms, and its pie listener rotates the chart.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        mChart.highlightTouch(e.getX(), e.getY());
        mChart.performClick();
        return true;
    }
}
