/*
 * Binds a customer dealings holder's list, date row, date text, header scroll view and separator
 * to views under the root, and routes date-row clicks to the holder's onClickViews. Only the date
 * row has a listener, so unbind detaches just that one after clearing the holder's fields.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView;

public final class CustomerDealingsHolder_ViewBinding implements Unbinder {
  private CustomerDealingsHolder target;

  private View layoutDateView;

  public CustomerDealingsHolder_ViewBinding(final CustomerDealingsHolder target, View source) {
    this.target = target;

    View view;
    target.rl_list = Utils.findOptionalViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    // The date row is the only required view. Every other lookup here may leave its field null.
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClickViews'");
    target.layout_date = Utils.castView(view, R.id.layout_date, "field 'layout_date'", LinearLayout.class);
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_date = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.headScrollView_01 = Utils.findOptionalViewAsType(source, R.id.headScrollView_01, "field 'headScrollView_01'", CustomizeScrollView.class);
    // This is a plain findViewById with no type check, so the field is null when the id is absent.
    target.show_line1 = source.findViewById(R.id.show_line1);
  }

  @Override
  public void unbind() {
    CustomerDealingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_list = null;
    target.layout_date = null;
    target.tv_date = null;
    target.headScrollView_01 = null;
    target.show_line1 = null;

    // This runs once per binding. Target was already nulled above, so a repeat call throws before
    // reaching this line.
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
