/*
 * Attaches click handling for three views on the return-goods detail screen: contact service,
 * order again and escape. Each is found under a root view and given a debouncing listener that
 * forwards to onClickViews. unbind clears the listeners and references so the activity can be
 * released.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityReturnGoodDetail_ViewBinding implements Unbinder {
  private ActivityReturnGoodDetail target;

  private View tvContactServiceView;

  private View tvOrderAgainView;

  private View imgEscView;

  public ActivityReturnGoodDetail_ViewBinding(ActivityReturnGoodDetail target) {
    // Rooting at the decor view means this constructor works only after the activity has inflated
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReturnGoodDetail_ViewBinding(final ActivityReturnGoodDetail target, View source) {
    this.target = target;

    View view;
    // If R.id.tv_contact_service is missing from the layout, findRequiredView throws and names
    // onClickViews in the message.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onClickViews'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_again, "method 'onClickViews'");
    tvOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The escape view's id is taken from the fully qualified R class, while the other two use the
    // imported R, so both classes are needed here.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the one handler, which has to branch on the clicked View to know
        // which action was asked for.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first lets a second unbind throw, not run the detach steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    tvOrderAgainView.setOnClickListener(null);
    tvOrderAgainView = null;
    imgEscView.setOnClickListener(null);
    imgEscView = null;
  }
}
