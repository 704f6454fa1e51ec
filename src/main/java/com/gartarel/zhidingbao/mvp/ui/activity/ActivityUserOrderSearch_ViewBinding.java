/*
 * Connects three views of an ActivityUserOrderSearch, img_esc, iv_del and tv_search, to its one
 * onClickViews method, and disconnects them on unbind. Binding order is img_esc, iv_del,
 * tv_search, and unbind clears them in that same order. If a lookup throws, the views bound
 * earlier keep their listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityUserOrderSearch_ViewBinding implements Unbinder {
  private ActivityUserOrderSearch target;

  private View imgEsc;

  private View ivDel;

  private View tvSearch;

  public ActivityUserOrderSearch_ViewBinding(ActivityUserOrderSearch target) {
    // The activity's content view must already be set, since the lookups start at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserOrderSearch_ViewBinding(final ActivityUserOrderSearch target, View source) {
    this.target = target;

    View view;
    // Any later lookup failure leaves this listener attached, since the constructor does not roll
    // back.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // Taps that arrive before the main thread handles a prior debounced click are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del,
        "method 'onClickViews'");
    ivDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViews'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    ivDel.setOnClickListener(null);
    ivDel = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
