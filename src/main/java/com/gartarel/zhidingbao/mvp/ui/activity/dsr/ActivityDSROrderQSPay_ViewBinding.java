/*
 * Connects the single confirm button of an ActivityDSROrderQSPay to its onClickViews handler with
 * ButterKnife and keeps the view so unbind can detach it again.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDSROrderQSPay_ViewBinding implements Unbinder {
  private ActivityDSROrderQSPay target;

  private View btConfirmView;

  public ActivityDSROrderQSPay_ViewBinding(ActivityDSROrderQSPay target) {
    // Binding against the decor view requires the layout to be set first, since a missing confirm
    // button makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDSROrderQSPay_ViewBinding(ActivityDSROrderQSPay target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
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


    // The listener refers to the constructor's target, so removing it is what stops the button
    // from holding the activity after unbind.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
