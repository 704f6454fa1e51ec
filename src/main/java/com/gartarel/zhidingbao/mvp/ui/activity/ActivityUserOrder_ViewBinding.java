/*
 * Binds img_more, layout_date and img_esc of an ActivityUserOrder to its onClickViews method, so
 * one handler serves all three and tells them apart by the View it receives. unbind detaches each
 * listener and nulls the field, and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityUserOrder_ViewBinding implements Unbinder {
  private ActivityUserOrder target;

  private View imgMore;

  private View layoutDate;

  private View imgEsc;

  public ActivityUserOrder_ViewBinding(ActivityUserOrder target) {
    // Requires the activity's content view to be set, since the lookups start at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserOrder_ViewBinding(final ActivityUserOrder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if img_more is absent, and then none of the three views is
    // bound.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClickViews'");
    imgMore = view;
    // Creates a new debounced listener for each view; all of them forward the same clicked View to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClickViews'");
    layoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgMore.setOnClickListener(null);
    imgMore = null;
    layoutDate.setOnClickListener(null);
    layoutDate = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
  }
}
