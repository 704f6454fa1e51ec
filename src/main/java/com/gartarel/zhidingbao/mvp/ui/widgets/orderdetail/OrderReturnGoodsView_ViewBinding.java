/*
 * Routes debounced clicks on the whole OrderReturnGoodsView root to its onClickViews and detaches
 * the listener on unbind, which may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class OrderReturnGoodsView_ViewBinding implements Unbinder {
  private OrderReturnGoodsView target;

  private View viewSource;

  public OrderReturnGoodsView_ViewBinding(OrderReturnGoodsView target) {
    this(target, target);
  }

  public OrderReturnGoodsView_ViewBinding(OrderReturnGoodsView target, View source) {
    this.target = target;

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

    // Clearing the listener drops the anonymous listener and with it the captured target, so the
    // view no longer forwards clicks.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
