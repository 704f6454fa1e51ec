/*
 * Routes taps on one edit button to FragmentDMReturn's onClickViews, and unbind detaches it once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

/**
 * Binds only the edit button, whose id comes from com.gartarel.liduoquan.R, to onClickViews.
 */
public final class FragmentDMReturn_ViewBinding implements Unbinder {
  /**
   * Checked only in unbind to reject a second call; the listener holds the constructor's target
   * parameter.
   */
  private FragmentDMReturn target;

  private View btnEditView;

  public FragmentDMReturn_ViewBinding(final FragmentDMReturn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickViews'");
    btnEditView = view;
    // A tap delivers btnEditView as p0, and a second tap before the main thread re-enables clicks
    // is dropped by the debouncing listener.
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

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
