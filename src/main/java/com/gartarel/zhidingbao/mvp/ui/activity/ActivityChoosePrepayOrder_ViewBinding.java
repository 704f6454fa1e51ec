/*
 * Binds a confirm view and a check-all view of an ActivityChoosePrepayOrder so that both report
 * clicks to onClickViews. The constructors look up each id under a root, store the view and attach
 * a debouncing listener. unbind must be called once and clears both.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityChoosePrepayOrder_ViewBinding implements Unbinder {
  private ActivityChoosePrepayOrder target;

  private View btConfirmView;

  private View cbCheckedAllView;

  public ActivityChoosePrepayOrder_ViewBinding(ActivityChoosePrepayOrder target) {
    // The decor view as root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChoosePrepayOrder_ViewBinding(final ActivityChoosePrepayOrder target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception at bind time if this id is not under source. The string only
    // identifies the binding.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
    cbCheckedAllView = view;
    // This view also gets a plain click listener that goes through onClickViews. Rapid clicks on
    // either bound view within one frame are dropped by the shared debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChoosePrepayOrder target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    cbCheckedAllView.setOnClickListener(null);
    cbCheckedAllView = null;
  }
}
