// Stand-in for MPAndroidChart 3.x IBarDataSet: the type of the data sets a BarData holds (BarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();
}
