/*
 * Attaches debounced click handling to the order-detail screen's cancel, order-again and pay
 * buttons, all forwarding to the activity's single onClickViews method. The three views are looked
 * up in order under the root and kept so unbind can detach each listener. A missing id stops
 * construction with an IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityOrderDetail_ViewBinding implements Unbinder {
  private ActivityOrderDetail target;

  private View btOrderCancel;

  private View btOrderAgain;

  private View btOrderPay;

  public ActivityOrderDetail_ViewBinding(ActivityOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderDetail_ViewBinding(final ActivityOrderDetail target, View source) {
    this.target = target;

    View view;
    // The description string passed here only feeds the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_order_cancel, "method 'onClickViews'");
    btOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_again, "method 'onClickViews'");
    btOrderAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This id comes from the com.gartarel.liduoquan R class, while the first two use the imported
    // one. Each must resolve to a view inside source.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_order_pay, "method 'onClickViews'");
    btOrderPay = view;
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

    // Removes all three listeners in binding order, after target is cleared, so a repeat call
    // throws before touching any view.
    btOrderCancel.setOnClickListener(null);
    btOrderCancel = null;
    btOrderAgain.setOnClickListener(null);
    btOrderAgain = null;
    btOrderPay.setOnClickListener(null);
    btOrderPay = null;
  }
}
