/*
 * Binds nine clickable views of a FragmentCustomerCostApply form, from the quick-edit label
 * through several layout rows to the next button, all to the one onClickViews handler. The
 * constructor finds and stores each view in a fixed order and attaches a debounced listener.
 * unbind reverses this by clearing each listener and reference, and it throws if run twice.
 * Because all nine share one handler, onClickViews has to branch on the view passed in.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentCustomerCostApply_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already released.
   */
  private FragmentCustomerCostApply target;

  private View viewQuickEdit;

  private View viewCustomer;

  private View viewNext;

  private View viewArgn;

  private View viewBcSelect;

  private View viewApType;

  private View viewSettlementMethod;

  private View viewSettlementMethod2;

  private View viewApFlag;

  public FragmentCustomerCostApply_ViewBinding(final FragmentCustomerCostApply target, View source) {
    this.target = target;

    View view;
    // Views are found in this order. The first missing id throws, leaving later views unbound
    // while earlier ones already have listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_quick_edit, "method 'onClickViews'");
    viewQuickEdit = view;
    // The debouncing wrapper filters taps that arrive in quick succession before onClickViews is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The ids mix the imported R with the fully qualified liduoquan R; both must resolve to views
    // inside source.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_customer, "method 'onClickViews'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_next, "method 'onClickViews'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_argn, "method 'onClickViews'");
    viewArgn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_bc_select, "method 'onClickViews'");
    viewBcSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_ap_type, "method 'onClickViews'");
    viewApType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // layout_settlement_method and layout_settlement_method2 are separate views with their own
    // fields and listeners, but both reach the same handler.
    view = Utils.findRequiredView(source, R.id.layout_settlement_method, "method 'onClickViews'");
    viewSettlementMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settlement_method2, "method 'onClickViews'");
    viewSettlementMethod2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ap_flag, "method 'onClickViews'");
    viewApFlag = view;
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

    // Each listener is removed before its field is nulled, so the view no longer holds a callback
    // into the released fragment.
    viewQuickEdit.setOnClickListener(null);
    viewQuickEdit = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewArgn.setOnClickListener(null);
    viewArgn = null;
    viewBcSelect.setOnClickListener(null);
    viewBcSelect = null;
    viewApType.setOnClickListener(null);
    viewApType = null;
    viewSettlementMethod.setOnClickListener(null);
    viewSettlementMethod = null;
    viewSettlementMethod2.setOnClickListener(null);
    viewSettlementMethod2 = null;
    viewApFlag.setOnClickListener(null);
    viewApFlag = null;
  }
}
