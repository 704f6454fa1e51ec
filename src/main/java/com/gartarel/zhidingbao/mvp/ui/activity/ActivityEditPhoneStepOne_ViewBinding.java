/*
 * Wires the bt_next view in the activity's layout so each click reaches the activity's
 * onClickViews, and unbind detaches that listener again. The one-argument constructor searches the
 * whole window, so it must run after the activity has set its content view.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityEditPhoneStepOne_ViewBinding implements Unbinder {
  private ActivityEditPhoneStepOne target;

  private View btNextView;

  public ActivityEditPhoneStepOne_ViewBinding(ActivityEditPhoneStepOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEditPhoneStepOne_ViewBinding(final ActivityEditPhoneStepOne target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming onClickViews, if bt_next is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEditPhoneStepOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
