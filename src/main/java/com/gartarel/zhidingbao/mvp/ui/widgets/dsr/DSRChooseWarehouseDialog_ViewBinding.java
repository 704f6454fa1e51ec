/*
 * Stores DSRChooseWarehouseDialog's RecyclerView in its rl_recycler field and routes clicks on
 * tv_cancel and tv_confirm to its onClick method. Unbind nulls rl_recycler and then removes both
 * listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class DSRChooseWarehouseDialog_ViewBinding implements Unbinder {
  private DSRChooseWarehouseDialog target;

  private View viewTvCancel;
  private View viewTvConfirm;

  public DSRChooseWarehouseDialog_ViewBinding(final DSRChooseWarehouseDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if rl_recycler is missing or is not a RecyclerView.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DSRChooseWarehouseDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
