/*
 * Hooks the reset and confirm buttons of an ActivityCustomerFilterV to its onClickViews handler
 * and removes those hooks on unbind. The activity-only constructor searches the window's decor
 * view. unbind must follow construction exactly once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerFilterV_ViewBinding implements Unbinder {
  private ActivityCustomerFilterV target;

  private View btnReset;

  private View btnConfirm;

  public ActivityCustomerFilterV_ViewBinding(ActivityCustomerFilterV target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerFilterV_ViewBinding(final ActivityCustomerFilterV target, View source) {
    this.target = target;

    View view;
    // Both ids are required; a missing one throws IllegalStateException while the binding is
    // built.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickViews'");
    btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerFilterV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching fields
    // that are already null.
    this.target = null;

    btnReset.setOnClickListener(null);
    btnReset = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
