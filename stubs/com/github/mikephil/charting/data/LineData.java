// Stand-in for MPAndroidChart 3.x LineData: the line series of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super(null);
    }

    public void addDataSet(LineDataSet set) {
        mDataSets.add(set);
    }
}
