/*
 * Sends clicks on the img_esc and iv_cart views of the promotion list screen to the activity's
 * onClickViews. The listeners are set in the constructor and removed in unbind, which may run only
 * once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityPromotionListV1_ViewBinding implements Unbinder {
  private ActivityPromotionListV1 target;

  private View imgEsc;

  private View ivCart;

  public ActivityPromotionListV1_ViewBinding(ActivityPromotionListV1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPromotionListV1_ViewBinding(final ActivityPromotionListV1 target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView throws; the quoted text only names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // Debouncing turns a burst of taps into one onClickViews call instead of one per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClickViews'");
    ivCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as spent, so a later unbind throws at this check
    // instead of reaching the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    ivCart.setOnClickListener(null);
    ivCart = null;
  }
}
