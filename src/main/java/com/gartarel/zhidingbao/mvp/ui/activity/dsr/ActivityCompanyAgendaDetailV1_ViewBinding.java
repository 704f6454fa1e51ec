/*
 * Connects the done control of ActivityCompanyAgendaDetailV1 to the activity's onClickViews
 * through a debounced click listener found by id. unbind removes the listener and clears the
 * references, and refuses a second call.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCompanyAgendaDetailV1_ViewBinding implements Unbinder {
  private ActivityCompanyAgendaDetailV1 target;

  /**
   * Holds the bound view only so unbind can detach its listener. It is null after unbind.
   */
  private View tvDoneView;

  public ActivityCompanyAgendaDetailV1_ViewBinding(ActivityCompanyAgendaDetailV1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCompanyAgendaDetailV1_ViewBinding(final ActivityCompanyAgendaDetailV1 target,
      View source) {
    this.target = target;

    View view;
    // Throws at construction if the layout in use has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickViews'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCompanyAgendaDetailV1 target = this.target;
    // Unbinding twice throws IllegalStateException here instead of a NullPointerException on
    // tvDoneView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
