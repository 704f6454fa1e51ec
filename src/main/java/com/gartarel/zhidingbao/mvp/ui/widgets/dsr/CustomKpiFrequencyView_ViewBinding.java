/*
 * Sends taps on the iv_show_big_chart child of a CustomKpiFrequencyView to the view's onClickViews
 * method through a debouncing listener. The child is kept in a field so unbind can detach it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CustomKpiFrequencyView_ViewBinding implements Unbinder {
  private CustomKpiFrequencyView target;

  private View ivShowBigChartView;

  public CustomKpiFrequencyView_ViewBinding(CustomKpiFrequencyView target) {
    this(target, target);
  }

  public CustomKpiFrequencyView_ViewBinding(final CustomKpiFrequencyView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_show_big_chart, "method 'onClickViews'");
    ivShowBigChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivShowBigChartView.setOnClickListener(null);
    ivShowBigChartView = null;
  }
}
