/*
 * Binds five clickable views of ActivityReturnConfirm, two select buttons, a warehouse picker, a
 * reason picker and a save button, to its single onClickViews method with ButterKnife, and removes
 * those listeners in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityReturnConfirm_ViewBinding implements Unbinder {
  private ActivityReturnConfirm target;

  private View btnSelect01;

  private View btnSelect02;

  private View selectWarehouse;

  private View selectReason;

  private View btnSave;

  /**
   * Searches from the decor view, so all five ids must be in the layout set on the window, or the
   * first missing one makes findRequiredView throw.
   */
  public ActivityReturnConfirm_ViewBinding(ActivityReturnConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReturnConfirm_ViewBinding(final ActivityReturnConfirm target, View source) {
    this.target = target;

    View view;
    // Every id in this class comes from the imported com.gartarel.zhidingbao.R.
    view = Utils.findRequiredView(source, R.id.btn_select_01, "method 'onClickViews'");
    btnSelect01 = view;
    // Each listener debounces, so a second tap on any of these views before the previous one is
    // re-enabled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_02, "method 'onClickViews'");
    btnSelect02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The warehouse and reason views are bound the same way as the buttons, so onClickViews has to
    // tell all five apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.select_warehouse, "method 'onClickViews'");
    selectWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_reason, "method 'onClickViews'");
    selectReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Views are bound in this fixed order; a lookup failure stops binding, and the later views get
    // no listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickViews'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target right after this check makes a repeat unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners captured the constructor's target, so removing all five is what
    // releases the activity; the fields are nulled too.
    btnSelect01.setOnClickListener(null);
    btnSelect01 = null;
    btnSelect02.setOnClickListener(null);
    btnSelect02 = null;
    selectWarehouse.setOnClickListener(null);
    selectWarehouse = null;
    selectReason.setOnClickListener(null);
    selectReason = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
