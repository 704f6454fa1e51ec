/*
 * Connects two views in an XDSubmitSuccessDialog's window to the dialog's onClick method. Each
 * view gets a debouncing click listener and is kept only so unbind can remove it; no field of the
 * dialog is assigned. unbind clears the listeners and throws if called a second time.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class XDSubmitSuccessDialog_ViewBinding implements Unbinder {
  private XDSubmitSuccessDialog target;

  private View tvOrderNumView;

  private View btConfirmView;

  public XDSubmitSuccessDialog_ViewBinding(XDSubmitSuccessDialog target) {
    // Looks the views up under the window's decor view, so the dialog's content must already be
    // set when this constructor runs, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public XDSubmitSuccessDialog_ViewBinding(final XDSubmitSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Both views share one onClick method, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    tvOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; target is cleared first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
