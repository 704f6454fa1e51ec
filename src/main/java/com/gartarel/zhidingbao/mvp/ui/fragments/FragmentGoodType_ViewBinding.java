/*
 * Connects two views of a FragmentGoodType layout, ll_search and txt_scan, to the fragment's
 * onClickViews handler with debouncing listeners. unbind removes both listeners and references,
 * and may be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentGoodType_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private FragmentGoodType target;

  private View llSearch;

  private View txtScan;

  public FragmentGoodType_ViewBinding(final FragmentGoodType target, View source) {
    this.target = target;

    // Both ids must exist under source; the first missing one makes findRequiredView throw an
    // IllegalStateException.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickViews'");
    llSearch = view;
    // One click is accepted and then further clicks on any debounced view are ignored until the
    // main looper re-enables them, so a double tap runs onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // txt_scan is read from the zhidingbao R class, while ll_search uses the imported liduoquan R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.txt_scan, "method 'onClickViews'");
    txtScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  /**
   * Each listener is cleared before its field is nulled, so retained views stop holding the
   * fragment through their listeners.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llSearch.setOnClickListener(null);
    llSearch = null;
    txtScan.setOnClickListener(null);
    txtScan = null;
  }
}
