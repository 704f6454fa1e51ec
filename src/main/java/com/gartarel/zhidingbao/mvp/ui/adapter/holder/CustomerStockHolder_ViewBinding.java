/*
 * Binds a customer stock holder's list, date row, join-cart layout, four sort rows with their
 * icons, checked-all row and checkbox, date text, header scroll view and separator to views under
 * the root. Six rows are required and clickable, and each sends its clicks to the same
 * onClickViews on the holder, which must tell them apart by the view passed in. Each clickable
 * view is also kept in a private field here so unbind can detach its listener after nulling the
 * holder's fields. Unbind runs once only.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView;

public final class CustomerStockHolder_ViewBinding implements Unbinder {
  private CustomerStockHolder target;

  /**
   * Private copies of the six clickable views exist only so unbind can remove their listeners
   * without going through the holder, whose fields it has already cleared.
   */
  private View layoutDateView;

  private View layoutSort01View;

  private View layoutSort02View;

  private View layoutSort03View;

  private View layoutSort04View;

  private View checkedAllView;

  public CustomerStockHolder_ViewBinding(final CustomerStockHolder target, View source) {
    this.target = target;

    View view;
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    // Required lookups throw when the id is missing, so the layout must contain the date row, all
    // four sort rows and the checked-all row.
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClickViews'");
    target.layout_date = Utils.castView(view, R.id.layout_date, "field 'layout_date'", LinearLayout.class);
    layoutDateView = view;
    // This listener is debounced: a click arriving before the previous click's re-enable has run
    // on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This view is optional. Its field stays null when the layout lacks it, and no listener is
    // attached.
    target.layout_join_cart = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.layout_join_cart, "field 'layout_join_cart'", LinearLayout.class);
    // Each sort row is stored on the holder cast to LinearLayout. A view of another type under
    // this id makes castView throw.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_sort_01, "method 'onClickViews'");
    target.layout_sort_01 = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_sort_01, "field 'layout_sort_01'", LinearLayout.class);
    layoutSort01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The icon next to each sort row is optional and bound separately, so a row can exist without
    // its icon.
    target.iv_sort_01 = Utils.findOptionalViewAsType(source, R.id.iv_sort_01, "field 'iv_sort_01'", ImageView.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_sort_02, "method 'onClickViews'");
    target.layout_sort_02 = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_sort_02, "field 'layout_sort_02'", LinearLayout.class);
    layoutSort02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.iv_sort_02 = Utils.findOptionalViewAsType(source, R.id.iv_sort_02, "field 'iv_sort_02'", ImageView.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_sort_03, "method 'onClickViews'");
    target.layout_sort_03 = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_sort_03, "field 'layout_sort_03'", LinearLayout.class);
    layoutSort03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.iv_sort_03 = Utils.findOptionalViewAsType(source, R.id.iv_sort_03, "field 'iv_sort_03'", ImageView.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_sort_04, "method 'onClickViews'");
    target.layout_sort_04 = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_sort_04, "field 'layout_sort_04'", LinearLayout.class);
    layoutSort04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.iv_sort_04 = Utils.findOptionalViewAsType(source, R.id.iv_sort_04, "field 'iv_sort_04'", ImageView.class);
    // The checked-all row is clickable, but the checkbox inside it is bound without a listener.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all, "method 'onClickViews'");
    target.layout_checked_all = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_checked_all, "field 'layout_checked_all'", LinearLayout.class);
    checkedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.cb_checked_all = Utils.findOptionalViewAsType(source, R.id.cb_checked_all, "field 'cb_checked_all'", CheckBox.class);
    target.tv_date = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.headScrollView_01 = Utils.findOptionalViewAsType(source, R.id.headScrollView_01, "field 'headScrollView_01'", CustomizeScrollView.class);
    // This lookup is untyped, and the field stays null if the id is absent.
    target.show_line1 = source.findViewById(R.id.show_line1);
  }

  @Override
  public void unbind() {
    CustomerStockHolder target = this.target;
    // The null check, together with clearing target first, makes a second unbind throw before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_list = null;
    target.layout_date = null;
    target.layout_join_cart = null;
    target.layout_sort_01 = null;
    target.iv_sort_01 = null;
    target.layout_sort_02 = null;
    target.iv_sort_02 = null;
    target.layout_sort_03 = null;
    target.iv_sort_03 = null;
    target.layout_sort_04 = null;
    target.iv_sort_04 = null;
    target.layout_checked_all = null;
    target.cb_checked_all = null;
    target.tv_date = null;
    target.headScrollView_01 = null;
    target.show_line1 = null;

    // Listeners are removed in the order they were added, and then each reference is dropped so
    // this object holds no views.
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    layoutSort01View.setOnClickListener(null);
    layoutSort01View = null;
    layoutSort02View.setOnClickListener(null);
    layoutSort02View = null;
    layoutSort03View.setOnClickListener(null);
    layoutSort03View = null;
    layoutSort04View.setOnClickListener(null);
    layoutSort04View = null;
    checkedAllView.setOnClickListener(null);
    checkedAllView = null;
  }
}
