/*
 * Wires four views in a CartPromManageDialog to the dialog's onClickViews handler through
 * debounced click listeners, and detaches them again on unbind. The one-argument constructor uses
 * the dialog window's decor view as the search root, so the window must already exist.
 * findRequiredView fails at bind time if any of the ids is missing from that view tree. Each view
 * is also kept in a field so that unbind can clear its listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CartPromManageDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also makes it the marker that the bindings have already been
   * released.
   */
  private CartPromManageDialog target;

  private View viewCbAllJoin;

  private View viewCbAllCancel;

  private View viewIvClose;

  private View viewBtConfirm;

  public CartPromManageDialog_ViewBinding(CartPromManageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartPromManageDialog_ViewBinding(final CartPromManageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_all_join, "method 'onClickViews'");
    viewCbAllJoin = view;
    // The ButterKnife debouncing listener drops quick repeat clicks. Every bound view forwards to
    // the same onClickViews method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all_cancel, "method 'onClickViews'");
    viewCbAllCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClickViews'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickViews'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws instead of failing silently on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling back into a dialog that has been
    // released.
    viewCbAllJoin.setOnClickListener(null);
    viewCbAllJoin = null;
    viewCbAllCancel.setOnClickListener(null);
    viewCbAllCancel = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
