/*
 * Binds the checked and pay buttons of an ActivityDebtOrderList to its onClickViews handler with
 * ButterKnife, keeping both views so unbind can detach their listeners and release the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDebtOrderList_ViewBinding implements Unbinder {
  private ActivityDebtOrderList target;

  private View btnCheckedView;
  private View btnPayView;

  public ActivityDebtOrderList_ViewBinding(ActivityDebtOrderList target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDebtOrderList_ViewBinding(ActivityDebtOrderList target, View source) {
    this.target = target;

    View view;
    // A layout without btn_checked makes findRequiredView throw here, with the onClickViews
    // binding named in its message.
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
    // Nulling target first turns a repeated unbind into the IllegalStateException above; detaching
    // the listeners below matters because they captured the constructor's target.
    target = null;


    btnCheckedView.setOnClickListener(null);
    btnCheckedView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
