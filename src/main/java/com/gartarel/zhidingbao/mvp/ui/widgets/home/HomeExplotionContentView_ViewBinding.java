/*
 * Stores the ConsecutiveViewPager found by the view_pager id in the HomeExplotionContentView's
 * mViewPager field and clears it in unbind().
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeExplotionContentView_ViewBinding implements Unbinder {
  private HomeExplotionContentView target;

  public HomeExplotionContentView_ViewBinding(final HomeExplotionContentView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ConsecutiveViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ConsecutiveViewPager.class);
  }

  @Override
  public void unbind() {
    HomeExplotionContentView target = this.target;
    // A repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
