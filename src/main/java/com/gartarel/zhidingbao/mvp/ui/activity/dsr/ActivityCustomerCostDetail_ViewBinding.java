/*
 * Connects four clickable layouts of an ActivityCustomerCostDetail to that activity's single
 * onClickViews handler, and detaches them again later. The one-argument constructor uses the
 * window's decor view as the search root and passes it to the two-argument constructor. That
 * constructor finds each view, stores it in a field and attaches a debouncing listener. unbind may
 * run only once after construction: it drops the target, then clears each listener and field so
 * the views stop holding the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerCostDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as cleared.
   */
  private ActivityCustomerCostDetail target;

  private View layoutBtn01;

  private View layoutBtn02;

  private View layoutBtn03;

  private View layoutBtn04;

  public ActivityCustomerCostDetail_ViewBinding(ActivityCustomerCostDetail target) {
    // Searching the decor view assumes the content layout is already set; otherwise the first
    // lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerCostDetail_ViewBinding(final ActivityCustomerCostDetail target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // missing, so a bad layout fails here rather than on a later click.
    view = Utils.findRequiredView(source, R.id.layout_btn_01, "method 'onClickViews'");
    layoutBtn01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, so the activity must branch on p0's id.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_btn_02, "method 'onClickViews'");
    layoutBtn02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_btn_03, "method 'onClickViews'");
    layoutBtn03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_btn_04, "method 'onClickViews'");
    layoutBtn04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerCostDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutBtn01.setOnClickListener(null);
    layoutBtn01 = null;
    layoutBtn02.setOnClickListener(null);
    layoutBtn02 = null;
    layoutBtn03.setOnClickListener(null);
    layoutBtn03 = null;
    layoutBtn04.setOnClickListener(null);
    layoutBtn04 = null;
  }
}
