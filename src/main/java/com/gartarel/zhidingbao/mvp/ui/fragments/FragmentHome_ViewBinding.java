/*
 * Binds five required child views of the fragment's root view and sends each one's clicks to the
 * fragment's onClickViews, keeping the views for later release. Binding happens entirely in the
 * constructor. unbind reverses it once, removing listeners and clearing references, and throws if
 * it is called again.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Used only to detect a repeated unbind; the listeners hold the constructor's final parameter
   * instead.
   */
  private FragmentHome target;

  private View txtScan;

  private View txtGys;

  private View llTitleSearch;

  private View ivScrollTop;

  private View ivCouponPop;

  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the quoted method name in the error message, instead
    // of failing later on a click.
    view = Utils.findRequiredView(source, R.id.txt_scan, "method 'onClickViews'");
    txtScan = view;
    // Debouncing means a burst of taps delivered in the same main-thread pass results in one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five views reaches this one handler, which distinguishes them only by the
        // View argument.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.txt_gys, "method 'onClickViews'");
    txtGys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_title_search, "method 'onClickViews'");
    llTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_scroll_top, "method 'onClickViews'");
    ivScrollTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_coupon_pop, "method 'onClickViews'");
    ivCouponPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes it the marker for a second call, before any view field is
    // touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing listeners before dropping the references stops views that are still attached from
    // invoking the fragment after it is torn down.
    txtScan.setOnClickListener(null);
    txtScan = null;
    txtGys.setOnClickListener(null);
    txtGys = null;
    llTitleSearch.setOnClickListener(null);
    llTitleSearch = null;
    ivScrollTop.setOnClickListener(null);
    ivScrollTop = null;
    ivCouponPop.setOnClickListener(null);
    ivCouponPop = null;
  }
}
