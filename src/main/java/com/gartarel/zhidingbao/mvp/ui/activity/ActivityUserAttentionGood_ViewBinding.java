/*
 * Attaches three views of an ActivityUserAttentionGood, ll_search_good, cb_checked_all and
 * tv_confirm, to its onClickViews method, and detaches them in unbind. Each view gets its own
 * listener object, but all of them forward the clicked View unchanged, so onClickViews must branch
 * on the view or its ID.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityUserAttentionGood_ViewBinding implements Unbinder {
  private ActivityUserAttentionGood target;

  private View llSearchGood;

  private View cbCheckedAll;

  private View tvConfirm;

  public ActivityUserAttentionGood_ViewBinding(ActivityUserAttentionGood target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserAttentionGood_ViewBinding(final ActivityUserAttentionGood target,
      View source) {
    this.target = target;

    View view;
    // A missing ID throws IllegalStateException here, and no listener is attached to any of the
    // three views.
    view = Utils.findRequiredView(source, R.id.ll_search_good, "method 'onClickViews'");
    llSearchGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.cb_checked_all,
        "method 'onClickViews'");
    cbCheckedAll = view;
    // The same debounce applies here: a tap landing before the main thread has processed the
    // previous debounced click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickViews'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, so the Unbinder must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed in the same order the constructor attached them.
    llSearchGood.setOnClickListener(null);
    llSearchGood = null;
    cbCheckedAll.setOnClickListener(null);
    cbCheckedAll = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
