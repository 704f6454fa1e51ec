/*
 * Attaches debounced click listeners to the submit button and the select-all checkbox of
 * ActivityCheckOrderList, both found by id under the source view. Both forward to the activity's
 * onClickViews, so that method tells them apart by the view it receives. unbind removes the
 * listeners and clears every reference.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCheckOrderList_ViewBinding implements Unbinder {
  private ActivityCheckOrderList target;

  private View btnSubmitView;

  private View cbCheckedAllView;

  public ActivityCheckOrderList_ViewBinding(ActivityCheckOrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCheckOrderList_ViewBinding(final ActivityCheckOrderList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The checkbox gets a click listener, not a checked-change listener, so onClickViews runs for
    // user taps only. Calling setChecked in code does not reach it.
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    cbCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCheckOrderList target = this.target;
    // Nulling target before touching the views makes any later unbind throw, even though the view
    // fields are cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order matches construction. Each listener is removed before its field is cleared, so no
    // view keeps forwarding to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    cbCheckedAllView.setOnClickListener(null);
    cbCheckedAllView = null;
  }
}
