/*
 * Makes the whole root view of ActivityBigChart clickable. Each debounced click is routed to the
 * activity's onClickViews, and unbind removes the listener and clears both references. A second
 * unbind throws IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityBigChart_ViewBinding implements Unbinder {
  private ActivityBigChart target;

  /**
   * Holds the source view itself rather than a child looked up by id, so construction has no
   * missing-view check that could fail.
   */
  private View viewSource;

  public ActivityBigChart_ViewBinding(ActivityBigChart target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBigChart_ViewBinding(final ActivityBigChart target, View source) {
    this.target = target;

    View view;
    // The listener sits on the root, so onClickViews receives the root view for every click this
    // binding delivers.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBigChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
