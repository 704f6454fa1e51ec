/*
 * Routes clicks on the checkbox view and the pay button of ActivityReceiptOrderList to its
 * onClickViews method through ButterKnife, and clears those listeners on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityReceiptOrderList_ViewBinding implements Unbinder {
  private ActivityReceiptOrderList target;

  private View cbChecked01;

  private View btnPay;

  /**
   * Looks views up from the decor view, so the layout holding both ids must be set before binding.
   */
  public ActivityReceiptOrderList_ViewBinding(ActivityReceiptOrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReceiptOrderList_ViewBinding(final ActivityReceiptOrderList target, View source) {
    this.target = target;

    View view;
    // The checkbox is bound with a click listener, not a checked-change listener, so onClickViews
    // runs on each tap.
    view = Utils.findRequiredView(source, R.id.cb_checked_01, "method 'onClickViews'");
    cbChecked01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // findRequiredView throws if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickViews'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners hold the constructor's target, so removing them frees the activity.
    cbChecked01.setOnClickListener(null);
    cbChecked01 = null;
    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
