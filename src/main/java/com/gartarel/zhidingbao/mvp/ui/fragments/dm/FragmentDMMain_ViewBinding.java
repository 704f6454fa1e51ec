/*
 * Attaches FragmentDMMain's onClickViews to a scan button and a filter button, and unbind removes
 * both listeners and references. unbind must run at most once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDMMain_ViewBinding implements Unbinder {
  /**
   * Only unbind reads it, as a guard against clearing twice; the listeners call the fragment
   * through the captured constructor parameter.
   */
  private FragmentDMMain target;

  private View btnScanView;

  private View btnFilterView;

  public FragmentDMMain_ViewBinding(final FragmentDMMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClickViews'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click reaches the same handler with the tapped view, for example btnScanView for
        // btn_scan, and rapid repeats across both buttons are dropped by the shared debounce gate.
        target.onClickViews(p0);
      }
    });
    // This id is taken from com.gartarel.liduoquan.R, unlike btn_scan above, so the two buttons
    // depend on different R classes.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_filter, "method 'onClickViews'");
    btnFilterView = view;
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

    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
