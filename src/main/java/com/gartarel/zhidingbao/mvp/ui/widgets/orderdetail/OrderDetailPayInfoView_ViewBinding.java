/*
 * Finds two required children in the given source view and attaches to each a debouncing listener
 * that hands the clicked View to onClickViews. It keeps the children so unbind can detach them.
 * Construction throws if either id is missing from source. unbind runs once; after it the target
 * field is null and any further call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/**
 * Sends clicks on ll_collse and tv_copy to target.onClickViews; tv_copy is looked up through the
 * com.gartarel.liduoquan R class.
 */
public final class OrderDetailPayInfoView_ViewBinding implements Unbinder {
  private OrderDetailPayInfoView target;

  private View llCollseView;

  private View tvCopyView;

  /**
   * The single-argument form searches the target view itself for both ids.
   */
  public OrderDetailPayInfoView_ViewBinding(OrderDetailPayInfoView target) {
    this(target, target);
  }

  public OrderDetailPayInfoView_ViewBinding(OrderDetailPayInfoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_collse, "method 'onClickViews'");
    llCollseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llCollseView.setOnClickListener(null);
    llCollseView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
