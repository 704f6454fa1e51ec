/*
 * Binds the view's four rows, ll_price_sort, ll_sale_sort, ll_complex_sort and ll_filter_sort, to
 * one handler, onClickViews, which has to tell the rows apart by the clicked view. Each row is
 * looked up under source and stored, so unbind can detach its listener. The constructor throws if
 * any row id is missing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class GoodFilterView_ViewBinding implements Unbinder {
  private GoodFilterView target;

  /**
   * These fields are written by the constructor and read only by unbind.
   */
  private View viewLlPriceSort;
  private View viewLlSaleSort;
  private View viewLlComplexSort;
  private View viewLlFilterSort;

  public GoodFilterView_ViewBinding(final GoodFilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names onClickViews as the
    // method that needed the row.
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onClickViews'");
    viewLlPriceSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_sort, "method 'onClickViews'");
    viewLlSaleSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complex_sort, "method 'onClickViews'");
    viewLlComplexSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Last of the four rows; by this point the three rows above are already wired to onClickViews.
    view = Utils.findRequiredView(source, R.id.ll_filter_sort, "method 'onClickViews'");
    viewLlFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before touching the rows.
    this.target = null;

    // Each row's listener is removed before its field is cleared, so no row keeps the filter view
    // reachable.
    viewLlPriceSort.setOnClickListener(null);
    viewLlPriceSort = null;

    viewLlSaleSort.setOnClickListener(null);
    viewLlSaleSort = null;

    viewLlComplexSort.setOnClickListener(null);
    viewLlComplexSort = null;

    viewLlFilterSort.setOnClickListener(null);
    viewLlFilterSort = null;
  }
}
