/*
 * Routes clicks on three views of the reset-password screen to the activity's onClickViews: next,
 * get-verify and contact-service. The constructor looks each one up under a root view and attaches
 * a debouncing listener. unbind removes all three listeners and drops the references so the views
 * no longer reach the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityResetPassword_ViewBinding implements Unbinder {
  private ActivityResetPassword target;

  private View btNextView;

  private View tvGetVerifyView;

  private View tvContactServiceView;

  public ActivityResetPassword_ViewBinding(ActivityResetPassword target) {
    // The one-argument form roots the lookups at the decor view, so it needs the activity's
    // content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityResetPassword_ViewBinding(final ActivityResetPassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNextView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // All three views call the same handler, which must tell them apart by the View passed in, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "method 'onClickViews'");
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This id comes from the fully qualified R class, not the imported one, so that class must
    // declare it.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_contact_service,
        "method 'onClickViews'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
  }
}
