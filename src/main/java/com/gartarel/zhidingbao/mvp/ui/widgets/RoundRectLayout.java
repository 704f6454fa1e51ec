/*
 * Rounds the corners of everything this FrameLayout draws for its children by clipping the canvas
 * to a rounded rectangle the size of the view. setCornerRadius stores the radius and asks for a
 * redraw. dispatchDraw rebuilds the clip on every pass and draws without it when the radius is
 * zero or less.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Clips its children to a rectangle with rounded corners.
 */
public class RoundRectLayout extends FrameLayout {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mCornerRadius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mCornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        // Both corner radii equal mCornerRadius: on a 200×100 view with radius 16, each corner is
        // cut to a 16-pixel arc. The path is rebuilt on every draw, so a resize needs no extra
        // step.
        mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        // Restoring to the saved count removes the clip before anything is drawn after the
        // children.
        canvas.restoreToCount(save);
    }
}
