/*
 * Binds the single done view of an ActivityCustomTaskDetail to its onClickViews handler and
 * unbinds it later. The view must exist under the root or construction throws. unbind, allowed
 * once, removes the listener so the captured activity is released.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomTaskDetail_ViewBinding implements Unbinder {
  private ActivityCustomTaskDetail target;

  private View tvDone;

  public ActivityCustomTaskDetail_ViewBinding(ActivityCustomTaskDetail target) {
    // Roots the lookup at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomTaskDetail_ViewBinding(final ActivityCustomTaskDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickViews'");
    tvDone = view;
    // Clicks arriving before the shared debounce flag is re-enabled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomTaskDetail target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvDone.setOnClickListener(null);
    tvDone = null;
  }
}
