/*
 * Sends clicks on ActivityDeliverePCItemList to its onClickViews. One debounced listener is put
 * directly on the root view passed to the constructor, and it forwards the clicked View. unbind
 * removes the listener and clears both references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityDeliverePCItemList_ViewBinding implements Unbinder {
  private ActivityDeliverePCItemList target;

  private View viewSource;

  /**
   * With only the activity given, the decor view becomes the root, so the listener is attached to
   * the window's top-level view itself.
   */
  public ActivityDeliverePCItemList_ViewBinding(ActivityDeliverePCItemList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDeliverePCItemList_ViewBinding(final ActivityDeliverePCItemList target,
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
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
