/*
 * Binds the submit button and the select-all checkbox of a FragmentItemReturn layout to the
 * fragment's onClickViews, and unbinds them later. Both views share that handler, so it receives
 * the clicked view to tell them apart.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentItemReturn_ViewBinding implements Unbinder {
  private FragmentItemReturn target;

  private View btnSubmitView;
  private View cbCheckedAllView;

  public FragmentItemReturn_ViewBinding(final FragmentItemReturn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The checkbox is bound as a click, not as a checked-state change, so the handler runs on the
    // tap and gets no checked value from this binding.
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    cbCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    cbCheckedAllView.setOnClickListener(null);
    cbCheckedAllView = null;
  }
}
