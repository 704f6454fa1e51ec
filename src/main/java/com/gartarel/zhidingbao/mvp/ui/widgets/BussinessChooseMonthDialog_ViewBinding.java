/*
 * Makes a click anywhere on the dialog's root view call its onClick, and detaches that listener on
 * unbind. The source view gets the listener directly, with no id lookup, and it replaces any click
 * listener the root already had.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BussinessChooseMonthDialog_ViewBinding implements Unbinder {
  private BussinessChooseMonthDialog target;

  private View viewSource;

  public BussinessChooseMonthDialog_ViewBinding(final BussinessChooseMonthDialog target, View source) {
    this.target = target;

    View view;
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BussinessChooseMonthDialog target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
