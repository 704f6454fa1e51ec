/*
 * Connects the tv_detail child of an OrderReturnInfoView to onClickViews through a debouncing
 * listener and detaches it on unbind. The constructor throws if tv_detail is not inside source,
 * and unbind throws if called twice.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class OrderReturnInfoView_ViewBinding implements Unbinder {
  private OrderReturnInfoView target;

  private View tvDetailView;

  public OrderReturnInfoView_ViewBinding(OrderReturnInfoView target) {
    this(target, target);
  }

  public OrderReturnInfoView_ViewBinding(OrderReturnInfoView target, View source) {
    this.target = target;

    View view;
    // The quoted method name is used only in the exception message when tv_detail is missing.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClickViews'");
    tvDetailView = view;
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

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
