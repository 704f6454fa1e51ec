/*
 * Binds the coupon dialog's views and click handlers, and releases them again. The constructors
 * look up the recycler, the more icon, the close button and the more row, then route clicks on
 * both clickable views to the dialog's onClick. unbind() must run at most once: it clears the
 * dialog's fields and detaches both listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.MaxHeightRecyclerView;

public class HomeCouponDialog_ViewBinding implements Unbinder {
  private HomeCouponDialog target;

  private View closeView;

  private View moreView;

  public HomeCouponDialog_ViewBinding(HomeCouponDialog target) {
    // With no source given, lookups run against the dialog window's decor view, so the window must
    // already exist when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCouponDialog_ViewBinding(final HomeCouponDialog target, View source) {
    this.target = target;

    View view;
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", MaxHeightRecyclerView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.iv_more, "field 'iv_more'", ImageView.class);
    // findRequiredView throws if the id is absent, so a layout without the close button fails here
    // rather than later on a null view.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCouponDialog target = this.target;
    // A second unbind hits this check because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.iv_more = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer hold it.
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
