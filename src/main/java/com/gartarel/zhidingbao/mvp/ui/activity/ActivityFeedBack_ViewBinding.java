/*
 * Routes clicks on bt_confirm to the activity's onClickViews through a debouncing listener, and
 * unbind undoes this.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityFeedBack_ViewBinding implements Unbinder {
  private ActivityFeedBack target;

  private View btConfirmView;

  public ActivityFeedBack_ViewBinding(ActivityFeedBack target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFeedBack_ViewBinding(final ActivityFeedBack target, View source) {
    this.target = target;

    View view;
    // If the layout under source lacks bt_confirm, this throws IllegalStateException, so the
    // binding fails at construction rather than on the first click.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFeedBack target = this.target;
    // target is cleared before the view field, so a second unbind throws here instead of
    // dereferencing the already-nulled btConfirmView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
