/*
 * Connects two clickable rows of UsualyGoodFilterView, ll_time_sort and ll_filter_sort, to its
 * onClickViews method, and removes those links again in unbind().
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class UsualyGoodFilterView_ViewBinding implements Unbinder {
  private UsualyGoodFilterView target;

  private View view7f0903b8;

  private View view7f090348;

  @UiThread
  public UsualyGoodFilterView_ViewBinding(UsualyGoodFilterView target) {
    // Uses the target itself as the view in which the two rows are looked up.
    this(target, target);
  }

  @UiThread
  public UsualyGoodFilterView_ViewBinding(final UsualyGoodFilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_time_sort, "method 'onClickViews'");
    view7f0903b8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_sort, "method 'onClickViews'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the references they hold to the target.
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
