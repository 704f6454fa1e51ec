/*
 * Connects the escape view of an ActivityDsrUserOrderSearch to its onClickViews handler through a
 * debouncing listener and disconnects it in unbind. The view id is required, so binding throws if
 * the layout lacks it. unbind may be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDsrUserOrderSearch_ViewBinding implements Unbinder {
  private ActivityDsrUserOrderSearch target;

  private View imgEsc;

  public ActivityDsrUserOrderSearch_ViewBinding(ActivityDsrUserOrderSearch target) {
    // Uses the decor view as root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDsrUserOrderSearch_ViewBinding(final ActivityDsrUserOrderSearch target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // Shares the debounce flag with all other such listeners, so quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDsrUserOrderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the activity captured by it.
    imgEsc.setOnClickListener(null);
    imgEsc = null;
  }
}
