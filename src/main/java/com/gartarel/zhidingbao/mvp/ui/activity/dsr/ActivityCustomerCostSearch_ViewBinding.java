/*
 * Binds the search button, both date fields and the status row of an ActivityCustomerCostSearch to
 * its onClickViews method, and unbinds them again. Construction finds each view under the given
 * root, stores it and installs a debouncing listener. unbind later reverses these steps in the
 * same order.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerCostSearch_ViewBinding implements Unbinder {
  private ActivityCustomerCostSearch target;

  private View btSearch;

  private View tvDateStart;

  private View tvDateEnd;

  private View llStatu;

  public ActivityCustomerCostSearch_ViewBinding(ActivityCustomerCostSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerCostSearch_ViewBinding(final ActivityCustomerCostSearch target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, so all four views must exist in the layout before
    // binding.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClickViews'");
    btSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // After a click, DebouncingOnClickListener disables clicks until a posted main-thread
        // message re-enables them, so a quick double tap reaches onClickViews only once.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_start, "method 'onClickViews'");
    tvDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_statu, "method 'onClickViews'");
    llStatu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerCostSearch target = this.target;
    // Calling unbind a second time fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btSearch.setOnClickListener(null);
    btSearch = null;
    tvDateStart.setOnClickListener(null);
    tvDateStart = null;
    tvDateEnd.setOnClickListener(null);
    tvDateEnd = null;
    llStatu.setOnClickListener(null);
    llStatu = null;
  }
}
