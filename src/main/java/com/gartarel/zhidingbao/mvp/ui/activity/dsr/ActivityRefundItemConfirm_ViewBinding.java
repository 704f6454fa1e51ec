/*
 * Binds four buttons of ActivityRefundItemConfirm, subtract, add, change unit and save, to its
 * single onClickViews method with ButterKnife, and removes all four listeners in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityRefundItemConfirm_ViewBinding implements Unbinder {
  private ActivityRefundItemConfirm target;

  private View btnSubtract;

  private View btnAdd;

  private View btnChangeUom;

  private View btnSave;

  /**
   * The decor view is the root for every lookup, so the layout with all four buttons must be set
   * first; the first missing id makes findRequiredView throw.
   */
  public ActivityRefundItemConfirm_ViewBinding(ActivityRefundItemConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRefundItemConfirm_ViewBinding(final ActivityRefundItemConfirm target, View source) {
    this.target = target;

    View view;
    // The subtract id comes from the imported R class; the other three ids below come from
    // com.gartarel.zhidingbao.R.
    view = Utils.findRequiredView(source, R.id.btn_subtract, "method 'onClickViews'");
    btnSubtract = view;
    // Each listener debounces, so a tap that arrives before the previous one is re-enabled on the
    // main thread is dropped; rapid taps on subtract or add may register fewer times than pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // From here on, ids are resolved through com.gartarel.zhidingbao.R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_add, "method 'onClickViews'");
    btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_change_uom, "method 'onClickViews'");
    btnChangeUom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_save, "method 'onClickViews'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // All four listeners call the same onClickViews, which must branch on the view it receives.
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Setting target to null right after the check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and fields cleared in the order they were bound; the anonymous
    // listeners hold the activity, so this releases it.
    btnSubtract.setOnClickListener(null);
    btnSubtract = null;
    btnAdd.setOnClickListener(null);
    btnAdd = null;
    btnChangeUom.setOnClickListener(null);
    btnChangeUom = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
