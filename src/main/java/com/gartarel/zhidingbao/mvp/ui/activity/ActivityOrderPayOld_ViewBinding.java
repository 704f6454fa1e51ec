/*
 * Connects the older order-payment screen's choose-coupon text and confirm button to the
 * activity's onClickViews through debouncing listeners. Each view is stored so unbind can remove
 * its listener. Both listeners forward the tapped view itself, which is onClickViews's only sign
 * of whether coupon selection or confirmation was pressed.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityOrderPayOld_ViewBinding implements Unbinder {
  private ActivityOrderPayOld target;

  private View tvChooseCoupon;

  private View btConfirm;

  public ActivityOrderPayOld_ViewBinding(ActivityOrderPayOld target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderPayOld_ViewBinding(final ActivityOrderPayOld target, View source) {
    this.target = target;

    View view;
    // tv_choose_coupon resolves through the imported R class, and bt_confirm below through
    // com.gartarel.liduoquan.R. Both must be found under source.
    view = Utils.findRequiredView(source, R.id.tv_choose_coupon, "method 'onClickViews'");
    tvChooseCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClickViews'");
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
    // Nulling target first makes a repeat unbind throw instead of failing on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvChooseCoupon.setOnClickListener(null);
    tvChooseCoupon = null;
    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
