/*
 * Routes clicks on ActivityUserRefundBalance to its onClickViews method. The constructor puts one
 * debounced click listener on the root view it is given, and the listener forwards each click with
 * the clicked View. unbind removes that listener and drops both the activity and view references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityUserRefundBalance_ViewBinding implements Unbinder {
  private ActivityUserRefundBalance target;

  private View viewSource;

  /**
   * This convenience constructor uses the activity window's decor view as the root, so the
   * listener goes on the whole window rather than on a child view.
   */
  public ActivityUserRefundBalance_ViewBinding(ActivityUserRefundBalance target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserRefundBalance_ViewBinding(final ActivityUserRefundBalance target,
      View source) {
    this.target = target;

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
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
