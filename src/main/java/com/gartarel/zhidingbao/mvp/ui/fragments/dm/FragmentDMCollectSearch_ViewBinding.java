/*
 * Wires seven views of a FragmentDMCollectSearch layout to the fragment's onClickViews and later
 * detaches them. The constructor looks up each id in source, keeps the view in a field and gives
 * it a debouncing listener that forwards the clicked view. unbind removes those listeners and
 * drops the references. Construction must come before unbind, and unbind may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentDMCollectSearch_ViewBinding implements Unbinder {
  /**
   * Read only by unbind, as its cleared flag; the listeners capture the constructor parameter of
   * the same name, not this field.
   */
  private FragmentDMCollectSearch target;

  private View llOrderStatuView;

  private View llCreditView;

  private View llPayStatuView;

  private View btConfirmView;

  private View llOrderTypeView;

  private View tvDateStartView;

  private View tvDateEndView;

  /**
   * Ids resolve against com.gartarel.liduoquan.R, so this layout must declare them there. Each
   * lookup throws if an id is absent from source, and the quoted text names the bound method in
   * that error.
   */
  public FragmentDMCollectSearch_ViewBinding(final FragmentDMCollectSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_order_statu, "method 'onClickViews'");
    llOrderStatuView = view;
    // DebouncingOnClickListener gates clicks through one flag shared by all its instances, so a
    // second tap on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Example: a tap on tv_date_start arrives here as p0 == tvDateStartView, so onClickViews
        // gets the view itself and all seven views share the one handler.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClickViews'");
    llCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_statu, "method 'onClickViews'");
    llPayStatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_type, "method 'onClickViews'");
    llOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
    tvDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
    tvDateEndView = view;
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
    // Nulling target first makes a repeat call hit the check above; the listeners are then cleared
    // because they still hold the fragment through the captured parameter.
    target = null;

    llOrderStatuView.setOnClickListener(null);
    llOrderStatuView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
    llPayStatuView.setOnClickListener(null);
    llPayStatuView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llOrderTypeView.setOnClickListener(null);
    llOrderTypeView = null;
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
  }
}
