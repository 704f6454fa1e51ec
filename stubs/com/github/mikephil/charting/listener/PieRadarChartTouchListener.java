// Stand-in for MPAndroidChart 3.x PieRadarChartTouchListener: touch handling of pie charts.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public class PieRadarChartTouchListener extends ChartTouchListener {
    public PieRadarChartTouchListener(PieRadarChartBase<?> chart) {
        super(chart);
    }
}
