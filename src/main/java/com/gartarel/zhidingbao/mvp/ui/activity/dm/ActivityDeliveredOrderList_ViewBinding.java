/*
 * Connects btn_confirm and btn_checked_all on ActivityDeliveredOrderList to its onClickViews. The
 * constructor finds each button under the root, stores it and attaches a debounced listener.
 * unbind detaches both listeners and releases the views, and it may be called once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDeliveredOrderList_ViewBinding implements Unbinder {
  private ActivityDeliveredOrderList target;

  private View btnConfirm;

  private View btnCheckedAll;

  public ActivityDeliveredOrderList_ViewBinding(ActivityDeliveredOrderList target) {
    // The decor view is the default root, so the layout must be in place before this binding is
    // created or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDeliveredOrderList_ViewBinding(final ActivityDeliveredOrderList target,
      View source) {
    this.target = target;

    View view;
    // If btn_confirm is missing from the layout, findRequiredView throws at bind time and names
    // onClickViews in its message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    // The debouncing listener ignores a click that lands while the previous one is still pending,
    // so a fast double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The same onClickViews receives this button's clicks too, so that method must branch on the
    // View's id.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_checked_all, "method 'onClickViews'");
    btnCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first means any later unbind call fails fast on the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCheckedAll.setOnClickListener(null);
    btnCheckedAll = null;
  }
}
