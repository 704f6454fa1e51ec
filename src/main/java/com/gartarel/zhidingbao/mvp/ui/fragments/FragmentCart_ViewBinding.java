/*
 * Connects ten views of a FragmentCart layout to the fragment's onClickViews method and later
 * undoes the wiring. The constructor finds each view by id under source, stores it and attaches a
 * debouncing listener that forwards the clicked view to target. unbind detaches every listener and
 * nulls every field. Every id must be present when the constructor runs, and unbind is allowed
 * only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentCart_ViewBinding implements Unbinder {
  /**
   * A null target is the marker that unbind has already run.
   */
  private FragmentCart target;

  private View btOrderRight;

  private View layoutCheckedAll;

  private View btDelete;

  private View layoutCheckedAllNomal;

  private View txtMore;

  private View imgEsc;

  private View llShowPromList;

  private View llPromList;

  private View tvPrice;

  private View layoutCheckedAllSet;

  /**
   * Lookups run in field order, so the first missing id throws an IllegalStateException and the
   * remaining views stay unwired.
   */
  public FragmentCart_ViewBinding(final FragmentCart target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_order_right, "method 'onClickViews'");
    btOrderRight = view;
    // Clicks that come before the main looper re-enables debouncing are dropped across all
    // debounced views, so rapid repeat taps call onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views share this handler, so onClickViews has to tell them apart from the view
        // it is given.
        target.onClickViews(p0);
      }
    });
    // layout_checked_all, bt_delete, layout_checked_all_nomal, ll_prom_list and
    // layout_checked_all_set are read from the zhidingbao R class; the rest come from the imported
    // liduoquan R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all,
        "method 'onClickViews'");
    layoutCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_delete, "method 'onClickViews'");
    btDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all_nomal,
        "method 'onClickViews'");
    layoutCheckedAllNomal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClickViews'");
    txtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_prom_list, "method 'onClickViews'");
    llShowPromList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_prom_list, "method 'onClickViews'");
    llPromList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClickViews'");
    tvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all_set,
        "method 'onClickViews'");
    layoutCheckedAllSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  /**
   * This throws if called again after a successful unbind. Each listener is nulled before its
   * field, so retained views stop referencing the fragment through their captured listeners.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btOrderRight.setOnClickListener(null);
    btOrderRight = null;
    layoutCheckedAll.setOnClickListener(null);
    layoutCheckedAll = null;
    btDelete.setOnClickListener(null);
    btDelete = null;
    layoutCheckedAllNomal.setOnClickListener(null);
    layoutCheckedAllNomal = null;
    txtMore.setOnClickListener(null);
    txtMore = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    llShowPromList.setOnClickListener(null);
    llShowPromList = null;
    llPromList.setOnClickListener(null);
    llPromList = null;
    tvPrice.setOnClickListener(null);
    tvPrice = null;
    layoutCheckedAllSet.setOnClickListener(null);
    layoutCheckedAllSet = null;
  }
}
