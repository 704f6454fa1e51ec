/*
 * Wires two views of the second registration step to the activity's onClickViews through
 * debouncing listeners. Both lookups are required, so construction fails if either id is missing
 * from source. unbind, callable once, removes both listeners and drops the stored views.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

/**
 * Binds the next and contact-service views to onClickViews. As in step one, contact service takes
 * its id from com.gartarel.zhidingbao.R.
 */
public final class ActivityRegisterStepTwo_ViewBinding implements Unbinder {
  private ActivityRegisterStepTwo target;

  private View btNext;

  private View tvContactService;

  public ActivityRegisterStepTwo_ViewBinding(ActivityRegisterStepTwo target) {
    // The decor view is searched, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRegisterStepTwo_ViewBinding(final ActivityRegisterStepTwo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNext = view;
    // The listener forwards the clicked view itself, which lets onClickViews tell bt_next from
    // tv_contact_service.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_contact_service,
        "method 'onClickViews'");
    tvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field acts as the once-only guard: it is non-null only while bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer reference the activity captured by the click
    // handlers.
    btNext.setOnClickListener(null);
    btNext = null;
    tvContactService.setOnClickListener(null);
    tvContactService = null;
  }
}
