/*
 * Binds four views of the first registration step to onClickViews. Two ids come from the imported
 * R and two from com.gartarel.zhidingbao.R. The constructor finds and wires each view in order,
 * and unbind detaches them in that same order. Every lookup is required, so construction throws if
 * any of the four is absent from source.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityRegisterStepOne_ViewBinding implements Unbinder {
  private ActivityRegisterStepOne target;

  private View btNext;

  private View tvGetVerify;

  private View tvContactService;

  private View llAggremement;

  public ActivityRegisterStepOne_ViewBinding(ActivityRegisterStepOne target) {
    // Binding must follow setContentView, since lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRegisterStepOne_ViewBinding(final ActivityRegisterStepOne target, View source) {
    this.target = target;

    View view;
    // If bt_next is missing, the exception stops binding before any later view is wired.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNext = view;
    // Debouncing collapses rapid repeated taps into a single onClickViews call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "method 'onClickViews'");
    tvGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // tv_contact_service and ll_aggremement are read from com.gartarel.zhidingbao.R, not the
    // imported R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_contact_service,
        "method 'onClickViews'");
    tvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_aggremement,
        "method 'onClickViews'");
    llAggremement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling each listener releases the activity that the anonymous listeners captured.
    btNext.setOnClickListener(null);
    btNext = null;
    tvGetVerify.setOnClickListener(null);
    tvGetVerify = null;
    tvContactService.setOnClickListener(null);
    tvContactService = null;
    llAggremement.setOnClickListener(null);
    llAggremement = null;
  }
}
