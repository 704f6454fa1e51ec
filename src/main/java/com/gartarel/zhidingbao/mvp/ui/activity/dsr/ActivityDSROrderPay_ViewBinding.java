/*
 * Routes clicks on the confirm button, the choose-order text and the pay-edit icon of an
 * ActivityDSROrderPay to its onClickViews handler with ButterKnife. Each bound view is kept in a
 * field so that unbind can remove its listener later.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDSROrderPay_ViewBinding implements Unbinder {
  private ActivityDSROrderPay target;

  private View btConfirmView;
  private View tvChooseOrderView;
  private View ivPayEditView;

  public ActivityDSROrderPay_ViewBinding(ActivityDSROrderPay target) {
    // The lookup root is the window's decor view, so this constructor only works once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDSROrderPay_ViewBinding(ActivityDSROrderPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout without
    // this view fails here rather than on a click.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread's next
    // pass, so a fast double tap calls onClickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // All three views share onClickViews, which receives the clicked view and must tell the cases
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_choose_order, "method 'onClickViews'");
    tvChooseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_edit, "method 'onClickViews'");
    ivPayEditView = view;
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
    // Clearing target before the views means a repeated unbind fails at the guard instead of
    // touching fields that are already null.
    target = null;


    // The anonymous listeners capture the constructor's target, so they must be detached to drop
    // the views' hold on the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvChooseOrderView.setOnClickListener(null);
    tvChooseOrderView = null;
    ivPayEditView.setOnClickListener(null);
    ivPayEditView = null;
  }
}
