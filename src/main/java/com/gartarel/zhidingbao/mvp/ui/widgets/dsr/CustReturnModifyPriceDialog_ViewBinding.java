/*
 * Wires the tv_cancel and tv_confirm views of a CustReturnModifyPriceDialog to the dialog's
 * onClick method, and undoes that on unbind. The constructor looks up both views and keeps them in
 * fields so unbind can detach their listeners. Each tap goes through a debouncing listener. Only
 * the first unbind call is accepted: it nulls target, so any later call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class CustReturnModifyPriceDialog_ViewBinding implements Unbinder {
  private CustReturnModifyPriceDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  /**
   * Starts the search at the dialog window's decor view, so the dialog's layout must already hold
   * both ids or the lookup throws.
   */
  public CustReturnModifyPriceDialog_ViewBinding(CustReturnModifyPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustReturnModifyPriceDialog_ViewBinding(final CustReturnModifyPriceDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
