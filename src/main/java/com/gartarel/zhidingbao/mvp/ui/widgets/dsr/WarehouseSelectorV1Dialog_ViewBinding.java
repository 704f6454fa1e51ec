/*
 * Sends taps on three views of a WarehouseSelectorV1Dialog to its one onClick method, passing the
 * tapped view so the dialog can tell them apart. The views are found once in the constructor and
 * must exist under source, or construction throws. unbind() detaches the listeners and forgets the
 * views, and it allows a single call.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class WarehouseSelectorV1Dialog_ViewBinding implements Unbinder {
  private WarehouseSelectorV1Dialog target;

  private View viewBtnClose;
  private View viewBtConfirm;
  private View viewTvWarehouse;

  public WarehouseSelectorV1Dialog_ViewBinding(final WarehouseSelectorV1Dialog target, View source) {
    // Non-null from construction until unbind(); the null check there relies on this.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    // The debouncing wrapper lets rapid repeated taps reach onClick only once per main-thread
    // cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "method 'onClick'");
    viewTvWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseSelectorV1Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    viewTvWarehouse.setOnClickListener(null);
    viewTvWarehouse = null;
  }
}
