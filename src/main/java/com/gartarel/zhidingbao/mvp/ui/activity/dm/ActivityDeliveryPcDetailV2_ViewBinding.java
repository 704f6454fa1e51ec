/*
 * Routes clicks on ActivityDeliveryPcDetailV2 to its onClickViews. A single debounced listener is
 * placed on the root view given to the constructor, and it passes the clicked View along. unbind
 * removes the listener and drops both references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityDeliveryPcDetailV2_ViewBinding implements Unbinder {
  private ActivityDeliveryPcDetailV2 target;

  private View viewSource;

  /**
   * Defaults the root to the window's decor view, so clicks are caught on the top-level window
   * view rather than on a specific child.
   */
  public ActivityDeliveryPcDetailV2_ViewBinding(ActivityDeliveryPcDetailV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDeliveryPcDetailV2_ViewBinding(final ActivityDeliveryPcDetailV2 target,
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
    // The null check on target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
