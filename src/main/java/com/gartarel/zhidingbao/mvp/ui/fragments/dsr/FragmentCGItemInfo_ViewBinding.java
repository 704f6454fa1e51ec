/*
 * Binds the submit button and the check-all box of a FragmentCGItemInfo layout to onClickViews.
 * Each view is kept so unbind can remove its listener and release both the views and the fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentCGItemInfo_ViewBinding implements Unbinder {
  private FragmentCGItemInfo target;

  private View viewSubmit;

  private View viewCheckedAll;

  public FragmentCGItemInfo_ViewBinding(final FragmentCGItemInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The check-all box gets a click listener rather than a checked-change listener, so
    // onClickViews runs on taps only, not when the checked state is set in code.
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    viewCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCheckedAll.setOnClickListener(null);
    viewCheckedAll = null;
  }
}
