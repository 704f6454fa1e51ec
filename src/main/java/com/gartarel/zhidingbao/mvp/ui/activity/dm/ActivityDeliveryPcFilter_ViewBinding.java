/*
 * Connects three views of ActivityDeliveryPcFilter, btn_reset, btn_confirm and ll_fache_date, to
 * the activity's onClickViews. The constructor finds each view under the root in that order,
 * stores it and attaches its own debounced listener. unbind clears all three listeners and
 * references, and a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityDeliveryPcFilter_ViewBinding implements Unbinder {
  private ActivityDeliveryPcFilter target;

  private View btnReset;

  private View btnConfirm;

  private View llFacheDate;

  public ActivityDeliveryPcFilter_ViewBinding(ActivityDeliveryPcFilter target) {
    // The decor view serves as the root, so the layout must already be set or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDeliveryPcFilter_ViewBinding(final ActivityDeliveryPcFilter target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw with "method 'onClickViews'" in the message, and
    // any views after it in the sequence stay unbound.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickViews'");
    btnReset = view;
    // Debouncing drops a repeated click that arrives while one is still pending, so a fast double
    // tap on reset or confirm fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // ll_fache_date feeds the same onClickViews as both buttons, so that method receives three
    // kinds of click and must branch on the View's id.
    view = Utils.findRequiredView(source, R.id.ll_fache_date, "method 'onClickViews'");
    llFacheDate = view;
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
    // target serves as the bound flag, and clearing it first makes any repeat unbind fail at the
    // check above.
    target = null;

    btnReset.setOnClickListener(null);
    btnReset = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    llFacheDate.setOnClickListener(null);
    llFacheDate = null;
  }
}
