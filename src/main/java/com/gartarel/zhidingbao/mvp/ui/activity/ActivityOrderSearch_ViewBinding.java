/*
 * ButterKnife binding for ActivityOrderSearch that wires six clickable views to one handler,
 * target.onClickViews. These are the start and end date fields, the order status, credit and pay
 * status rows, and the confirm button. The constructor finds and stores each view, then attaches a
 * debouncing listener; unbind detaches all six in the same order. Adding a view means updating the
 * field list, the constructor and unbind together, or the listener stays attached after unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderSearch_ViewBinding implements Unbinder {
  private ActivityOrderSearch target;

  private View tvDateStart;

  private View tvDateEnd;

  private View llOrderStatu;

  private View llCredit;

  private View llPayStatu;

  private View btConfirm;

  public ActivityOrderSearch_ViewBinding(ActivityOrderSearch target) {
    // Views are searched under the decor view, so this must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderSearch_ViewBinding(final ActivityOrderSearch target, View source) {
    this.target = target;

    View view;
    // Each lookup reuses the local variable, so the field assignment on the next line is the only
    // lasting reference used later by unbind.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
    tvDateStart = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive while an earlier
    // click is still being dispatched, so a quick double tap calls onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
    tvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_statu, "method 'onClickViews'");
    llOrderStatu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClickViews'");
    llCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_statu, "method 'onClickViews'");
    llPayStatu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The confirm button shares the same handler as the filter rows, so onClickViews has to tell
    // it apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws IllegalStateException, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener closes over the activity, so it is removed before the field is nulled to
    // release both the view and the activity.
    tvDateStart.setOnClickListener(null);
    tvDateStart = null;
    tvDateEnd.setOnClickListener(null);
    tvDateEnd = null;
    llOrderStatu.setOnClickListener(null);
    llOrderStatu = null;
    llCredit.setOnClickListener(null);
    llCredit = null;
    llPayStatu.setOnClickListener(null);
    llPayStatu = null;
    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
