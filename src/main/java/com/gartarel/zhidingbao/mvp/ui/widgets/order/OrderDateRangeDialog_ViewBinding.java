/*
 * Wires four tappable views of the date range dialog (start date, end date, cancel, confirm) to
 * the dialog's single onClickViews(View), which must tell them apart by the tapped view's id. The
 * constructor looks each view up in source, and a missing id fails at bind time. unbind detaches
 * all four listeners and drops every reference, and it may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class OrderDateRangeDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; it also serves as the already-unbound marker.
   */
  private OrderDateRangeDialog target;

  private View viewTvDateStart;
  private View viewTvDateEnd;
  private View viewTvCancel;
  private View viewTvConfirm;

  public OrderDateRangeDialog_ViewBinding(final OrderDateRangeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
    viewTvDateStart = view;
    // Each listener captures target. The debouncing base drops further clicks on any debounced
    // view until the main thread runs the re-enable it posts, so a fast double tap reaches
    // onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
    viewTvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickViews'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickViews'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDateRangeDialog target = this.target;
    // A second unbind fails here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvDateStart.setOnClickListener(null);
    viewTvDateStart = null;

    viewTvDateEnd.setOnClickListener(null);
    viewTvDateEnd = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
