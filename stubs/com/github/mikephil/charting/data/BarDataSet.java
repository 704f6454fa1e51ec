// Stand-in for MPAndroidChart 3.x BarDataSet: bars of one series; stacked bars name their segments with stackLabels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public String[] getStackLabels() {
        return mStackLabels;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    public boolean isStacked() {
        for (BarEntry e : mValues) if (e.getYVals() != null) return true;
        return false;
    }
}
