/*
 * Puts a click listener on the MallCateRecycleView itself that forwards each click to its
 * onClickViews, and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class MallCateRecycleView_ViewBinding implements Unbinder {
  private MallCateRecycleView target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View viewSource;

  public MallCateRecycleView_ViewBinding(MallCateRecycleView target) {
    this(target, target);
  }

  public MallCateRecycleView_ViewBinding(final MallCateRecycleView target, View source) {
    this.target = target;

    viewSource = source;
    // The debouncing wrapper drops rapid repeat clicks before they reach onClickViews.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallCateRecycleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the reference from the view back to target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
