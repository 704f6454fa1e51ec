/*
 * Connects btn_checked_all and btn_confirm of ActivityDeliveryPcDetail to the activity's
 * onClickViews. The constructor finds each view under the root, keeps it and installs a debounced
 * listener on it. unbind removes both listeners and clears every reference, and only its first
 * call succeeds.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityDeliveryPcDetail_ViewBinding implements Unbinder {
  private ActivityDeliveryPcDetail target;

  private View btnCheckedAll;

  private View btnConfirm;

  public ActivityDeliveryPcDetail_ViewBinding(ActivityDeliveryPcDetail target) {
    // The decor view is the root for the lookups, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDeliveryPcDetail_ViewBinding(final ActivityDeliveryPcDetail target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException mentioning onClickViews when the id is not
    // found, so layout mismatches surface at creation.
    view = Utils.findRequiredView(source, R.id.btn_checked_all, "method 'onClickViews'");
    btnCheckedAll = view;
    // Debouncing stops a click that arrives before the previous one is handled, so a rapid double
    // tap on select-all toggles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Both listeners share onClickViews, so that method must use the View argument to tell
    // select-all from confirm.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, further unbind calls throw rather than clearing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCheckedAll.setOnClickListener(null);
    btnCheckedAll = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
