// Stand-in for ConsecutiveScroller's IConsecutiveScroller: a child that names the views inside it which scroll on their own.
package com.donkingliang.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {
    View getCurrentScrollerView();

    List<View> getScrolledViews();
}
