// Stand-in for MPAndroidChart 3.x CombinedData: bar data and line data drawn in one chart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() {
        super(null);
    }

    public void setData(BarData data) {
        mBarData = data;
        collect();
    }

    public void setData(LineData data) {
        mLineData = data;
        collect();
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    private void collect() {
        // Bar sets come before line sets here, while MPAndroidChart lists line data first.
        mDataSets.clear();
        if (mBarData != null) mDataSets.addAll(mBarData.sets());
        if (mLineData != null) mDataSets.addAll(mLineData.sets());
    }
}
