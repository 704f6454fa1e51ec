/*
 * Connects the reset and confirm buttons of an ActivityGoodsFilter to its onClickViews method, and
 * disconnects them on unbind. Both buttons share the handler, which receives the tapped view.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityGoodsFilter_ViewBinding implements Unbinder {
  private ActivityGoodsFilter target;

  private View view2131558544;

  private View view2131558543;

  public ActivityGoodsFilter_ViewBinding(ActivityGoodsFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodsFilter_ViewBinding(final ActivityGoodsFilter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickViews'");
    view2131558544 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on reset calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_confirm, "method 'onClickViews'");
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, after which the view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
  }
}
