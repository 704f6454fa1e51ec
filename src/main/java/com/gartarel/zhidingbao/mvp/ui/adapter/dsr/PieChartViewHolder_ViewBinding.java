/*
 * Binds the holder's pieChart field to the optional pie chart view under the root view. Unbind
 * must run once, and after it the field is null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;
import com.github.mikephil.charting.charts.PieChart;

public final class PieChartViewHolder_ViewBinding implements Unbinder {
  private PieChartViewHolder target;

  public PieChartViewHolder_ViewBinding(PieChartViewHolder target, View source) {
    this.target = target;

    target.pieChart = Utils.findOptionalViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    PieChartViewHolder target = this.target;
    // Because target is cleared on the next line, this check fails on any second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
  }
}
