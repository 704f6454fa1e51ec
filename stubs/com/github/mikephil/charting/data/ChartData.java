// Stand-in for MPAndroidChart 3.x ChartData: the data sets a chart draws, with settings shared by all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {
    protected final List<T> mDataSets = new ArrayList<>();
    private boolean mHighlightEnabled = true;

    public ChartData(List<? extends T> dataSets) {
        if (dataSets != null) mDataSets.addAll(dataSets);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** The data sets as the charts draw them. */
    @SuppressWarnings("unchecked")
    public List<DataSet<? extends Entry>> sets() {
        return (List<DataSet<? extends Entry>>) (List<?>) mDataSets;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is passed on to every set here, whereas MPAndroidChart ignores null.
        for (DataSet<?> set : sets()) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (DataSet<?> set : sets()) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (DataSet<?> set : sets()) set.setValueTextColor(color);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        // Computed on every call. MPAndroidChart returns the minimum cached at its last
        // data-changed calculation.
        for (DataSet<?> set : sets()) for (Entry e : set.getValues()) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : sets()) for (Entry e : set.getValues()) max = Math.max(max, e.getX());
        return max;
    }

    public int getEntryCount() {
        int n = 0;
        for (DataSet<?> set : sets()) n += set.getValues().size();
        return n;
    }
}
