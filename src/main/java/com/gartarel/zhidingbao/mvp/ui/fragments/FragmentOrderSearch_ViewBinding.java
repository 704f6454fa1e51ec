/*
 * Looks up four views by id at construction, stores each one and gives it a debounced listener
 * that passes the clicked view to FragmentOrderSearch.onClickViews, which must tell them apart by
 * the view it gets. unbind detaches the listeners, drops every reference, and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/**
 * Binds the delete icon, the confirm button and both date fields to
 * FragmentOrderSearch.onClickViews. Only iv_del is resolved through the zhidingbao R; the other
 * three use com.gartarel.liduoquan.R.
 */
public final class FragmentOrderSearch_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where a null value signals a second call.
   */
  private FragmentOrderSearch target;

  private View ivDel;

  private View btConfirm;

  private View tvDateStart;

  private View tvDateEnd;

  public FragmentOrderSearch_ViewBinding(final FragmentOrderSearch target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so if a later id such as tv_date_end is missing, the exception leaves
    // the earlier views with live listeners.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClickViews'");
    ivDel = view;
    // Debouncing drops a tap that comes before the previous click's re-enable has run, across all
    // four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClickViews'");
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_start, "method 'onClickViews'");
    tvDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_end, "method 'onClickViews'");
    tvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
  }

  /**
   * A second call throws at the check rather than dereferencing the already nulled view fields.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivDel.setOnClickListener(null);
    ivDel = null;
    btConfirm.setOnClickListener(null);
    btConfirm = null;
    tvDateStart.setOnClickListener(null);
    tvDateStart = null;
    tvDateEnd.setOnClickListener(null);
    tvDateEnd = null;
  }
}
