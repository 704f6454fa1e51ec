// Stand-in for SmartRefreshLayout 1.x: SmartRefreshLayout, a layout around one content view that refreshes on a pull down and loads more on a pull up or at the end of the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true;
    private boolean refreshing, loading, noMoreData;
    private View content;
    private TextView header, footer;
    private float downX, downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The indicators are fixed text bars that appear only once a refresh or load has started,
        // not headers or footers revealed step by step during the pull as in the library.
        header = indicator(Gravity.TOP, "正在刷新...");
        footer = indicator(Gravity.BOTTOM, "正在加载...");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is the first XML child, at index 2 behind the two indicators; the library, given
        // three children, takes the first and last as header and footer instead.
        content = getChildCount() > 2 ? getChildAt(2) : null;
        bringChildToFront(header);
        bringChildToFront(footer);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled();
                }
            });
        } else if (content != null) {
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onContentScrolled();
                }
            });
        }
    }

    private void onContentScrolled() {
        if (enableAutoLoadMore && !content.canScrollVertically(1) && content.canScrollVertically(-1)) startLoadMore();
    }

    private TextView indicator(int gravity, String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xEEFFFFFF);
        view.setTextColor(0xFF666666);
        view.setText(text);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && pullDirection(dy) != 0) content.setTranslationY(dy / 3);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                // A release past four touch slops is enough here, while the library triggers at a
                // ratio of the header or footer height.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > touchSlop * 4) {
                    int direction = pullDirection(dy);
                    if (direction > 0) startRefresh();
                    else if (direction < 0) startLoadMore();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, else 0. */
    private int pullDirection(float dy) {
        if (!isEnabled() || content == null || refreshing || loading || Math.abs(dy) <= touchSlop) return 0;
        float x = downX - content.getLeft(), y = downY - content.getTop();
        if (dy > 0) return enableRefresh && refreshListener != null && !canScroll(content, -1, x, y) ? 1 : 0;
        return enableLoadMore && loadMoreListener != null && !noMoreData && !canScroll(content, 1, x, y) ? -1 : 0;
    }

    /** Whether the view, or a view inside it under (x, y), can scroll in the direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + view.getScrollX() - child.getLeft(), cy = y + view.getScrollY() - child.getTop();
            if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && canScroll(child, direction, cx, cy)) return true;
        }
        return false;
    }

    private void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loading || refreshing || !enableLoadMore || noMoreData || loadMoreListener == null) return;
        loading = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * Runs even when refresh is disabled and always returns true, whereas the library returns
     * false and does nothing unless the layout is idle with refresh enabled.
     */
    @Override
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Hides the header at once; the library animates it back after a short delay.
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }
}
