/*
 * Makes taps on the bar chart view of an ActivityItemAnalyse call its onClickViews method through
 * a debouncing listener, and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityItemAnalyse_ViewBinding implements Unbinder {
  private ActivityItemAnalyse target;

  private View view2131558868;

  public ActivityItemAnalyse_ViewBinding(ActivityItemAnalyse target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityItemAnalyse_ViewBinding(final ActivityItemAnalyse target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no bar_chart_view, because the view is
    // required.
    view = Utils.findRequiredView(source, R.id.bar_chart_view, "method 'onClickViews'");
    view2131558868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of touching the already nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558868.setOnClickListener(null);
    view2131558868 = null;
  }
}
