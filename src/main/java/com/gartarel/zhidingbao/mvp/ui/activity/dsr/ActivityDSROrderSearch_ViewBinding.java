/*
 * Wires the seven filter and action views of an ActivityDSROrderSearch (order status, credit, pay
 * status, confirm, order type and the start and end dates) to the single onClickViews handler
 * using ButterKnife. The constructor looks up each view and attaches a debouncing listener to it,
 * keeping a field for every view. unbind clears target first, then detaches every listener, so it
 * can run only once per binding.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDSROrderSearch_ViewBinding implements Unbinder {
  private ActivityDSROrderSearch target;

  private View llOrderStatuView;
  private View llCreditView;
  private View llPayStatuView;
  private View btConfirmView;
  private View llOrderTypeView;
  private View tvDateStartView;
  private View tvDateEndView;

  public ActivityDSROrderSearch_ViewBinding(ActivityDSROrderSearch target) {
    // Searches from the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDSROrderSearch_ViewBinding(ActivityDSROrderSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the onClickViews binding when an id is missing,
    // so every id bound below has to exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_order_statu, "method 'onClickViews'");
    llOrderStatuView = view;
    // Clicks arriving before the main thread's next pass are dropped, so a quick double tap on a
    // filter row opens its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClickViews'");
    llCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_statu, "method 'onClickViews'");
    llPayStatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The confirm button uses the same handler as the filter rows, so onClickViews must branch on
    // the clicked view's id to distinguish the confirm action.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_type, "method 'onClickViews'");
    llOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
    tvDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The start and end date views each have their own field, so unbind can detach them
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
    tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call finds target already null here and throws instead of touching fields
    // that were set to null earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener captured the constructor's target, so all seven must be detached for the views
    // to stop holding the activity.
    llOrderStatuView.setOnClickListener(null);
    llOrderStatuView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
    llPayStatuView.setOnClickListener(null);
    llPayStatuView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llOrderTypeView.setOnClickListener(null);
    llOrderTypeView = null;
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
  }
}
