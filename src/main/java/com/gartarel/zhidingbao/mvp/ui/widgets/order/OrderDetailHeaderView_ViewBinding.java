/*
 * Binds the header's single show-progress view to the header's onClickViews(View) through a
 * debounced listener created in the constructor, and a missing view fails the bind. unbind clears
 * that listener and both references, and it throws if called twice.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class OrderDetailHeaderView_ViewBinding implements Unbinder {
  private OrderDetailHeaderView target;

  private View viewTvShowProgress;

  public OrderDetailHeaderView_ViewBinding(final OrderDetailHeaderView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_show_progress, "method 'onClickViews'");
    viewTvShowProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the anonymous class, which holds target.
    viewTvShowProgress.setOnClickListener(null);
    viewTvShowProgress = null;
  }
}
