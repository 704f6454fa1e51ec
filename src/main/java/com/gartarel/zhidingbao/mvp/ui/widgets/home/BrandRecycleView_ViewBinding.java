/*
 * Puts a debounced click listener on the BrandRecycleView itself, so each tap on the whole view
 * reaches its onClickViews. unbind detaches that listener and clears both references.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class BrandRecycleView_ViewBinding implements Unbinder {
  private BrandRecycleView target;
  private View viewSource;

  public BrandRecycleView_ViewBinding(BrandRecycleView target) {
    this(target, target);
  }

  public BrandRecycleView_ViewBinding(final BrandRecycleView target, View source) {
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
    // Because the first call nulls target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
