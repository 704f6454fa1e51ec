/*
 * Makes the coupon activity's root view clickable, forwarding each debounced click on it to
 * onClickViews, and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityMyCoupon_ViewBinding implements Unbinder {
  private ActivityMyCoupon target;

  private View viewSource;

  public ActivityMyCoupon_ViewBinding(ActivityMyCoupon target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyCoupon_ViewBinding(final ActivityMyCoupon target, View source) {
    this.target = target;

    // No child lookup happens here. The listener goes on source itself, which with the
    // one-argument constructor is the window's decor view.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
