/*
 * Connects the selector and search buttons of ActivityRefundSearch to its onClickViews handler via
 * ButterKnife, and detaches them in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityRefundSearch_ViewBinding implements Unbinder {
  private ActivityRefundSearch target;

  private View btnSelector;

  private View btnSearch;

  /**
   * Uses the decor view as the root, so both buttons must already be in the window's layout.
   */
  public ActivityRefundSearch_ViewBinding(ActivityRefundSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRefundSearch_ViewBinding(final ActivityRefundSearch target, View source) {
    this.target = target;

    View view;
    // Both ids here come from com.gartarel.zhidingbao.R, the imported class.
    view = Utils.findRequiredView(source, R.id.btn_selector, "method 'onClickViews'");
    btnSelector = view;
    // A debouncing listener drops a tap that arrives before the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // findRequiredView throws when the id is missing, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickViews'");
    btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the constructor's target, so removing them frees the activity.
    btnSelector.setOnClickListener(null);
    btnSelector = null;
    btnSearch.setOnClickListener(null);
    btnSearch = null;
  }
}
