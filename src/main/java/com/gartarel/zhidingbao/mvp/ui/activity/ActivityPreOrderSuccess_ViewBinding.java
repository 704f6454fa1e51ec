/*
 * ButterKnife binding for ActivityPreOrderSuccess that links the order row and the back, pay-later
 * and pay buttons to target.onClickViews. The constructor stores each view so that unbind can
 * strip its listener, and the single handler receives the clicked View to decide what to do.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityPreOrderSuccess_ViewBinding implements Unbinder {
  private ActivityPreOrderSuccess target;

  private View llOrder;

  private View btBack;

  private View btPayLater;

  private View btPay;

  public ActivityPreOrderSuccess_ViewBinding(ActivityPreOrderSuccess target) {
    // Binding against the decor view requires the content view to be set first. Otherwise
    // findRequiredView throws on the first id.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPreOrderSuccess_ViewBinding(final ActivityPreOrderSuccess target, View source) {
    this.target = target;

    View view;
    // Here the imported R is com.gartarel.zhidingbao.R, so only ll_order comes from it. The three
    // button ids below are qualified with com.gartarel.liduoquan.R.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClickViews'");
    llOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_back, "method 'onClickViews'");
    btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_pay_later, "method 'onClickViews'");
    btPayLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_pay, "method 'onClickViews'");
    btPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first and also serves as the guard, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so these views stop holding the activity through the captured target
    // parameter.
    llOrder.setOnClickListener(null);
    llOrder = null;
    btBack.setOnClickListener(null);
    btBack = null;
    btPayLater.setOnClickListener(null);
    btPayLater = null;
    btPay.setOnClickListener(null);
    btPay = null;
  }
}
