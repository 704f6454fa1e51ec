// Stand-in for MPAndroidChart 3.x PieChart: draws slices, an optional hole with centre text, and value texts and labels inside or outside the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Pie view whose prepare() turns the absolute y values into start angles and sweeps, beginning at
 * the rotation angle. It also picks a radius, which shrinks to leave room for outside value lines
 * and text. drawData then paints the slices, the hole with its centre text, and the value texts
 * and labels from those same arrays. A tap maps back to a slice by its angle, and the slice index
 * travels as the highlight's x, which entryFor and markerPosition read back.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final ValueFormatter mDefaultFormatter = new DefaultValueFormatter(1);
    private float mCx, mCy, mRadius, mTotal;
    private float[] mStarts = new float[0];
    private float[] mSweeps = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are shown as their percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    private String valueText(PieDataSet set, PieEntry e) {
        if (!set.isDrawValuesEnabled()) return null;
        float value = mUsePercentValues && mTotal != 0 ? Math.abs(e.getY()) / mTotal * 100f : e.getY();
        ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultFormatter;
        return f.getPieLabel(value, e);
    }

    @Override
    protected void prepare() {
        super.prepare();
        if (!hasData()) return;
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        mTotal = 0;
        for (PieEntry e : entries) mTotal += Math.abs(e.getY());
        mStarts = new float[entries.size()];
        mSweeps = new float[entries.size()];
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            mStarts[i] = angle;
            mSweeps[i] = mTotal > 0 ? Math.abs(entries.get(i).getY()) / mTotal * 360f : 0f;
            angle += mSweeps[i];
        }
        mCx = mContent.centerX();
        mCy = mContent.centerY();
        float w = mContent.width(), h = mContent.height();
        float r = Math.min(w, h) / 2f - dp(set.getSelectionShift());
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            Paint p = textPaint(set.getValueTextSize(), set.getValueTextColor());
            float textWidth = 0;
            for (PieEntry e : entries) {
                String s = valueText(set, e);
                if (s != null) textWidth = Math.max(textWidth, p.measureText(s));
            }
            float part1 = 1f + set.getValueLinePart1Length();
            r = Math.min((h / 2f - p.getFontSpacing() * (mDrawEntryLabels ? 2 : 1)) / part1,
                    (w / 2f - textWidth - dp(4)) / (part1 + set.getValueLinePart2Length()));
        }
        mRadius = Math.max(r, dp(10));
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        float gap = entries.size() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            if (mSweeps[i] <= 0) continue;
            float r = entries.get(i) == mHighlightEntry ? mRadius + dp(set.getSelectionShift()) : mRadius;
            mOval.set(mCx - r, mCy - r, mCx + r, mCy + r);
            float g = Math.min(gap, mSweeps[i] / 2f);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, mStarts[i] + g / 2f, mSweeps[i] - g, true, mPaint);
        }
        float holeRadius = mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
        if (mDrawHole) {
            mPaint.setColor((mTransparentCircleColor & 0xFFFFFF) | (mTransparentCircleAlpha << 24));
            canvas.drawCircle(mCx, mCy, mRadius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCx, mCy, holeRadius, mPaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                mCenterPaint.setTextSize(dp(12f));
                mCenterPaint.setColor(Color.BLACK);
                StaticLayout layout = new StaticLayout(mCenterText, mCenterPaint, (int) Math.max(1, holeRadius * 1.6f),
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                int save = canvas.save();
                canvas.translate(mCx - layout.getWidth() / 2f, mCy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        drawTexts(canvas, set, entries, holeRadius);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, List<PieEntry> entries, float holeRadius) {
        Paint p = textPaint(set.getValueTextSize(), set.getValueTextColor());
        mLabelPaint.setTextSize(dp(mEntryLabelTextSize));
        mLabelPaint.setColor(mEntryLabelColor);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float spacing = p.getFontSpacing();
        for (int i = 0; i < entries.size(); i++) {
            if (mSweeps[i] <= 0) continue;
            PieEntry e = entries.get(i);
            String value = valueText(set, e);
            String label = mDrawEntryLabels ? e.getLabel() : null;
            double mid = Math.toRadians(mStarts[i] + mSweeps[i] / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (outside) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x2 = mCx + cos * r2, y2 = mCy + sin * r2;
                boolean right = cos >= 0;
                float x3 = x2 + (right ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(mCx + cos * r1, mCy + sin * r1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                Paint.Align align = right ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float x = x3 + (right ? dp(2) : -dp(2));
                p.setTextAlign(align);
                mLabelPaint.setTextAlign(align);
                if (value != null) canvas.drawText(value, x, y2 + spacing / 3f, p);
                if (label != null) canvas.drawText(label, x, y2 + spacing / 3f + spacing, mLabelPaint);
            } else {
                float r = mDrawHole ? (mRadius + holeRadius) / 2f : mRadius * 0.65f;
                float x = mCx + cos * r, y = mCy + sin * r + spacing / 3f;
                p.setTextAlign(Paint.Align.CENTER);
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                boolean both = value != null && label != null;
                if (value != null) canvas.drawText(value, x, both ? y - spacing / 2f : y, p);
                if (label != null) canvas.drawText(label, x, both ? y + spacing / 2f : y, mLabelPaint);
            }
        }
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getValues().size(); i++) {
            labels.add(set.getValues().get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    /** A tap inside the pie selects the slice under it; the highlight's x is the slice index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCx, dy = y - mCy;
        if (Math.hypot(dx, dy) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float sum = 0;
        for (int i = 0; i < mSweeps.length; i++) {
            sum += mSweeps[i];
            if (relative < sum) return new Highlight(i, mData.getDataSet().getValues().get(i).getY(), 0);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        List<PieEntry> entries = mData.getDataSet().getValues();
        int i = (int) h.getX();
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    @Override
    protected MPPointF markerPosition(Entry e, Highlight h) {
        int i = (int) h.getX();
        double mid = Math.toRadians(mStarts[i] + mSweeps[i] / 2f);
        return new MPPointF(mCx + (float) Math.cos(mid) * mRadius * 0.75f, mCy + (float) Math.sin(mid) * mRadius * 0.75f);
    }
}
