/*
 * Binds the holder's barChart field to the optional chart view found under the given root view,
 * and clears that field again on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.github.mikephil.charting.charts.BarChart;

public final class BarChartViewHolder_ViewBinding implements Unbinder {
  private BarChartViewHolder target;

  public BarChartViewHolder_ViewBinding(BarChartViewHolder target, View source) {
    this.target = target;

    target.barChart = Utils.findOptionalViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    BarChartViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
