/*
 * Routes clicks on four buttons of an ActivityEditCostItem to its single onClickViews handler, and
 * undoes this on unbind. The constructor looks up each view under the given root, stores it and
 * attaches a debouncing listener that forwards the clicked view. Unbind nulls the target, then
 * detaches and drops each listener, and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityEditCostItem_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that to reject a second call.
   */
  private ActivityEditCostItem target;

  private View view2131558564;

  private View view2131558565;

  private View view2131558563;

  private View view2131558566;

  public ActivityEditCostItem_ViewBinding(ActivityEditCostItem target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEditCostItem_ViewBinding(final ActivityEditCostItem target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClickViews when the id is not found, so a layout
    // without this button fails here rather than on tap.
    view = Utils.findRequiredView(source, R.id.btn_add_cost, "method 'onClickViews'");
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_next, "method 'onClickViews'");
    view2131558565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
    view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_checked, "method 'onClickViews'");
    view2131558566 = view;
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

    view2131558564.setOnClickListener(null);
    view2131558564 = null;
    view2131558565.setOnClickListener(null);
    view2131558565 = null;
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558566.setOnClickListener(null);
    view2131558566 = null;
  }
}
