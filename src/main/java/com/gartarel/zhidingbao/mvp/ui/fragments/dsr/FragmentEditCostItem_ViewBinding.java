/*
 * Wires four clickable views of a FragmentEditCostItem layout to the fragment's single
 * onClickViews handler, and later detaches them. The constructor finds each view under source,
 * keeps a reference to it and installs a debouncing listener that forwards the clicked view.
 * unbind must run once after that: it clears target and every stored view so the fragment and its
 * views can be released.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentEditCostItem_ViewBinding implements Unbinder {
  private FragmentEditCostItem target;

  private View btnAddCostView;
  private View btnNextView;
  private View btnDeleteView;
  private View btnCheckedView;

  public FragmentEditCostItem_ViewBinding(final FragmentEditCostItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // buttons fails at bind time, not on the first click; the string names the method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_add_cost, "method 'onClickViews'");
    btnAddCostView = view;
    // All four buttons share one handler, so onClickViews gets the clicked view and has to tell
    // the buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // These ids come from the other application module's R class
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_next, "method 'onClickViews'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_checked, "method 'onClickViews'");
    btnCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target becomes null after the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, because the field is the only path to
    // that view.
    btnAddCostView.setOnClickListener(null);
    btnAddCostView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCheckedView.setOnClickListener(null);
    btnCheckedView = null;
  }
}
