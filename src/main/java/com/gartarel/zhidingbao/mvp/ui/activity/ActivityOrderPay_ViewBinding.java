/*
 * ButterKnife binding for ActivityOrderPay covering four clickable views: confirm, choose order,
 * total detail and pay edit. The constructor finds each required view, stores it and attaches a
 * debouncing listener that forwards to target.onClickViews. unbind reverses this in the same
 * order, so one handler on the activity tells the views apart by the View it receives.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderPay_ViewBinding implements Unbinder {
  private ActivityOrderPay target;

  private View btConfirm;

  private View tvChooseOrder;

  private View tvTotalDetail;

  private View ivPayEdit;

  public ActivityOrderPay_ViewBinding(ActivityOrderPay target) {
    // Binding from the decor view only works once the layout is inflated into the window. Calling
    // this earlier makes findRequiredView fail on the first id.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderPay_ViewBinding(final ActivityOrderPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent. The message includes the
    // 'onClickViews' description, which points to the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_order, "method 'onClickViews'");
    tvChooseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Unlike the other three ids, this one is read from the com.gartarel.zhidingbao R class rather
    // than the imported R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_total_detail, "method 'onClickViews'");
    tvTotalDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_edit, "method 'onClickViews'");
    ivPayEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings may be cleared only once. A second unbind finds target null and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the reference to the activity held by the anonymous class, and
    // nulling the field drops the binding's own reference to the view.
    btConfirm.setOnClickListener(null);
    btConfirm = null;
    tvChooseOrder.setOnClickListener(null);
    tvChooseOrder = null;
    tvTotalDetail.setOnClickListener(null);
    tvTotalDetail = null;
    ivPayEdit.setOnClickListener(null);
    ivPayEdit = null;
  }
}
