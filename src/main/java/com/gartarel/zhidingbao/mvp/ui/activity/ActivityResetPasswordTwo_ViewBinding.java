/*
 * Routes clicks on the next button and the contact-service view to the activity's onClickViews
 * through ButterKnife. The constructor finds each view under a root and attaches a debouncing
 * listener. unbind detaches both listeners and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityResetPasswordTwo_ViewBinding implements Unbinder {
  private ActivityResetPasswordTwo target;

  private View btNextView;

  private View tvContactServiceView;

  public ActivityResetPasswordTwo_ViewBinding(ActivityResetPasswordTwo target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityResetPasswordTwo_ViewBinding(final ActivityResetPasswordTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This id is read through the fully qualified R class, not the imported one, so that class
    // must define tv_contact_service.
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
    // Clearing target first makes a second unbind call fail fast, not clear listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
  }
}
