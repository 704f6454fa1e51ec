package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose adapter positions wrap around the real page count.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Maps any adapter position onto 0..count-1; 0 when there are no pages. */
    public static int toRealPosition(int position, int count) {
        if (count <= 0) return 0;
        int real = position % count;
        return real < 0 ? real + count : real;
    }
}
