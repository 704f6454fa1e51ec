/*
 * Reserves room after each item except the adapter's last and paints the theme's list divider
 * there, beneath the item views. getItemOffsets sizes the gap from the divider's intrinsic height
 * or width, depending on orientation. onDraw places the drawable in that same gap for each
 * attached child. Both methods use isLast, so both skip the final item.
 */
package com.norvezo.moduleresource.external.recycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The theme's list divider between items, with none after the last one.
 */
public class DividerItemLastNoneDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    /**
     * orientation is LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
     */
    public DividerItemLastNoneDecoration(Context context, int orientation) {
        // If the theme has no listDivider, mDivider is null, which turns off both the offsets and
        // the drawing.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // With a child bottom of 200, a bottom margin of 8 and a 2px divider, the divider
                // covers y 208 to 210, inside the gap getItemOffsets reserved.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter no item counts as last, so every child gets a divider.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
