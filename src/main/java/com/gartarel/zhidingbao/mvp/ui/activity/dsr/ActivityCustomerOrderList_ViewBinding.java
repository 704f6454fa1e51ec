/*
 * Connects the pay button and the select-all checkbox of an ActivityCustomerOrderList to its
 * onClickViews handler, and disconnects them on unbind. Both ids are looked up under the given
 * root and must be present.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomerOrderList_ViewBinding implements Unbinder {
  private ActivityCustomerOrderList target;

  private View btnPay;

  private View cbCheckedAll;

  public ActivityCustomerOrderList_ViewBinding(ActivityCustomerOrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerOrderList_ViewBinding(final ActivityCustomerOrderList target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickViews'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    cbCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkbox's click reaches the same handler as the pay button; the view passed as p0
        // tells them apart.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so that a second unbind fails fast on the null check.
    this.target = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
    cbCheckedAll.setOnClickListener(null);
    cbCheckedAll = null;
  }
}
