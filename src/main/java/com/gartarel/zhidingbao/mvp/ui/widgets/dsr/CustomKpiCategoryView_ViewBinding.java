/*
 * Makes a whole CustomKpiCategoryView clickable by sending taps on the view itself to its
 * onClickViews method, and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class CustomKpiCategoryView_ViewBinding implements Unbinder {
  private CustomKpiCategoryView target;

  private View viewSource;

  public CustomKpiCategoryView_ViewBinding(CustomKpiCategoryView target) {
    // The view is its own source, so no child lookup happens and the listener sits on the root
    // view.
    this(target, target);
  }

  public CustomKpiCategoryView_ViewBinding(final CustomKpiCategoryView target, View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
