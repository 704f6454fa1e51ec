/*
 * Attaches a debounced click listener to the single ll_choose_date view of an
 * ActivityUserRefundBalanceList, forwarding the tap to onClickViews, and removes it on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityUserRefundBalanceList_ViewBinding implements Unbinder {
  private ActivityUserRefundBalanceList target;

  private View llChooseDate;

  public ActivityUserRefundBalanceList_ViewBinding(ActivityUserRefundBalanceList target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserRefundBalanceList_ViewBinding(final ActivityUserRefundBalanceList target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no ll_choose_date view.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "method 'onClickViews'");
    llChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if unbind is called a second time on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llChooseDate.setOnClickListener(null);
    llChooseDate = null;
  }
}
