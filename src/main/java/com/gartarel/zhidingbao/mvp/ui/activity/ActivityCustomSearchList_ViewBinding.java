/*
 * Wires two views of an ActivityCustomSearchList to its onClcikViews handler and unwires them in
 * unbind. Both are found by required id under a root view and get debouncing listeners that
 * forward the clicked View, so the handler distinguishes them by that argument.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomSearchList_ViewBinding implements Unbinder {
  private ActivityCustomSearchList target;

  private View imgEsc;

  private View ivScan;

  public ActivityCustomSearchList_ViewBinding(ActivityCustomSearchList target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomSearchList_ViewBinding(final ActivityCustomSearchList target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if the id is absent; the description carries the handler
    // name as it is spelled.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClcikViews'");
    imgEsc = view;
    // Shares one debounce flag with every other such listener, so a fast repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_scan, "method 'onClcikViews'");
    ivScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomSearchList target = this.target;
    // unbind is single-use; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    ivScan.setOnClickListener(null);
    ivScan = null;
  }
}
