// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: stacks its children in one vertical scroll; an inner list scrolls only once the layout has scrolled to its end.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

/**
 * Extends NestedScrollView and puts every added child into one inner vertical LinearLayout, so a
 * child's parent is that layout and not this view; the library's class is a ViewGroup that lays
 * out its children itself.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private static final int SCROLL_STATE_SCROLLING = 1;

    private final LinearLayout content;
    private OnScrollChangeListener verticalScrollListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        super.addView(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == content) {
            super.addView(child, index, params);
        } else if (params instanceof MarginLayoutParams) {
            content.addView(child, index, new LinearLayout.LayoutParams((MarginLayoutParams) params));
        } else {
            content.addView(child, index, new LinearLayout.LayoutParams(params));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // a ConsecutiveViewPager inside takes its height from this one
        post(content::requestLayout);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (dy > 0 && canScrollVertically(1)) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
        super.onNestedPreScroll(target, dx, dy - consumed[1], consumed, type);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (verticalScrollListener != null) {
            // Always reports state 1, the library's dragging state, and never idle or settling.
            verticalScrollListener.onScrollChange(this, t, oldt, SCROLL_STATE_SCROLLING);
        }
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        verticalScrollListener = listener;
    }

    public int getOwnScrollY() {
        return getScrollY();
    }

    /** Scrolls so that the child (a view anywhere inside this layout) stands at the top. */
    public void scrollToChild(View child) {
        int y = 0;
        View v = child;
        while (v != null && v != content) {
            y += v.getTop();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        if (v == content) {
            scrollTo(0, y);
        }
    }
}
