package com.gartarel.zhidingbao.external.recyclerview.pager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns cells that fill the RecyclerView; pages follow one
 * another horizontally (HORIZONTAL) or vertically (VERTICAL). Page count and page changes go to
 * the PageListener.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private int mOffset;
    private int mPendingPage = -1;
    private int mPageCount = -1;
    private int mCurrentPage = -1;
    private boolean mAllowContinuousScroll = true;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    /**
     * Whether a fling may carry on past the next page; PagerGridSnapHelper moves one page when false.
     */
    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    public boolean isAllowContinuousScroll() {
        return mAllowContinuousScroll;
    }

    public void scrollToPage(int pageIndex) {
        mPendingPage = Math.max(0, pageIndex);
        requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / onePage());
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position / onePage() * onePage());
        startSmoothScroll(scroller);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mPendingPage >= 0 && pageExtent() > 0) {
            mOffset = mPendingPage * pageExtent();
            mPendingPage = -1;
        }
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        fill(recycler);
        notifyPages();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int distance = pageOffsetOf(targetPosition) - mOffset;
        int sign = Integer.signum(distance);
        return mOrientation == HORIZONTAL ? new PointF(sign, 0) : new PointF(0, sign);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int newOffset = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = newOffset - mOffset;
        mOffset = newOffset;
        fill(recycler);
        notifyPages();
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int extent = pageExtent();
        if (extent > 0 && getItemCount() > 0) {
            int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
            int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
            int lastPage = Math.min(pageCount() - 1, (mOffset + extent - 1) / extent);
            Rect insets = new Rect();
            for (int page = mOffset / extent; page <= lastPage; page++) {
                for (int i = 0; i < onePage() && page * onePage() + i < getItemCount(); i++) {
                    View child = recycler.getViewForPosition(page * onePage() + i);
                    addView(child);
                    calculateItemDecorationsForChild(child, insets);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY));
                    int left = getPaddingLeft() + (i % mColumns) * itemWidth;
                    int top = getPaddingTop() + (i / mColumns) * itemHeight;
                    if (mOrientation == HORIZONTAL) {
                        left += page * extent - mOffset;
                    } else {
                        top += page * extent - mOffset;
                    }
                    layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
                }
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void notifyPages() {
        if (mPageListener == null || pageExtent() <= 0) {
            return;
        }
        int pageCount = pageCount();
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            mPageListener.onPageSizeChanged(pageCount);
        }
        int page = nearestPage();
        if (page != mCurrentPage && page < pageCount) {
            mCurrentPage = page;
            mPageListener.onPageSelect(page);
        }
    }

    int onePage() {
        return mRows * mColumns;
    }

    int pageExtent() {
        return mOrientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int pageCount() {
        return (getItemCount() + onePage() - 1) / onePage();
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageExtent());
    }

    int getOffset() {
        return mOffset;
    }

    int nearestPage() {
        int extent = pageExtent();
        return extent <= 0 ? 0 : (mOffset + extent / 2) / extent;
    }

    int pageOffsetOf(int position) {
        return position / onePage() * pageExtent();
    }

    int getOrientation() {
        return mOrientation;
    }
}
