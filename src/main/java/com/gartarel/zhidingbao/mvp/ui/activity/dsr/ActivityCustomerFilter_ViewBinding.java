/*
 * Routes clicks on the reset, confirm, start date and end date views of an ActivityCustomerFilter
 * into one onClickViews method. The constructor locates each view under source, remembers it and
 * installs a debouncing listener. unbind releases the activity and strips the listeners so the
 * views no longer reference it. Binding throws if any id is absent, and unbinding throws if
 * repeated.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerFilter_ViewBinding implements Unbinder {
  private ActivityCustomerFilter target;

  private View btnReset;

  private View btnConfirm;

  private View tvDateStart;

  private View tvDateEnd;

  public ActivityCustomerFilter_ViewBinding(ActivityCustomerFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerFilter_ViewBinding(final ActivityCustomerFilter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickViews'");
    btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four views, so it has to tell reset, confirm and the two date
        // fields apart by p0's id.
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
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_start, "method 'onClickViews'");
    tvDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce is shared, so a tap on a date field right after a tap on another bound view
        // can be dropped until the main thread re-enables clicks.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_end, "method 'onClickViews'");
    tvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnReset.setOnClickListener(null);
    btnReset = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    tvDateStart.setOnClickListener(null);
    tvDateStart = null;
    tvDateEnd.setOnClickListener(null);
    tvDateEnd = null;
  }
}
