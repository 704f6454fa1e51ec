// Stand-in for MPAndroidChart 3.x Chart: a view that draws its data, legend and the marker of the value a tap selects.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base view that holds one data object, one selected value, a legend and a marker. onDraw
 * first calls prepare() to work out the content rectangle and the legend rows, then has the
 * subclass draw through drawData, and then draws the legend and the marker on top. A tap goes
 * through highlightTouch, which also runs prepare() so that the subclass maps the point against
 * the current layout. It then resolves the value with entryFor and notifies the listener. setData
 * and the highlight methods call invalidate; the other setters only store their value.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected boolean mHighlightPerTapEnabled = true;
    private String mNoDataText = "No chart data available.";
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    /** The area the data is drawn in, set by prepare(). */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLegendLabels = new ArrayList<>();
    private final List<Integer> mLegendColors = new ArrayList<>();
    private final List<float[]> mLegendPositions = new ArrayList<>();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** The chart is drawn at once; the duration is not used. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Selects the given values (the first with an entry), or clears the selection for null. */
    public void highlightValues(Highlight[] highs) {
        // Here only one highlight stays selected, whereas the library keeps the whole array and
        // highlights each value in it.
        mHighlight = null;
        mHighlightEntry = null;
        if (highs != null && mData != null) {
            for (Highlight h : highs) {
                Entry e = h != null ? entryFor(h) : null;
                if (e != null) {
                    mHighlight = h;
                    mHighlightEntry = e;
                    break;
                }
            }
        }
        invalidate();
    }

    /** A tap at (x, y): selects the value there and tells the listener, or clears the selection. */
    public void highlightTouch(float x, float y) {
        if (mData == null || !mHighlightPerTapEnabled || !mData.isHighlightEnabled()) return;
        prepare();
        Highlight h = getHighlightByTouchPoint(x, y);
        Entry e = h != null ? entryFor(h) : null;
        if (e == null || e == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = h;
            mHighlightEntry = e;
            if (mSelectionListener != null) mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    protected Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.sets().size()) return null;
        for (Entry e : mData.sets().get(h.getDataSetIndex()).getValues()) {
            // This needs an entry whose x equals the highlight's x exactly, whereas the library
            // takes the entry closest to that x, so a near miss gives null here.
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position of a selected value, where its marker points. */
    protected abstract MPPointF markerPosition(Entry e, Highlight h);

    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /**
     * The body is empty, so child views are never laid out here, whereas the library lays each
     * child out over the chart's full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Lays out the chart for the current size: the content area less extra offsets and the legend. */
    protected void prepare() {
        mContent.set(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        layoutLegend();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The no-data text is also shown for data that has no entries, whereas the library shows
        // it only when the data is null.
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                textPaint(12f, Color.rgb(247, 189, 51)).setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        prepare();
        drawData(canvas);
        drawLegend(canvas);
        if (mMarker != null && mHighlightEntry != null) {
            MPPointF p = markerPosition(mHighlightEntry, mHighlight);
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, p.x, p.y);
        }
    }

    protected Paint textPaint(float sizeDp, int color) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        return mTextPaint;
    }

    /** Legend items: one per series, or one per segment of a stacked bar series. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : mData.sets()) {
            String[] stack = set instanceof BarDataSet ? ((BarDataSet) set).getStackLabels() : null;
            if (stack != null && ((BarDataSet) set).isStacked()) {
                for (int i = 0; i < stack.length; i++) {
                    labels.add(stack[i]);
                    colors.add(set.getColor(i));
                }
            } else {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    private Paint legendPaint() {
        Paint p = textPaint(mLegend.getTextSize(), mLegend.getTextColor());
        p.setTypeface(mLegend.getTypeface());
        return p;
    }

    private void layoutLegend() {
        mLegendLabels.clear();
        mLegendColors.clear();
        mLegendPositions.clear();
        if (!mLegend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i) == null || labels.get(i).isEmpty()) continue;
            mLegendLabels.add(labels.get(i));
            mLegendColors.add(colors.get(i));
        }
        int n = mLegendLabels.size();
        if (n == 0) return;
        Paint p = legendPaint();
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(p.getFontSpacing(), form);
        float xSpace = dp(mLegend.getXEntrySpace()), ySpace = dp(mLegend.getYEntrySpace());
        float xOff = dp(mLegend.getXOffset()), yOff = dp(mLegend.getYOffset());
        float[] widths = new float[n];
        float maxWidth = 0;
        for (int i = 0; i < n; i++) {
            widths[i] = form + dp(5) + p.measureText(mLegendLabels.get(i));
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        Legend.LegendHorizontalAlignment h = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment v = mLegend.getVerticalAlignment();
        boolean inside = mLegend.isDrawInsideEnabled();
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float height = n * lineHeight + (n - 1) * ySpace;
            float left = h == Legend.LegendHorizontalAlignment.LEFT ? mContent.left + xOff
                    : h == Legend.LegendHorizontalAlignment.RIGHT ? mContent.right - xOff - maxWidth : mContent.centerX() - maxWidth / 2;
            float top = v == Legend.LegendVerticalAlignment.TOP ? mContent.top + yOff
                    : v == Legend.LegendVerticalAlignment.BOTTOM ? mContent.bottom - yOff - height : mContent.centerY() - height / 2;
            for (int i = 0; i < n; i++) mLegendPositions.add(new float[]{left, top + i * (lineHeight + ySpace), lineHeight});
            if (inside) return;
            if (h == Legend.LegendHorizontalAlignment.LEFT) mContent.left += maxWidth + 2 * xOff;
            else if (h == Legend.LegendHorizontalAlignment.RIGHT) mContent.right -= maxWidth + 2 * xOff;
            else if (v == Legend.LegendVerticalAlignment.TOP) mContent.top += height + 2 * yOff;
            else mContent.bottom -= height + 2 * yOff;
            return;
        }
        // Horizontal: items in rows that wrap at the chart's width.
        float available = mContent.width() - 2 * xOff;
        List<int[]> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        int start = 0;
        float w = 0;
        for (int i = 0; i < n; i++) {
            float add = (i > start ? xSpace : 0) + widths[i];
            if (i > start && w + add > available) {
                rows.add(new int[]{start, i});
                rowWidths.add(w);
                start = i;
                w = widths[i];
            } else {
                w += add;
            }
        }
        rows.add(new int[]{start, n});
        rowWidths.add(w);
        float height = rows.size() * lineHeight + (rows.size() - 1) * ySpace;
        boolean top = v == Legend.LegendVerticalAlignment.TOP;
        float y = top ? mContent.top + yOff : mContent.bottom - yOff - height;
        for (int r = 0; r < rows.size(); r++) {
            float rowWidth = rowWidths.get(r);
            float x = h == Legend.LegendHorizontalAlignment.LEFT ? mContent.left + xOff
                    : h == Legend.LegendHorizontalAlignment.RIGHT ? mContent.right - xOff - rowWidth : mContent.centerX() - rowWidth / 2;
            for (int i = rows.get(r)[0]; i < rows.get(r)[1]; i++) {
                mLegendPositions.add(new float[]{x, y, lineHeight});
                x += widths[i] + xSpace;
            }
            y += lineHeight + ySpace;
        }
        if (inside) return;
        if (top) mContent.top += height + 2 * yOff;
        else mContent.bottom -= height + 2 * yOff;
    }

    private void drawLegend(Canvas canvas) {
        if (mLegendPositions.isEmpty()) return;
        Paint p = legendPaint();
        float form = dp(mLegend.getFormSize());
        Paint.FontMetrics fm = p.getFontMetrics();
        for (int i = 0; i < mLegendPositions.size(); i++) {
            float[] pos = mLegendPositions.get(i);
            float cy = pos[1] + pos[2] / 2;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegendColors.get(i));
            canvas.drawRect(pos[0], cy - form / 2, pos[0] + form, cy + form / 2, mPaint);
            canvas.drawText(mLegendLabels.get(i), pos[0] + form + dp(5), cy - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
