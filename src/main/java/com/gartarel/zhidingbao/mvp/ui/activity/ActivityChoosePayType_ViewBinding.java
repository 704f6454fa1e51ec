/*
 * Sends clicks on three payment-choice views of an ActivityChoosePayType to one handler,
 * onClickViews, which tells them apart by the view it receives. Each view is found by id under a
 * root view, kept in a field and given a debouncing listener. unbind clears all three once and
 * forgets the target.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityChoosePayType_ViewBinding implements Unbinder {
  private ActivityChoosePayType target;

  private View btPayImmediatelyView;

  private View btPayAfterDeliveryView;

  private View btPayLaterView;

  public ActivityChoosePayType_ViewBinding(ActivityChoosePayType target) {
    // Roots the lookup at the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChoosePayType_ViewBinding(final ActivityChoosePayType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is absent under source, so each of the three views must
    // be present in the layout. The text only names the binding in the error.
    view = Utils.findRequiredView(source, R.id.bt_pay_immediately, "method 'onClickViews'");
    btPayImmediatelyView = view;
    // All DebouncingOnClickListener instances share one guard, so after one accepted tap, taps on
    // any of the three views are dropped until the next frame. This keeps two payment choices from
    // firing together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_after_delivery, "method 'onClickViews'");
    btPayAfterDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_pay_later, "method 'onClickViews'");
    btPayLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChoosePayType target = this.target;
    // Guards against a double unbind: target is null after the first call, so a second call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops its reference to target, so a view that outlives the activity
    // does not keep it alive.
    btPayImmediatelyView.setOnClickListener(null);
    btPayImmediatelyView = null;
    btPayAfterDeliveryView.setOnClickListener(null);
    btPayAfterDeliveryView = null;
    btPayLaterView.setOnClickListener(null);
    btPayLaterView = null;
  }
}
