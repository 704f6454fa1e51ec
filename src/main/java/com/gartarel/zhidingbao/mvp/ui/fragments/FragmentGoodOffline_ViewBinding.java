/*
 * Connects three views of a FragmentGoodOffline layout to its onClickViews method: the constructor
 * finds each view by id under source, stores it and attaches a debouncing forwarder. unbind
 * detaches the listeners and drops the references, and it may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentGoodOffline_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as cleared; unbind tests this before doing anything else.
   */
  private FragmentGoodOffline target;

  private View tvDownload;

  private View tvSaveGoods;

  private View txtScan;

  /**
   * A missing id makes findRequiredView throw an IllegalStateException, and the views after it are
   * not wired.
   */
  public FragmentGoodOffline_ViewBinding(final FragmentGoodOffline target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClickViews'");
    tvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // tv_save_goods comes from the liduoquan R class, while the other two ids use the imported
    // zhidingbao R.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_save_goods, "method 'onClickViews'");
    tvSaveGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scan, "method 'onClickViews'");
    txtScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  /**
   * Listeners are removed before the fields are nulled, so views kept elsewhere stop holding the
   * fragment through their captured listeners.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDownload.setOnClickListener(null);
    tvDownload = null;
    tvSaveGoods.setOnClickListener(null);
    tvSaveGoods = null;
    txtScan.setOnClickListener(null);
    txtScan = null;
  }
}
