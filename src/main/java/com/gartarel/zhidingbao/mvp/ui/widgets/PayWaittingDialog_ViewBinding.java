/*
 * Sends clicks on the confirm and cancel buttons of PayWaittingDialog's layout to its single
 * onClick method, which receives the tapped view. Unbind takes both listeners off again.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PayWaittingDialog_ViewBinding implements Unbinder {
  private PayWaittingDialog target;

  private View viewBtConfirm;
  private View viewBtCancel;

  public PayWaittingDialog_ViewBinding(final PayWaittingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming onClick if bt_confirm is not under
    // source, so the dialog fails while binding.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_cancel, "method 'onClick'");
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWaittingDialog target = this.target;
    // target is checked and cleared first, so a second unbind throws instead of touching listeners
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
