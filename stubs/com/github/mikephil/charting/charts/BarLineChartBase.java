// Stand-in for MPAndroidChart 3.x BarLineChartBase: charts on an x axis and left/right value axes, which draw bars and lines with grid, axis labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mPinchZoom;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled = true;
    protected boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private float[] mXTicks;
    private final float[] mPt = new float[2];
    private final RectF mBar = new RectF();
    private final Path mPath = new Path();
    /**
     * Value texts always get one decimal digit, while the library picks the default formatter's
     * digit count from the data's value range.
     */
    private final ValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(1);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Kept in a private field with no getter and never read, while in the library turning it on
     * makes a pinch zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * Stored but never read, so no background is painted behind the plot area, while the library
     * fills it with the grid background color when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Stored but never read, so no shadow is drawn behind the bars, while the library draws a
     * full-height shadow column behind each bar when this is on.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    /**
     * getHighlightByTouchPoint does not read this flag and always selects the whole entry, while
     * in the library turning it off lets a tap select one part of a stacked bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Values are written only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Pixel position of an entry on the axis it depends on. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        prepare();
        toPixel(e.getX(), e.getY(), axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft);
        return new MPPointF(mPt[0], mPt[1]);
    }

    protected boolean isHorizontal() {
        return false;
    }

    protected BarData barData() {
        return null;
    }

    protected LineData lineData() {
        return null;
    }

    /** Draws bars and lines, or with values=true their value texts. */
    protected abstract void drawSeries(Canvas canvas, boolean values);

    private YAxis axisOf(DataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    private void toPixel(float x, float y, YAxis axis) {
        float fx = (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        float fy = (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        if (isHorizontal()) {
            mPt[0] = mContent.left + fy * mContent.width();
            mPt[1] = mContent.top + fx * mContent.height();
        } else {
            mPt[0] = mContent.left + fx * mContent.width();
            mPt[1] = mContent.bottom - fy * mContent.height();
        }
    }

    protected void barRect(float x, float y1, float y2, float barWidth, YAxis axis, RectF out) {
        toPixel(x - barWidth / 2f, y1, axis);
        float ax = mPt[0], ay = mPt[1];
        toPixel(x + barWidth / 2f, y2, axis);
        out.set(Math.min(ax, mPt[0]), Math.min(ay, mPt[1]), Math.max(ax, mPt[0]), Math.max(ay, mPt[1]));
    }

    protected void barBounds(BarEntry e, RectF out) {
        BarData bars = barData();
        YAxis axis = mAxisLeft;
        if (bars != null) for (DataSet<?> set : bars.sets()) if (set.getValues().contains(e)) axis = axisOf(set);
        barRect(e.getX(), 0f, e.getY(), bars != null ? bars.getBarWidth() : 0.85f, axis, out);
    }

    private float[] yRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        boolean any = false;
        for (DataSet<?> set : mData.sets()) {
            if (set.getAxisDependency() != dependency || set.getValues().isEmpty()) continue;
            any = true;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
            if (set instanceof BarDataSet) {
                min = Math.min(min, 0f);
                max = Math.max(max, 0f);
            }
        }
        return any ? new float[]{min, max} : null;
    }

    private String label(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getAxisLabel(value, axis);
        return s != null ? s : "";
    }

    private Paint axisPaint(AxisBase axis) {
        Paint p = textPaint(axis.getTextSize(), axis.getTextColor());
        p.setTypeface(axis.getTypeface());
        return p;
    }

    private float labelWidth(AxisBase axis, float[] ticks) {
        Paint p = axisPaint(axis);
        float w = 0;
        for (float t : ticks) w = Math.max(w, p.measureText(label(axis, t)));
        return w;
    }

    private float interval(AxisBase axis, float[] ticks) {
        return ticks.length > 1 ? ticks[1] - ticks[0] : axis.getGranularity() > 0 ? axis.getGranularity() : 1f;
    }

    @Override
    protected void prepare() {
        super.prepare();
        if (!hasData()) return;
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        BarData bars = barData();
        if (bars != null && bars.getEntryCount() > 0) {
            xMin = Math.min(xMin, bars.getXMin() - bars.getBarWidth() / 2f);
            xMax = Math.max(xMax, bars.getXMax() + bars.getBarWidth() / 2f);
        }
        mXAxis.calculate(xMin, xMax);
        float[] left = yRange(YAxis.AxisDependency.LEFT), right = yRange(YAxis.AxisDependency.RIGHT);
        if (left == null) left = right;
        if (right == null) right = left;
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
        mXTicks = mXAxis.computeTicks();
        float leftW = mAxisLeft.isEnabled() ? labelWidth(mAxisLeft, mAxisLeft.computeTicks()) + dp(mAxisLeft.getXOffset() + 3) : 0;
        float rightW = mAxisRight.isEnabled() ? labelWidth(mAxisRight, mAxisRight.computeTicks()) + dp(mAxisRight.getXOffset() + 3) : 0;
        float xH = mXAxis.isEnabled() ? axisPaint(mXAxis).getFontSpacing() + dp(mXAxis.getYOffset()) : 0;
        float lineH = axisPaint(mAxisLeft).getFontSpacing();
        if (isHorizontal()) {
            mContent.left += mXAxis.isEnabled() ? labelWidth(mXAxis, mXTicks) + dp(mXAxis.getXOffset()) : 0;
            mContent.bottom -= mAxisLeft.isEnabled() ? lineH + dp(mAxisLeft.getYOffset()) : 0;
            mContent.top += mAxisRight.isEnabled() ? lineH + dp(mAxisRight.getYOffset()) : 0;
            mContent.right -= dp(16);
        } else {
            mContent.left += leftW;
            mContent.right -= rightW;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) mContent.top += xH;
            else mContent.bottom -= xH;
            mContent.top += lineH / 2;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float t : mXTicks) {
                toPixel(t, mAxisLeft.mAxisMinimum, mAxisLeft);
                if (isHorizontal()) canvas.drawLine(mContent.left, mPt[1], mContent.right, mPt[1], mPaint);
                else canvas.drawLine(mPt[0], mContent.top, mPt[0], mContent.bottom, mPaint);
            }
        }
        // Only one y axis draws grid lines, the left one if enabled and otherwise the right, while
        // the library draws grid lines for each enabled axis that has them turned on.
        YAxis grid = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight.isEnabled() ? mAxisRight : null;
        if (grid != null && grid.isDrawGridLinesEnabled()) {
            mPaint.setColor(grid.getGridColor());
            for (float t : grid.computeTicks()) {
                toPixel(mXAxis.mAxisMinimum, t, grid);
                if (isHorizontal()) canvas.drawLine(mPt[0], mContent.top, mPt[0], mContent.bottom, mPaint);
                else canvas.drawLine(mContent.left, mPt[1], mContent.right, mPt[1], mPaint);
            }
        }
        int save = canvas.save();
        canvas.clipRect(mContent);
        drawSeries(canvas, false);
        canvas.restoreToCount(save);
        // The entry count is compared with the limit as it stands, while the library multiplies
        // the limit by the current x zoom scale, so zooming in there brings values back.
        if (mData.getEntryCount() < mMaxVisibleCount) drawSeries(canvas, true);
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (mXAxis.isDrawAxisLineEnabled()) {
            axisLinePaint(mXAxis);
            if (isHorizontal()) canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            else {
                float y = top ? mContent.top : mContent.bottom;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        Paint p = axisPaint(mXAxis);
        Paint.FontMetrics fm = p.getFontMetrics();
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? interval(mXAxis, mXTicks) / 2f : 0f;
        float last = -Float.MAX_VALUE;
        for (float t : mXTicks) {
            float pos = t + shift;
            if (pos > mXAxis.mAxisMaximum + 1e-4f) continue;
            String s = label(mXAxis, t);
            toPixel(pos, mAxisLeft.mAxisMinimum, mAxisLeft);
            if (isHorizontal()) {
                if (mPt[1] - p.getFontSpacing() / 2 < last) continue;
                last = mPt[1] + p.getFontSpacing() / 2;
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(s, mContent.left - dp(mXAxis.getXOffset()), mPt[1] - (fm.ascent + fm.descent) / 2, p);
            } else {
                float w = p.measureText(s);
                if (mPt[0] - w / 2 < last) continue;
                last = mPt[0] + w / 2 + dp(2);
                p.setTextAlign(Paint.Align.CENTER);
                float y = top ? mContent.top - dp(mXAxis.getYOffset()) - fm.descent : mContent.bottom + dp(mXAxis.getYOffset()) - fm.ascent;
                canvas.drawText(s, mPt[0], y, p);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            axisLinePaint(axis);
            if (isHorizontal()) {
                float y = left ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            } else {
                float x = left ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        Paint p = axisPaint(axis);
        Paint.FontMetrics fm = p.getFontMetrics();
        for (float t : axis.computeTicks()) {
            toPixel(mXAxis.mAxisMinimum, t, axis);
            String s = label(axis, t);
            if (isHorizontal()) {
                p.setTextAlign(Paint.Align.CENTER);
                float y = left ? mContent.bottom + dp(axis.getYOffset()) - fm.ascent : mContent.top - dp(axis.getYOffset()) - fm.descent;
                canvas.drawText(s, mPt[0], y, p);
            } else {
                p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? mContent.left - dp(axis.getXOffset()) : mContent.right + dp(axis.getXOffset());
                canvas.drawText(s, x, mPt[1] - (fm.ascent + fm.descent) / 2, p);
            }
        }
    }

    private void axisLinePaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
    }

    private ValueFormatter formatter(DataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultValueFormatter;
    }

    private Paint valuePaint(DataSet<?> set) {
        Paint p = textPaint(set.getValueTextSize(), set.getValueTextColor());
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    protected void drawBars(Canvas canvas, BarData data, boolean values) {
        for (DataSet<?> s : data.sets()) {
            BarDataSet set = (BarDataSet) s;
            YAxis axis = axisOf(set);
            List<BarEntry> entries = set.getValues();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                barRect(e.getX(), 0f, e.getY(), data.getBarWidth(), axis, mBar);
                if (values) {
                    if (set.isDrawValuesEnabled()) drawBarValue(canvas, set, e);
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                float[] stack = e.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(mBar, mPaint);
                } else {
                    // Each stack part starts where the previous one ended, so negative parts are
                    // drawn back over positive ones; the library stacks negative values downward
                    // from zero, apart from the positive ones.
                    float base = 0;
                    for (int j = 0; j < stack.length; j++) {
                        barRect(e.getX(), base, base + stack[j], data.getBarWidth(), axis, mBar);
                        mPaint.setColor(set.getColor(j));
                        canvas.drawRect(mBar, mPaint);
                        base += stack[j];
                    }
                }
                // The highlight is a fixed translucent black overlay, while the library paints it
                // with the set's highlight color and highlight alpha.
                if (e == mHighlightEntry) {
                    barRect(e.getX(), 0f, e.getY(), data.getBarWidth(), axis, mBar);
                    mPaint.setColor(0x3C000000);
                    canvas.drawRect(mBar, mPaint);
                }
            }
        }
    }

    private void drawBarValue(Canvas canvas, BarDataSet set, BarEntry e) {
        Paint p = valuePaint(set);
        String s = formatter(set).getFormattedValue(e.getY());
        if (s == null || s.isEmpty()) return;
        Paint.FontMetrics fm = p.getFontMetrics();
        boolean negative = e.getY() < 0;
        if (isHorizontal()) {
            if (mBar.centerY() < mContent.top || mBar.centerY() > mContent.bottom) return;
            boolean after = mDrawValueAboveBar != negative;
            p.setTextAlign(after ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = negative ? mBar.left : mBar.right;
            canvas.drawText(s, x + (after ? dp(3) : -dp(3)), mBar.centerY() - (fm.ascent + fm.descent) / 2, p);
        } else {
            if (mBar.centerX() < mContent.left || mBar.centerX() > mContent.right) return;
            float y = negative ? mBar.bottom : mBar.top;
            boolean outside = mDrawValueAboveBar;
            if (negative) canvas.drawText(s, mBar.centerX(), outside ? y + dp(3) - fm.ascent : y - dp(3) - fm.descent, p);
            else canvas.drawText(s, mBar.centerX(), outside ? y - dp(3) - fm.descent : y + dp(3) - fm.ascent, p);
        }
    }

    protected void drawLines(Canvas canvas, LineData data, boolean values) {
        for (LineDataSet set : data.getDataSets()) {
            YAxis axis = axisOf(set);
            List<Entry> entries = set.getValues();
            if (values) {
                if (!set.isDrawValuesEnabled()) continue;
                Paint p = valuePaint(set);
                for (Entry e : entries) {
                    toPixel(e.getX(), e.getY(), axis);
                    if (!mContent.contains(mPt[0], mPt[1])) continue;
                    String s = formatter(set).getFormattedValue(e.getY());
                    if (s != null) canvas.drawText(s, mPt[0], mPt[1] - dp(set.getCircleRadius() + 3), p);
                }
                continue;
            }
            mPath.reset();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                toPixel(entries.get(i).getX(), entries.get(i).getY(), axis);
                if (i == 0) mPath.moveTo(mPt[0], mPt[1]);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit halfway between the two points in x, with no cubic
                    // intensity, while the library sets them from the neighbouring points scaled
                    // by the set's cubic intensity.
                    float cx = (px + mPt[0]) / 2;
                    mPath.cubicTo(cx, py, cx, mPt[1], mPt[0], mPt[1]);
                } else mPath.lineTo(mPt[0], mPt[1]);
                px = mPt[0];
                py = mPt[1];
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // Circles are drawn for every entry and the highlighted one is enlarged by 1.5, while
            // the library draws circles only when the set enables them and marks a highlight with
            // indicator lines.
            for (Entry e : entries) {
                toPixel(e.getX(), e.getY(), axis);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(mPt[0], mPt[1], dp(e == mHighlightEntry ? set.getCircleRadius() * 1.5f : set.getCircleRadius()), mPaint);
            }
        }
    }

    /** A tap on a bar's column, or near a line point, selects it. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        List<DataSet<? extends Entry>> all = mData.sets();
        BarData bars = barData();
        if (bars != null) {
            for (DataSet<?> set : bars.sets()) {
                for (Entry e : set.getValues()) {
                    barRect(e.getX(), 0f, e.getY(), bars.getBarWidth(), axisOf(set), mBar);
                    boolean hit = isHorizontal() ? y >= mBar.top && y <= mBar.bottom : x >= mBar.left && x <= mBar.right;
                    if (hit) return new Highlight(e.getX(), e.getY(), all.indexOf(set));
                }
            }
        }
        LineData lines = lineData();
        Highlight best = null;
        float bestDistance = dp(24);
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                for (Entry e : set.getValues()) {
                    toPixel(e.getX(), e.getY(), axisOf(set));
                    float d = (float) Math.hypot(mPt[0] - x, mPt[1] - y);
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = new Highlight(e.getX(), e.getY(), all.indexOf(set));
                    }
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF markerPosition(Entry e, Highlight h) {
        toPixel(e.getX(), e.getY(), axisOf(mData.sets().get(h.getDataSetIndex())));
        return new MPPointF(mPt[0], mPt[1]);
    }
}
