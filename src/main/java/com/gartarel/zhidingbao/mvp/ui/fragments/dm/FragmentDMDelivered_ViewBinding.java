/*
 * Connects five clickable views of FragmentDMDelivered's layout to its onClickViews handler and
 * undoes that on unbind. Each id is resolved in source, the view is stored, and a debouncing
 * listener is installed that passes the tapped view on. unbind clears the listeners and fields,
 * and it throws if run twice.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDMDelivered_ViewBinding implements Unbinder {
  /**
   * Serves as unbind's already-cleared marker; the listeners below reference the constructor's
   * target argument instead.
   */
  private FragmentDMDelivered target;

  private View llFacheDateView;

  private View llOrderStatusView;

  private View llPayStatusView;

  private View btnSearchView;

  private View ivScanView;

  /**
   * Ids here come from com.gartarel.zhidingbao.R. A missing id makes the lookup throw, naming
   * onClickViews in the message.
   */
  public FragmentDMDelivered_ViewBinding(final FragmentDMDelivered target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_fache_date, "method 'onClickViews'");
    llFacheDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // If ll_order_status is missing, this throws after ll_fache_date already has its listener, and
    // the binder is never returned to clear it.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "method 'onClickViews'");
    llOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_status, "method 'onClickViews'");
    llPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickViews'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClickViews'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException; since construction either set all five fields
    // or threw, each field is non-null the first time this runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llFacheDateView.setOnClickListener(null);
    llFacheDateView = null;
    llOrderStatusView.setOnClickListener(null);
    llOrderStatusView = null;
    llPayStatusView.setOnClickListener(null);
    llPayStatusView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
