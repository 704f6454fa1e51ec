/*
 * Hooks four views in a FragmentNoOriginReturn layout, namely confirm, submit, a second checkbox
 * and delete, up to the fragment's single onClickViews handler. The constructor finds each view
 * under source, stores it and sets a debouncing listener that passes the clicked view along.
 * unbind reverses this exactly once, removing every listener and clearing target and the stored
 * views.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentNoOriginReturn_ViewBinding implements Unbinder {
  private FragmentNoOriginReturn target;

  private View btnConfirmView;
  private View btnSubmitView;
  private View cbChecked02View;
  private View btnDeleteView;

  public FragmentNoOriginReturn_ViewBinding(final FragmentNoOriginReturn target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so if btn_confirm is missing the constructor throws before any
    // later view gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Like the select-all elsewhere, this checkbox reports clicks only; its checked state is not
    // forwarded by this binding.
    view = Utils.findRequiredView(source, R.id.cb_checked_02, "method 'onClickViews'");
    cbChecked02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickViews'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null, so each binding
    // must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    cbChecked02View.setOnClickListener(null);
    cbChecked02View = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
