/*
 * Makes the root view of ActivityCommonCustomer clickable. Every debounced click goes to the
 * activity's onClickViews, and unbind removes the listener and clears both references. Unbinding
 * twice throws IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityCommonCustomer_ViewBinding implements Unbinder {
  private ActivityCommonCustomer target;

  private View viewSource;

  public ActivityCommonCustomer_ViewBinding(ActivityCommonCustomer target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCommonCustomer_ViewBinding(final ActivityCommonCustomer target, View source) {
    this.target = target;

    View view;
    // No id lookup happens here. The listener goes straight on the source view, so onClickViews
    // receives the root view itself.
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
    ActivityCommonCustomer target = this.target;
    // After this check passes once, target is null, so only the first unbind proceeds to clear the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
