/*
 * Connects the ll_container child of an OrderDeliveryInfoSecondView to the view's onClickViews
 * method through a debouncing click listener, and detaches it again in unbind. unbind works once;
 * calling it again throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class OrderDeliveryInfoSecondView_ViewBinding implements Unbinder {
  private OrderDeliveryInfoSecondView target;

  private View llContainerView;

  public OrderDeliveryInfoSecondView_ViewBinding(OrderDeliveryInfoSecondView target) {
    this(target, target);
  }

  public OrderDeliveryInfoSecondView_ViewBinding(OrderDeliveryInfoSecondView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClickViews'");
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The click listener captured the constructor's target argument rather than this field, so
    // nulling the field alone would not stop clicks; the listener is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
