/*
 * ButterKnife binding for ActivityOrderTraceList that sends clicks on the copy view to
 * target.onClickViews and removes that listener in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderTraceList_ViewBinding implements Unbinder {
  private ActivityOrderTraceList target;

  private View tvCopy;

  public ActivityOrderTraceList_ViewBinding(ActivityOrderTraceList target) {
    // Uses the decor view as root, so the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderTraceList_ViewBinding(final ActivityOrderTraceList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickViews'");
    tvCopy = view;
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

    // Clearing the listener frees the activity, which the anonymous listener captured. A second
    // unbind throws before reaching this point.
    tvCopy.setOnClickListener(null);
    tvCopy = null;
  }
}
