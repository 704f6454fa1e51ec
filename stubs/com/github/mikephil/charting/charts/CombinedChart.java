// Stand-in for MPAndroidChart 3.x CombinedChart: bars and lines in one chart, drawn in the draw order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Draws bars and lines in the set draw order; BUBBLE, CANDLE and SCATTER draw nothing here, unlike
 * the library.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    @Override
    protected BarData barData() {
        return mData.getBarData();
    }

    @Override
    protected LineData lineData() {
        return mData.getLineData();
    }

    @Override
    protected void drawSeries(Canvas canvas, boolean values) {
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && barData() != null) drawBars(canvas, barData(), values);
            if (order == DrawOrder.LINE && lineData() != null) drawLines(canvas, lineData(), values);
        }
    }
}
