/*
 * Connects thirteen views in the fragment's layout to FragmentMeV1.onClickViews and later
 * disconnects them. The constructor looks up each view by id in source, stores it in a field and
 * attaches a debouncing listener that forwards the clicked view. unbind walks the same fields,
 * removing each listener and dropping the reference. Every listener calls the same method, so
 * onClickViews has to tell the views apart from the View it receives. unbind is meant to run once,
 * after construction, and a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentMeV1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-unbound marker; passing
   * a null target makes the first unbind throw.
   */
  private FragmentMeV1 target;

  /**
   * The view fields exist so unbind can reach each view again to clear its listener; nothing else
   * in this class reads them.
   */
  private View llHeader;

  private View llCoupon;

  private View llGoodFocus;

  private View llIntegeral;

  private View llVip;

  private View llAllOrder;

  private View llOrderNeedConfirm;

  private View llOrderNeedPay;

  private View llOrderNeedReceive;

  private View llOrderNeedComment;

  private View llOrderNeedBack;

  private View llShip;

  private View llRefundBalance;

  /**
   * If source lacks any of the ids, findRequiredView throws IllegalStateException naming the id
   * and the bound method. Views handled before that point keep their listeners, since nothing here
   * undoes them.
   */
  public FragmentMeV1_ViewBinding(final FragmentMeV1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onClickViews'");
    llHeader = view;
    // The listener captures the constructor's target parameter rather than the field, so it keeps
    // calling the fragment until unbind detaches it. DebouncingOnClickListener drops a click that
    // arrives before its re-enable step has run on the main thread. That state is shared by all
    // such listeners, so a quick tap on a second row right after the first is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClickViews'");
    llCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_focus, "method 'onClickViews'");
    llGoodFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integeral, "method 'onClickViews'");
    llIntegeral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClickViews'");
    llVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onClickViews'");
    llAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_need_confirm, "method 'onClickViews'");
    llOrderNeedConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_need_pay, "method 'onClickViews'");
    llOrderNeedPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_need_receive, "method 'onClickViews'");
    llOrderNeedReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_need_comment, "method 'onClickViews'");
    llOrderNeedComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_need_back, "method 'onClickViews'");
    llOrderNeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ship, "method 'onClickViews'");
    llShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    // This id is read from com.gartarel.liduoquan.R rather than the R imported above. The layout
    // passed as source must still contain it.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_refund_balance, "method 'onClickViews'");
    llRefundBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
  }

  /**
   * Clearing target first means a repeated call fails at the check instead of calling
   * setOnClickListener on fields already set to null.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view loses its listener before its field is nulled; after this the fragment gets no
    // clicks through this binding, and the views can be released with their layout.
    llHeader.setOnClickListener(null);
    llHeader = null;
    llCoupon.setOnClickListener(null);
    llCoupon = null;
    llGoodFocus.setOnClickListener(null);
    llGoodFocus = null;
    llIntegeral.setOnClickListener(null);
    llIntegeral = null;
    llVip.setOnClickListener(null);
    llVip = null;
    llAllOrder.setOnClickListener(null);
    llAllOrder = null;
    llOrderNeedConfirm.setOnClickListener(null);
    llOrderNeedConfirm = null;
    llOrderNeedPay.setOnClickListener(null);
    llOrderNeedPay = null;
    llOrderNeedReceive.setOnClickListener(null);
    llOrderNeedReceive = null;
    llOrderNeedComment.setOnClickListener(null);
    llOrderNeedComment = null;
    llOrderNeedBack.setOnClickListener(null);
    llOrderNeedBack = null;
    llShip.setOnClickListener(null);
    llShip = null;
    llRefundBalance.setOnClickListener(null);
    llRefundBalance = null;
  }
}
