/*
 * Wires three views of a WarehouseSelectorDialog to its onClick, which receives the tapped view
 * and must branch on it. None of the views is stored in the dialog's fields. Every lookup is
 * required, so construction fails when any of the three ids is missing under source. unbind()
 * removes the three listeners and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class WarehouseSelectorDialog_ViewBinding implements Unbinder {
  private WarehouseSelectorDialog target;

  private View viewBtnClose;
  private View viewBtCalc;
  private View viewLayoutWarehouse;

  public WarehouseSelectorDialog_ViewBinding(final WarehouseSelectorDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    // Debounced: a second tap that arrives before the posted re-enable has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_calc, "method 'onClick'");
    viewBtCalc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    viewLayoutWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseSelectorDialog target = this.target;
    // A repeated unbind() throws here, before the already nulled view fields would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    viewBtCalc.setOnClickListener(null);
    viewBtCalc = null;

    viewLayoutWarehouse.setOnClickListener(null);
    viewLayoutWarehouse = null;
  }
}
