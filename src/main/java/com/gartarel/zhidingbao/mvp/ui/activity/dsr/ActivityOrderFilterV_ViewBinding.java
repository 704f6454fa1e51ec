/*
 * Connects the confirm and clear buttons of an ActivityOrderFilterV screen to its onClickViews
 * handler with ButterKnife, and detaches them again in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderFilterV_ViewBinding implements Unbinder {
  private ActivityOrderFilterV target;

  private View btnConfirm;

  private View btnClear;

  /**
   * Searches from the window's decor view, so the activity's layout, with both buttons in it, must
   * already be set when this runs.
   */
  public ActivityOrderFilterV_ViewBinding(ActivityOrderFilterV target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderFilterV_ViewBinding(final ActivityOrderFilterV target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // re-enabled on the main thread, so a fast double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This id comes from com.gartarel.zhidingbao.R, not the imported R; findRequiredView throws if
    // the view is absent.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_clear, "method 'onClickViews'");
    btnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners captured the constructor's target parameter, not this field, so removing them
    // is what lets go of the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnClear.setOnClickListener(null);
    btnClear = null;
  }
}
