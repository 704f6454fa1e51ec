/*
 * Binds the checked and pay buttons of an ActivityDOrderSearchList to its single onClickViews
 * handler using ButterKnife, keeping each view so that unbind can detach the listeners and release
 * the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDOrderSearchList_ViewBinding implements Unbinder {
  private ActivityDOrderSearchList target;

  private View btnCheckedView;
  private View btnPayView;

  public ActivityDOrderSearchList_ViewBinding(ActivityDOrderSearchList target) {
    // Looks up views under the window's decor view, so the layout has to be set before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDOrderSearchList_ViewBinding(ActivityDOrderSearchList target, View source) {
    this.target = target;

    View view;
    // If this id is missing, findRequiredView throws, and its message names the onClickViews
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_checked, "method 'onClickViews'");
    btnCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickViews'");
    btnPayView = view;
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
    // Nulling target first makes a second unbind hit the guard above; the listeners hold the
    // constructor's target parameter, so removing them below is what frees the activity from the
    // views.
    target = null;


    btnCheckedView.setOnClickListener(null);
    btnCheckedView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
