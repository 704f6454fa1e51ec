/*
 * Binds three order-commit buttons of ActivityPreOrderNew to that activity's onClickView method,
 * ButterKnife style, and undoes the binding in unbind. The constructor looks up each button in the
 * source view and keeps it in a field, so unbind can later detach the listener. unbind clears the
 * target and every view field; a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityPreOrderNew_ViewBinding implements Unbinder {
  private ActivityPreOrderNew target;

  private View viewBtOrderCommit;
  private View viewBtOrderCommitKc;
  private View viewBtOrderCommitYd;

  public ActivityPreOrderNew_ViewBinding(final ActivityPreOrderNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.bt_order_commit, "method 'onClickView'");
    viewBtOrderCommit = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls
    // onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_commit_kc, "method 'onClickView'");
    viewBtOrderCommitKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_commit_yd, "method 'onClickView'");
    viewBtOrderCommitYd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPreOrderNew target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // activity through the anonymous listeners.
    viewBtOrderCommit.setOnClickListener(null);
    viewBtOrderCommit = null;

    viewBtOrderCommitKc.setOnClickListener(null);
    viewBtOrderCommitKc = null;

    viewBtOrderCommitYd.setOnClickListener(null);
    viewBtOrderCommitYd = null;
  }
}
