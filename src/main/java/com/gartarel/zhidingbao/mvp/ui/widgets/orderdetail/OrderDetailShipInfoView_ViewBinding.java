/*
 * Makes an OrderDetailShipInfoView clickable as a whole and passes each debounced click on the
 * root to onClickViews. The root reference is kept so unbind can remove the listener; unbind
 * throws if the bindings were already cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class OrderDetailShipInfoView_ViewBinding implements Unbinder {
  private OrderDetailShipInfoView target;

  private View viewSource;

  public OrderDetailShipInfoView_ViewBinding(OrderDetailShipInfoView target) {
    this(target, target);
  }

  public OrderDetailShipInfoView_ViewBinding(OrderDetailShipInfoView target, View source) {
    this.target = target;

    // Any click listener set on source before this point is replaced.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
