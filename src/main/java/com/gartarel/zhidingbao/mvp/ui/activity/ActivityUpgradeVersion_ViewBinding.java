/*
 * Makes the whole source view clickable for the upgrade screen. No child view is looked up. The
 * root itself gets a debouncing listener that forwards to onClickViews, and unbind removes it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivityUpgradeVersion_ViewBinding implements Unbinder {
  private ActivityUpgradeVersion target;

  private View sourceView;

  public ActivityUpgradeVersion_ViewBinding(ActivityUpgradeVersion target) {
    // With this constructor the root is the decor view, so a tap anywhere in the window reaches
    // onClickViews.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUpgradeVersion_ViewBinding(final ActivityUpgradeVersion target, View source) {
    this.target = target;

    sourceView = source;
    // Because the listener sits on the root, the handler always receives that root view as its
    // argument.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
