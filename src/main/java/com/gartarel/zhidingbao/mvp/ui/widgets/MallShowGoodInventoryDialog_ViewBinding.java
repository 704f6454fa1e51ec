/*
 * Routes clicks on bt_confirm in MallShowGoodInventoryDialog's layout to the dialog's onClick
 * method and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class MallShowGoodInventoryDialog_ViewBinding implements Unbinder {
  private MallShowGoodInventoryDialog target;

  private View viewBtConfirm;

  public MallShowGoodInventoryDialog_ViewBinding(final MallShowGoodInventoryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallShowGoodInventoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
