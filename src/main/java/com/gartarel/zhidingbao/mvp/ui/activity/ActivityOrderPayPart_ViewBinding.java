/*
 * ButterKnife binding for ActivityOrderPayPart that sends clicks on the confirm button and the
 * choose-order view to target.onClickViews. The constructor looks up both views once and keeps
 * them in fields only so that unbind can detach their listeners later.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderPayPart_ViewBinding implements Unbinder {
  private ActivityOrderPayPart target;

  private View btConfirm;

  private View tvChooseOrder;

  public ActivityOrderPayPart_ViewBinding(ActivityOrderPayPart target) {
    // The window's decor view is the lookup root, so this constructor must run after the content
    // view is set. Otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderPayPart_ViewBinding(final ActivityOrderPayPart target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_order, "method 'onClickViews'");
    tvChooseOrder = view;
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

    // Each anonymous listener captures the final target parameter, not the field. Nulling the
    // field alone would leave the activity reachable from these views, so the listeners are
    // detached as well.
    btConfirm.setOnClickListener(null);
    btConfirm = null;
    tvChooseOrder.setOnClickListener(null);
    tvChooseOrder = null;
  }
}
