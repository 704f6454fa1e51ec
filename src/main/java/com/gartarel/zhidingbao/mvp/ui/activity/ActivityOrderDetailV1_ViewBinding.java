/*
 * Binds the img_esc view of the version-one order-detail screen to onClickViews with a debouncing
 * listener. unbind releases the listener and both references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderDetailV1_ViewBinding implements Unbinder {
  private ActivityOrderDetailV1 target;

  private View imgEsc;

  /**
   * Searching from the decor view covers the whole window. A caller with a different root view
   * uses the two-argument constructor instead.
   */
  public ActivityOrderDetailV1_ViewBinding(ActivityOrderDetailV1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderDetailV1_ViewBinding(final ActivityOrderDetailV1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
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

    imgEsc.setOnClickListener(null);
    imgEsc = null;
  }
}
