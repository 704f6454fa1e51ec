/*
 * Butter Knife binding that sends clicks on four views of an ActivityXDFilter, confirm, reset and
 * the two date fields, to its single onClick method, which tells them apart by the View passed.
 * Each view is kept so unbind can remove its listener.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityXDFilter_ViewBinding implements Unbinder {
  private ActivityXDFilter target;

  private View viewBtnConfirm;
  private View viewBtnReset;
  private View viewTvDateEnd;
  private View viewTvDateStart;

  public ActivityXDFilter_ViewBinding(final ActivityXDFilter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, naming the
    // onClick method in the message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // DebouncingOnClickListener ignores further clicks until a task posted after this one runs on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClick'");
    viewTvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClick'");
    viewTvDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityXDFilter target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;

    viewTvDateEnd.setOnClickListener(null);
    viewTvDateEnd = null;

    viewTvDateStart.setOnClickListener(null);
    viewTvDateStart = null;
  }
}
