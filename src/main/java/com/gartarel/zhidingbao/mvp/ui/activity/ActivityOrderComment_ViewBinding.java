/*
 * Routes debounced clicks on the order-comment screen's bt_confirm view to the activity's
 * onClickViews. unbind detaches that listener and throws if it is called a second time.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderComment_ViewBinding implements Unbinder {
  private ActivityOrderComment target;

  private View btConfirm;

  public ActivityOrderComment_ViewBinding(ActivityOrderComment target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter target is final so the anonymous listener can capture it. unbind clears only the
   * field copy, and the view's reference to the listener is dropped by removing the listener.
   */
  public ActivityOrderComment_ViewBinding(final ActivityOrderComment target, View source) {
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
