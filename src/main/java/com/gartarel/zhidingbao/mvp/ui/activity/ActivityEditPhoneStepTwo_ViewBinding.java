/*
 * Attaches click listeners to bt_next and tv_get_verify so that both reach the activity's single
 * onClickViews, which must tell them apart by the View it receives. unbind removes both listeners
 * and drops every reference, and it may run only once per instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityEditPhoneStepTwo_ViewBinding implements Unbinder {
  private ActivityEditPhoneStepTwo target;

  private View btNextView;

  private View tvGetVerifyView;

  public ActivityEditPhoneStepTwo_ViewBinding(ActivityEditPhoneStepTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEditPhoneStepTwo_ViewBinding(final ActivityEditPhoneStepTwo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNextView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // handled the re-enable posted by the last accepted click. A quick double tap therefore
    // reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "method 'onClickViews'");
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEditPhoneStepTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
  }
}
