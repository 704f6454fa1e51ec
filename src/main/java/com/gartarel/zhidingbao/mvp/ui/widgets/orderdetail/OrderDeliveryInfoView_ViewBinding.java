/*
 * Sends clicks on the ll_container and tv_phone children of an OrderDeliveryInfoView to the view's
 * single onClickViews method, which must tell them apart by the View it receives. Both children
 * are found in the constructor, and both listeners are removed in unbind, which may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class OrderDeliveryInfoView_ViewBinding implements Unbinder {
  private OrderDeliveryInfoView target;

  private View llContainerView;

  private View tvPhoneView;

  public OrderDeliveryInfoView_ViewBinding(OrderDeliveryInfoView target) {
    this(target, target);
  }

  public OrderDeliveryInfoView_ViewBinding(OrderDeliveryInfoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // ll_container and tv_phone.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClickViews'");
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClickViews'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    llContainerView.setOnClickListener(null);
    llContainerView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
