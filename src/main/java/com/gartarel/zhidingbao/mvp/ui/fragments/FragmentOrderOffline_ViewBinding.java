/*
 * Attaches debounced click listeners that forward to FragmentOrderOffline.onClickViews during
 * construction and removes them in unbind, which may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

/**
 * Wires the select-all control and the save-goods text to FragmentOrderOffline.onClickViews. Both
 * ids come from com.gartarel.liduoquan.R.
 */
public final class FragmentOrderOffline_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: unbind throws IllegalStateException once it has been set to null.
   */
  private FragmentOrderOffline target;

  private View cbCheckedAll;

  private View tvSaveGoods;

  /**
   * findRequiredView throws if either id is absent from source; a failure on tv_save_goods leaves
   * cb_checked_all already wired.
   */
  public FragmentOrderOffline_ViewBinding(final FragmentOrderOffline target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    cbCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_goods, "method 'onClickViews'");
    tvSaveGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the fields are nulled, so the layout no longer calls into the
    // fragment.
    cbCheckedAll.setOnClickListener(null);
    cbCheckedAll = null;
    tvSaveGoods.setOnClickListener(null);
    tvSaveGoods = null;
  }
}
