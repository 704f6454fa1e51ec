/*
 * Gives the limit-coupon dialog the same wiring as the plain coupon dialog. The close icon, the
 * use-default text and the confirm button all call the dialog's onClick(View), so that method must
 * branch on the view id. Each view is required at bind time, and unbind runs at most once,
 * clearing the three listeners and stored views.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class PreOrderChooseLimitCouponDialog_ViewBinding implements Unbinder {
  private PreOrderChooseLimitCouponDialog target;

  private View viewIvClose;
  private View viewTvUseDefault;
  private View viewBtConfirm;

  public PreOrderChooseLimitCouponDialog_ViewBinding(final PreOrderChooseLimitCouponDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener drops clicks on every debounced view until its posted re-enable
    // runs on the main thread, so a double tap on confirm fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_default, "method 'onClick'");
    viewTvUseDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderChooseLimitCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops these views from holding the dialog that each listener
    // captured.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewTvUseDefault.setOnClickListener(null);
    viewTvUseDefault = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
