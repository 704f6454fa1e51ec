/*
 * Wires two controls of an OrderDetailExpandView to its onClickViews handler through debouncing
 * listeners created in the constructor. The lookups draw on two R classes, so both ids must
 * resolve and both views must sit inside source. unbind reverses the wiring once and throws if the
 * bindings were already cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/**
 * Sends clicks on ll_expand and tv_copy to target.onClickViews; tv_copy is looked up through the
 * com.gartarel.liduoquan R class.
 */
public final class OrderDetailExpandView_ViewBinding implements Unbinder {
  private OrderDetailExpandView target;

  private View llExpandView;

  private View tvCopyView;

  public OrderDetailExpandView_ViewBinding(OrderDetailExpandView target) {
    this(target, target);
  }

  public OrderDetailExpandView_ViewBinding(OrderDetailExpandView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_expand, "method 'onClickViews'");
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The local is reused here; ll_expand is already held in its own field for unbind.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_copy, "method 'onClickViews'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guarding on target makes unbind fail fast on a second call instead of dereferencing the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llExpandView.setOnClickListener(null);
    llExpandView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
