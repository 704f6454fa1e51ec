/*
 * Connects two views of an ActivityBussinessRank8 to its onClickViews handler and later
 * disconnects them. The constructors find each view by id under a root view, keep it in a field
 * and attach a debouncing listener. unbind may run once, clearing both listeners and all
 * references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityBussinessRank8_ViewBinding implements Unbinder {
  private ActivityBussinessRank8 target;

  private View llChooseDateView;

  private View btConfirmView;

  public ActivityBussinessRank8_ViewBinding(ActivityBussinessRank8 target) {
    // Takes the window's decor view as the root, so the activity's content must already be in
    // place for the id lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBussinessRank8_ViewBinding(final ActivityBussinessRank8 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a mismatched layout fails here
    // rather than on a click. The string only names the binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "method 'onClickViews'");
    llChooseDateView = view;
    // DebouncingOnClickListener drops clicks until the next frame after an accepted one, and that
    // guard is shared, so a rapid tap on either view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBussinessRank8 target = this.target;
    // A second unbind finds target null and throws, so every binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
