/*
 * Wires four clickable views in a FragmentDeliveryPCOrderList layout to the fragment's single
 * onClickViews handler, then detaches them again. The constructor looks up each view in source,
 * keeps a reference to it and installs a debounced listener. unbind may run at most once; it
 * clears each listener and drops every reference so the fragment and its views are no longer held
 * here.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDeliveryPCOrderList_ViewBinding implements Unbinder {
  private FragmentDeliveryPCOrderList target;

  private View viewCheckedAll;

  private View viewConfirm;

  private View viewCollectPayment;

  private View viewItemDetail;

  public FragmentDeliveryPCOrderList_ViewBinding(final FragmentDeliveryPCOrderList target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, naming the bound method from
    // the description string. The ids here come from both the imported R and the fully qualified
    // liduoquan R.
    view = Utils.findRequiredView(source, R.id.btn_checked_all, "method 'onClickViews'");
    viewCheckedAll = view;
    // The wrapper filters taps that arrive in quick succession before forwarding. It passes the
    // clicked view itself, so onClickViews must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_confirm, "method 'onClickViews'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_payment, "method 'onClickViews'");
    viewCollectPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_detail, "method 'onClickViews'");
    viewItemDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCheckedAll.setOnClickListener(null);
    viewCheckedAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCollectPayment.setOnClickListener(null);
    viewCollectPayment = null;
    viewItemDetail.setOnClickListener(null);
    viewItemDetail = null;
  }
}
