/*
 * Looks up five required views in the fragment's root view and routes all their clicks to the
 * fragment's onClickViews, keeping the views for release. The constructor performs every lookup
 * and listener assignment. unbind detaches listeners and drops references once, and throws if it
 * is called again.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentMainDriver_ViewBinding implements Unbinder {
  /**
   * Only unbind reads this, to detect a second call; the listeners hold the final constructor
   * parameter.
   */
  private FragmentMainDriver target;

  private View llFacheDate;

  private View llOrderStatu;

  private View ivScan;

  private View btConfirm;

  private View imgEsc;

  public FragmentMainDriver_ViewBinding(final FragmentMainDriver target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if this id is not under source; the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_fache_date, "method 'onClickViews'");
    llFacheDate = view;
    // A debounced listener lets a quick double tap trigger onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five views share one handler, which distinguishes them only by the view passed in.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_order_statu, "method 'onClickViews'");
    llOrderStatu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClickViews'");
    ivScan = view;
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
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Using target as the cleared marker means a second unbind fails here, before the nulled view
    // fields are touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is detached before its field is nulled, so lingering views cannot call the
    // fragment afterwards.
    llFacheDate.setOnClickListener(null);
    llFacheDate = null;
    llOrderStatu.setOnClickListener(null);
    llOrderStatu = null;
    ivScan.setOnClickListener(null);
    ivScan = null;
    btConfirm.setOnClickListener(null);
    btConfirm = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
  }
}
