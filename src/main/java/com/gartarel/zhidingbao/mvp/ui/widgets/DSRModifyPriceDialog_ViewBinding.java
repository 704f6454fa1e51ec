/*
 * Binds the dialog's tv_cancel and tv_confirm to one handler, onClick, which has to tell the two
 * apart by the clicked view. Both are looked up under source and kept for unbind, which must run
 * only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class DSRModifyPriceDialog_ViewBinding implements Unbinder {
  private DSRModifyPriceDialog target;

  private View viewTvCancel;
  private View viewTvConfirm;

  public DSRModifyPriceDialog_ViewBinding(final DSRModifyPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_cancel is absent, so a layout missing either id fails when the
    // binding is built.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    // The listener is debounced, so a double tap on tv_confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DSRModifyPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are cleared, so neither view keeps the dialog
    // reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
