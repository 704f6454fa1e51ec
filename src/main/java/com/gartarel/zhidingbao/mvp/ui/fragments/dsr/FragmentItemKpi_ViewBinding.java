/*
 * Makes three bar-chart views in a FragmentItemKpi layout clickable, routing each tap through a
 * debouncing listener to the fragment's onClickViews with the tapped chart as its argument. The
 * constructor binds all three views; unbind removes the listeners and drops every reference, and
 * may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentItemKpi_ViewBinding implements Unbinder {
  private FragmentItemKpi target;

  private View barChart01View;
  private View barChart02View;
  private View barChart03View;

  public FragmentItemKpi_ViewBinding(final FragmentItemKpi target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_chart_01, "method 'onClickViews'");
    barChart01View = view;
    // DebouncingOnClickListener drops clicks until the main thread runs its next posted task, so a
    // quick double tap on a chart reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_chart_02, "method 'onClickViews'");
    barChart02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_chart_03, "method 'onClickViews'");
    barChart03View = view;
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
    // target is nulled first so that any repeated unbind fails at the check above.
    target = null;

    barChart01View.setOnClickListener(null);
    barChart01View = null;
    barChart02View.setOnClickListener(null);
    barChart02View = null;
    barChart03View.setOnClickListener(null);
    barChart03View = null;
  }
}
